/*
 * Declares an empty class with no fields or methods.
 */
package com.solmetia.redquantairctc.Missions.Model;

public class DashboardCount {
}
