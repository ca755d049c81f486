/*
 * Declares two navigation callbacks for implementers to provide; neither returns a value.
 */
package com.telvomex.garwalivideo.navigation;

public interface NavigationManager {

    void defaultFragment(int segmentId, boolean checker);

    void favouriteFragment();
}
