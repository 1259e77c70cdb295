// Stand-in for MagicIndicator's abs.IPagerNavigator (hackware1993's MagicIndicator, not served here).
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: told when it is attached and how the pager moves. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
