// Declaration only: stands for Material's TextDrawableHelper that app/chip/ChipCallback names; no job reaches it.
package app.text;

import java.lang.ref.WeakReference;

public class TextHelper {
    public boolean widthDirty;
    public WeakReference<TextDelegate> delegateReference;
}
