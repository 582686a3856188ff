// Declaration only: Google Mobile Ads client settings (flags) that PreviewController's dead kinds name; no job reaches it.
package app.adclient;

import adrequest.FlagStore;

public class AdClientSettings {
    public static AdClientSettings instance;
    public FlagStore.Flags flags;
}
