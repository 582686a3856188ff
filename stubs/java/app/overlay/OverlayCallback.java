// Declaration only: stands for the ads SDK's overlay display callback that app/core/PreviewController's dead ad overlay methods names; no job reaches it.
package app.overlay;

import app.core.PreviewController;

public final class OverlayCallback {
    public OverlayCallback(int kind, PreviewController overlay) {
    }
}
