// Stand-in for Google Mobile Ads (no registry serves it): the banner view, here only a field type.
package com.google.android.gms.ads;

public class AdView {
}
