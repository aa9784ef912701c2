package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.presenter.AdCommercialPresenter;
import com.galvalio.o2o.business.advertise.view.AdCommercialItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Pages of the food home's ad banner. A tapped ad goes through the ad link processing and is then
 * reported to the listener, when one is set.
 */
public class FoodAdCommercialListAdapter extends BasePagerAdapter<AdCommercialImpressionModel> {

    private OnAdCommercialSelectedListener listener;

    @Override
    protected BaseBinder createBinder(int position) {
        AdCommercialPresenter presenter = new AdCommercialPresenter();
        // The field is read at click time, so a listener set after binding still gets the clicks.
        presenter.setClickHandler(new AdCommercialPresenter.AdClickHandler() {
            @Override
            public void onAdClicked(AdCommercialImpressionModel item) {
                if (listener != null) {
                    listener.onAdCommercialSelected(item);
                }
            }
        });
        return presenter;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int position) {
        return AdCommercialItemView.inflateDefault(parent);
    }

    public void setAdCommercialListener(OnAdCommercialSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnAdCommercialSelectedListener {
        void onAdCommercialSelected(AdCommercialImpressionModel model);
    }
}
