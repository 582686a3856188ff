// Stand-in for the mapping step of CameraX's ProcessCameraProvider.getInstance: once CameraX is set up,
// the shared provider is the future's value.
package provider;

import android.content.Context;

import androidx.arch.core.util.Function;

public final class CameraProviderListener implements Function {
    public final int kind;
    public final Context context;

    public CameraProviderListener(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        return CameraProvider.shared;
    }
}
