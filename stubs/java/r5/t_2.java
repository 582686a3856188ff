// Declaration only: stands for OkHttp's MediaType that app/network/converter/StringRequestBodyConverter names; no job reaches it.
package r5;

public final class t_2 {
    public static t_2 a(String text) {
        return null;
    }
}
