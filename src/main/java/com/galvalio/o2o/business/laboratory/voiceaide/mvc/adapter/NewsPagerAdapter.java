/*
 * Builds the pages of the news pager: each page is a NewsListContainer created in the pager's view
 * group and bound by a NewsListController.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.NewsListController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.NewsPagerListModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.NewsListContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class NewsPagerAdapter extends BasePagerAdapter<NewsPagerListModel> {

    private NewsListController listController = new NewsListController();
    @Override
    protected ViewProvider createView(ViewGroup viewGroup, int position) {

        return NewsListContainer.create(viewGroup);
    }

    @Override
    protected BaseBinder createBinder(int position) {

        // The same controller instance is returned for every page; it holds no fields, so reusing
        // it does not mix state between pages.
        return listController;
    }
}
