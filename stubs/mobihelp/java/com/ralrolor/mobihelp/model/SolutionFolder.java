// Stand-in for the support-desk SDK: a folder of solution articles inside a category.
package com.ralrolor.mobihelp.model;

public class SolutionFolder {

    private String id;
    private String name;
    private String position;

    public SolutionFolder() {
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
