/* Stand-in for the Audience Network SDK's AdSettings (not served here): keeps the options it is given. */
package com.facebook.ads;

public class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
