/*
 * Stand-in for com.jetradarmobile.snowfall.SnowfallView (served only on JitPack, not reachable here): a plain
 * view in the snowfall's place, drawing no snow.
 */
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SnowfallView extends View {
    public SnowfallView(Context context) {
        super(context);
    }

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
