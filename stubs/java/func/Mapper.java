// Stand-in for androidx arch Function (EditorScreen's camera chain: provider.CameraProviderListener and
// app.capture.AdLoadedListener kind 10; also TaskDispatcher's dead modes).
package func;

public interface Mapper {
    Object apply(Object input);
}
