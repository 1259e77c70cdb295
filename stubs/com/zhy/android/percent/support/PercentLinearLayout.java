// Stand-in for zhy's percent-support-extends PercentLinearLayout (not served here).
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose children may give their size as a share of the parent's (or the
 * screen's): app:layout_widthPercent / app:layout_heightPercent, e.g. "50%w", "30%h", "25%sw",
 * "10%" (of the parent's width for a width, of its height for a height).
 */
public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 0
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? 0
                : MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        DisplayMetrics screen = getResources().getDisplayMetrics();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof LayoutParams)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = size(lp.widthPercent, width, height, screen, true);
            if (w >= 0) {
                // The percent size is written into the child's params and kept there, whereas the
                // library puts back the original width and height after each layout.
                lp.width = w;
            }
            int h = size(lp.heightPercent, width, height, screen, false);
            if (h >= 0) {
                lp.height = h;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Pixels for a "N%[w|h|sw|sh]" value, or -1 when there is none or its base is unknown. */
    private static int size(String value, int width, int height, DisplayMetrics screen, boolean isWidth) {
        if (value == null || !value.contains("%")) {
            return -1;
        }
        int at = value.indexOf('%');
        float percent;
        try {
            percent = Float.parseFloat(value.substring(0, at).trim()) / 100f;
        } catch (NumberFormatException e) {
            return -1;
        }
        String base = value.substring(at + 1).trim();
        int of;
        if (base.equals("sw")) {
            of = screen.widthPixels;
        } else if (base.equals("sh")) {
            of = screen.heightPixels;
        } else if (base.equals("w")) {
            of = width;
        } else if (base.equals("h")) {
            of = height;
        } else {
            of = isWidth ? width : height;
        }
        return of <= 0 ? -1 : Math.round(of * percent);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        String widthPercent;
        String heightPercent;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Only layout_widthPercent and layout_heightPercent are read here, matched by name in
            // any namespace. The library also reads percent margins, paddings, text size and
            // minimum and maximum sizes.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("layout_widthPercent".equals(name)) {
                    widthPercent = attrs.getAttributeValue(i);
                } else if ("layout_heightPercent".equals(name)) {
                    heightPercent = attrs.getAttributeValue(i);
                }
            }
        }
    }
}
