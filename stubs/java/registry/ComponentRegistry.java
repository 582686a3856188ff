// Stand-in for ML Kit's MlKitContext: the component registry, holding the face-detector factory.
package registry;

import detection.DetectorFactory;

import java.util.HashMap;

public final class ComponentRegistry {
    private static ComponentRegistry instance;
    private final HashMap<Class, Object> components = new HashMap<>();

    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) {
            instance = new ComponentRegistry();
            instance.components.put(DetectorFactory.class, new DetectorFactory());
        }
        return instance;
    }

    public Object get(Class type) {
        return components.get(type);
    }
}
