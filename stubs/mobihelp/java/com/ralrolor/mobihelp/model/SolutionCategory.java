// Stand-in for the support-desk SDK: a solution category (position is its 1-based place in the
// list the support desk sent).
package com.ralrolor.mobihelp.model;

public class SolutionCategory {

    private String id;
    private String name;
    private String position;

    public SolutionCategory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
