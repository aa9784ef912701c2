/*
 * Pager adapter for advertisement plans: each page pairs an AdvertiseItemView inflated into the
 * pager with a new AdvertiseItemHolder presenter, and image clicks from every holder are forwarded
 * to the one listener set on the adapter.
 */
package com.galvalio.o2o.business.smartlife.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseItemView;
import com.galvalio.o2o.business.smartlife.mvc.controller.AdvertiseItemHolder;
import com.mirero.mvc.BasePresenter;
import com.mirero.mvc.BaseView;

public class AdvertiseListAdapter extends BasePagerAdapter<AdvertisePlanModel> {

    /**广告点击回调监听*/
    public interface OnAdvertiseClickListener {
        void onImageClick(AdvertisePlanModel advertise);
    }
    
    /**
     * May stay null, in which case clicks are dropped.
     */
    private OnAdvertiseClickListener listener;
    
    @Override
    protected BaseView createItemView(ViewGroup parent, int viewType) {
        return AdvertiseItemView.inflateFrom(parent);
    }

    @Override
    protected BasePresenter createPageItem(int position) {
        AdvertiseItemHolder holder = new AdvertiseItemHolder();
        // The adapter's listener is read at click time, not when the page is built, so calling
        // setListener after pages exist still takes effect.
        holder.setListener(new AdvertiseItemHolder.OnItemClickListener() {
            @Override
            public void onImageClick(AdvertisePlanModel model) {
                if(listener != null) {
                    listener.onImageClick(model);
                }
            }
        });
        return holder;
    }

    public void setListener(OnAdvertiseClickListener listener) {
        this.listener = listener;
    }
    
}
