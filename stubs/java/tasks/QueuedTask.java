// Stand-in for Google Mobile Ads' queued ad load (kind 11: load the native ad request off the main thread).
package tasks;

import android.os.RemoteException;

import adloader.NativeAdLoader;
import adrequest.AdRequestBuilder;
import ads.AdRequest;
import adutil.AdLogger;

public class QueuedTask implements Runnable {
    public final NativeAdLoader loader;
    public final int kind;
    public final AdRequest request;

    public QueuedTask(NativeAdLoader loader, int kind, AdRequest request) {
        this.loader = loader;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.service.loadAd(AdRequestBuilder.build(loader.context, request));
        } catch (RemoteException e) {
            AdLogger.error("Failed to load ad.", e);
        }
    }
}
