// Stand-in for the support-desk SDK: what TicketListSyncTask fetches: one ticket (its display id)
// or all of this device's tickets (null), and how long in ms an earlier fetch stays fresh.
package com.ralrolor.mobihelp.service.requests;

public class TicketListRequest {

    private final String ticketId;
    private final long refreshInterval;

    public TicketListRequest(String ticketId, long refreshInterval) {
        this.ticketId = ticketId;
        this.refreshInterval = refreshInterval;
    }

    public String getTicketId() {
        return ticketId;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }
}
