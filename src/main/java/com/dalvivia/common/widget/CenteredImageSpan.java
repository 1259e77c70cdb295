package com.dalvivia.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A span that centers a Drawable vertically in the text block.
 */
public class CenteredImageSpan extends ImageSpan {
    /**
     * Wraps the bitmap in a drawable through ImageSpan, so the span measures and draws it the same
     * way as the drawable constructor.
     */
    public CenteredImageSpan (Context context, Bitmap b) {
        super(context, b);
    }
    
    public CenteredImageSpan(Drawable b) {
      super(b);
    }

    /**
     * update the text line height
     */
    @Override
    public int getSize(Paint paint, CharSequence text,
           int start, int end,
           Paint.FontMetricsInt fm) {
    Drawable d = getDrawable();
    Rect rect = d.getBounds();

    if (fm != null) {
      Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
      int fontHeight = fmPaint.bottom - fmPaint.top;
      int drHeight = rect.bottom - rect.top;

      // Centers the drawable on a point a quarter of the font height above the baseline. With
      // drHeight 40 and fontHeight 20, ascent is -25 and descent 15.
      fm.ascent = -drHeight / 2 -fontHeight / 4;
      fm.descent = drHeight / 2 - fontHeight / 4;

      fm.top = fm.ascent;
      fm.bottom = fm.descent;
    }

    // The advance width is bounds.right, which equals the drawable width only when its bounds
    // start at left 0.
    return rect.right;
    }

    /**
     * see detail message in android.text.style.ImageSpan.draw(Canvas, CharSequence,
     * int, int, float, int, int, int, Paint)
     * 
     * @param canvas the canvas
     * @param text   the text to be draw
     * @param start  the text start position
     * @param end    the text end position
     * @param x      the edge of the replacement closest to the leading margin
     * @param top    the top of the line
     * @param y      the baseline
     * @param bottom the bottom of the line
     * @param paint  the work paint
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
       int start, int end,
       float x, int top, int y, int bottom, Paint paint) {
    	Drawable d = getDrawable();
        canvas.save();
        // Uses bounds.bottom as the drawable height, so bounds are expected to start at top 0.
        // With a line from 0 to 60 and a height of 40, transY is 10.
        int transY = top+(bottom-top-d.getBounds().bottom)/2;
        canvas.translate(x, transY);
        d.draw(canvas);
        // Restoring undoes the translate, so later spans and text on this canvas are not shifted.
        canvas.restore();
    }
}
