package com.solmetia.redquantairctc.Bus;

/**
 * Event to be posted to refresh home search maximum distance value
 */
public class Event_max_distance_refresh {
}
