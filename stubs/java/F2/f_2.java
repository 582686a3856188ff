// Stand-in for Google Mobile Ads' AdRequest (no network: the request carries nothing).
package F2;

import editor.EditorCallback;

public class f_2 {
    public f_2(EditorCallback builder) {
    }
}
