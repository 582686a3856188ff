// Stand-in for CameraX's ImageCapture.Builder (kind 1): its mutable options bundle, built into the
// ImageCapture use case (camera.UseCaseGroup).
package usecase;

import camera.UseCaseGroup;
import util.SelectorBuilder;

public final class UseCaseGroupBuilder {
    public final int kind;
    public final SelectorBuilder config = new SelectorBuilder();

    public UseCaseGroupBuilder(int kind) {
        this.kind = kind;
    }

    public UseCaseGroup build() {
        return new UseCaseGroup(SelectorBuilder.from(config));
    }
}
