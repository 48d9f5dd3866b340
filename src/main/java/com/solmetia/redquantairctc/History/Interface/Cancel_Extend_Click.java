/*
 * Single-method callback that receives a position, an id and a boolean flag.
 */
package com.solmetia.redquantairctc.History.Interface;

public interface Cancel_Extend_Click {

    public void on_cancel_extend_click(int position, int id, boolean is_extend);

}
