/*
 * Binds one pager page of news items into a ListView, creating a new NewsItemAdapter each time.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.widget.ListView;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.adapter.NewsItemAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.NewsPagerListModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.NewsListContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.ListViewScrollUtil;
import com.mirero.mvc.BaseBinder;

public class NewsListController extends BaseBinder<NewsListContainer, NewsPagerListModel> {

    @Override
    public void bind(NewsListContainer view, NewsPagerListModel model) {
        ListView listView = view.getListView();
        NewsItemAdapter newsItemAdapter = new NewsItemAdapter(listView.getContext());
        listView.setAdapter(newsItemAdapter);
        newsItemAdapter.setItems(model.getList());
        // Sizing runs after the items are set, so the fit is measured from the rows just added.
        ListViewScrollUtil.fitListViewToContent(listView);
    }
}
