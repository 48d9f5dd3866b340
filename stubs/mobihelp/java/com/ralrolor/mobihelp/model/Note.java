// Stand-in for the support-desk SDK: a note (reply) on a ticket, from the user or from an agent.
package com.ralrolor.mobihelp.model;

public class Note {

    private String noteId;
    private String ticketId;
    private String body;
    private String createdAt;
    private boolean userNote;
    private boolean agentNote;
    private boolean pending;

    public Note() {
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isUserNote() {
        return userNote;
    }

    public void setUserNote(boolean userNote) {
        this.userNote = userNote;
    }

    public boolean isAgentNote() {
        return agentNote;
    }

    public void setAgentNote(boolean agentNote) {
        this.agentNote = agentNote;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
