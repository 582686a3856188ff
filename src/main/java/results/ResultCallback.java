package results;

/**
 * Receives a launcher's parsed result.
 */
public interface ResultCallback {
    void onResult(Object result);
}
