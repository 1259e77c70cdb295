/*
 * Header for a pull-to-refresh frame that reacts to the frame's callbacks: reset, prepare, refresh
 * begin, refresh complete and position change. It switches between a flipping arrow, a progress
 * bar and a status title, and shows how long ago the last refresh finished. When a refresh
 * completes, that time is saved in private SharedPreferences under a caller-supplied key and
 * cached in lastUpdateTime; getLastUpdateTime then turns it into text. While the user pulls, an
 * inner ticker redraws the text every second, and showLastUpdate decides whether it may appear at
 * all.
 */
package com.dalvivia.common.widget.ptrcustomheader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.R;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pull-to-refresh header showing a rotating arrow, a status text and the
 * time of the last update.
 */
public class PtrHeaderView extends FrameLayout implements PtrUIHandler {

    private static final String REFRESHING_TEXT = "正在刷新...";
    private static final String COMPLETE_TEXT = "刷新成功";
    private static final String PULL_TEXT = "下拉刷新";
    private static final String RELEASE_TEXT = "释放刷新";

	/**
	 * Every header uses this one preferences file; the key from setLastUpdateTimeKey keeps their
	 * entries apart.
	 */
	private static final String PREFS_NAME = "cube_ptr_classic_last_update";
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	private TextView titleView;
	private View rotateView;
	private View progressBar;
	/**
	 * Arrow flip duration in milliseconds, read from attributes in init and changed by
	 * setRotateAniTime.
	 */
	private int rotateAniTime = 150;
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;
	private TextView lastUpdateView;
	private String lastUpdateTimeKey;
	private boolean showLastUpdate;
	/**
	 * -1 means the time is not loaded yet or was never stored, so getLastUpdateTime reads the
	 * preferences.
	 */
	private long lastUpdateTime = -1;
	private LastUpdateTicker refreshTicker = new LastUpdateTicker();

	public PtrHeaderView(Context context) {
		super(context);
		init(null);
	}

	public PtrHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public PtrHeaderView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	protected void init(AttributeSet attrs) {
        // initAnimations copies rotateAniTime when it builds the animations, so index 0 of the
        // styleable must be read first.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.PtrClassicHeader, 0, 0);
        if (arr != null) {
            rotateAniTime = arr.getInt(0, rotateAniTime);
            arr.recycle();
        }

        initAnimations();

		// The layout is inflated into this view itself. All four lookups must finish before
		// resetViews touches rotateView and progressBar.
		View header = LayoutInflater.from(getContext()).inflate(
				com.dalvivia.cbm.R.layout.cube_ptr_classic_default_header, this);
		rotateView = header
                .findViewById(com.dalvivia.cbm.R.id.ptr_classic_header_rotate_view);
		titleView = (TextView) header
                .findViewById(com.dalvivia.cbm.R.id.ptr_classic_header_rotate_view_header_title);
		lastUpdateView = (TextView) header
                .findViewById(com.dalvivia.cbm.R.id.ptr_classic_header_rotate_view_header_last_update);
		progressBar = header
                .findViewById(com.dalvivia.cbm.R.id.ptr_classic_header_rotate_view_progressbar);
		resetViews();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Stopping the ticker removes its posted callback, so it stops firing once the view is
		// detached.
		if (refreshTicker != null) {
			refreshTicker.stop();
		}
	}

    /**
     * Specify the last update time by this key string
     */
    public void setLastUpdateTimeKey(String key) {
        // Null or empty keys are ignored and the previous key stays. With no key, no time is saved
        // or shown.
        if (!TextUtils.isEmpty(key)) {
			lastUpdateTimeKey = key;
		}
    }

