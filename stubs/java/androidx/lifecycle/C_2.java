// Declaration only: stands for androidx lifecycle's MutableLiveData that app/core/PreviewController's dead kinds and app/capture/CaptureTask's dead kind 8 names; no job reaches it.
package androidx.lifecycle;

import core.ObserverWrapper;

public class C_2 {
    public C_2() {
    }

    public C_2(Object value) {
    }

    public Object c() {
        return null;
    }

    public void g(ObserverWrapper observer) {
    }

    public void i(Object value) {
    }
}
