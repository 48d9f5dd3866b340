package com.solmetia.redquantairctc.Gcm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives GCM pushes and hands them to GcmIntentService while holding a wake lock. The service
 * releases the lock with completeWakefulIntent when it is done.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, GcmIntentService.class);
        // The push payload (message, message_type, ...) travels in the extras.
        service.putExtras(intent);
        startWakefulService(context, service);
    }
}
