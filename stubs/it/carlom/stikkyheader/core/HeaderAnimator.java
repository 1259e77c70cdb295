// Stand-in for carlonzo's StikkyHeader core.HeaderAnimator (not served here).
package it.carlom.stikkyheader.core;

import android.view.View;

/** Moves a sticky header as its list scrolls; knows the header, its height and its minimum height. */
public abstract class HeaderAnimator {

    private View header;
    private int minHeightHeader;
    private int heightHeader;
    private int maxTranslation;

    /** scrolledY is how far the list has moved up, as a negative number of pixels. */
    public abstract void onScroll(int scrolledY);

    protected abstract void onAnimatorReady();

    void setupAnimator(View header, int minHeightHeader, int heightHeader) {
        this.header = header;
        this.minHeightHeader = minHeightHeader;
        this.heightHeader = heightHeader;
        this.maxTranslation = minHeightHeader - heightHeader;
        onAnimatorReady();
    }

    public View getHeader() {
        return header;
    }

    /** The furthest the header moves up (negative): it stops with minHeightHeader pixels showing. */
    public int getMaxTranslation() {
        return maxTranslation;
    }
}
