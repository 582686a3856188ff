// Stand-in for CameraX's ImageCaptureException.
package camera;

public final class CaptureException extends Exception {
    /**
     * Unlike CameraX's ImageCaptureException, this stub takes and reports no error code.
     */
    public CaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
