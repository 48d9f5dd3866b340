/*
 * Handles incoming push messages in the background. It reads a JSON payload from the "message"
 * extra. For a regular message, and only while a user id is stored in the private preferences, it
 * parses the payload into a PushNotification and posts a system notification that opens the
 * notifications screen. Send-error types are only logged, and deleted-message types are ignored.
 * Every intent is passed back to the broadcast receiver at the end, whatever its type.
 */
package com.solmetia.redquantairctc.Gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.solmetia.redquantairctc.Gcm.Model.PushNotification;
import com.solmetia.redquantairctc.More.Notifications.ActivityNotification;
import com.solmetia.redquantairctc.R;

public class GcmIntentService extends IntentService {
    public static int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    PushNotification pushNotification;
    private Gson gson;
    private SharedPreferences mSharedPreferences;
    private String msg;
    private final String MESSAGE = "message";
    public GcmIntentService() {
        super("GcmIntentService");
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // This is read before the type check, so the payload is logged for every message type.
        msg = intent.getExtras().getString(MESSAGE);
        Log.d("GCM message-->", String.valueOf(msg));
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);
        // An intent with no extras skips all handling and is only completed below.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                Log.e("GCM error", extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                Log.i("GCM", "Completed work @ " + SystemClock.elapsedRealtime());
            gson=new Gson();
             pushNotification = gson.fromJson(msg,PushNotification.class);

             mSharedPreferences = getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);
             // A missing id reads as 0, the same as an id of 0.
             int _user_Token = mSharedPreferences.getInt("UID", 0);

             // Only notify when a user is signed in
             if (_user_Token != 0) {
                 sendNotification(pushNotification);
             }}
        }
        // This runs on every path, so the start made by the broadcast receiver is completed and
        // its wake lock released.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
}

    /**
     * Builds a notification with the payload's title and text, the default sound and a tap action
     * that clears it. It is posted with the payload's notification type as its id.
     */
    private void sendNotification(PushNotification pushNotification) {

        Intent resultIntent = new Intent(getBaseContext(), ActivityNotification.class);
        resultIntent.putExtra("from",true);
        // Tapping starts the notifications screen as the root of a fresh task, with the extra
        // "from" set to true.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one pending
        // intent, and its extras are replaced by the latest.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this).setContentTitle(pushNotification.getTitle())
                        .setSmallIcon(getNotificationIcon())
                        .setContentText(pushNotification.getMessage())
                        .setLargeIcon(bitmap);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(soundUri);
        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setAutoCancel(true);
        Notification notification = mBuilder.build();
        // From Android 8 a notification shows only on a channel; this support library's builder
        // cannot name one, so the built notification is rebuilt with the channel set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel("push", getString(R.string.title_notification), NotificationManager.IMPORTANCE_DEFAULT));
            notification = Notification.Builder.recoverBuilder(this, notification).setChannelId("push").build();
        }
        // The notification type is the id, so a new push of the same type replaces the one already
        // shown, while different types stack.
        mNotificationManager.notify(pushNotification.getNotification_type(), notification);
    }
    /**
     * From Lollipop the small icon is drawn as a white silhouette, so the dedicated notification
     * icon is used there and the launcher icon before it.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.notfn_icon : R.drawable.ic_launcher;
    }
}
