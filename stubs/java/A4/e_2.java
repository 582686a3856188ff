// Stand-in for ML Kit's detect callable (kind 0): runs the holder's engine on the input image.
package A4;

import java.util.concurrent.Callable;

import z4.a_2;

public final class e_2 implements Callable {
    public final b_2 holder;
    public final int kind;
    public final a_2 image;

    public e_2(b_2 holder, int kind, a_2 image) {
        this.holder = holder;
        this.kind = kind;
        this.image = image;
    }

    @Override
    public Object call() {
        return holder.b.run(image);
    }
}
