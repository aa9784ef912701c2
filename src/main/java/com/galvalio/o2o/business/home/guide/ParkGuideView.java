/*
 * Supplies the park guide overlay to the guide framework: guide_park inflated without a parent,
 * anchor value 4, Gravity.TOP and no offset.
 */
package com.galvalio.o2o.business.home.guide;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.guide.GuideProvider;

public class ParkGuideView implements GuideProvider{

    @Override
    public View createGuideView(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not applied here.
        return inflater.inflate(R.layout.guide_park, null);
    }

    @Override
    public int getGuideAnchor() {
        return 4;
    }

    @Override
    public int getGuideGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getGuideOffsetX() {
        return 0;
    }

    @Override
    public int getGuideOffsetY() {
        return 0;
    }

}
