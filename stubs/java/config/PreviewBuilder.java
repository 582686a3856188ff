// Stand-in for CameraX's Preview.Builder (kind 2): its mutable options bundle.
package config;

import util.OptionsBundle;

public final class PreviewBuilder {
    public final int kind;
    public final OptionsBundle config = new OptionsBundle();

    public PreviewBuilder(int kind) {
        this.kind = kind;
    }
}
