package com.pribenia.ailatrieuphu2016.until;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BannerImageView extends ImageView {
    int width;
    Context context;

    public BannerImageView(Context context) {
        super(context);
        this.context = context;

    }

    public BannerImageView(Context context, AttributeSet attrs) {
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
        // Super still measures the image, but setMeasuredDimension then replaces that size. The
        // spec size is used whatever the mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
