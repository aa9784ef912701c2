/*
 * Binds home tab icons and keeps one selected icon per adapter. bind sets text and theme, and
 * records the first icon bound for an adapter in IconAdapter.tagCache as selected. Other icons are
 * marked selected only when their data is that cached entry's tag. The shared click listener later
 * moves the selection within the same cache entry.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.o2o.business.home.adapter.IconAdapter;
import com.galvalio.o2o.business.home.model.HomeIconsModel;
import com.galvalio.o2o.business.home.type.HomeImageViewType;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.IconImageView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

public class HomeIconBinder extends BaseBinder<IconImageView, BaseModel> {

    /**
     * Created on the first bind of a ListBean, then shared by every view this binder binds. It
     * keeps the IconImageView from that first bind.
     */
    private View.OnClickListener clickListener;
    IconAdapter adapter;

    public HomeIconBinder(IconAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Optional. When set, the click listener calls it before updating the selection.
     */
    IconAdapter.IconClickListener callback;

    public void setCallback(IconAdapter.IconClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void bind(IconImageView imageView, BaseModel model) {
        if (imageView != null && model != null) {
            if (model instanceof HomeIconsModel.DataBean.ListBean) {
                HomeIconsModel.DataBean.ListBean dataBean = (HomeIconsModel.DataBean.ListBean) model;
                imageView.setTag(dataBean);
                if (clickListener == null) {
                    clickListener = new HomeIconClickListener(this, imageView);
                }

                imageView.setText(dataBean.getName());
                HomeImageViewType type = HomeImageViewType.getType(dataBean.getIcon());
                imageView.setImageTheme(type.getIconImageViewRes());
                // The first icon bound for this adapter starts out selected
                if (IconAdapter.tagCache.get(adapter) == null) {
                    IconAdapter.IconViewHolder holder = new IconAdapter.IconViewHolder();
                    holder.rightIcon = imageView;
                    holder.tag = dataBean;
                    IconAdapter.tagCache.put(adapter, holder);
                    imageView.setSelected(true);
                    // The view must hold an Integer under IconAdapter.iconPositionTagId, which is
                    // sent as a decimal string.
                    HomeTrackUtils.trackAliasEvent("PUB_HOMEPAGE_TAB1SHOPTAB2_TAB", "" + ((Integer) imageView.getTag(IconAdapter.iconPositionTagId)).intValue(), dataBean.getIcon(), dataBean.getIcon());
                } else {
                    // Selection compares by reference, so only the same ListBean instance as the
                    // cached tag counts as selected.
                    imageView.setSelected(((IconAdapter.IconViewHolder) IconAdapter.tagCache.get(adapter)).tag == dataBean);
                }
            }
            // This runs for any non-null model. If no ListBean was ever bound, clickListener is
            // still null and the view's listener is cleared.
            imageView.setOnClickListener(clickListener);
        }
    }
}
