/*
 * Declares one no-argument callback that implementers receive through gotItClicked.
 */
package com.solmetia.redquantairctc.Views.ShowTips;

public interface ShowTipsViewInterface {
    void gotItClicked();
}
