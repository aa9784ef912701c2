package com.galvalio.o2o.business.smartlife.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.smartlife.model.ArticleItemModel;
import com.galvalio.o2o.business.smartlife.mvc.controller.ArticleItemBinder;
import com.galvalio.o2o.business.smartlife.mvc.view.CMSListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * The CMS article list of the smart-life page.
 */
public class ArticleItemAdapter extends BaseListAdapter<ArticleItemModel> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return CMSListItemView.create(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new ArticleItemBinder();
    }
}
