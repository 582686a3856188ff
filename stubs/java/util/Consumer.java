// Declaration only: stands for androidx.core's Consumer that app/capture (ImageResultConsumer, CaptureTask's dead kinds) names; no job reaches it.
package util;

public interface Consumer {
    void accept(Object value);
}
