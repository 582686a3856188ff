/*
 * A ViewModel that owns a SparseStore and processes it when the ViewModel is cleared. If the store
 * is not empty, onCleared throws what Errors.forValue returns for its first value; if it is empty,
 * its size is set to zero.
 */
package app.viewmodel;

import app.core.Errors;

import app.factory.ModelFactory;

import app.collections.SparseStore;

import androidx.lifecycle.ViewModel;

public class ClearableViewModel extends ViewModel {
    public static final ModelFactory DEFAULT_FACTORY = new ModelFactory(1);

    public final SparseStore store;

    public ClearableViewModel() {
        this.store = new SparseStore();
    }

    @Override
    public final void onCleared() {
        final var store = this.store;
        var length = store.size;
        if (length > 0) {
            throw Errors.forValue(store.values[0]);
        }

        final var values = store.values;

        int i = 0;
        while (i < length) {
            values[i] = null;
            i++;
        }

        store.size = 0;
    }
}
