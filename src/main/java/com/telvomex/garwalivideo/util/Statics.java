/*
 * Constants shared across the app's utility classes.
 */
package com.telvomex.garwalivideo.util;

public class Statics {

    public static final String NATIVE_ZONE = "YOUR_NATIVE_ZONE_ID";

    public static final String AMR_APP_ID = "YOUR_AMR_APP_ID";
    public static final String TAG = "ADMOST TAGG";

}
