// Declaration only: stands for OkHttp's ResponseBody that app/network/converter/PrimitiveResponseConverter names; no job reaches it.
package r5;

public abstract class I_2 {
    public String g() {
        throw new UnsupportedOperationException();
    }
}
