/*
 * Routes each back press to the newest enabled CallbackHolder in the callbacks deque, running
 * screen-specific back handling chosen by the holder's type, or runs the fallback Runnable when no
 * holder is enabled. On API 33 and later it builds an OnBackInvokedCallback and keeps it
 * registered with backInvokedDispatcher only while at least one holder is enabled.
 * addCancellableCallback appends a holder and recomputes that enabled state, and
 * updateEnabledCallbacks toggles registration only when the state changes. Registration is skipped
 * while backInvokedDispatcher or backInvokedCallback is null.
 */
package app.backpress;

import Q2.a_2;
import app.clicklisteners.CallbackHolder;
import app.clicklisteners.DialogActionListener;
import app.clicklisteners.PaintCanvasView;
import collections.ArrayDeque2;
import dialogs.DialogBuilder;
import fragments.FragmentStackManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.galnobex.mansportsbikephotoeditor.CropPhotoScreen;
import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.galnobex.mansportsbikephotoeditor.DecorateScreen;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.EraseScreen;
import com.galnobex.mansportsbikephotoeditor.HomeScreen;
import com.galnobex.mansportsbikephotoeditor.MyCreationScreen;
import com.galnobex.mansportsbikephotoeditor.PolicyScreen;
import com.galnobex.mansportsbikephotoeditor.PreviewScreen;
import com.galnobex.mansportsbikephotoeditor.R;
import com.galnobex.mansportsbikephotoeditor.SelectBikeScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppRater;

import java.util.Iterator;
import java.util.ListIterator;

public final class OnBackPressedDispatcher {
    /**
     * Runs from onBackPressed when no holder in callbacks is enabled.
     */
    public final Runnable fallback;
    /**
     * Holders in insertion order; onBackPressed searches from the end, so the most recently added
     * enabled holder wins.
     */
    public final ArrayDeque2 callbacks;
    /**
     * onBackPressed resets this to null before dispatching.
     */
    public CallbackHolder currentCallback;
    /**
     * Result of the last updateEnabledCallbacks scan, kept so registration changes only when this
     * value flips.
     */
    public boolean hasEnabledCallbacks;
    public OnBackInvokedDispatcher backInvokedDispatcher;
    /**
     * Tracks whether backInvokedCallback is registered, so updateBackInvokedCallbackRegistration
     * never registers or unregisters twice in a row.
     */
    public boolean backInvokedCallbackRegistered;
    /**
     * Stays null below API 33, which turns updateBackInvokedCallbackRegistration into a no-op on
     * those versions.
     */
    public OnBackInvokedCallback backInvokedCallback;

