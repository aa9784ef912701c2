/*
 * Supplies the pages of the ad banner pager. Each page view is an AdBannerItemView inflated from a
 * layout, and each binder is a new AdBannerItemPresenter whose clicks are passed on to this
 * adapter's listener. The listener field is read at click time, so a listener set later still
 * reaches binders that already exist.
 */
package com.galvalio.o2o.business.adwidget.adbanner;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel.Creation;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AdBannerAdapter extends BasePagerAdapter<AdCommercialImpressionModel> {
    private AdBannerClickListener clickListener;

    @Override
    protected ViewProvider createView(ViewGroup container, int viewType) {
        return AdBannerItemView.inflate(container);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        AdBannerItemPresenter binder = new AdBannerItemPresenter();
        binder.setClickListener(new AdBannerItemPresenter.ItemClickListener() {

            @Override
            public void onItemClick(AdBannerItemView itemView, AdCommercialImpressionModel model, Creation creation) {
                // With no listener set, the click stops here, after the presenter has already done
                // its own tracking and link handling.
                if(clickListener != null) {
                    clickListener.onItemClick(itemView, model, creation);
                }
            }
        });
        return binder;
    }

    public void setClickListener(AdBannerClickListener listener) {
        this.clickListener = listener;
    }

    public interface AdBannerClickListener{
        public void onItemClick(AdBannerItemView itemView, AdCommercialImpressionModel model, Creation creation);
    }
}
