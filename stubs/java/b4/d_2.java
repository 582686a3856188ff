// Declaration only: stands for Material's ClearTextEndIconDelegate (i = editText, q = refreshIconState) that app/clicklisteners/ScreenClickListener's dead kind 8 names; no job reaches it.
package b4;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
