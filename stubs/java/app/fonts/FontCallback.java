// Declaration only: stands for ResourcesCompat.FontCallback that app/capture/CaptureTask's dead kind 28 names; no job reaches it. (Not in a top-level package "fonts": Robolectric reads that folder of the class path as its system fonts.)
package app.fonts;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontLoaded(Typeface typeface);
}
