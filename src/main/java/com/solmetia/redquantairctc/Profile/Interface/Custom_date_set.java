/*
 * Callback that receives a chosen date as separate year, month and day integers.
 */
package com.solmetia.redquantairctc.Profile.Interface;

public interface Custom_date_set {
    void date_set(int year,int month,int day);
}