    /**
     * Picks the platform callback by API level: 34 and up gets started, progressed, invoked and
     * cancelled listeners; 33 gets only an invoked action; lower versions get none. Each listener
     * receives this dispatcher and its own selector index.
     */
    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
        this.callbacks = new ArrayDeque2();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                BackProgressListener onStarted = new BackProgressListener(this, 0);
                BackProgressListener onProgressed = new BackProgressListener(this, 1);
                BackInvokedAction onInvoked = new BackInvokedAction(this, 0);
                BackInvokedAction onCancelled = new BackInvokedAction(this, 1);
                this.backInvokedCallback = BackAnimationCallbacks.INSTANCE.create(onStarted, onProgressed, onInvoked, onCancelled);
                // Returning here keeps the API 33 single-action callback from replacing the
                // animated one.
                return;
            }
            BackInvokedAction onInvoked = new BackInvokedAction(this, 2);
            this.backInvokedCallback = BackInvokedCallbacks.INSTANCE.create(onInvoked);
        }
    }

    /**
     * Same as addCancellableCallback, but the returned cancellable is discarded.
     */
    public final void addCallback(CallbackHolder callbackHolder) {
        addCancellableCallback(callbackHolder);
    }

    public final OnBackPressedCancellable addCancellableCallback(CallbackHolder callbackHolder) {
        // Appending before updateEnabledCallbacks lets the scan count the new holder, so an
        // enabled first holder triggers registration.
        this.callbacks.addLast(callbackHolder);
        OnBackPressedCancellable cancellable = new OnBackPressedCancellable(this, callbackHolder);
        // The holder keeps the cancellable in its observers list, tying the holder to this
        // dispatcher.
        callbackHolder.observers.add(cancellable);
        updateEnabledCallbacks();
        callbackHolder.handler = new DispatcherUpdater(this, 1);
        return cancellable;
    }

    public final void onBackPressed() {
        ArrayDeque2 callbackDeque = this.callbacks;
        // Starting the iterator at size places it past the last element, so previous() yields
        // holders newest first.
        ListIterator iterator = callbackDeque.listIterator(callbackDeque.size);
        Object candidate;
        // Walk back from the most recently added callback to the first enabled one
        while (true) {
            if (!iterator.hasPrevious()) {
                candidate = null;
                break;
            }
            candidate = iterator.previous();
            if (((CallbackHolder) candidate).enabled) {
                break;
            }
        }
        CallbackHolder callbackHolder = (CallbackHolder) candidate;
        this.currentCallback = null;
        if (callbackHolder != null) {
            int type = callbackHolder.type;
            Object target = callbackHolder.target;
            // The callback type selects the screen whose back handling runs
            switch (type) {
                // Crop-photo screen: asks for confirmation; Yes hands the holder to
                // DialogActionListener with selector 0, and No has no listener.
                case 0:
                    CropPhotoScreen cropPhotoScreen = (CropPhotoScreen) target;
                    DialogBuilder cropPhotoBuilder = new DialogBuilder(cropPhotoScreen, R.style.AlerDialogTheme);
                    cropPhotoBuilder.params.message = "Do you want to go back without cropping this photo?";
                    cropPhotoBuilder.setPositiveButton("Yes", new DialogActionListener(0, callbackHolder));
                    cropPhotoBuilder.setNegativeButton("No", null);
                    Dialog cropPhotoDialog = cropPhotoBuilder.create();
                    cropPhotoDialog.show();
                    Window cropPhotoWindow = cropPhotoDialog.getWindow();
                    if (cropPhotoWindow != null) {
                        // A dim of 0.98 leaves the screen behind the dialog nearly dark; getWindow
                        // can return null, so the call is guarded.
                        cropPhotoWindow.setDimAmount(0.98f);
                        break;
                    }
                    break;
                // Same confirmation as case 0 for the crop screen, with selector 1.
                case 1:
                    CropScreen cropScreen = (CropScreen) target;
                    DialogBuilder cropBuilder = new DialogBuilder(cropScreen, R.style.AlerDialogTheme);
                    cropBuilder.params.message = "Do you want to go back without cropping this photo?";
                    cropBuilder.setPositiveButton("Yes", new DialogActionListener(1, callbackHolder));
                    cropBuilder.setNegativeButton("No", null);
                    Dialog cropDialog = cropBuilder.create();
                    cropDialog.show();
                    Window cropWindow = cropDialog.getWindow();
                    if (cropWindow != null) {
                        cropWindow.setDimAmount(0.98f);
                        break;
                    }
                    break;
                // Decorate screen: panels are checked in the order color, option, glow, text, and
                // only the first visible one is closed per press, so two open panels take two
                // presses. Only when all are hidden does the confirmation dialog appear.
                case 2:
                    DecorateScreen decorateScreen = (DecorateScreen) target;
                    if (decorateScreen.binding.colorLayout.getVisibility() == View.VISIBLE) {
                        decorateScreen.binding.colorButton.setImageResource(R.drawable.colorselected);
                        decorateScreen.binding.colorLayout.setVisibility(View.GONE);
                        break;
                    } else if (decorateScreen.binding.optionLayout.getVisibility() == View.VISIBLE) {
                        decorateScreen.binding.optionButton.setImageResource(2131230840);
                        decorateScreen.binding.optionOverlay.setVisibility(View.GONE);
                        decorateScreen.binding.optionLayout.setVisibility(View.GONE);
                        break;
                    } else if (decorateScreen.binding.glowLayout.getVisibility() == View.VISIBLE) {
                        decorateScreen.binding.glowButton.setImageResource(R.drawable.glowselected);
                        decorateScreen.binding.glowLayout.setVisibility(View.GONE);
                        break;
                    } else if (decorateScreen.binding.textLayout.getVisibility() == View.VISIBLE) {
                        // Text selection is cleared before the text panel hides.
                        decorateScreen.deselectTextViews();
                        decorateScreen.binding.textButton.setImageResource(R.drawable.textselcted);
                        decorateScreen.binding.textLayout.setVisibility(View.GONE);
                        break;
                    } else {
                        // Unlike cases 0 and 1, this dialog uses the platform AlertDialog.Builder;
                        // Yes uses selector 2.
                        AlertDialog.Builder builder = new AlertDialog.Builder(decorateScreen, R.style.AlerDialogTheme);
                        builder.setMessage("Do you want to go back without saving this photo?");
                        builder.setPositiveButton("Yes", new DialogActionListener(2, callbackHolder));
                        builder.setNegativeButton("No", null);
                        Dialog decorateDialog = builder.create();
                        decorateDialog.show();
                        Window decorateWindow = decorateDialog.getWindow();
                        if (decorateWindow != null) {
                            decorateWindow.setDimAmount(0.98f);
                            break;
                        }
                    }
                    break;
                // Editor screen: closes the adjust panel, then the tools row, then the eraser
                // panel, one per press; with those hidden, a visible editor bar brings up a save
                // confirmation, and otherwise the screen finishes.
                case 3:
                    EditorScreen editorScreen = (EditorScreen) target;
                    if (editorScreen.binding.adjustPanel.getVisibility() == View.VISIBLE) {
                        editorScreen.binding.opacityButton.setImageResource(R.drawable.opecity_unseleted);
                        editorScreen.binding.opacityPlate.setImageResource(R.drawable.opacity_seleted);
                        editorScreen.binding.adjustPanel.setVisibility(View.GONE);
                        break;
                    } else if (editorScreen.binding.toolsRow.getVisibility() == View.VISIBLE) {
                        editorScreen.binding.moveButton.setVisibility(View.VISIBLE);
                        editorScreen.binding.brushButton.setImageResource(R.drawable.bucketselectd);
                        editorScreen.binding.toolsRow.setVisibility(View.GONE);
                        break;
                    } else if (editorScreen.binding.eraserPanel.getVisibility() == View.VISIBLE) {
                        editorScreen.binding.titleText.setText("Editor");
                        editorScreen.binding.eraseUndoButton.setVisibility(View.GONE);
                        editorScreen.binding.eraseRedoButton.setVisibility(View.GONE);
                        editorScreen.binding.nextButton.setVisibility(View.VISIBLE);
                        editorScreen.binding.moveButton.setVisibility(View.VISIBLE);
                        editorScreen.binding.eraseToggle.setTag("0");
                        editorScreen.binding.eraseToggle.setImageResource(R.drawable.brushselectd);
                        editorScreen.binding.eraserPanel.setVisibility(View.GONE);
                        PaintCanvasView paintView = editorScreen.editorView;
                        paintView.isDrawing = false;
                        paintView.invalidate();
                        Bitmap original = editorScreen.originalBitmap;
                        Bitmap edited = editorScreen.editedBitmap;
                        // Reference comparison: when erasing produced a different Bitmap object,
                        // it becomes the new originalBitmap; when both fields already point to the
                        // same object nothing changes.
                        if (original != edited) {
                            editorScreen.originalBitmap = edited;
                            break;
                        }
                    } else if (editorScreen.binding.editorBar.getVisibility() == View.VISIBLE) {
                        DialogBuilder editorBuilder = new DialogBuilder(editorScreen, R.style.AlerDialogTheme);
                        editorBuilder.params.message = "Are you sure you want to go back without save photo?";
                        // Yes uses selector 3 for this screen.
                        editorBuilder.setPositiveButton("Yes", new DialogActionListener(3, callbackHolder));
                        editorBuilder.setNegativeButton("No", null);
                        Dialog editorDialog = editorBuilder.create();
                        editorDialog.show();
                        Window editorWindow = editorDialog.getWindow();
                        if (editorWindow != null) {
                            editorWindow.setDimAmount(0.98f);
                            break;
                        }
                    } else {
                        editorScreen.finish();
                        break;
                    }
                    break;
                // Erase screen confirmation; its Yes listener uses selector 5, not 4.
                case 4:
                    EraseScreen eraseScreen = (EraseScreen) target;
                    DialogBuilder eraseBuilder = new DialogBuilder(eraseScreen, R.style.AlerDialogTheme);
                    eraseBuilder.params.message = "Are you sure you want to go back without erase photo?";
                    eraseBuilder.setPositiveButton("Yes", new DialogActionListener(5, callbackHolder));
                    eraseBuilder.setNegativeButton("No", null);
                    Dialog eraseDialog = eraseBuilder.create();
                    eraseDialog.show();
                    Window eraseWindow = eraseDialog.getWindow();
                    if (eraseWindow != null) {
                        eraseWindow.setDimAmount(0.98f);
                        break;
                    }
                    break;
                // Home screen: loads rating counters from the app_rater preferences into static
                // AppRater fields, then decides between a rating prompt and closing the app.
                case 5:
                    HomeScreen homeScreen = (HomeScreen) target;
                    AppRater.activity = homeScreen;
                    SharedPreferences sharedPreferences = homeScreen.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Counters default to 1 when absent, so a first run reads launchCount as 1.
                    AppRater.launchCount = sharedPreferences.getInt("total_launch_count", 1);
                    sharedPreferences.getInt("never_count", 1);
                    AppRater.rateCount = sharedPreferences.getInt("rate_count", 1);
                    // When do_not_show_again is set, back leaves the app without a prompt.
                    if (!sharedPreferences.getBoolean("do_not_show_again", false)) {
                        // first_launch_date_time is written only while it is still 0, so the first
                        // recorded time is never overwritten.
                        if (sharedPreferences.getLong("first_launch_date_time", 0L) == 0) {
                            editor.putLong("first_launch_date_time", System.currentTimeMillis());
                        }
                        // launchTime holds the stored value from before the update below, so the
                        // one-day check further down compares against the previous timestamp.
                        AppRater.launchTime = sharedPreferences.getLong("launch_date_time", 0L);
                        // launch_date_time moves forward only after a full day has passed and only
                        // while AppRater.dayCount is at most 5.
                        if (System.currentTimeMillis() >= AppRater.launchTime + DateUtils.DAY_IN_MILLIS && AppRater.dayCount <= 5) {
                            editor.putLong("launch_date_time", System.currentTimeMillis());
                            AppRater.dayCount++;
                        }
                        // Example: a stored count of 6 exits here without incrementing, so the
                        // count stays at 6 and every later back press exits directly.
                        if (AppRater.launchCount > 5) {
                            HomeScreen.skipNextOpenAd = true;
                            homeScreen.finishAffinity();
                        } else {
                            if (editor != null) {
                                // Example: a stored count of 3 is saved as 4; if launchTime is
                                // only 10 hours old, neither prompt condition holds and the app
                                // exits.
                                editor.putInt("total_launch_count", AppRater.launchCount + 1);
                                editor.commit();
                            }
                            // AppRater.showRateDialog is called on the first count or when a day has passed since
                            // launch_date_time; otherwise the app exits.
                            if (AppRater.launchCount == 1) {
                                AppRater.showRateDialog(AppRater.activity);
                            } else if (System.currentTimeMillis() >= AppRater.launchTime + DateUtils.DAY_IN_MILLIS) {
                                AppRater.showRateDialog(AppRater.activity);
                            } else {
                                // skipNextOpenAd is set before finishAffinity closes this activity
                                // and those below it in the task that share its affinity.
                                HomeScreen.skipNextOpenAd = true;
                                homeScreen.finishAffinity();
                            }
                        }
                        // On the launchCount > 5 path this is the only commit, so the date edits
                        // made above are saved here.
                        editor.commit();
                    } else {
                        HomeScreen.skipNextOpenAd = true;
                        homeScreen.finishAffinity();
                    }
                    break;
                // My Creations screen: in selection mode back leaves selection, shows the share
                // icon again, resets every selected flag to false and refreshes the list;
                // otherwise the screen finishes.
                case 6:
                    MyCreationScreen myCreationScreen = (MyCreationScreen) target;
                    if (myCreationScreen.viewBinding.selectionLayout.getVisibility() == View.VISIBLE) {
                        myCreationScreen.viewBinding.selectionLayout.setVisibility(View.GONE);
                        myCreationScreen.viewBinding.imgShare.setVisibility(View.VISIBLE);
                        for (int i = 0; i < myCreationScreen.selectedItems.size(); i++) {
                            myCreationScreen.selectedItems.set(i, Boolean.FALSE);
                        }
                        // notifyDataSetChanged makes the list redraw the cleared selection flags.
                        myCreationScreen.viewBinding.recyclerView.getAdapter().notifyDataSetChanged();
                        break;
                    } else {
                        myCreationScreen.finish();
                        break;
                    }
                case 7:
                    ((PolicyScreen) target).finish();
                    break;
                // Preview screen: opens My Creations, shows the interstitial ad only when one is
                // loaded, and finishes the preview either way.
                case 8:
                    PreviewScreen previewScreen = (PreviewScreen) target;
                    previewScreen.startActivity(new Intent(previewScreen, MyCreationScreen.class));
                    a_2 ad = previewScreen.interstitialAd;
                    if (ad != null) {
                        ad.show(previewScreen);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                    previewScreen.finish();
                    break;
                case 9:
                    ((SelectBikeScreen) target).finish();
                    break;
                // Every type outside 0 to 9 is treated as a FragmentStackManager.
                default:
                    FragmentStackManager stackManager = (FragmentStackManager) target;
                    // Pending fragment actions run first so the back stack and backCallback state
                    // are current before the check.
                    stackManager.executePendingActions(true);
                    // When its own back callback is disabled, the press goes to the manager's
                    // backDispatcher; otherwise the manager pops its back stack.
                    if (!stackManager.backCallback.enabled) {
                        stackManager.backDispatcher.onBackPressed();
                        break;
                    } else {
                        stackManager.popBackStack();
                        break;
                    }
            }
        } else {
            this.fallback.run();
        }
    }

    /**
     * Registers or unregisters backInvokedCallback to match shouldRegister; repeat calls with the
     * same value do nothing because of backInvokedCallbackRegistered.
     */
    public final void updateBackInvokedCallbackRegistration(boolean shouldRegister) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.backInvokedDispatcher;
        OnBackInvokedCallback onBackInvokedCallback = this.backInvokedCallback;
        if (onBackInvokedDispatcher != null && onBackInvokedCallback != null) {
            BackInvokedCallbacks invokedCallbacks = BackInvokedCallbacks.INSTANCE;
            if (shouldRegister && !this.backInvokedCallbackRegistered) {
                // Priority 0 is the default priority in OnBackInvokedDispatcher.
                invokedCallbacks.register(onBackInvokedDispatcher, 0, onBackInvokedCallback);
                this.backInvokedCallbackRegistered = true;
            } else if (!shouldRegister && this.backInvokedCallbackRegistered) {
                invokedCallbacks.unregister(onBackInvokedDispatcher, onBackInvokedCallback);
                this.backInvokedCallbackRegistered = false;
            }
        }
    }

    /**
     * Scans the holders for any enabled one and stops at the first match. Example: going from none
     * enabled to one enabled registers the platform callback; enabling a second changes nothing,
     * so no call is made.
     */
    public final void updateEnabledCallbacks() {
        boolean hadEnabledCallbacks = this.hasEnabledCallbacks;
        boolean anyEnabled = false;
        if (!this.callbacks.isEmpty()) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                if (((CallbackHolder) it.next()).enabled) {
                    anyEnabled = true;
                    break;
                }
            }
        }
        this.hasEnabledCallbacks = anyEnabled;
        // The API 33 check matters because backInvokedCallback and OnBackInvokedDispatcher exist
        // only from that level on.
        if (anyEnabled != hadEnabledCallbacks && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            updateBackInvokedCallbackRegistration(anyEnabled);
        }
    }
}
