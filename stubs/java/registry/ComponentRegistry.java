// Stand-in for ML Kit's MlKitContext: the component registry, holding the face-detector factory.
package registry;

import detection.DetectorFactory;

public final class ComponentRegistry {
    private static final ComponentRegistry instance = new ComponentRegistry();
    private final DetectorFactory detectorFactory = new DetectorFactory();

    public static ComponentRegistry getInstance() {
        return instance;
    }

    // The only component asked for is the face-detector factory.
    public Object get(Class type) {
        return detectorFactory;
    }
}
