/*
 * Finishes setting up a screen once its views have a size, with the job chosen by mode. Mode 0
 * records the decorate editor container size, and mode 1 records the editor main frame size and
 * starts its camera provider. Any other mode builds the EraseView for the erase screen. target is
 * cast to the type its mode expects, so a mismatched pair throws ClassCastException. The callback
 * fires on every layout pass, and the zero checks and the isDrawing flag stop a setup from
 * repeating.
 */
package app.clicklisteners;

import android.view.ViewTreeObserver;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.EraseScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;

public final class GlobalLayoutTask implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final base.ScreenHost target;

    public GlobalLayoutTask(base.ScreenHost screenHost, int mode) {
        this.mode = mode;
        target = screenHost;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0:
                DecorateScreen decorateScreen = (DecorateScreen) target;
                // While either stored size is 0 the container is read again, so a pass before
                // measurement leaves 0 and a later pass fills in the size.
                if (decorateScreen.frameWidth == 0 || decorateScreen.frameHeight == 0) {
                    decorateScreen.frameWidth = decorateScreen.binding.editorContainer.getWidth();
                    decorateScreen.frameHeight = decorateScreen.binding.editorContainer.getHeight();
                    decorateScreen.stickerFrameWidth = decorateScreen.frameWidth;
                    decorateScreen.stickerFrameHeight = decorateScreen.frameHeight;
                }
                return;
            case 1:
                EditorScreen editorScreen = (EditorScreen) target;
                if (editorScreen.frameWidth == 0 || editorScreen.frameHeight == 0) {
                    editorScreen.frameWidth = editorScreen.binding.mainFrame.getWidth();
                    editorScreen.frameHeight = editorScreen.binding.mainFrame.getHeight();
                    // initCameraProvider runs after the size is stored, on every pass that found
                    // either dimension at 0.
                    editorScreen.initCameraProvider();
                }
                return;
            default:
                EraseScreen eraseScreen = (EraseScreen) target;
                if (!eraseScreen.isDrawing) {
                    // The flag is set before the view is built, so a failed attempt is not
                    // retried; the screen finishes instead.
                    eraseScreen.isDrawing = true;
                    try {
                        EraseView eraseView = new EraseView(eraseScreen, eraseScreen, eraseScreen, EraseScreen.sourceBitmap);
                        eraseScreen.eraseTool = eraseView;
                        eraseScreen.binding.canvasFrame.addView(eraseView);
                        // Progress values are scaled. Progress 10 on each bar gives an eraser
                        // offset of 20, an indicator radius of 15 and an indicator offset of 20.
                        eraseView.eraserOffset = eraseScreen.binding.eraserOffsetSeek.getProgress() * 2;
                        eraseView.indicatorRadius = eraseScreen.binding.indicatorSizeSeek.getProgress() + 5;
                        eraseView.indicatorOffset = eraseScreen.binding.indicatorOffsetSeek.getProgress() * 2;
                        eraseScreen.binding.eraseButton.callOnClick();
                        return;
                    } catch (Exception e) {
                        AppUtils.showToast(eraseScreen, "Something is wrong,Try again");
                        eraseScreen.finish();
                        return;
                    }
                }
                return;

        }

    }
}
