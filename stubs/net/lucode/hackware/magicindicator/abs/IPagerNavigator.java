// Stand-in for the MagicIndicator library (not served by any registry): the navigator a MagicIndicator
// shows; it receives the pager's page events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
