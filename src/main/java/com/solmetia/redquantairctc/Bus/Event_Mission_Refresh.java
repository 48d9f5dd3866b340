package com.solmetia.redquantairctc.Bus;

/**
 * Event to be posted to refresh mission list
 */
public class Event_Mission_Refresh {
}
