/*
 * A RelativeLayout whose height is always half of the width read from the parent's measure spec,
 * rounded down to a whole pixel.
 */
package com.pribenia.ailatrieuphu2016.until;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BannerRelativeLayout extends RelativeLayout {
    int width;
    Context context;

    public BannerRelativeLayout(Context context) {
        super(context);
        this.context = context;

    }

    public BannerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    // Height is a fixed fraction of the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double ratio = 0.5;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A spec width of 801 gives 801 × 0.5 = 400.5, so the layout measures 801 × 400.
        int height = (int) (width * ratio);
        // The children are measured here against the incoming specs. The layout's own size is then
        // replaced, so the children may not match the final height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
