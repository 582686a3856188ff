// Stand-in for Google Mobile Ads' ad loader service (no network: loadAd posts a blank native ad to the listener).
package adrequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.AdRequest;
import com.google.android.gms.internal.ads.P8;
import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.z9;

public class AdLoaderBuilder {
    public final Context context;
    public z9 nativeAdListener;

    public AdLoaderBuilder(Context context) {
        this.context = context;
    }

    public void addNativeAdListener(z9 listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    /** Ignored: a blank native ad has no options to honour. */
    public void setNativeAdOptions(P8 options) throws RemoteException {
    }

    public void loadAd(AdRequest request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> nativeAdListener.a(new Sb(context)));
    }
}
