package android.support.v4.content;

import android.content.Context;
import android.content.Intent;

/**
 * Replacement for the support library's LocalBroadcastManager (the version served lacks other
 * classes the app needs): broadcasts go only to this app's own receivers.
 */
public class LocalBroadcastManager {
    private final Context context;

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager(context.getApplicationContext());
    }

    public void sendBroadcast(Intent intent) {
        // Library dispatches in-process, not via Context.
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
    }
}
