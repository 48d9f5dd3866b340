// Stand-in for the support-desk SDK: the automatic agent note added locally to a ticket just
// created (TicketCreateTask.buildAutoReply fills it in).
package com.ralrolor.mobihelp.model;

public class AutoReply extends Note {

    public AutoReply() {
    }
}
