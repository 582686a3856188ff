// Stand-in for CameraX's Preview.Builder (kind 2): its mutable options bundle.
package config;

import util.SelectorBuilder;

public final class ConfigHolder {
    public final int kind;
    public final SelectorBuilder config = new SelectorBuilder();

    public ConfigHolder(int kind) {
        this.kind = kind;
    }
}
