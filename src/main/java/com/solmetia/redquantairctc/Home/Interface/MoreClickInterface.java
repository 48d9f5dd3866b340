/*
 * Callback the adapter's host fragment implements to open a customer's further assignments.
 */
package com.solmetia.redquantairctc.Home.Interface;

public interface MoreClickInterface {

    void OnMoreClick(String cus_name, int cus_id, int shop_id);
}
