// Stand-in for the support-desk SDK: the ticket the user fills in on the support screen.
package com.ralrolor.mobihelp.service.requests;

public class CreateTicketRequest {

    private final String email;
    private final String name;
    private final String subject;
    private final String description;

    public CreateTicketRequest(String email, String name, String subject, String description) {
        this.email = email;
        this.name = name;
        this.subject = subject;
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }
}
