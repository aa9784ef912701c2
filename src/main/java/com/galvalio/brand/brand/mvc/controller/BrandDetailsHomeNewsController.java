/*
 * Fills the brand page's news section. For each non-null news item it inflates an item view, binds
 * it with a new BrandDetailsHomeNewsItemController and adds it to a news container, then appends
 * that container and a divider. A null model or an empty news list hides the section instead.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.content.Context;
import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandDetailsHomeDataModel;
import com.galvalio.brand.brand.model.BrandDetailsHomeNewsItemModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeNewsItemView;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeNewsView;
import com.galvalio.brand.brand.mvc.view.BrandDetailsListItemView;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * 品牌首页“品牌故事”模块
 */
public class BrandDetailsHomeNewsController extends BrandDetailsHomeBinder {
	@Override
	public void bindContent(BrandDetailsListItemView view, BrandDetailsHomeDataModel model) {
        if(model == null) {
            view.setVisibility(View.GONE);
            return;
        } else {
            // The news container is inflated before the list is checked, so it is discarded when
            // the list turns out to be empty.
            BrandDetailsHomeNewsView newsView = BrandDetailsHomeNewsView.inflate(view.getContext());
            List<BrandDetailsHomeNewsItemModel> datas = model.getNews();
            if(datas == null || CollectionUtils.isEmpty(datas)) {
                view.setVisibility(View.GONE);
                return;
            } else {
                for (BrandDetailsHomeNewsItemModel data : datas) {
                    // Null entries are skipped; if every entry is null, the container and divider
                    // are still added, with no items in them.
                    if(data != null) {
                        BrandDetailsHomeNewsItemView itemView = BrandDetailsHomeNewsItemView.inflate(newsView);
                        new BrandDetailsHomeNewsItemController().bindNewsItem(itemView, data);
                        newsView.getNewsItemViewContainer().addView(itemView);
                    }
                }
                view.addView(newsView);
                view.addView(BrandColorUtils.createDividerView(view.getContext()));
            }
        }
	}

	@Override
	protected String buildTitle(Context context) {
		return ResourceUtils.getString(R.string.brand_details_news);
	}
}
