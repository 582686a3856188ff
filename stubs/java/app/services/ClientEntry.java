// Declaration only: stands for Play services' GoogleApiManager.zabq that app/core/PreviewController's dead kind 2 names; no job reaches it.
package app.services;

import app.results.ConnectResult;

public class ClientEntry {
    public void deliverResult(ConnectResult result) {
    }
}
