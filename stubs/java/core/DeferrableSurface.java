// Declaration only: stands for CameraX's DeferrableSurface that app/capture/CaptureTask's dead kind 7 names; no job reaches it.
package core;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class DeferrableSurface {
    public static AtomicInteger totalCount;
    public static AtomicInteger usedCount;
    public Future terminationFuture;
    public Object lock;
    public boolean closed;
    public int useCount;

    public void logSurfaceCounts(int total, int used, String message) {
    }
}
