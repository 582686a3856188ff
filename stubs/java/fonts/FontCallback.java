// Declaration only: stands for ResourcesCompat.FontCallback that app/capture/CaptureTask's dead kind 28 names; no job reaches it.
package fonts;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontLoaded(Typeface typeface);
}
