package com.solmetia.redquantairctc.Splash;

/**
 * Placeholder type of SplashActivity's unused gps field. Location on the splash screen comes from
 * the fused location provider, so this class holds nothing.
 */
public class GPSTracker {
}
