/*
 * A LinearLayout with a short banner shape: its height is 13% of the width from the parent's
 * measure spec. AdapterPlaySTT uses it as the background holder for each list row.
 */
package com.pribenia.ailatrieuphu2016.until;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BannerLinearLayout extends LinearLayout {
    int width;
    Context context;

    public BannerLinearLayout(Context context) {
        super(context);
        this.context = context;

    }

    public BannerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    // Height is a fixed fraction of the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double ratio = 0.13;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A row 720 px wide gives 720 × 0.13 = 93.6, so the row is 93 px tall regardless of its
        // children.
        int height = (int) (width * ratio);
        // The children are measured against the original height spec, not the computed height,
        // before the final size is set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
