/*
 * Holds the fixed inputs of one capture: its options, target size, crop rectangle, sensor matrix,
 * the PendingCapture it reports to and a completion future. It also holds a per-step counter list
 * sized from the capture sequence and a frame index that can be changed later.
 */
package app.capture;

import android.graphics.Matrix;
import android.graphics.Rect;

import camera.CaptureSequence;

import completer.CompleterFuture;

import core.CaptureStep;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import options.CaptureOptions;

public final class CaptureBundle {
    public final CaptureOptions session;
    public final int targetHeight;
    public final int targetWidth;
    public final String tag;
    /**
     * One zero per step of the capture sequence, in step order. For example, a three-step sequence
     * gives [0, 0, 0].
     */
    public final ArrayList pendingCounts;
    public final Rect cropRect;
    public final Matrix sensorMatrix;
    public final CompleterFuture completionFuture;
    public final PendingCapture pipeline;
    /**
     * Starts at -1, before any frame index is recorded. It is the only field that is not final.
     */
    public int lastFrameIndex = -1;
    public final int captureId;

    /**
     * The width comes before the height, the reverse of the field declaration order.
     */
    public CaptureBundle(CaptureSequence captureSequence, CaptureOptions captureOptions, Rect rect, int width, int height, Matrix matrix, PendingCapture pendingCapture, CompleterFuture completerFuture, int captureId) {
        this.captureId = captureId;
        this.session = captureOptions;
        this.targetHeight = height;
        this.targetWidth = width;
        this.cropRect = rect;
        this.sensorMatrix = matrix;
        this.pipeline = pendingCapture;
        // The tag is the decimal string of the sequence's hash code, so it is only as distinct as
        // that hash.
        this.tag = String.valueOf(captureSequence.hashCode());
        this.pendingCounts = new ArrayList<Integer>();
        List steps = captureSequence.steps;
        // A null step list, or any null step in it, throws NullPointerException and no bundle is
        // built.
        Objects.requireNonNull(steps);
        for (CaptureStep step : (List<CaptureStep>) steps) {
            Objects.requireNonNull(step);
            this.pendingCounts.add(0);
        }
        this.completionFuture = completerFuture;
    }
}
