// Stand-in for Google Mobile Ads' AdRequest as the app-open ad load takes it (no network: carries nothing).
package ads;

import editor.EditorCallback;

public class AdQuery {
    public AdQuery(EditorCallback builder) {
    }
}
