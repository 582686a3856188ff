// Declaration only: stands for Play services' connection result callback that app/core/PreviewController's dead kind 2 names; no job reaches it.
package app.connection;

import app.results.ConnectResult;

public interface ConnectionCallback {
    void postResult(ConnectResult result);
}
