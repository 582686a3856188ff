/*
 * Reports the version of a vendor extension runtime through a lazily created shared provider, and
 * builds a future over a list of session surfaces. The first isVendorAtLeast call picks
 * VendorExtenderVersion, or FallbackExtenderVersion when the vendor class cannot be loaded, and
 * later calls reuse that choice. createSessionFuture combines every surface's future, wraps the
 * result in a TimeoutTask and hands that to a SurfaceListResolver along with the executor and the
 * original list.
 */
package app.version;

import app.core.SessionSurface;
import app.core.SurfaceListResolver;

import app.executor.TaskExecutor;
import app.executor.TaskScheduler;

import app.futures.CombinedFuture;
import app.futures.FutureUtils;
import app.futures.TimeoutTask;

import app.concurrent.PendingResult;

import com.google.android.gms.internal.mlkit_vision_face_bundled.B4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.w6;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ExtenderVersionProvider {

    public abstract Version getVersion();

    public static volatile ExtenderVersionProvider instance;

    public static boolean isVendorAtLeast(Version version) {
        ExtenderVersionProvider extenderVersionProvider = instance;
        if (extenderVersionProvider == null) {
            // Double-checked locking on the volatile field means that racing first calls create
            // the provider once.
            synchronized (ExtenderVersionProvider.class) {
                if (instance == null) {
                    try {
                        instance = new VendorExtenderVersion();
                    } catch (NoClassDefFoundError e) {
                        w6.a("ExtenderVersion", "No versioning extender found. Falling back to default.");
                        instance = new FallbackExtenderVersion();
                    }
                }
            }
            extenderVersionProvider = instance;
        }
        Version runtimeVersion = extenderVersionProvider.getVersion();
        // No usable runtime version (the fallback, or a reply that failed the check) is never at
        // least version.
        if (runtimeVersion == null) {
            return false;
        }
        int major = version.major;
        int minor = version.minor;
        int runtimeMajor = runtimeVersion.major;
        // Majors are compared first, then minors, and the patch is ignored. Example: runtime 1.3.5
        // checked against 1.4.0 compares 3 with 4 and returns false, while runtime 2.0.0 returns
        // true.
        int comparison = runtimeMajor == major ? Integer.compare(runtimeVersion.minor, minor) : Integer.compare(runtimeMajor, major);
        return comparison >= 0;
    }

    public static PendingResult createSessionFuture(List surfaces, TaskExecutor executor, TaskScheduler scheduler) {
        ArrayList arrayList = new ArrayList();
        Iterator it = surfaces.iterator();
        while (it.hasNext()) {
            arrayList.add(FutureUtils.wrap(((SessionSurface) it.next()).getSurfaceFuture()));
        }
        // The combined future gets a fresh copy of the wrapped list.
        CombinedFuture combinedFuture = new CombinedFuture(new ArrayList(arrayList), false, I_2.a());
        PendingResult timeoutFuture = B4_2.a(new TimeoutTask(combinedFuture, scheduler, 5000L, 0));
        return B4_2.a(new SurfaceListResolver(timeoutFuture, executor, surfaces));
    }
}
