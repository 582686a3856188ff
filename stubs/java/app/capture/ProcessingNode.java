// Declaration only: stands for CameraX's ProcessingNode that app/capture/ImageResultConsumer names; no job reaches it.
package app.capture;

public class ProcessingNode {
    public Object executor;
}
