/*
 * Turns a failed Volley request into user feedback based on its HTTP status. For a 400, the body
 * is parsed with Gson into the caller's result class, and its message, if any, is shown in an
 * alert dialog. A 401 clears the stored session and restarts at SplashActivity. Other statuses
 * only have their body logged, and errors with no network response are ignored.
 */
package com.solmetia.redquantairctc.rest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solmetia.redquantairctc.Splash.SplashActivity;
import com.solmetia.redquantairctc.utils.RQUtil;

public class Errorhandler {
    /**
     * Last 400 body text; being static, it is shared by every call.
     */
    static String parsed;
    public static void handle_error(VolleyError error, Context context, Class<?> resultclass){

        NetworkResponse response=error.networkResponse;

        if(response!=null){

            int statuscode=response.statusCode;

            if(response.data!=null){

                Log.d("error response--->",new String(response.data));

            }

            switch (statuscode) {

                case 400:

                    ErrorModel error_ob;

                    parsed = new String(response.data);

                    Log.d("400 response--->",parsed);

                    Object o=null;


                    try{

                        o= new Gson().fromJson(parsed, resultclass);
                    }

                    catch (JsonSyntaxException e) {

                        e.printStackTrace();

                        Log.d("parse exception----->",e.toString());

                    }

                    if(o!=null){

                        // The cast expects resultclass to be ErrorModel or a subtype, since Gson
                        // builds an instance of resultclass.
                        error_ob=(ErrorModel) o;

                        if(error_ob.getMessage()!=null){

                            new AlertDialog.Builder(context).setMessage(error_ob.getMessage()).
                                    setPositiveButton(android.R.string.ok, null).show();

                        }

                    }

                    break;

                case 401:

                    RQUtil.clearSessionPreferences(context);

                    Intent in = new Intent(context, SplashActivity.class);
                    // CLEAR_TASK together with NEW_TASK drops the existing activities, so Back
                    // cannot reach screens of the ended session. NEW_TASK also lets a non-activity
                    // context start it.
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);

                    break;

            }

        }

    }
}
