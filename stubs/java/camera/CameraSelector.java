// Stand-in for CameraX's CameraSelector: the set of camera filters (util.LensFacingFilter).
package camera;

import java.util.LinkedHashSet;

public final class CameraSelector {
    public final LinkedHashSet filters;

    public CameraSelector(LinkedHashSet filters) {
        this.filters = filters;
    }
}
