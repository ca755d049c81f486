/*
 * Starts MyNewIntentService in the foreground whenever any broadcast arrives.
 */
package com.telvomex.garwalivideo.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, MyNewIntentService.class);
        // On Android 8 and later the started service must promptly call startForeground.
        ContextCompat.startForegroundService(context, i);
    }
}
