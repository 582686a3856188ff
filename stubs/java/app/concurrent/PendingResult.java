// Declaration only: stands for Guava's ListenableFuture that app/version/ExtenderVersionProvider names; no job reaches it.
package app.concurrent;

public class PendingResult {
}
