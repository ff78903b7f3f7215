/*
 * An ImageView that keeps a fixed aspect ratio: the height is set to 70% of the width taken from
 * the parent's measure spec, truncated toward zero.
 */
package com.pribenia.ailatrieuphu2016.until;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BannerImageViewButton extends ImageView {
    int width;
    Context context;

    public BannerImageViewButton(Context context) {
        super(context);
        this.context = context;

    }

    public BannerImageViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    // Height is a fixed fraction of the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double ratio = 0.7;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A spec width of 101 gives 101 × 0.7 = 70.7, so the view measures 101 × 70. The
        // drawable's own size does not affect the result.
        int height = (int) (width * ratio);
        // ImageView measures first, and setMeasuredDimension then replaces that size with the
        // ratio-based one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
