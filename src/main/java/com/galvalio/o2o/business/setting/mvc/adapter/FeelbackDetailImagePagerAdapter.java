/*
 * Supplies pager pages for FeelbackDetailImagePagerModel items. Each page is a
 * FeelbackDetailImagePagerView inflated under the pager and bound by a new
 * FeelbackDetailImagePagerRenderer, the same for every position.
 */
package com.galvalio.o2o.business.setting.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.setting.model.FeelbackDetailImagePagerModel;
import com.galvalio.o2o.business.setting.mvc.advice.FeelbackDetailImagePagerRenderer;
import com.galvalio.o2o.business.setting.mvc.view.FeelbackDetailImagePagerView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FeelbackDetailImagePagerAdapter extends BasePagerAdapter<FeelbackDetailImagePagerModel> {
    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return FeelbackDetailImagePagerView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new FeelbackDetailImagePagerRenderer();
    }
}
