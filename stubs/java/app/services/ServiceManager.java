// Declaration only: stands for Play services' GoogleApiManager that app/core/PreviewController's dead kind 2 names; no job reaches it.
package app.services;

import android.os.Handler;

import java.util.Map;

public class ServiceManager {
    public Handler handler;
    public Map clients;
}
