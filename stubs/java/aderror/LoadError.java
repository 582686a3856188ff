// Stand-in for Google Mobile Ads' LoadAdError (the stand-in loads never fail, so none is made).
package aderror;

public class LoadError {
    public String message;
}
