// Stand-in for Google Mobile Ads' AdListener (the stand-in loads never fail, so onAdFailed is never called).
package ads;

public abstract class AdEventListener {
    public void onAdFailed(AdFailure failure) {
    }
}
