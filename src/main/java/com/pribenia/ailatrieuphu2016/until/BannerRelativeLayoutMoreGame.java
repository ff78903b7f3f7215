/*
 * A RelativeLayout sized as a wide strip: its height is 30% of the width taken from the parent's
 * measure spec, truncated toward zero.
 */
package com.pribenia.ailatrieuphu2016.until;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BannerRelativeLayoutMoreGame extends RelativeLayout {
    int width;
    Context context;

    public BannerRelativeLayoutMoreGame(Context context) {
        super(context);
        this.context = context;

    }

    public BannerRelativeLayoutMoreGame(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    // Height is a fixed fraction of the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double ratio = 0.3;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A spec width of 1001 gives 1001 × 0.3 = 300.3, so the layout is 1001 × 300. The spec
        // mode is never checked.
        int height = (int) (width * ratio);
        // The children still measure against the original height spec before the fixed ratio
        // overrides this view's size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
