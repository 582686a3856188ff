// Stand-in for Google Mobile Ads' AdRequest as DecorateScreen builds it (no network: carries nothing).
package ads;

import editor.EditorCallback;

public class BannerRequest {
    public BannerRequest(EditorCallback builder) {
    }
}
