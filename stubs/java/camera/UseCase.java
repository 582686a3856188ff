// Stand-in for CameraX's UseCase: camera is the provider it is bound to, null when unbound.
package camera;

import provider.CameraProvider;

public class UseCase {
    public CameraProvider camera;
}
