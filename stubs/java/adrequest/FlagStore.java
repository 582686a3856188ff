// Stand-in for Google Mobile Ads' client flag store (every flag reads its default value).
package adrequest;

import com.google.android.gms.internal.ads.Q7;

public class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(Q7 flag) {
            return flag.p();
        }
    }
}
