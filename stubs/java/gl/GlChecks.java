// Declaration only: stands for CameraX's GLUtils checks that app/capture/CaptureTask's dead kinds 21 and 23 names; no job reaches it.
package gl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlChecks {
    public static void checkInitialized(AtomicBoolean initialized, boolean expected) {
    }

    public static void checkGlThread(Thread thread) {
    }
}
