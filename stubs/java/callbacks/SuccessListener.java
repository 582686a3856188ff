// Stand-in for Play Services' OnSuccessListener.
package callbacks;

public interface SuccessListener {
    void onSuccess(Object result);
}
