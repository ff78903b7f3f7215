// Stand-in for the HoloGraph library, which Maven Central does not serve: draws one bar for each
// Bar, as high as its share of the largest value, its name under it and its value above it.
package com.echo.holographlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class BarGraph extends View {
    private ArrayList<Bar> bars = new ArrayList<Bar>();
    private String unit = "";
    private boolean appendUnit;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(24);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void appendUnit(boolean appendUnit) {
        this.appendUnit = appendUnit;
    }

    public ArrayList<Bar> getBars() {
        return bars;
    }

    public void setBars(ArrayList<Bar> bars) {
        this.bars = bars;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = 0;
        for (Bar bar : bars) {
            max = Math.max(max, bar.getValue());
        }
        float text = paint.getTextSize();
        float slot = (float) getWidth() / Math.max(bars.size(), 1);
        float bottom = getHeight() - text * 1.5f;
        float room = bottom - text * 1.5f;
        for (int i = 0; i < bars.size(); i++) {
            Bar bar = bars.get(i);
            float top = bottom - (max > 0 ? room * bar.getValue() / max : 0);
            float centre = slot * i + slot / 2;
            paint.setColor(bar.getColor());
            canvas.drawRect(slot * i + slot / 4, top, slot * (i + 1) - slot / 4, bottom, paint);
            canvas.drawText(bar.getName(), centre, getHeight() - text / 3, paint);
            canvas.drawText(Math.round(bar.getValue()) + (appendUnit ? unit : ""), centre,
                    top - text / 3, paint);
        }
    }
}
