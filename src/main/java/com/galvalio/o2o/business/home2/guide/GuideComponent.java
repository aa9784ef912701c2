/*
 * Supplies the home2_guide_share guide view, inflated without a parent, reporting type 4,
 * Gravity.TOP and zero offsets. Its values differ from EnshrineShareGuide's only in the type and
 * in having no X offset.
 */
package com.galvalio.o2o.business.home2.guide;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.guide.ICardStatusViewProviderParam;

public class GuideComponent implements ICardStatusViewProviderParam {
    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.home2_guide_share, null);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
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
