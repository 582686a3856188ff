// Declaration only: stands for DefaultSurfaceProcessor's PendingSnapshot that app/capture/CaptureTask's dead kind 19 names; no job reaches it.
package processing;

public class SnapshotRequest {
}
