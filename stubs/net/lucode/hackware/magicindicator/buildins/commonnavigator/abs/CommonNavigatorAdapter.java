// Stand-in for the MagicIndicator library (not served by any registry): supplies a navigator's titles and
// indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * Returns the indicator, or null for none.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
