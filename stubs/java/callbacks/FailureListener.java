// Stand-in for Play Services' OnFailureListener.
package callbacks;

public interface FailureListener {
    void onFailure(Exception exception);
}
