// Declaration only: stands for Material's ChipDrawable that app/chip/ChipAccessibilityHelper and ChipCallback name; no job reaches it.
package app.chip;

import app.text.TextDelegate;

public class ChipDrawable implements TextDelegate {
    public boolean C0;
    public boolean u1;
    public CharSequence w0;

    public void u() {
    }

    public void invalidateSelf() {
    }
}
