// Stand-in for Google Mobile Ads' background executor (a plain thread pool).
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    public static final Executor pool = Executors.newCachedThreadPool();
}
