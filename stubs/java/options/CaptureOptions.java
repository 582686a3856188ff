// Declaration only: stands for CameraX's TakePictureCallback session options that app/capture/CaptureBundle names; no job reaches it.
package options;

public class CaptureOptions {
}
