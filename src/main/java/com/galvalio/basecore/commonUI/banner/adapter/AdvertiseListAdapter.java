/*
 * Feeds AdvertisePlanModel items into a pager, where each page gets an inflated AdvertiseItemView
 * and a new AdvertiseBinder. The binder's click callback forwards to the one listener stored in
 * this adapter. That field is read when the click happens, not when the binder is made, so setting
 * or clearing the listener later also affects pages already built. setOnImageClickListener reuses
 * the same field by wrapping the other listener type in ImageClickCallback, which replaces any
 * listener set before.
 */
package com.galvalio.basecore.commonUI.banner.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.basecore.commonUI.banner.item.AdvertiseBinder;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 广告栏pager适配器类
 * 
 */
public class AdvertiseListAdapter extends BasePagerAdapter<AdvertisePlanModel> {

    /**
     * The single listener shared by every binder this adapter creates; null means taps are
     * dropped.
     */
    private AdvertiseListClickCallback clickListener;

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int type) {
        // The type argument is ignored, so every page uses the same item view layout.
        return AdvertiseItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int type) {
        final AdvertiseBinder binder = new AdvertiseBinder();
        binder.setClickListener(new AdvertiseBinder.AdvertiseItemClickCallback() {

            @Override
            public void onItemClick(AdvertisePlanModel plan) {
                // Checked on each tap, because the listener may be set, replaced or cleared after
                // this binder exists.
                if (clickListener != null) {
                    clickListener.onItemClick(plan);
                }
            }
        });
        return binder;
    }
    
    public void setOnItemClickListener(AdvertiseListClickCallback listener) {
        this.clickListener = listener;
    }
    
    public static interface AdvertiseListClickCallback {
        void onItemClick(AdvertisePlanModel model);
    }

    /**
     * Same as setOnItemClickListener, for listeners told of the tapped image's plan.
     */
    public void setOnImageClickListener(final ImageClickListener listener) {
        // A null listener clears the stored callback instead of wrapping null, so the null check
        // at click time keeps dropping taps.
        setOnItemClickListener(listener == null ? null : new ImageClickCallback(listener));
    }

    public static interface ImageClickListener {
        void onImageClick(AdvertisePlanModel model);
    }

    /**
     * Adapts an ImageClickListener to the item-click interface by forwarding the tapped model
     * unchanged.
     */
    private static class ImageClickCallback implements AdvertiseListClickCallback {
        private final ImageClickListener listener;

        ImageClickCallback(ImageClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemClick(AdvertisePlanModel model) {
            listener.onImageClick(model);
        }
    }
    
}
