// Declaration only: stands for CameraX's ProcessingNode.InputPacket that app/capture/ImageResultConsumer names; no job reaches it.
package app.capture;

import camera.ImageProxy;

public class InputPacket {
    public CaptureBundle bundle;
    public ImageProxy image;
}
