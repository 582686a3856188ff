// Declaration only: stands for PreviewView's SurfaceViewImplementation.SurfaceRequestCallback that app/capture/CaptureTask's dead kind 26 names; no job reaches it.
package display;

import android.util.Size;

import camera.SurfaceRequest;
import core.ReleasableSurface;

public class SurfaceViewHolder {
    public SurfaceRequest surfaceRequest;
    public Size resolution;
    public ReleasableSurface pendingRelease;
}
