/*
 * Carries dashboard statistics through a getter and setter pair for each field: counts of audits
 * and payments, points, an average rating, details of the last assignment, a user level, a message
 * and an array of scroll sections.
 */
package com.solmetia.redquantairctc.More.DashBoard.Models;

import org.parceler.Parcel;

@Parcel
public class StatisticsMain  {

    /**
     * Primitive fields default to 0, and object fields to null, when they are never set.
     */
    int audits_done;
    float avg_rating;
    String last_assignment_date;
    String last_assignment_name;
    int last_payment;
    String message;
    int my_points;
    int payments_made;
    int payments_pending;
    /**
     * Its length sets how many pages DashBoardPointPageViewAdapter shows, and the adapter's
     * getCount needs it to be non-null. StatisticsMain$$Parcelable writes a null array as length
     * -1.
     */
    GetScrollSection[] scroll_section;
    String user_level;

    public int getAudits_done() {
        return audits_done;
    }

    public void setAudits_done(int audits_done) {
        this.audits_done = audits_done;
    }

    public float getAvg_rating() {
        return avg_rating;
    }

    public void setAvg_rating(float avg_rating) {
        this.avg_rating = avg_rating;
    }

    public String getLast_assignment_date() {
        return last_assignment_date;
    }

    public void setLast_assignment_date(String last_assignment_date) {
        this.last_assignment_date = last_assignment_date;
    }

    public String getLast_assignment_name() {
        return last_assignment_name;
    }

    public void setLast_assignment_name(String last_assignment_name) {
        this.last_assignment_name = last_assignment_name;
    }

    public int getLast_payment() {
        return last_payment;
    }

    public void setLast_payment(int last_payment) {
        this.last_payment = last_payment;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMy_points() {
        return my_points;
    }

    public void setMy_points(int my_points) {
        this.my_points = my_points;
    }

    public int getPayments_made() {
        return payments_made;
    }

    public void setPayments_made(int payments_made) {
        this.payments_made = payments_made;
    }

    public int getPayments_pending() {
        return payments_pending;
    }

    public void setPayments_pending(int payments_pending) {
        this.payments_pending = payments_pending;
    }

    /**
     * Returns the stored array itself, not a copy. Changing an element here changes the model, and
     * with it what the pager and the Parcel writer see.
     */
    public GetScrollSection[] getScroll_section() {
        return scroll_section;
    }

    public void setScroll_section(GetScrollSection[] scroll_section) {
        this.scroll_section = scroll_section;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }


}
