/*
 * Pages advertisement impressions, giving each page a new AdCommercialPresenter bound to an
 * AdCommercialItemView. Each presenter's click handler forwards to the listener held in the
 * adapter, so one listener set through setPresenter serves every page.
 */
package com.galvalio.o2o.business.advertise.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.presenter.AdCommercialPresenter;
import com.galvalio.o2o.business.advertise.view.AdCommercialItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AdCommercialListAdapter  extends BasePagerAdapter<AdCommercialImpressionModel> {
    
    /**
     * Holds the outside click listener despite its name; when it is null, clicks are dropped.
     */
    private AdClickListener presenter;
    
    @Override
    protected BaseBinder createBinder(int position) {
        AdCommercialPresenter presenter = new AdCommercialPresenter();
        presenter.setClickHandler(new AdCommercialPresenter.AdClickHandler() {
            @Override
            public void onAdClicked(AdCommercialImpressionModel item) {
              // Reads the adapter's field at click time, so a listener set or replaced after pages
              // are created still receives clicks.
              if (AdCommercialListAdapter.this.presenter != null) {
                  AdCommercialListAdapter.this.presenter.onAdClicked(item);
              }
            }
        });
        return presenter;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int type) {
        return AdCommercialItemView.inflateDefault(parent);
    }

    /**
     * 设置广告点击响应类
     */
    public void setPresenter(AdClickListener handler) {
        this.presenter = handler;
    }
    
    /**
     * 广告点击回调接口
     * 
     */
    public static interface AdClickListener {
        void onAdClicked(AdCommercialImpressionModel item);
    }
}
