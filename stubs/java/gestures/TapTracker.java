// Declaration only: library piece (a double-tap tracker) that TouchListener's default kind names; no job reaches it.
package gestures;

public class TapTracker {
    public long lastTapTime;
    public boolean quickTap;

    public void handleTap() {
    }
}
