// Stand-in for Google Mobile Ads' AdRequest.Builder internals (test device ids are kept, nothing is sent).
package adrequest;

import java.util.ArrayList;
import java.util.List;

public class AdRequestConfig {
    public final List<String> testDeviceIds = new ArrayList<>();
}
