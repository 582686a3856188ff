// Declaration only: stands for Retrofit's Converter that app/network/converter names; no job reaches it.
package D5;

public interface j_2 {
    Object f(Object value);
}
