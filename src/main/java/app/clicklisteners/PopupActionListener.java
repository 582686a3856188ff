/*
 * Click listener for the home screen's popup entries, chosen by mode. Mode 0 shares an invitation
 * text, mode 1 opens PolicyScreen, and any other value shows the rating dialog. Every branch
 * dismisses the popup; the share branch does so only after starting the chooser.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.galnobex.mansportsbikephotoeditor.HomeScreen;
import com.galnobex.mansportsbikephotoeditor.PolicyScreen;

public final class PopupActionListener implements View.OnClickListener {
    public final int mode;
    public final HomeScreen screen;
    public final PopupWindow window;

    public PopupActionListener(HomeScreen screen, PopupWindow popupWindow, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.window = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupWindow popupWindow = this.window;
        HomeScreen homeScreen = this.screen;
        switch (this.mode) {
            case 0:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The text joins the app name string resource with a store-page address built from
                // getPackageName, so it follows the installed package.
                intent.putExtra(Intent.EXTRA_TEXT, "Make your photo amazing using " + homeScreen.getString(2131755037) + " app. Click to link download now\nhttp://play.google.com/store/apps/details?id=" + homeScreen.getPackageName());
                intent.setType("text/plain");
                // Wrapping the intent in createChooser makes the system show an app picker titled
                // Share App, rather than using a default handler.
                homeScreen.startActivity(Intent.createChooser(intent, "Share App"));
                popupWindow.dismiss();
                return;
            case 1:
                popupWindow.dismiss();
                homeScreen.startActivity(new Intent(homeScreen, PolicyScreen.class));
                return;
            default:
                popupWindow.dismiss();
                com.google.android.gms.internal.mlkit_vision_face_bundled.AppRater.showRateDialog(homeScreen);
                return;
        }
    }
}
