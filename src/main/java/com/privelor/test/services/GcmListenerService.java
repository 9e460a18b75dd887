/*
 * Receives push messages and turns those of type "appadv" into a system notification.
 * onMessageReceived reads title, text, url and image_url from the message bundle and passes them
 * to showNotification. showNotification appends campaign tracking parameters to the URL, wraps a
 * VIEW intent for it in a PendingIntent and posts a notification with the default sound and a
 * large icon loaded from the image URL. Messages with no type or another type are logged and
 * dropped.
 */
package com.privelor.test.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.privelor.test.R;
import com.privelor.test.ui2.AppUtils;

public class GcmListenerService extends com.google.android.gms.gcm.GcmListenerService {

    private static final String TAG = "MyGcmListenerService";

    private void showNotification(String title, String message, String clickUrl, String image) {
        Intent intent = new Intent(Intent.ACTION_VIEW);


        // The suffix is joined with "&", so clickUrl is expected to carry a query string already;
        // a URL ending in ?id=7 becomes ?id=7&referrer=utm_source=<package
        // name>&utm_campaign=notification.
        clickUrl = clickUrl + "&referrer=utm_source=" +
                        getApplicationContext().getPackageName() + "&utm_campaign=notification";

        Log.d(TAG, "trackedUrl: " + clickUrl);
        intent.setData(Uri.parse(clickUrl));
        // If the target activity is already in the task, the activities above it are cleared and
        // it receives the intent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once; setAutoCancel below also
        // removes the notification when it is tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Bitmap largeIcon = AppUtils.loadBitmap(image);

        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_mail)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setLargeIcon(largeIcon);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The ID comes from AppUtils.randomInt rather than a constant; a post under an ID already
        // on screen replaces that notification.
        notificationManager.notify(AppUtils.randomInt(1, 9999) /* ID of notification */,
                notificationBuilder.build()
        );
    }


    @Override
    public void onMessageReceived(String from, Bundle data) {
        String type = data.getString("type");
        String title, text, url, image;
        title = data.getString("title");
        text = data.getString("text");
        url = data.getString("url");
        image = data.getString("image_url");

        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Type: " + type);
        Log.d(TAG, "Title: " + title);

        // A null type skips the switch, since switching on a null String throws a
        // NullPointerException.
        if (type != null) {
            switch (type){
                case "appadv":
                    showNotification(title, text, url, image);
                    break;
                default:

            }
        }

    }
}
