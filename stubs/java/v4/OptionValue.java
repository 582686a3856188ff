// Stand-in for Google Mobile Ads' native media aspect ratio option (the value is unused).
package v4;

public class OptionValue {
    public OptionValue(int value) {
    }
}
