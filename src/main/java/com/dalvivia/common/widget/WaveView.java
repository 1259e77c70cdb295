/*
 * Draws a filled wave shape that scrolls sideways in an endless loop. onSizeChanged stores the
 * width, height, centerline and how many waves to draw. A repeating animator moves offset from 0
 * to waveLength every 600 ms and asks for a redraw each step. onDraw rebuilds the path from
 * quadratic curves shifted by offset, then closes it down to the bottom edge. start and stop show
 * or hide the view and run or cancel the animator, and detaching remembers whether to resume on
 * reattach.
 */
package com.dalvivia.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dalvivia.cbm.R;

public class WaveView extends View {

    //View的宽度、高度、Y值中心点
    private int viewWidth;
    private int viewHeight;
    private int centerY;

    //Y值偏移量
    private int offset;

    //波形的宽度（长度）
    private int waveLength = 500;
    //振幅（波峰到Y值中心点的距离）
    private int amplitude = 40;

    //画布中一共有多少条完整波形
    private int waveCount;
    //波的密度
    private int waveDensity = 5;

    //Path对象用于描述图形的位置信息，记录一系列的点线
    private Path wavePath = new Path();
    //画笔
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //赋值动画
    private ValueAnimator animator;
    //离开窗口时动画是否在运行，重新附加时据此恢复
    private boolean resumeOnAttach;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(getResources().getColor(R.color.colorPrimaryDark));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        initAnimator();
    }

    private void initAnimator() {
        // The range is exactly one wavelength, so when offset wraps back to 0 the periodic shape
        // looks the same as at waveLength and the loop has no visible jump.
        animator = ValueAnimator.ofInt(0, waveLength);
        animator.setDuration(600);
        //无限循环
        animator.setRepeatCount(ValueAnimator.INFINITE);
        //液体匀速
        animator.setInterpolator(new LinearInterpolator());
        //添加更新监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (int) animation.getAnimatedValue();
                // postInvalidate can be called from any thread; it schedules onDraw, which reads
                // the offset stored just above.
                postInvalidate();
            }
        });
    }

    //当布局文件中View大小发生变化时候的回调
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        //初始是从左边开始画的，所以在屏幕右侧留出来的1/2的波长用来伪装第一条波形
        waveCount = (int) Math.round(viewWidth / waveLength + 1.5);
        centerY = viewHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 重置路径，不然绘制内容与之前保存的相同
        wavePath.reset();

        //初始营造刚好的弧度，从左边开始绘制，第一个波隐藏在屏幕左侧
        //(-waveLength+offset), centerY
        wavePath.moveTo(-waveLength + offset, centerY);
        //绘制出正弦波形
        for (int i = 0; i < waveCount; i++) {
            //smooth wave
            wavePath.quadTo((-waveLength * 3 / 4) + (i * waveLength) + offset, (centerY + amplitude), (-waveLength / 2) + (i * waveLength) + offset, centerY);
            // Each loop pass adds two half-wavelength curves. The first control point lies
            // amplitude below the centerline (y grows downward) and the second lies amplitude
            // above it, giving one full period per pass.
            wavePath.quadTo((-waveLength / 4) + (i * waveLength) + offset, (centerY - amplitude), (i * waveLength) + offset, centerY);
        }

        //结束绘制，从右侧边线向下移动
        wavePath.lineTo(viewWidth, viewHeight);
        //移动到左侧
        wavePath.lineTo(0, viewHeight);
        //闭合，否则会按照moveTo，lineTo的方式进行轮廓绘制，导致最后形成三角形。
        wavePath.close();

        // Fills the closed area under the wave with the primary-dark colour set in the
        // constructor.
        canvas.drawPath(wavePath, mPaint);
    }

    //对外开放 启动方法
    public void start() {
        setVisibility(VISIBLE);
        animator.start();
    }

    //对外开放 停止方法
    public void stop() {
        setVisibility(GONE);
        resumeOnAttach = false;
        // Clearing resumeOnAttach first means a view stopped on purpose will not restart when it
        // is reattached.
        animator.cancel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set only in onDetachedFromWindow, so this restarts only an animation that
        // was running when the view left the window.
        if (resumeOnAttach) {
            resumeOnAttach = false;
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Because the repeat count is infinite, isStarted stays true from start until cancel, so
        // this records whether the wave was animating.
        resumeOnAttach = animator.isStarted();
        animator.cancel();
        super.onDetachedFromWindow();
    }

}
