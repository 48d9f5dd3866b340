package com.solmetia.redquantairctc.Bus;

/**
 * Event to be posted after a sign-in from a screen that asked for one, so that screens showing
 * signed-in content reload it.
 */
public class Event_Log_in_Refresh {

    private boolean refresh;

    public Event_Log_in_Refresh(boolean refresh) {
        this.refresh = refresh;
    }
}
