/* Stand-in for SafeDK's touch detection, which VideoPlayActivity reports each touch to: logs it. */
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

import com.safedk.android.utils.Logger;

public class DetectTouchUtils {
    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
        Logger.d("SafeDKTouch", sdkPackage + " " + MotionEvent.actionToString(event.getAction()));
    }
}
