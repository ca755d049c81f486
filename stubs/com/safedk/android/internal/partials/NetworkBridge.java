/* Stand-in for SafeDK's network bridge: keeps the map of request infos that YouTubeAndroidPlayerNetworkBridge fills. */
package com.safedk.android.internal.partials;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkBridge {
    /** Request infos by the identity hash of their request. */
    public static final Map<Integer, RequestInfo> b = new ConcurrentHashMap<>();

    public static class RequestInfo {
        private final String sdk;
        private final List<String> urls = new ArrayList<>();

        public RequestInfo(String sdk, String url) {
            this.sdk = sdk;
            urls.add(url);
        }

        /** Records one more URL of the same request. */
        public synchronized void a(String url) {
            urls.add(url);
        }

        @Override
        public synchronized String toString() {
            return sdk + " " + urls;
        }
    }
}
