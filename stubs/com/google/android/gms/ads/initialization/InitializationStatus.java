// Stand-in for Google Mobile Ads (not served): the status handed to OnInitializationCompleteListener.
// No ad adapters exist here, so it carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
