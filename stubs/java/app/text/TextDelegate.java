// Declaration only: stands for Material's TextDrawableHelper.TextDrawableDelegate that app/chip/ChipCallback names; no job reaches it.
package app.text;

public interface TextDelegate {
}
