// Declaration only: stands for LiveData's ObserverWrapper (CameraX LiveDataObservable) that app/capture/CaptureTask's dead kinds 8 and 9 names; no job reaches it.
package core;

import java.util.concurrent.atomic.AtomicBoolean;

public class ObserverWrapper {
    public AtomicBoolean active;
    public Observer observer;

    public interface Observer {
        void onNewData(Object value);
    }
}
