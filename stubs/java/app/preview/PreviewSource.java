// Declaration only: stands for PreviewView's stream-state LiveData source that app/core/PreviewController's dead kind 1 names; no job reaches it.
package app.preview;

public class PreviewSource {
}
