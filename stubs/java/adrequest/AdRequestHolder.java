// Stand-in for Google Mobile Ads' AdRequest as the native loader takes it (no network: nothing is sent).
package adrequest;

public class AdRequestHolder {
    public final AdRequestConfig config;

    public AdRequestHolder(AdRequestConfig config) {
        this.config = config;
    }
}
