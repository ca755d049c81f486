/* Stand-in for the Audience Network SDK's AdSettings (not served here): the stand-in serves no ads, so the options change nothing. */
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
