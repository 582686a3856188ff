// Stand-in for Google Mobile Ads' AdError / LoadAdError (the stand-in loads and shows never fail, so none is made).
package ads;

public class AdFailure {
    public String domain;
    public int code;
    public String message;
}
