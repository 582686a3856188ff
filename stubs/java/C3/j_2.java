// Stand-in for Play Services' main-thread executor (TaskExecutors.MAIN_THREAD): posts to the main looper.
package C3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
