/*
 * Holds a type number, a target object, an enabled flag and a fresh observer list.
 * DialogActionListener casts target to a specific screen class, so the stored object must match
 * the dialog's mode or a ClassCastException follows.
 */
package app.clicklisteners;

import java.util.concurrent.CopyOnWriteArrayList;

import fragments.FragmentStackManager;
import base.ScreenHost;

public final class CallbackHolder {
    public app.backpress.EnabledChangedHandler handler;
    public int type;
    public Object target;
    public boolean enabled;
    public final CopyOnWriteArrayList observers;

    /**
     * Chains to the boolean constructor, so a screen-host holder starts enabled.
     */
    public CallbackHolder(ScreenHost screenHost, int type) {
        this(true);
        this.type = type;
        this.target = screenHost;
    }

    public CallbackHolder(boolean enabled) {
        this.enabled = enabled;
        this.observers = new CopyOnWriteArrayList();
    }

    /**
     * A registry holder starts disabled and always gets type 10.
     */
    public CallbackHolder(FragmentStackManager registry) {
        this(false);
        this.type = 10;
        this.target = registry;
    }
}
