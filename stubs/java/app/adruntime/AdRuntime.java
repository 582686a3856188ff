// Declaration only: Google Mobile Ads runtime (error reporter) that PreviewController's dead kinds name; no job reaches it.
package app.adruntime;

public class AdRuntime {
    public static AdRuntime instance;
    public Reporter errorReporter;

    public static class Reporter {
        public void report(String where, Throwable error) {
        }
    }
}
