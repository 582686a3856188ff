package fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.ScreenHost;

/**
 * A page of a screen: the host attaches it and it builds its own content view.
 */
public class ScreenFragment {
    public HostCallbacks callbacks;

    public void onAttachHost(ScreenHost screenHost) {
        this.callbacks = new HostCallbacks(screenHost);
    }

    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }

    /**
     * Attaches this page to its host and builds its view inside container (not added to it).
     */
    public final View createView(ScreenHost screenHost, ViewGroup container) {
        onAttachHost(screenHost);
        return onCreateContentView(LayoutInflater.from(screenHost), container);
    }

    public final Context requireContext() {
        if (this.callbacks == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return this.callbacks.context;
    }
}
