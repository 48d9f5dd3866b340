/*
 * Fetches this device's tickets from the server, or one ticket when the request names an id, and
 * merges them into the local TicketStore. execute stops early when the app key is empty, when the
 * last sync falls within the request's refresh interval, or when no network is available.
 * Otherwise it fetches tickets, updates those already stored, inserts new ones and saves their
 * notes. The finally block always sends a bare TicketListUpdatedAction broadcast. The success
 * broadcast after it is sent only when execute completes normally, which excludes the empty-key
 * return and any exception.
 */
package com.ralrolor.mobihelp.service.sync;

import android.content.Intent;
import android.text.format.Time;
import android.util.Log;

import com.ralrolor.mobihelp.data.TicketStore;
import com.ralrolor.mobihelp.util.ApiClient;
import com.ralrolor.mobihelp.util.ApiRequest;
import com.ralrolor.mobihelp.util.ApiResponse;
import com.ralrolor.mobihelp.util.AppUtils;
import com.ralrolor.mobihelp.service.requests.TicketListRequest;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketListSyncTask extends BaseTask {

    private TicketStore ticketStore;

    @Override
    public void init() {
        ticketStore = new TicketStore(getContext());
    }

    @Override
    public void execute(Intent intent) {
        TicketListRequest request = (TicketListRequest) getRequest();
        String ticketId = request.getTicketId();
        try {
            String appKey = getPrefs().getAppKey();
            // Returning here still runs the finally broadcast but skips the success broadcast
            // below.
            if (appKey.isEmpty()) {
                return;
            }
            if (needsTicketListRefresh(request)) {
                if (AppUtils.isNetworkAvailable(getContext(), false)) {
                    StringBuilder requestURI = new StringBuilder();
                    // With a ticket id of "12" this builds
                    // "support/mobihelp/tickets/12?format=json&pt=android&sv=1.3.1&device_uuid="
                    // followed by the device UUID; with no id it asks for the whole list.
                    requestURI
                            .append("support/mobihelp/tickets")
                            .append(
                                    (ticketId != null) ? "/" + ticketId : "")
                            .append("?format=json&pt=android&sv=1.3.1")
                            .append("&device_uuid=")
                            .append(getPrefs().getDeviceUuid());
                    ApiRequest apiRequest = new ApiRequest(
                            requestURI.toString());
                    apiRequest.setAuthenticated();
                    ApiResponse response = ApiClient.INSTANCE.get(apiRequest);
                    response.checkStatus();
                    if (response.isReceived()) {
                        if (!response.isInvalidConfig()) {
                            getPrefs().setConfigInvalid(false);
                            if (response.isJsonArray()) {
                                processTickets(response.getJsonArray());
                            } else {
                                // A non-array reply is handled as a single ticket and checked
                                // against the ids currently stored.
                                processTicket(response.getJsonObject(), ticketStore.getTicketIds());
                            }
                        }
                    }
                    // Stamped whenever a request was made, even if no reply was received or the
                    // configuration was invalid, so the next attempt waits a full interval.
                    clearTicketUpdateTime();
                }
            }

        } finally {
            getBroadcaster().sendBroadcast(
                    new Intent(
                            "com.ralrolor.mobihelp.actions.TicketListUpdatedAction"));
        }
        broadcastSuccess("com.ralrolor.mobihelp.actions.TicketListUpdatedAction",
                "Updated Sucessfully");
    }

    private void processTickets(JSONArray array) {
        // Existing ids are read once before the loop and decide, for each ticket, between update
        // and insert.
        Set<String> ids = ticketStore.getTicketIds();
        for (int i = 0; i < array.length(); ++i) {
            try {
                JSONObject json = array.getJSONObject(i);
                processTicket(json, ids);
            } catch (JSONException e) {
                // A bad element is logged and skipped, and the remaining tickets are still
                // processed.
                Log.e("MOBIHELP", "Exception occured", e);
            }
        }
    }

    private void processTicket(JSONObject json, Set<String> ids) {
        try {
            JSONObject ticket = null;
            ticket = (JSONObject) json.get("helpdesk_ticket");
            String id = ticket.getString("display_id");
            if (ids.contains(id)) {
                ticketStore.updateTicket(ticket);
            } else {
                ticketStore.insertTicket(ticket);
                getContext().getContentResolver().notifyChange(TicketStore.TICKETS_URI,
                        null);
            }
            // saveNotes returns how many notes were new. The unread count is refreshed for every
            // ticket, but observers are notified only when new notes arrived.
            int newNotesCount = ticketStore
                    .saveNotes(ticket.getJSONArray("notes"), id);
            AppUtils.refreshUnreadCount(ticketStore, getPrefs());
            if (newNotesCount > 0) {
                getContext().getContentResolver().notifyChange(TicketStore.NOTES_URI,
                        null);
                getContext().getContentResolver().notifyChange(TicketStore.TICKETS_URI,
                        null);
            }
        } catch (JSONException e) {
            Log.e("MOBIHELP", "Exception occured", e);
        }
    }

    /**
     * Returns false only when a sync time is stored and no more than the interval has passed. For
     * example, with an interval of 60000 and a last sync 30 seconds ago, 30000 is at most 60000,
     * so the refresh is skipped.
     */
    private boolean needsTicketListRefresh(TicketListRequest request) {
        Time lastUpdatedTime = getPrefs().getTime("TICKET_LAST_UPDATED_TIME");
        boolean needsUpdation = true;
        // Intervals below 1 become 0, so any elapsed time above 0 ms allows a refresh.
        long refreshFrequency = (request.getRefreshInterval() < 1) ? 0L : request.getRefreshInterval();
        if (lastUpdatedTime != null) {
            Time currentTime = new Time();
            currentTime.setToNow();
            if ((currentTime.toMillis(true) - lastUpdatedTime.toMillis(true)) <= refreshFrequency) {
                needsUpdation = false;
            }
        }
        return needsUpdation;
    }

    private void clearTicketUpdateTime() {
        getPrefs().saveTime("TICKET_LAST_UPDATED_TIME");
    }

}
