/*
 * Builds pager pages for NewAdvertiseModel items with the same item view as the older adapter.
 * Clicks pass from NewAdvertiseBinder's callback to the listener stored here, which is read at
 * click time. Each binder also receives a fallback picture URL when it is created.
 */
package com.galvalio.basecore.commonUI.banner.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.basecore.commonUI.banner.item.NewAdvertiseBinder;
import com.galvalio.basecore.commonUI.banner.model.NewAdvertiseModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 广告栏pager适配器类
 * 
 */
public class NewAdvertiseListAdapter extends BasePagerAdapter<NewAdvertiseModel> {

    private NewAdvertiseListClickCallback clickListener;

	/**
	 * Copied into each binder in createBinder, so a later setDefaultPicUrl reaches only binders
	 * created after it.
	 */
	private String defaultPicUrl;

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int type) {
        return AdvertiseItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int type) {
        final NewAdvertiseBinder binder = new NewAdvertiseBinder();
        binder.setClickListener(new NewAdvertiseBinder.NewAdvertiseItemClickCallback() {

            @Override
            public void onItemClick(NewAdvertiseModel plan) {
                // With no listener set, taps on bound items are dropped.
                if (clickListener != null) {
                    clickListener.onItemClick(plan);
                }
            }
        });
		// Set before the binder is returned, so the fallback URL is in place before its first
		// bind.
		binder.setDefaultPicUrl(defaultPicUrl);
        return binder;
    }
    
    public void setClickListener(NewAdvertiseListClickCallback clickListener) {
        this.clickListener = clickListener;
    }

	public void setDefaultPicUrl(String defaultPicUrl) {
		this.defaultPicUrl = defaultPicUrl;
	}

	public static interface NewAdvertiseListClickCallback {
        void onItemClick(NewAdvertiseModel model);
    }
    
}
