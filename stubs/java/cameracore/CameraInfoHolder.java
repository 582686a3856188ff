// Stand-in for CameraX's CameraFactory with its CameraCoordinator (operating mode 0/1/2 =
// unspecified/single/concurrent).
package cameracore;

public final class CameraInfoHolder {
    public final Coordinator coordinator = new Coordinator();

    public static final class Coordinator {
        public int operatingMode;
    }
}
