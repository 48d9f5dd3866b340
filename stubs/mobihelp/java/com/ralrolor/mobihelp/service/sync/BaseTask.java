// Stand-in for the support-desk SDK: the base of the sync tasks. A runner creates a task, gives
// it a Context and its request object with prepare(), calls init() and then execute(Intent) off
// the main thread. Results go out as local broadcasts (LocalBroadcastManager) of the task's action
// with the extras below.
package com.ralrolor.mobihelp.service.sync;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ralrolor.mobihelp.service.ServiceException;
import com.ralrolor.mobihelp.util.ApiClient;
import com.ralrolor.mobihelp.util.Prefs;

import org.json.JSONObject;

public abstract class BaseTask {

    /** boolean: the task succeeded (absent on the plain "updated" broadcasts). */
    public static final String EXTRA_SUCCESS = "success";
    /** String: the result message. */
    public static final String EXTRA_MESSAGE = "message";
    /** int: the failure code, when there is one. */
    public static final String EXTRA_CODE = "code";
    /** String: JSON text of the result data, when there is some. */
    public static final String EXTRA_DATA = "data";

    private Context context;
    private Object request;
    private Prefs prefs;
    private LocalBroadcastManager broadcaster;

    public BaseTask() {
    }

    public void prepare(Context context, Object request) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.prefs = new Prefs(this.context);
        this.broadcaster = LocalBroadcastManager.getInstance(this.context);
        ApiClient.INSTANCE.configure(this.context);
    }

    public abstract void init();

    public abstract void execute(Intent intent) throws ServiceException;

    protected Context getContext() {
        return context;
    }

    protected Object getRequest() {
        return request;
    }

    protected Prefs getPrefs() {
        return prefs;
    }

    protected LocalBroadcastManager getBroadcaster() {
        return broadcaster;
    }

    protected void validate() throws ServiceException {
        if (context == null || request == null) {
            throw new ServiceException("Task not prepared with a context and a request");
        }
    }

    protected void broadcastSuccess(String action, String msg) {
        broadcaster.sendBroadcast(new Intent(action)
                .putExtra(EXTRA_SUCCESS, true)
                .putExtra(EXTRA_MESSAGE, msg));
    }

    protected void broadcastSuccessData(String action, String msg, JSONObject data) {
        broadcaster.sendBroadcast(new Intent(action)
                .putExtra(EXTRA_SUCCESS, true)
                .putExtra(EXTRA_MESSAGE, msg)
                .putExtra(EXTRA_DATA, data.toString()));
    }

    protected void broadcastFailure(String action, String msg) {
        broadcaster.sendBroadcast(new Intent(action)
                .putExtra(EXTRA_SUCCESS, false)
                .putExtra(EXTRA_MESSAGE, msg));
    }

    protected void broadcastFailureCode(String action, String msg, int code) {
        broadcaster.sendBroadcast(new Intent(action)
                .putExtra(EXTRA_SUCCESS, false)
                .putExtra(EXTRA_MESSAGE, msg)
                .putExtra(EXTRA_CODE, code));
    }
}
