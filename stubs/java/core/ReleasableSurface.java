// Declaration only: stands for PreviewView's pending surface release that app/capture/CaptureTask's dead kind 26 names; no job reaches it.
package core;

public class ReleasableSurface {
    public void release() {
    }
}
