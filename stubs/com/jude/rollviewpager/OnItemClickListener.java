// Stand-in for the OnItemClickListener of jude's RollViewPager (not served here).
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
