// Declaration only: stands for the ads SDK's overlay event post that app/core/PreviewController's dead ad overlay methods names; no job reaches it.
package app.events;

import java.util.HashMap;

import app.core.PreviewController;

public final class EventDispatch implements Runnable {
    public EventDispatch(PreviewController overlay, String eventType, HashMap payload, int kind, boolean unused) {
    }

    @Override
    public void run() {
    }
}
