/* Stand-in for the AppLovin SDK's configuration that initialisation hands its listener (not served here). */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
