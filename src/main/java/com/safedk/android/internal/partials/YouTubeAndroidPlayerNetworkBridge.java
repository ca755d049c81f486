/*
 * Before a Retrofit call is queued, records an entry keyed by the identity hash of its OkHttp
 * request, tagged with the YouTube player package and the request URL, then queues the call with
 * the caller's callback.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Bridging class to better differentiate sdk network calls that were instrumented to the correct sdk
 */
public class YouTubeAndroidPlayerNetworkBridge {


    public static <T> void retrofitCall_enqueue(Call<T> call, Callback<T> callback) {
        Logger.d("YouTubeAndroidPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/YouTubeAndroidPlayerNetworkBridge;->retrofitCall_enqueue(Lretrofit2/Call;Lretrofit2/Callback;)V");
        try {
            Request request = call.request();
            // Uses the identity hash, not equals/hashCode, so equal but distinct requests get
            // separate keys, though two requests can still share a value.
            int hash = System.identityHashCode(request);
            NetworkBridge.RequestInfo requestInfo = NetworkBridge.b.get(hash);
            String url = request.url().toString();
            // An entry already stored under this hash is reused and given the URL through a;
            // otherwise a new one is built.
            if (requestInfo == null) {
                requestInfo = new NetworkBridge.RequestInfo("com.google.android.youtube.player", url);
            } else {
                requestInfo.a(url);
            }
            NetworkBridge.b.put(hash, requestInfo);
            Logger.d("SafeDKNetwork", "retrofitCall_enqueue request id:" + hash + ", RequestInfo:" + requestInfo);
        } catch (Throwable e) {
            Logger.d("SafeDKNetwork", "retrofitCall_enqueue error " + e.getMessage());
        }

        call.enqueue(callback);
    }
}
