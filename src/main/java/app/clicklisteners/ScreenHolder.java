package app.clicklisteners;

import android.content.Intent;

import com.galnobex.mansportsbikephotoeditor.HomeScreen;
import com.galnobex.mansportsbikephotoeditor.MyCreationScreen;
import com.galnobex.mansportsbikephotoeditor.SelectBikeScreen;

/**
 * Pairs a home screen with a mode number: modes 0 and 1 come from the start button, 2 and 3 from
 * the creations button (the odd ones below API 33). It hears the permission answer.
 */
public final class ScreenHolder {
    public final int mode;
    public final HomeScreen screen;

    public ScreenHolder(HomeScreen homeScreen, int mode) {
        this.mode = mode;
        this.screen = homeScreen;
    }

    public final void onGranted() {
        switch (this.mode) {
            case 0:
            case 1:
                this.screen.startActivity(new Intent(this.screen, SelectBikeScreen.class));
                break;
            default:
                this.screen.startActivity(new Intent(this.screen, MyCreationScreen.class));
                break;
        }
    }

    public final void onDenied(String permission) {
        this.screen.showPermissionDialog(permission);
    }
}
