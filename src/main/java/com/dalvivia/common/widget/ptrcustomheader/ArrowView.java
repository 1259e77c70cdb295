/*
 * Draws a circular indicator: an arc whose length follows pull progress, with a downward arrow in
 * its middle, which becomes a spinning near-full ring while loading. Callers drive it with
 * setProgress while pulling, then start and stop around loading. start fixes the sweep at 350
 * degrees, and a Handler loop keeps rotating the start angle. onDraw reads the shared sweepAngle,
 * mStartAngle and running fields to decide what to paint, and hides the arrow while running or
 * once the arc reaches the full sweep.
 */
package com.dalvivia.common.widget.ptrcustomheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.dalvivia.cbm.R;

public class ArrowView extends View {

    private Paint  arcPaint;
    private Paint  arrowPaint;
    private Context mContext;

    private static final double ARROW_HEIGHT_RATIO = 0.6;// 箭头高度与布局高度的比值

    private static final int DEFAULT_SIZE = 50;
    private static final int STROKE_WIDTH = 3;

    /**
     * Signed arc length in degrees. setProgress makes it negative, so the arc grows
     * counterclockwise from mStartAngle. start makes it +350 for the spinning ring.
     */
    float sweepAngle = 5; // in degrees

    private boolean running = false;

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that creates the
     * view.
     */
    private Handler mHandler = new Handler();

    /**
     * The 350-degree limit leaves a 10-degree gap in the ring. The spin wraps its start angle at
     * this value, and the arrow disappears once the sweep reaches it.
     */
    private static final float FULL_SWEEP = 360 - 10;
    /**
     * drawArc measures angles clockwise from the positive x axis, so -90 starts the arc at the top
     * of the circle.
     */
    private float mStartAngle = -90;

    public ArrowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initPaints();
    }

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void initPaints()  {
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setColor(mContext.getResources().getColor(
                R.color.textColor_Gray_Tip));
        arrowPaint.setStrokeWidth(STROKE_WIDTH);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(mContext.getResources().getColor(
                R.color.textColor_Gray_Tip));
        arcPaint.setStrokeWidth(STROKE_WIDTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only AT_MOST specs are overridden. Both AT_MOST gives a 50x50 pixel square; one AT_MOST
        // copies the other side's size to keep it square; two exact specs keep the size set by
        // super.onMeasure.
        if (widthMode == MeasureSpec.AT_MOST
                && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(DEFAULT_SIZE, DEFAULT_SIZE);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(heightSize, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, widthSize);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);

    }

    private void drawIndicator(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();
        RectF oval = new RectF(3, 3, width - 3, height - 3);
        canvas.drawArc(oval, mStartAngle, sweepAngle, false, arcPaint);

        // The shaft runs down the horizontal center from 20% to 80% of the height; for a 50-pixel
        // view that is y=10 to y=40.
        int arrowBeginHeight = (int) (height * 0.2);
        int arrowEndHeight = (int) (arrowBeginHeight + height * ARROW_HEIGHT_RATIO);

        // setProgress(1) gives sweepAngle -350, so -sweepAngle equals FULL_SWEEP and the arrow is
        // hidden. Progress 0.5 gives 175, which still draws it.
        if (-sweepAngle < FULL_SWEEP && !running) {
            drawArrow(canvas, getWidth() / 2, arrowBeginHeight,
                    getWidth() / 2, arrowEndHeight);
        }

    }


    private void drawArrow(Canvas canvas, int startx, int starty, int endx,
                           int endy) {
        // atan(1) is 45 degrees and sqrt(128) is about 11.3, so each head stroke spans 8 pixels
        // along each axis.
        double arrowAngle = Math.atan(8 / 8d);
        double arrowLenth = Math.sqrt((8d) * (8d) + (8d) * (8d));
        // 求箭头另一边的起止坐标

        double[] arr = rotatePoint(endx - startx, endy - starty, arrowAngle,
                true, arrowLenth);
        double[] arr1 = rotatePoint(endx - startx, endy - starty, -arrowAngle,
                true, arrowLenth);
        // Subtracting the rotated, rescaled shaft vector from the tip points each stroke back
        // toward the start. For a downward shaft the wing ends are (endx+8, endy-8) and (endx-8,
        // endy-8).
        double x = endx - arr[0];
        double y = endy - arr[1];
        double x1 = endx - arr1[0];
        double y1 = endy - arr1[1];

        // 画主线
        canvas.drawLine(startx, starty, endx, endy, arrowPaint);

        // Two moveTo calls make the head two separate strokes from the tip, so no line joins the
        // wing ends.
        Path arrowPath = new Path();
        arrowPath.moveTo(endx, endy);
        arrowPath.lineTo((int) x, (int) y);
        arrowPath.moveTo(endx, endy);
        arrowPath.lineTo((int) x1, (int) y1);
        canvas.drawPath(arrowPath, arrowPaint);

    }

    /**
     * 根据点 p（px，py）旋转 angle 角度 到 p'（px'，py'）
     *
     * @param px:p点x坐标
     * @param py：p点y坐标
     * @param angle：旋转角度（弧度）
     * @param isChLen：是否改变线段长度（为真时返回缩放到 newLen 的 p' 坐标，为假时返回 (0, 0)）
     * @param newLen：新三角形斜边长度
     */
    public double[] rotatePoint(int px, int py, double angle,
                                boolean isChLen, double newLen) {
        double[] result = new double[2];
        double x = 0;// 旋转后x坐标
        double y = 0;// 旋转后y坐标
        // This is a plain 2D rotation. When isChLen is true, the result is normalised and
        // multiplied by newLen, so only the direction of (px, py) matters.
        x = px * Math.cos(angle) - py * Math.sin(angle);
        y = px * Math.sin(angle) + py * Math.cos(angle);
        if (isChLen) {
            double oldLen = Math.sqrt((x * x) + (y * y));
            result[0] = (x / oldLen) * newLen;
            result[1] = (y / oldLen) * newLen;
        }
        return result;
    }

    /**
     * Progress above 1 is capped at 1. For example, 0.2 gives sweepAngle -70.
     */
    public void setProgress(double progress) {
        if (progress > 1) {
            progress = 1;
        }
        sweepAngle = -(float) (FULL_SWEEP * progress);
        invalidate();
    }

    /**
     * The positive 350-degree sweep draws a nearly closed clockwise ring. The first spin step runs
     * on the next Handler turn.
     */
    public void start() {
        running = true;
        sweepAngle = FULL_SWEEP;
        mHandler.post(spinRunnable);
    }

    public void stop() {
        running = false;
        mHandler.removeCallbacks(spinRunnable);
    }

    public boolean isRunning() {
        return running;
    }

    private Runnable spinRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Each 20 ms step moves the start 4 degrees counterclockwise, about 200 degrees
                // per second. Starting from -90, it reaches -350 after 65 steps and wraps to 0.
                mStartAngle -= 4;
                if (mStartAngle <= -FULL_SWEEP) {
                    mStartAngle = 0;
                }
                postInvalidate();

                // The runnable reposts itself only while running is true, so stop ends the loop by
                // clearing the flag and removing the pending post.
                mHandler.postDelayed(this, 20);
            }
        }
    };

    public float getStartAngle() {
        return mStartAngle;
    }

    public void setStartAngle(float mStartAngle) {
        this.mStartAngle = mStartAngle;
        invalidate();
    }

    public float getSwpeeAngle() {
        return sweepAngle;
    }

    public void setSwpeeAngle(float mSwpeeAngle) {
        this.sweepAngle = mSwpeeAngle;
        invalidate();
    }

}
