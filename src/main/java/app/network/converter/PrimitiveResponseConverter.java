/*
 * Turns a Retrofit response body into a String or a boxed primitive by reading the whole body as
 * text and parsing it by the integer kind chosen at construction. The nine shared constants cover
 * kinds 0 through 8, and ScalarConverterFactory hands out one of them for each declared return
 * type. Parse failures and read errors both leave convert as thrown exceptions.
 */
package app.network.converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class PrimitiveResponseConverter
        implements Converter
{
    /**
     * Selects the branch in convert; 8 and any value outside 0 to 7 fall to the default and return
     * the raw text.
     */
    public final int type;
    public PrimitiveResponseConverter (int type) { this.type = type; }

    public static final PrimitiveResponseConverter BOOLEAN = new PrimitiveResponseConverter(0);
    public static final PrimitiveResponseConverter BYTE = new PrimitiveResponseConverter(1);
    public static final PrimitiveResponseConverter CHARACTER = new PrimitiveResponseConverter(2);
    public static final PrimitiveResponseConverter DOUBLE = new PrimitiveResponseConverter(3);
    public static final PrimitiveResponseConverter FLOAT = new PrimitiveResponseConverter(4);
    public static final PrimitiveResponseConverter INTEGER = new PrimitiveResponseConverter(5);
    public static final PrimitiveResponseConverter LONG = new PrimitiveResponseConverter(6);
    public static final PrimitiveResponseConverter SHORT = new PrimitiveResponseConverter(7);
    public static final PrimitiveResponseConverter STRING = new PrimitiveResponseConverter(8);

    @Override
    public Object convert(Object value)
    {
        try
        {
            switch (type)
            {
                // Boolean.valueOf yields true only for "true" in any letter case, so a body such
                // as "1" or "yes" gives false rather than an error.
                case 0: return Boolean.valueOf(((ResponseBody) value).string());
                // The numeric valueOf calls throw NumberFormatException on text that does not fit
                // the type, e.g. "300" for a byte, or " 5" with a leading space.
                case 1: return Byte.valueOf(((ResponseBody) value).string());
                case 2:
                    String boolString = ((ResponseBody) value).string();
                    // Exactly one char is required: "ab" or an empty body throws, while "x"
                    // returns 'x' boxed as a Character.
                    if (boolString.length() != 1)
                        throw new IOException("Expected body of length 1 for Character conversion but was " + boolString.length());
                    return boolString.charAt(0);
                case 3: return Double.valueOf(((ResponseBody) value).string());
                case 4: return Float.valueOf(((ResponseBody) value).string());
                case 5: return Integer.valueOf(((ResponseBody) value).string());
                case 6: return Long.valueOf(((ResponseBody) value).string());
                case 7: return Short.valueOf(((ResponseBody) value).string());
                default: return ((ResponseBody) value).string();
            }
        }
        catch (Throwable thrown)
        {
            // Rethrows the original exception unchanged, so a checked IOException from reading the
            // body reaches the caller unwrapped even though convert declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown)
            throws T
    {
        throw (T) thrown;
    }
}
