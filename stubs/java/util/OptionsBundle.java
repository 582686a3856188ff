// Stand-in for CameraX's OptionsBundle / MutableOptionsBundle: a map of config options.
package util;

import java.util.HashMap;

public final class OptionsBundle {
    public final HashMap<CaptureOptions, Object> options = new HashMap<>();

    public static OptionsBundle from(OptionsBundle config) {
        OptionsBundle copy = new OptionsBundle();
        copy.options.putAll(config.options);
        return copy;
    }

    public void insertOption(CaptureOptions option, Object value) {
        options.put(option, value);
    }
}
