// Stand-in for Google Mobile Ads' VideoOptions (recorded only: a blank native ad has no video).
package adloader;

public class NativeAdOptions {
    public boolean startMuted;
    public boolean customControlsRequested;
    public boolean clickToExpandRequested;
}
