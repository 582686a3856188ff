// Declaration only: stands for CameraX's FutureChain after transformAsync that app/core/PreviewController's dead kind 1 names; no job reaches it.
package app.futures;

public abstract class ChainStep extends ChainedFuture {
}
