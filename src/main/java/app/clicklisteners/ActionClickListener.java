package app.clicklisteners;

import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.galnobex.mansportsbikephotoeditor.SelectBikeScreen;
import com.google.android.material.datepicker.j_2;

import actionmode.ActionModeSession;
import alertdialog.DialogController;
import app.sticker.StickerView;
import menu.ExpandableMenuItem;
import prompts.ExitPrompt;
import toolbar.ExpandedMenuPresenter;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0 to 5 falls to the toolbar branch.
     */
    public final int action;
    /**
     * Object the chosen action works on; its runtime type must match the action, for example a
     * StickerView for action 2 or a Toolbar for the default branch.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                long now = SystemClock.elapsedRealtime();
                SelectBikeScreen selectBikeScreen = (SelectBikeScreen) target;
                // Ignore clicks within 500 ms of the previous one
                if (now - selectBikeScreen.lastClickTime >= 500 || !selectBikeScreen.adLoaded) {
                    // Setting adLoaded to true means that later clicks must pass the time test.
                    // For example, if a click is accepted at 10000 ms, a click at 10300 gives 300
                    // and is dropped, while a click at 10600 gives 600 and passes.
                    selectBikeScreen.lastClickTime = SystemClock.elapsedRealtime();
                    selectBikeScreen.adLoaded = true;
                    // Only the back image reacts, but a click on any other view has already
                    // refreshed lastClickTime and so starts a new 500 ms window.
                    if (view == selectBikeScreen.viewBinding.imgBack) {
                        selectBikeScreen.getOnBackPressedDispatcher().onBackPressed();
                        break;
                    }
                }
                break;
            case 1:
                ExitPrompt exitPrompt = (ExitPrompt) target;
                exitPrompt.choice = 2;
                exitPrompt.activity.finish();
                break;
            case 2:
                StickerView stickerView = (StickerView) target;
                // Delete hides and removes the sticker; its selection flags decide which accessory
                // slot on the decorate screen is freed.
                if (view == stickerView.deleteButton) {
                    stickerView.setVisibility(View.GONE);
                    // The controller's owner must be a DecorateScreen; any other owner throws
                    // ClassCastException here.
                    DecorateScreen decorateScreen = (DecorateScreen) stickerView.controller.owner;
                    // Only the first true flag in this order is handled, so at most one slot is
                    // reset. Index -1 marks no item chosen, and notifyDataSetChanged rebinds the
                    // item list with that state. If no flag is set, no slot is cleared, but the
                    // sticker is still removed below.
                    if (stickerView.isFlipSelected) {
                        decorateScreen.helmetAdded = false;
                        decorateScreen.helmetIndex = -1;
                        decorateScreen.binding.itemList.getAdapter().notifyDataSetChanged();
                    } else if (stickerView.isScaleSelected) {
                        decorateScreen.hairAdded = false;
                        decorateScreen.hairIndex = -1;
                        decorateScreen.binding.itemList.getAdapter().notifyDataSetChanged();
                    } else if (stickerView.isRotateSelected) {
                        decorateScreen.mustacheAdded = false;
                        decorateScreen.mustacheIndex = -1;
                        decorateScreen.binding.itemList.getAdapter().notifyDataSetChanged();
                    } else if (stickerView.isDuplicateSelected) {
                        decorateScreen.goggleAdded = false;
                        decorateScreen.goggleIndex = -1;
                        decorateScreen.binding.itemList.getAdapter().notifyDataSetChanged();
                    } else if (stickerView.isEditSelected) {
                        decorateScreen.capAdded = false;
                        decorateScreen.capIndex = -1;
                        decorateScreen.binding.itemList.getAdapter().notifyDataSetChanged();
                    } else if (stickerView.isColorSelected) {
                        decorateScreen.beardAdded = false;
                        decorateScreen.beardIndex = -1;
                        decorateScreen.binding.itemList.getAdapter().notifyDataSetChanged();
                    }
                    // The sticker may sit in either layer, so both layers are asked to remove it.
                    decorateScreen.binding.foregroundLayer.removeView(stickerView);
                    decorateScreen.binding.backgroundLayer.removeView(stickerView);
                    // selectedOverlay is cleared before the two finish calls, so they run with no
                    // selection set.
                    decorateScreen.selectedOverlay = null;
                    decorateScreen.finishOverlayEditing();
                    decorateScreen.finishTextEditing();
                    decorateScreen.binding.editPanel.setVisibility(View.GONE);
                    // A back press is dispatched only when the item panel is showing.
                    if (decorateScreen.binding.itemPanel.getVisibility() == View.VISIBLE) {
                        decorateScreen.getOnBackPressedDispatcher().onBackPressed();
                        break;
                    }
                } else if (view == stickerView.flipButton) {
                    View image = stickerView.stickerImage;
                    float scaleX = image.getScaleX();
                    // scaleX toggles between 1 and -1. Any other starting scale becomes 1.
                    image.setScaleX(scaleX == 1.0f ? -1.0f : 1.0f);
                    break;
                }
                break;
            case 3:
                j_2 picker = (j_2) target;

                // Only the values 1 and 2 lead to a call; any other Q0 value leaves the picker
                // untouched.
                int selection = picker.Q0;

                if (selection == 2) {
                    picker.I(1);
                } else {
                    if (selection == 1) {
                        picker.I(2);
                    }
                }
                break;
            case 4:
                DialogController controller = (DialogController) target;
                Message message;
                Message source;
                // Each button is paired with its own stored Message. Message.obtain makes a copy,
                // so the stored template survives being sent and can serve later clicks. A button
                // with no message, or any other view, sends nothing here.
                if (view == controller.positiveButton && (source = controller.positiveMessage) != null) {
                    message = Message.obtain(source);
                } else if (view == controller.negativeButton && (source = controller.negativeMessage) != null) {
                    message = Message.obtain(source);
                } else if (view == controller.neutralButton && (source = controller.neutralMessage) != null) {
                    message = Message.obtain(source);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Whichever view was clicked, message 1 carrying the dialog is sent to the
                // controller's handler, after any button message.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            case 5:
                ActionModeSession session = (ActionModeSession) target;
                session.finish();
                break;
            default:
                Toolbar toolbar = (Toolbar) target;
                // A missing presenter or no expanded item makes this click a no-op.
                ExpandedMenuPresenter presenter = toolbar.mExpandedMenuPresenter;
                ExpandableMenuItem item;
                if (presenter == null) {
                    item = null;
                } else {
                    item = presenter.currentExpandedItem;
                }
                if (item != null) {
                    item.collapseActionView();
                    break;
                }
                break;
        }
    }
}
