/*
 * A marker with no click action and a fixed layer value. Its distance text is the meter count
 * truncated toward zero, so 12.9 m formats with 12. Its protected constructor passes a null metric
 * and a null label to MapItem.
 */
package com.galvalio.o2o.business.arseekmonsters.map.marker;

import android.view.View;

import com.galvalio.o2o.business.arseekmonsters.map.base.MapItem;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * Ordered after MonsterMarker and RedPacketMarker items; against other markers the distance rule of
 * MapItem applies.
 */
public class DefaultMarker extends MapItem {

    @Override
    protected String formatDistance(double meters) {
        return ResourceUtils.getString(R.string.arsm_meter, (int) meters);
    }

    @Override
    public void onClick(View v, int clickType) {
    }

    @Override
    public int compareTo(Object another) {
        // MonsterMarker and RedPacketMarker return -1 against this type, so both sides of a
        // comparison agree.
        return another instanceof MonsterMarker || another instanceof RedPacketMarker ? 1 : super.compareTo(another);
    }

    @Override
    public int getLayer() {
        //green
        return 0xFF00FF00;
    }

    /**
     * hidden constructor
     */
    protected DefaultMarker() {
        super(null, null);
    }

}
