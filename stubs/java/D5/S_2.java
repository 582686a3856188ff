// Declaration only: stands for Retrofit's Retrofit that app/network/converter/ScalarConverterFactory names; no job reaches it.
package D5;

public final class S_2 {
}
