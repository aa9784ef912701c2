/*
 * Supplies the home2_guide_profile guide view, inflated without a parent, with the same fixed
 * values as FollowShareGuide: type 2, the raw gravity number 32, and zero offsets.
 */
package com.galvalio.o2o.business.home2.guide;

import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.guide.ICardStatusViewProviderParam;

public class ProfileGuide implements ICardStatusViewProviderParam{
    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.home2_guide_profile, null);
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
