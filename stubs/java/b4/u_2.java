// Declaration only: stands for Material's PasswordToggleEndIconDelegate (f = editText, q = refreshIconState) that app/clicklisteners/ScreenClickListener's dead kind 10 names; no job reaches it.
package b4;

import android.widget.EditText;

public class u_2 {
    public EditText f;

    public void q() {
    }
}
