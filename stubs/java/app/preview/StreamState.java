// Declaration only: stands for PreviewView.StreamState that app/core/PreviewController's dead kind 1 names; no job reaches it.
package app.preview;

public enum StreamState {
    IDLE
}
