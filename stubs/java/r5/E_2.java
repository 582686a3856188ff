// Declaration only: stands for OkHttp's RequestBody that app/network/converter/StringRequestBodyConverter names; no job reaches it.
package r5;

public abstract class E_2 {
    public static E_2 c(t_2 type, String text) {
        throw new UnsupportedOperationException();
    }
}
