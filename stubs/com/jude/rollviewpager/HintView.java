// Stand-in for the HintView interface of jude's RollViewPager (not served here).
package com.jude.rollviewpager;

/** The page marks under a RollPagerView: one per page, the current one stands out. */
public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