    /**
     * Using an object to specify the last update time.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        // The class name becomes the key, so all objects of one class share a single stored time.
        setLastUpdateTimeKey(object.getClass().getName());
	}

	private void initAnimations() {

		// Flip up turns the arrow from 0 to -180 degrees about its center, and flip down turns it
		// back. setFillAfter keeps the end rotation after each animation.
		flipUpAnimation = new RotateAnimation(
				0,
				-180,
				RotateAnimation.RELATIVE_TO_SELF,
				0.5f,
				RotateAnimation.RELATIVE_TO_SELF,
				0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(rotateAniTime);
		flipUpAnimation.setFillAfter(true);

		flipDownAnimation = new RotateAnimation(
				-180,
				0,
				RotateAnimation.RELATIVE_TO_SELF,
				0.5f,
				RotateAnimation.RELATIVE_TO_SELF,
				0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(rotateAniTime);
		flipDownAnimation.setFillAfter(true);
	}

	public void setRotateAniTime(int time) {
		// Zero and the current value are ignored. Any other value rebuilds both animations with
		// the new duration.
		if (time == rotateAniTime || time == 0) {
			return;
		}
		rotateAniTime = time;
		initAnimations();
	}

	private void resetViews() {
		hideRotateView();
        progressBar.setVisibility(View.INVISIBLE);
	}

	private void hideRotateView() {
		// clearAnimation drops the rotation kept by fillAfter, so the arrow reappears unrotated.
		rotateView.clearAnimation();
		rotateView.setVisibility(View.INVISIBLE);
	}

	// Back to the idle state.
	@Override
	public void onUIReset(PtrFrameLayout frame) {
		// Re-enables the last update line for the next pull; the title text is left as it was.
		resetViews();
		showLastUpdate = true;
		updateLastUpdateText();
	}

	// Pulling starts: show the arrow and start refreshing the last update text.
	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		showLastUpdate = true;
		updateLastUpdateText();
		// The ticker updates the text at once and then every second, but only when a key is set.
		refreshTicker.start();

        progressBar.setVisibility(View.INVISIBLE);
        rotateView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(PULL_TEXT);
	}

	// Refreshing starts: show the progress bar.
	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		// The flag is cleared before updateLastUpdateText runs, so that call hides the last update
		// line during the refresh.
		showLastUpdate = false;
		hideRotateView();

        progressBar.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(REFRESHING_TEXT);

		updateLastUpdateText();
		refreshTicker.stop();
	}

	// Refreshing done: show the result and store the update time.
	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		hideRotateView();
        progressBar.setVisibility(View.INVISIBLE);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(COMPLETE_TEXT);

		SharedPreferences sharedPreferences = getContext()
				.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Without a key nothing is stored. Otherwise the new time is also cached, so later reads
		// skip the preferences; commit writes synchronously.
		if (!TextUtils.isEmpty(lastUpdateTimeKey)) {
			lastUpdateTime = new Date().getTime();
			sharedPreferences.edit()
					.putLong(lastUpdateTimeKey, lastUpdateTime).commit();
		}
	}

	private void updateLastUpdateText() {
		if (TextUtils.isEmpty(lastUpdateTimeKey) || !showLastUpdate) {
			lastUpdateView.setVisibility(View.GONE);
		} else {
			String time = getLastUpdateTime();
            if (TextUtils.isEmpty(time)) {
				lastUpdateView.setVisibility(View.GONE);
			} else {
                lastUpdateView.setVisibility(View.VISIBLE);
                lastUpdateView.setText(time);
			}
		}
	}

	private String getLastUpdateTime() {

		// The stored value is loaded only while the cache still holds -1.
		if (lastUpdateTime == -1 && !TextUtils.isEmpty(lastUpdateTimeKey)) {
			SharedPreferences sharedPreferences = getContext()
					.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			lastUpdateTime = sharedPreferences.getLong(lastUpdateTimeKey, -1);
		}
		if (lastUpdateTime == -1) {
			return null;
		}
		StringBuilder sb = null;

		long diffTime = new Date().getTime() - lastUpdateTime;
		int seconds = (int) (diffTime / 1000);
		// Under one second elapsed, or a time in the future, gives null, which hides the line.
		if (diffTime < 0 || seconds <= 0) {
			return null;
		}
		sb = new StringBuilder();
		sb.append(getContext().getString(com.dalvivia.cbm.R.string.cube_ptr_last_update));
		// 45 s shows seconds. 3,600 s is 60 minutes and still shows minutes, because hours need
		// more than 60 minutes. 3,700 s gives 61 minutes and so 1 hour. 90,000 s is 25 hours,
		// above 24, so the formatted date is shown.
		if (seconds < 60) {
			sb.append(
					seconds + getContext()
							.getString(com.dalvivia.cbm.R.string.cube_ptr_seconds_ago));
		} else {
			int minutes = seconds / 60;
			if (minutes > 60) {
				int hours = minutes / 60;
				if (hours > 24) {
					Date date = new Date(lastUpdateTime);
					sb.append(dateFormat.format(date));
				} else {
					sb.append(
							hours + getContext()
									.getString(com.dalvivia.cbm.R.string.cube_ptr_hours_ago));
				}

			} else {
				sb.append(
						minutes + getContext()
								.getString(com.dalvivia.cbm.R.string.cube_ptr_minutes_ago));
			}
		}

		return sb.toString();
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch,
			byte status, PtrIndicator ptrIndicator) {
        // Title and arrow change only when the position crosses the refresh offset between two
        // updates, while the finger is down and status is 2.
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int lastPos = ptrIndicator.getLastPosY();
        final int currentPos = ptrIndicator.getCurrentPosY();

        // Moving from at-or-above the offset to below it restores the pull text and flips the
        // arrow back down.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showPullToRefresh(frame);
                if (rotateView != null) {
                    rotateView.clearAnimation();
                    rotateView.startAnimation(flipDownAnimation);
                }
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            // Moving from at-or-below the offset to beyond it flips the arrow up and may show the
            // release text.
            if (isUnderTouch && status == 2) {
                showReleaseToRefresh(frame);
                if (rotateView != null) {
                    rotateView.clearAnimation();
                    rotateView.startAnimation(flipUpAnimation);
                }
            }
        }
	}

    private void showReleaseToRefresh(PtrFrameLayout frame) {
        // The release text is set only when frame.isPullToRefresh() is false.
        if (!frame.isPullToRefresh()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(RELEASE_TEXT);
        }
    }

    private void showPullToRefresh(PtrFrameLayout frame) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(PULL_TEXT);
    }

	/**
	 * Repeats updateLastUpdateText once a second through this view's message queue while running
	 * is set.
	 */
	private class LastUpdateTicker implements Runnable {

		private boolean running = false;

		private void start() {
            if (TextUtils.isEmpty(lastUpdateTimeKey)) {
				return;
			}
			running = true;
			run();
		}

		private void stop() {
			running = false;
			// Removing the pending post ends the loop even if a run is already queued.
			removeCallbacks(this);
		}

		@Override
		public void run() {
			updateLastUpdateText();
			if (running) {
				postDelayed(this, 1000);
			}
		}
	}
}
