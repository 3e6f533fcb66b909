// Stand-in for the XRecyclerView library (not served by any registry): the indicator style ids.
// The stand-in draws plain text indicators, so the style only names what was asked for.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {

    public static final int BallSpinFadeLoader = 22;
}
