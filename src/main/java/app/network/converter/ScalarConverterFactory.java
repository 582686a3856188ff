/*
 * Picks Retrofit converters by exact type. A String or any primitive, boxed or not, that is sent
 * as a body goes through StringRequestBodyConverter, and the same types read from a response go to
 * the matching PrimitiveResponseConverter constant. Any other type yields null and is left to the
 * factories registered after this one.
 */
package app.network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ScalarConverterFactory extends Converter.Factory
{
    @Override
    public Converter requestBodyConverter (Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit)
    {
        // Types are compared by identity, so only these exact class objects match; a parameterized
        // type, a wildcard or a subclass falls through to null.
        if ((type == String.class) || (type == boolean.class) || (type == Boolean.class) || (type == byte.class) || (type == Byte.class) || (type == char.class) || (type == Character.class) || (type == double.class) || (type == Double.class) || (type == float.class) || (type == Float.class) || (type == int.class) || (type == Integer.class) || (type == long.class) || (type == Long.class) || (type == short.class) || (type == Short.class))
            return StringRequestBodyConverter.INSTANCE;
        return null;
    }

    @Override
    public Converter responseBodyConverter (Type type, Annotation[] annotations, Retrofit retrofit)
    {
        // String is tested first and maps to the raw-text branch; each later test pairs a boxed
        // class with its primitive, so int and Integer both get INTEGER.
        if (type == String.class)
            return PrimitiveResponseConverter.STRING;
        if ((type == Boolean.class) || (type == boolean.class))
            return PrimitiveResponseConverter.BOOLEAN;
        if ((type == Byte.class) || (type == byte.class))
            return PrimitiveResponseConverter.BYTE;
        if ((type == Character.class) || (type == char.class))
            return PrimitiveResponseConverter.CHARACTER;
        if ((type == Double.class) || (type == double.class))
            return PrimitiveResponseConverter.DOUBLE;
        if ((type == Float.class) || (type == float.class))
            return PrimitiveResponseConverter.FLOAT;
        if ((type == Integer.class) || (type == int.class))
            return PrimitiveResponseConverter.INTEGER;
        if ((type == Long.class) || (type == long.class))
            return PrimitiveResponseConverter.LONG;
        if ((type == Short.class) || (type == short.class))
            return PrimitiveResponseConverter.SHORT;
        // Null tells Retrofit that this factory does not handle the type.
        return null;
    }
}
