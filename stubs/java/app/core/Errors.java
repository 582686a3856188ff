// Declaration only: stands for the library error helper that app/viewmodel/ClearableViewModel names; no job reaches it.
package app.core;

public final class Errors {
    public static RuntimeException forValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
