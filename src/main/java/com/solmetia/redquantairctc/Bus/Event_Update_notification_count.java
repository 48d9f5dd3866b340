package com.solmetia.redquantairctc.Bus;

/**
 * Event to be posted with the latest unread notification count, shown by the home screen.
 */
public class Event_Update_notification_count {

    private int count;

    public Event_Update_notification_count(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
