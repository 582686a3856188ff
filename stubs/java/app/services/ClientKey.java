// Declaration only: stands for Play services' ApiKey that app/core/PreviewController's dead kind 2 names; no job reaches it.
package app.services;

public class ClientKey {
}
