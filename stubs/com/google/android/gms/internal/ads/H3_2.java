// Stand-in for Google ads' banner-loader supplier (minified H3): gives the loader of a banner.
package com.google.android.gms.internal.ads;

public interface H3_2 {
    ads.BannerLoader a_7();
}
