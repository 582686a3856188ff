// Stand-in for Google Mobile Ads' FullScreenContentCallback (a shown stand-in ad calls shown, then dismissed).
package ads;

public abstract class ContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdFailure failure) {
    }
}
