// Declaration only: stands for kotlinx.coroutines' internal Symbol that app/model/NullConstants names; no job reaches it.
package markers;

public final class Marker {
    public Marker(String name, int kind) {
    }
}
