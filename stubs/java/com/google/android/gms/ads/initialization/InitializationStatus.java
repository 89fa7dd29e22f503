// Stand-in for Google Mobile Ads (no registry serves it): the state that initialization reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
