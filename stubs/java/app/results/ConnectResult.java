// Declaration only: stands for Play services' ConnectionResult that app/core/PreviewController's dead kind 2 names; no job reaches it.
package app.results;

public class ConnectResult {
}
