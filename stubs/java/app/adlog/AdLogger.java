// Declaration only: Google Mobile Ads client logger that PreviewController's dead kinds name; no job reaches it.
package app.adlog;

public class AdLogger {
    public static void logError(String message) {
    }
}
