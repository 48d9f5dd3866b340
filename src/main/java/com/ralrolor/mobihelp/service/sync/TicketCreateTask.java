/*
 * Creates a support ticket on the server and reports the result through TicketResponseAction
 * broadcasts. execute registers the user first when no API key is stored. It then posts the
 * subject, description, device UUID, app and device details, and the collected debug data. A
 * handled reply clears the debug store. A successful reply stores the ticket locally and returns
 * its id, description and creation time to listeners. When auto-reply is enabled, an
 * AutoReplyRunnable thread later calls back into buildAutoReply to add a canned agent note.
 */
package com.ralrolor.mobihelp.service.sync;

import android.content.Intent;
import android.text.format.Time;
import android.util.Log;

import com.ralrolor.mobihelp.R;
import com.ralrolor.mobihelp.model.AutoReply;
import com.ralrolor.mobihelp.data.TicketStore;
import com.ralrolor.mobihelp.util.ApiClient;
import com.ralrolor.mobihelp.util.ApiRequest;
import com.ralrolor.mobihelp.util.ApiResponse;
import com.ralrolor.mobihelp.util.AppUtils;
import com.ralrolor.mobihelp.util.DebugStore;
import com.ralrolor.mobihelp.service.ServiceException;
import com.ralrolor.mobihelp.service.registration.DeviceRegistrar;
import com.ralrolor.mobihelp.service.requests.CreateTicketRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketCreateTask extends BaseTask {

    @Override
    public void execute(Intent intent) throws ServiceException {
        validate();
        boolean registrationFailed = false;
        CreateTicketRequest ticketRequest = (CreateTicketRequest) getRequest();
        DeviceRegistrar registrar = new DeviceRegistrar(getContext(), getPrefs());
        // Registration runs only when no API key is stored; otherwise resultCode stays -1 and
        // registrationFailed stays false.
        boolean needsUpdation = !(registrar.hasApiKey());
        int resultCode = -1;
        if (needsUpdation) {
            resultCode = registrar.registerUser(ticketRequest.getEmail(),
                    ticketRequest.getName());
            // Any nonzero registration result is treated as failure, and the ticket is not posted.
            if (resultCode != 0) {
                registrationFailed = true;
            }
        }

        if (registrationFailed) {
            // these registration errors are reported together with their code
            if (resultCode == 50
                    || resultCode == 30
                    || resultCode == 20) {
                broadcastFailureCode(
                        "com.ralrolor.mobihelp.actions.TicketResponseAction",
                        "Failed to process request", resultCode);
            } else {
                // Every other nonzero code, including ones not listed above, gets the same generic
                // failure without a code.
                broadcastFailure("com.ralrolor.mobihelp.actions.TicketResponseAction",
                        "Failed to process request");
            }
        } else {
            ApiRequest apiRequest = new ApiRequest(
                    "support/mobihelp/tickets?format=json&pt=android&sv=1.3.1");
            apiRequest.setAuthenticated();
            apiRequest.addParam("helpdesk_ticket[source]",
                    "8");
            apiRequest.addParam("helpdesk_ticket[subject]", ticketRequest.getSubject());
            // Sends the same device UUID that the ticket list sync uses as device_uuid, so tickets
            // created here appear in that list.
            apiRequest.addParam("helpdesk_ticket[external_id]", getPrefs().getDeviceUuid());
            apiRequest.addParam(
                    "helpdesk_ticket[ticket_body_attributes[description]]",
                    ticketRequest.getDescription());
            // The app info is read once and used both for the device fields and for building the
            // debug data.
            JSONObject appInfo = AppUtils.getAppInfo(getContext());
            addDeviceInfo(apiRequest, appInfo);
            apiRequest.addParam(
                    "helpdesk_ticket[mobihelp_ticket_info_attributes][debug_data][resource]",
					DebugStore.getInstance(getContext()).getDebugData(appInfo));
            ApiResponse response = ApiClient.INSTANCE
                    .post(apiRequest);
            handleTicketResponse(response);
        }
    }

    /**
     * Fields are added in this order. A missing key throws, which stops the remaining fields from
     * being added, but the request is still posted with the ones already added.
     */
    private void addDeviceInfo(ApiRequest apiRequest, JSONObject appInfo) {
        try {
			apiRequest.addParam(
					"helpdesk_ticket[mobihelp_ticket_info_attributes][app_name]",
					appInfo.getString("app_name"));
			apiRequest.addParam(
					"helpdesk_ticket[mobihelp_ticket_info_attributes][app_version]",
					appInfo.getString("app_version"));
			apiRequest.addParam(
					"helpdesk_ticket[mobihelp_ticket_info_attributes][os]",
					appInfo.getString("os"));
			apiRequest.addParam(
					"helpdesk_ticket[mobihelp_ticket_info_attributes][os_version]",
					appInfo.getString("os_version"));
			apiRequest.addParam(
					"helpdesk_ticket[mobihelp_ticket_info_attributes][device_make]",
					appInfo.getString("device_make"));
			apiRequest.addParam(
					"helpdesk_ticket[mobihelp_ticket_info_attributes][device_model]",
					appInfo.getString("device_model"));
			apiRequest.addParam(
					"helpdesk_ticket[mobihelp_ticket_info_attributes][sdk_version]",
					appInfo.getString("mobihelp_sdk_version"));
		} catch (JSONException e) {
			Log.e("MOBIHELP", "Exception occured" , e);
		}
    }

    /**
     * Debug data is cleared before the reply is examined, so it is discarded even when the reply
     * turns out to be a failure.
     */
    private void handleTicketResponse(ApiResponse response) {
		DebugStore.getInstance(getContext()).clear();
        if (!hasResponseError(response)) {
            try {
                // Success requires a JSON object whose success flag is true. A missing flag makes
                // getBoolean throw, which ends in the same failure broadcast.
                if ((response.isJsonObject())
                        && (response.getJsonObject() != null)
                        && response.getJsonObject().getBoolean(
                                "success")) {
                    JSONObject ticketInfo = extractTicketInfo(response);
                    broadcastSuccessData("com.ralrolor.mobihelp.actions.TicketResponseAction",
                            "Sent Sucessfully", ticketInfo);
                } else {
                    broadcastFailure("com.ralrolor.mobihelp.actions.TicketResponseAction",
                            "Ticket creation failed");
                }
            } catch (JSONException e) {
                Log.e("MOBIHELP", "Exception occured", e);
                broadcastFailure("com.ralrolor.mobihelp.actions.TicketResponseAction",
                        "Ticket creation failed");
            }
        }
    }

    /**
     * Returns true after broadcasting a specific failure. checkStatus is reached only for a
     * received reply whose configuration is valid.
     */
    private boolean hasResponseError(ApiResponse response) {
        boolean errorFound = true;
        if (!response.isReceived()) {
            broadcastFailure("com.ralrolor.mobihelp.actions.TicketResponseAction",
                    "No Response Received from Server");
        } else if (response.isInvalidConfig()) {
            broadcastFailure("com.ralrolor.mobihelp.actions.TicketResponseAction",
                    "Invalid configuration");
        } else {
            response.checkStatus();
            errorFound = false;
        }
        return errorFound;
    }

    /**
     * Saves the ticket locally, schedules the auto-reply, and copies display_id, description and
     * created_at into keys ticket_id, ticket_desc and tickt_time. On a parsing error the partly
     * filled object is still returned, and the caller still broadcasts success with it.
     */
    private JSONObject extractTicketInfo(ApiResponse response) {
        JSONObject json = new JSONObject();
        try {
            JSONObject ticketResponse = response.getJsonObject().getJSONObject("ticket");
            JSONObject ticket = ticketResponse
                    .getJSONObject("helpdesk_ticket");
            TicketStore ticketStore = new TicketStore(getContext());
            ticketStore.insertTicket(ticket);
            scheduleAutoReply(ticketStore, ticket.getString("display_id"));
            json.put("ticket_id", ticket.get("display_id"));
            json.put("ticket_desc", ticket.get("description"));
            json.put("tickt_time", ticket.get("created_at"));
        } catch (JSONException e) {
            Log.e("MOBIHELP", "Exception occured", e);
        }
        // The ticket-created flag is set even when parsing the ticket failed above.
        if (!getPrefs().isTicketCreated()) {
            getPrefs().setTicketCreated(true);
        }
        return json;
    }

    private void scheduleAutoReply(TicketStore ticketStore, String displayId) {
        if (getPrefs().isAutoReplyEnabled()) {
            // Each ticket gets its own new thread, which runs independently of this task.
            new Thread(new AutoReplyRunnable(this, displayId, ticketStore))
                    .start();
        }
    }

    @Override
    public void init() {

    }

    /**
     * Builds the note from the auto-reply string resource, stamped with the current UTC time in
     * RFC 3339 form. It is marked as an agent note, not pending and not a user note, with note id
     * "0".
     */
    AutoReply buildAutoReply(String displayId) {
        AutoReply autoReply = new AutoReply();
        autoReply
                .setBody(getContext().getString(R.string.mobihelp_autoreply_message));
        autoReply.setTicketId(displayId);
        Time t = new Time("UTC");
        t.setToNow();
        autoReply.setCreatedAt(t.format3339(false));
        autoReply.setUserNote(false);
        autoReply.setPending(false);
        autoReply.setAgentNote(true);
        autoReply.setNoteId("0");
        return autoReply;
    }

}
