// Declaration only: stands for CameraX LiveDataObservable's Result that app/capture/CaptureTask's dead kind 9 names; no job reaches it.
package core;

public class ValueHolder {
    public Object value;
}
