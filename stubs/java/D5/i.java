// Declaration only: stands for Retrofit's Converter.Factory that app/network/converter/ScalarConverterFactory names; no job reaches it.
package D5;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class i {
    public j_2 a(Type type) {
        return null;
    }

    public j_2 b(Type type, Annotation[] annotations, S_2 retrofit) {
        return null;
    }
}
