/*
 * Consumes InputPackets for a ProcessingNode. If a packet's capture was aborted, its image is
 * closed and the packet goes no further. Otherwise the node's executor runs an
 * OnBackPressedCancellable for the packet. Mode 0 uses kind 1, and every other mode uses kind 0.
 */
package app.capture;

import com.google.android.gms.internal.mlkit_vision_face_bundled.w6;

import java.util.concurrent.Executor;

import androidx.core.util.Consumer;

public final class ImageResultConsumer
implements Consumer {
    public final int mode;
    public final ProcessingNode owner;

    public ImageResultConsumer(ProcessingNode processingNode, int mode) {
        this.mode = mode;
        this.owner = processingNode;
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            default: {
                ProcessingNode node = this.owner;
                InputPacket packet = (InputPacket) object;
                if (packet.bundle.pipeline.aborted) {
                    w6.g("ProcessingNode", "The postview image is closed due to request aborted");
                    // Closing is needed here because an aborted packet is not passed on, so no
                    // later step would close its image.
                    packet.image.close();
                    return;
                }
                ((Executor) node.executor).execute(new OnBackPressedCancellable(node, packet, 0));
                return;
            }
            case 0:
        }
        ProcessingNode node = this.owner;
        InputPacket packet = (InputPacket) object;
        if (packet.bundle.pipeline.aborted) {
            packet.image.close();
            return;
        }
        ((Executor) node.executor).execute(new OnBackPressedCancellable(node, packet, 1));
    }
}
