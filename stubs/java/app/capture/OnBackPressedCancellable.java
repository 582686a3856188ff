// Declaration only: stands for CameraX's ProcessingNode packet lambda that app/capture/ImageResultConsumer names; no job reaches it.
package app.capture;

public final class OnBackPressedCancellable implements Runnable {
    public OnBackPressedCancellable(ProcessingNode node, InputPacket packet, int kind) {
    }

    @Override
    public void run() {
    }
}
