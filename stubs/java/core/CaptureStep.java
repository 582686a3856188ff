// Declaration only: stands for CameraX's CaptureStage that app/capture/CaptureBundle names; no job reaches it.
package core;

public class CaptureStep {
}
