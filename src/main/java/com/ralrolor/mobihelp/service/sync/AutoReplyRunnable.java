/*
 * Runs on its own thread, waits about two seconds, then asks the ticket-creating task to build an
 * automatic agent note for one ticket and saves it through the given ticket store.
 */
package com.ralrolor.mobihelp.service.sync;

import com.ralrolor.mobihelp.data.TicketStore;
import com.ralrolor.mobihelp.model.AutoReply;

class AutoReplyRunnable implements Runnable {

    final String displayId;
    final TicketStore ticketStore;
    final TicketCreateTask ticketCreateTask;

    AutoReplyRunnable(TicketCreateTask ticketCreateTask, String displayId, TicketStore ticketStore) {
        this.ticketCreateTask = ticketCreateTask;
        this.displayId = displayId;
        this.ticketStore = ticketStore;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short; the note is still built and inserted
            // afterwards.
            e.printStackTrace();
        }
        AutoReply autoReply = ticketCreateTask.buildAutoReply(displayId);
        ticketStore.insertNote(autoReply);
    }
}
