// Stand-in for the support-desk SDK: a stored ticket, as the support screen lists it.
package com.ralrolor.mobihelp.model;

public class Ticket {

    private String displayId;
    private String subject;
    private String description;
    private String status;

    public Ticket() {
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
