package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.advertise.view.AdCommercialItemView;
import com.galvalio.o2o.business.home.controller.AdSlideBinder;
import com.galvalio.o2o.business.home.model.HomeIconsModel;
import com.galvalio.o2o.business.home.view.HomeIndicatorViewPager;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * Pages of the category slides shown above the find lists; each page is an ad item view.
 */
public class HomeResAdapter extends BasePagerAdapter<HomeIconsModel.DataBean.ListBean.SlidesBean> {

    public String tabName;
    private String aliasName;
    private HomeIndicatorViewPager.HomeResListener indicatorListener;

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getAliasName() {
        return aliasName;
    }

    /**
     * Slides are tracked under the adapter's alias name, so it is handed to each slide.
     */
    public void setSlides(List<HomeIconsModel.DataBean.ListBean.SlidesBean> slides) {
        if (slides != null) {
            for (HomeIconsModel.DataBean.ListBean.SlidesBean slide : slides) {
                if (slide != null) {
                    slide.aliasName = aliasName;
                }
            }
        }
        setData(slides);
    }

    public void setIndicatorListener(HomeIndicatorViewPager.HomeResListener indicatorListener) {
        this.indicatorListener = indicatorListener;
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return AdCommercialItemView.inflateDefault(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new AdSlideBinder();
    }
}
