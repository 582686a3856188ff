// Declaration only: stands for PreviewView's SurfaceProvider that app/capture/CaptureTask's dead kind 25 names; no job reaches it.
package preview;

public class PreviewBridge {
    public Object previewView;
}
