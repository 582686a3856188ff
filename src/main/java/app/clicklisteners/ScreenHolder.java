package app.clicklisteners;

import com.galnobex.mansportsbikephotoeditor.HomeScreen;

/**
 * Pairs a home screen with a mode number. Both are final and the class has no behaviour.
 */
public final class ScreenHolder {
    public final int mode;
    public final HomeScreen screen;

    public ScreenHolder(HomeScreen homeScreen, int i) {
        this.mode = i;
        this.screen = homeScreen;
    }
}
