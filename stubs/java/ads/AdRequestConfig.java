// Stand-in for Google Mobile Ads' AdRequest as EditorScreen builds it (no network: carries nothing).
package ads;

import adrequest.AdRequestBuilder;

public class AdRequestConfig {
    public AdRequestConfig(AdRequestBuilder builder) {
    }
}
