/*
 * Sends any value as a text/plain UTF-8 request body built from its string form;
 * ScalarConverterFactory hands out the single shared instance.
 */
package app.network.converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

public final class StringRequestBodyConverter
        implements Converter
{
    public static final MediaType PLAIN_TEXT_TYPE = MediaType.get("text/plain; charset=UTF-8");
    public static final StringRequestBodyConverter INSTANCE = new StringRequestBodyConverter();

    @Override
    public Object convert(Object value)
    {
        // String.valueOf gives "null" for a null value and "42" for Integer 42.
        String text = String.valueOf(value);
        return RequestBody.create (PLAIN_TEXT_TYPE, text);
    }
}
