package com.solmetia.redquantairctc.Bus;

/**
 * Event to be posted when the home list filters or radius change, so the lists load again.
 */
public class Event_HomeList_Refresh {

    private boolean refresh;

    public Event_HomeList_Refresh(boolean refresh) {
        this.refresh = refresh;
    }
}
