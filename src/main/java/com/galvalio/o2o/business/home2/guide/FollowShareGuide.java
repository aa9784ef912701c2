/*
 * Supplies the home2_guide_follow_share guide view, inflated without a parent, with fixed
 * placement values for the ICardStatusViewProviderParam user: type 2, gravity given as the raw
 * number 32, and zero X and Y offsets.
 */
package com.galvalio.o2o.business.home2.guide;

import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.guide.ICardStatusViewProviderParam;

public class FollowShareGuide implements ICardStatusViewProviderParam{
    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.home2_guide_follow_share, null);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int getGravity() {
        return 32;
    }

    @Override
    public int getOffsetX() {
        return 0;
    }

    @Override
    public int getOffsetY() {
        return 0;
    }
}
