// Stand-in for Google Mobile Ads' AdRequest (no network: the request carries nothing).
package ads;

import adrequest.AdRequestConfig;
import editor.EditorCallback;

public class AdRequest {
    /** Built from AdRequest.Builder (EditorCallback kind 9). */
    public AdRequest(EditorCallback builder) {
    }

    /** Built from the builder's fields, as HomeScreen inlines it. */
    public AdRequest(AdRequestConfig config) {
    }
}
