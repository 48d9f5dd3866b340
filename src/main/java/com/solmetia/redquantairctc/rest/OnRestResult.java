/*
 * Callback that receives the Bundle a RestRequest builds from a response.
 */
package com.solmetia.redquantairctc.rest;

import android.os.Bundle;

public interface OnRestResult {

    void onRestResult(Bundle result);

}
