package com.galvalio.o2o.business.search.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.SearchSuggestItemModel;
import com.galvalio.o2o.business.search.mvc.view.SearchSuggestListItemView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

/**
 * Binds one suggestion row: icon, title, description, subtitle and store icons. A tap hands the
 * whole suggestion to the listener.
 */
public class SearchSuggestListItemController extends BaseBinder<SearchSuggestListItemView, SearchSuggestItemModel> {

    private SuggestItemListener listener;

    public interface SuggestItemListener {
        void onSuggestItemSelected(SearchSuggestItemModel suggest);
    }

    public void setSuggestListener(SuggestItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(final SearchSuggestListItemView view, final SearchSuggestItemModel suggest) {
        if (view == null || suggest == null) {
            return;
        }
        loadIcon(view.getIcon(), suggest.getIcon());
        view.getTitleView().setText(suggest.getTitle());
        view.getDescView().setText(suggest.getDesc());

        if (!TextUtils.isEmpty(suggest.getSubtitle())) {
            view.getSubtitle().setText(suggest.getSubtitle());
            view.getSubtitle().setVisibility(View.VISIBLE);
        } else {
            view.getSubtitle().setVisibility(View.GONE);
        }

        if (!CollectionUtils.isEmpty(suggest.getStoreIcon())) {
            view.getCouponLayout().setVisibility(View.VISIBLE);
            view.getCouponLayout().removeAllViews();
            for (String icon : suggest.getStoreIcon()) {
                view.getCouponLayout().addView(view.createIconView(icon));
            }
        } else {
            view.getCouponLayout().setVisibility(View.GONE);
        }

        view.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSuggestItemSelected(suggest);
                }
            }
        });
    }

    protected void loadIcon(GalvalioImageView view, String url) {
        if (view != null) {
            if (!TextUtils.isEmpty(url)) {
                ImageUtils.displayImage(view, url);
            } else {
                view.setImageResource(R.drawable.icon_search_search);
            }
        }
    }
}
