// Declaration only: stands for Play services' GoogleApiClient that app/core/PreviewController's dead kind 2 names; no job reaches it.
package app.api;

public class ApiClient {
}
