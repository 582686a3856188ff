// Declaration only: stands for androidx lifecycle's ViewModelProvider.Factory that app/viewmodel/ClearableViewModel names; no job reaches it.
package app.factory;

public final class ModelFactory {
    public ModelFactory(int kind) {
    }
}
