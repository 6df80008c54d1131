// Stand-in for Iconics' animation processor (not served): how far its animation has gone, in
// percent, and how long one run lasts.
package com.mikepenz.iconics.animation;

public class IconicsAnimationProcessor {
    public long duration = 300;
    public float animatedPercent;
}
