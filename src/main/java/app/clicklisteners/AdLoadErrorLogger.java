/*
 * Ad event listener that, on a failed ad, logs the failure's domain, numeric code and message at
 * debug level.
 */
package app.clicklisteners;

import android.util.Log;

public final class AdLoadErrorLogger extends ads.AdEventListener {
    @Override
    public final void onAdFailed(ads.AdFailure failure) {
        Object[] args = new Object[3];
        args[0] = failure.domain;
        args[1] = failure.code;
        args[2] = failure.message;
        Log.d("TAG", String.format("domain: %s, code: %d, message: %s", args));
    }
}
