package util;

import java.util.Map;

public final class MapUtils {
    /**
     * Puts first under firstKey and second under secondKey.
     */
    public static void putIntPair(int first, Map map, String firstKey, int second, String secondKey) {
        map.put(firstKey, Integer.valueOf(first));
        map.put(secondKey, Integer.valueOf(second));
    }
}
