package app.network.converter;

import D5.j_2;

import r5.E_2;
import r5.t_2;

public final class StringRequestBodyConverter
        implements j_2
{
    public static final t_2 PLAIN_TEXT_TYPE = t_2.a("text/plain; charset=UTF-8");
    public static final StringRequestBodyConverter INSTANCE = new StringRequestBodyConverter();

    /**
     * Any value becomes text through String.valueOf, so null is sent as the text "null".
     */
    @Override
    public Object f(Object value)
    {
        String text = String.valueOf(value);
        return E_2.c (PLAIN_TEXT_TYPE, text);
    }
}
