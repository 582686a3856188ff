// Stand-in for CameraX's ProcessCameraProvider: one shared provider; binding records the owner, the
// selector and the use cases (no camera hardware).
package provider;

import android.app.Activity;

import camera.CameraSelector;
import camera.CameraXState;
import camera.UseCase;
import futures.ProviderFuture;

import com.google.android.gms.internal.mlkit_vision_face_bundled.E_2;

import java.util.ArrayList;

public final class CameraProvider {
    public static final CameraProvider shared = new CameraProvider();
    public final Object lock = new Object();
    public ProviderFuture providerFuture;
    public CameraXState cameraX;
    public final LifecycleRepository lifecycleRepository = new LifecycleRepository();

    public static void setOperatingMode(CameraProvider provider, int mode) {
        if (provider.cameraX != null) {
            provider.cameraX.cameraInfo.coordinator.operatingMode = mode;
        }
    }

    /**
     * Opens no camera, returns nothing and never checks that some camera fits selector, unlike
     * CameraX, whose bindToLifecycle returns the bound Camera and throws IllegalArgumentException
     * when the selector resolves to no camera.
     */
    public void bindToLifecycle(Activity owner, CameraSelector selector, UseCase[] useCases) {
        E_2.a();
        LifecycleRepository repository = lifecycleRepository;
        for (UseCase useCase : useCases) {
            if (useCase.camera != null && repository.owner != owner) {
                throw new IllegalStateException("Use case " + useCase + " already bound to a different lifecycle.");
            }
        }
        repository.owner = owner;
        repository.selector = selector;
        for (UseCase useCase : useCases) {
            if (useCase.camera == null) {
                useCase.camera = this;
                repository.useCases.add(useCase);
            }
        }
    }

    // Stand-in for LifecycleCameraRepository: the bound use cases of the one lifecycle owner.
    public static final class LifecycleRepository {
        public Activity owner;
        public CameraSelector selector;
        public final ArrayList<UseCase> useCases = new ArrayList<>();

        public void unbindAll() {
            for (UseCase useCase : useCases) {
                useCase.camera = null;
            }
            useCases.clear();
            owner = null;
            selector = null;
        }
    }
}
