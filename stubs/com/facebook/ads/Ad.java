// Stand-in for Audience Network's Ad (not served): an ad the callbacks are told about.
package com.facebook.ads;

public interface Ad {
}
