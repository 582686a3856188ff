// Declaration only: stands for PreviewStreamStateObserver's chain step lambda that app/core/PreviewController's dead kind 1 names; no job reaches it.
package app.preview;

import app.core.PreviewController;

public final class PreviewStep {
    public PreviewStep(PreviewController observer) {
    }
}
