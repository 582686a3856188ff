// Declaration only: stands for CameraX's ListFuture (Futures.successfulAsList) that app/version/ExtenderVersionProvider names; no job reaches it.
package app.futures;

import java.util.List;
import java.util.concurrent.Executor;

public final class CombinedFuture {
    public CombinedFuture(List futures, boolean allMustSucceed, Executor executor) {
    }
}
