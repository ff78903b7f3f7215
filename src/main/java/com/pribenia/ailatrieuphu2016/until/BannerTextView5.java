package com.pribenia.ailatrieuphu2016.until;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BannerTextView5 extends TextView {
    int width;
    Context context;

    public BannerTextView5(Context context) {
        super(context);
        this.context = context;

    }

    public BannerTextView5(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    // Height is a fixed fraction of the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double ratio = 1.0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A ratio of 1 makes the view as high as it is wide.
        int height = (int) (width * ratio);
        // Super still measures the view, but setMeasuredDimension then replaces its result. The
        // spec size is used whatever the mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
