/*
 * A TextView whose height always follows its width. It takes the width from the parent's measure
 * spec and sets the height to 30% of it, truncated toward zero.
 */
package com.pribenia.ailatrieuphu2016.until;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BannerButton extends TextView {
    int width;
    Context context;

    public BannerButton(Context context) {
        super(context);
        this.context = context;

    }

    public BannerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    // Height is a fixed fraction of the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double ratio = 0.3;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For a spec width of 333 px, 333 × 0.3 = 99.9, which the cast cuts to 99, so the view
        // becomes 333 × 99.
        int height = (int) (width * ratio);
        // TextView still measures itself first. setMeasuredDimension then replaces that result, so
        // the text never decides the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
