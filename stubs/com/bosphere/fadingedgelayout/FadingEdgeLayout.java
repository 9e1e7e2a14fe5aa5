/*
 * Stand-in for com.bosphere.fadingedgelayout.FadingEdgeLayout (its artifact is not served): a plain FrameLayout
 * holding its children where the library's layout would, without fading their edges.
 */
package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FadingEdgeLayout extends FrameLayout {
    public FadingEdgeLayout(Context context) {
        super(context);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
