/* Stand-in for AppLovin MAX's error codes (not served here): the no-fill error that every load of the stand-in answers. */
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public class MaxErrorCode {
    public static final int NO_FILL = 204;

    static final MaxError NO_FILL_ERROR = new MaxError() {
        @Override
        public int getCode() {
            return NO_FILL;
        }

        @Override
        public String getMessage() {
            return "No fill";
        }
    };

    /** Answers a load with no fill, on the main looper as the SDK does. */
    public static void answerNoFill(NoFillListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoFill(NO_FILL_ERROR));
    }

    public interface NoFillListener {
        void onNoFill(MaxError error);
    }
}
