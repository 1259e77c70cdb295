// Stand-in for MagicIndicator's commonnavigator.model.PositionData (hackware1993's MagicIndicator, not served here).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one tab title lies in the navigator: its whole box and the box of its content (text). */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;
}
