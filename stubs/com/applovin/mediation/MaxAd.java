/* Stand-in for the AppLovin MAX ad (not served here). */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
