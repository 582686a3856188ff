// Stand-in for CameraX's DirectExecutor: runs each task at once on the calling thread (I_2.a(); EditorScreen's
// camera chain, PreviewController's dead kind 1).
package app.executors;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
