/*
 * Supplies the home2_guide_enshrine_share guide view, inflated without a parent so its root's
 * layout attributes are not applied. It reports fixed placement values to the
 * ICardStatusViewProviderParam user: type 2, Gravity.TOP, X offset -20 and Y offset 0.
 */
package com.galvalio.o2o.business.home2.guide;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.guide.ICardStatusViewProviderParam;

public class EnshrineShareGuide implements ICardStatusViewProviderParam{
    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.home2_guide_enshrine_share, null);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getOffsetX() {
        return -20;
    }

    @Override
    public int getOffsetY() {
        return 0;
    }
}
