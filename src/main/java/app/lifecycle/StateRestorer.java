/*
 * Ties saved state to a lifecycle owner and tracks whether that owner is active. isActive starts
 * true and, after attach succeeds, is kept in step with start and stop events by an
 * ActiveStateObserver. attach may run only once, while the owner's lifecycle is still INITIALIZED;
 * either a later state or a second call throws IllegalStateException. Both checks run before the
 * registry call and the observer registration, and attached is set last, so a throw from
 * registry.b() leaves attached false.
 */
package app.lifecycle;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.P_2;

import owner.SavedStateOwner;

import java.util.LinkedHashMap;

import structures.EntryQueue;

public final class StateRestorer {
    public final SavedStateOwner owner;
    public final P_2 savedStateRegistry;
    public Bundle savedState;
    public final EntryQueue queue;
    public boolean attached;
    public final LinkedHashMap savedEntries;
    public boolean restored;
    public boolean isActive;

    public StateRestorer(SavedStateOwner owner, P_2 savedStateRegistry) {
        this.owner = owner;
        this.savedStateRegistry = savedStateRegistry;
        this.queue = new EntryQueue(10);
        this.savedEntries = new LinkedHashMap();
        // true until the first ON_STOP reaches the observer that attach registers.
        this.isActive = true;
    }

    public final void attach() {
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException(
                    "Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException(
                    "SavedStateRegistry was already attached.");
        }

        P_2 registry = this.savedStateRegistry;
        registry.b();

        lifecycleOwner.getLifecycle().addObserver(new ActiveStateObserver(this));
        this.attached = true;
    }
}
