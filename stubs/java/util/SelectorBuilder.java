// Stand-in for CameraX's OptionsBundle / MutableOptionsBundle: a map of config options.
package util;

import java.util.HashMap;

public final class SelectorBuilder {
    public final HashMap<CaptureOptions, Object> options = new HashMap<>();

    public static SelectorBuilder from(SelectorBuilder config) {
        SelectorBuilder copy = new SelectorBuilder();
        copy.options.putAll(config.options);
        return copy;
    }

    public void insertOption(CaptureOptions option, Object value) {
        options.put(option, value);
    }
}
