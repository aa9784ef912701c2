// Stand-in for the MagicIndicator library (not served by any registry): the indicator drawn under a
// navigator's titles; it follows the pager's page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
