/*
 * Shows up to ten search history words in a list, with a footer that clears the stored history.
 * bindView builds a fresh adapter on each bind, forwards row clicks to onKeySelected, and adds the
 * clear footer only when there are words. Clearing empties the saved history, removes the footer,
 * empties the adapter on screen, then reports onClearHistory.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.galvalio.basecore.CorePrefs;
import com.galvalio.o2o.business.search.model.SearchEngineHistoryModel;
import com.galvalio.o2o.business.search.model.SearchEngineHistoryWord;
import com.galvalio.o2o.business.search.mvc.adapter.SearchEngineHistoryListAdapter;
import com.galvalio.o2o.business.search.mvc.view.SearchHistoryView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class SearchHistoryPresenter extends BaseBinder<SearchHistoryView, SearchEngineHistoryModel> {
    SearchHistoryListener listener;

    public interface SearchHistoryListener {

        void onClearHistory();

        void onKeySelected(String key);
    }

    public void setHistoryListener(SearchHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(SearchHistoryView view, SearchEngineHistoryModel model) {
        if (view != null && model != null) {
            final ListView listView = view.getListView();
            final List<SearchEngineHistoryWord> list = model.getList();
            final SearchEngineHistoryListAdapter adapter = new SearchEngineHistoryListAdapter();

            if (!CollectionUtils.isEmpty(list)) {
                // Checking the footer count keeps repeated binds from adding the footer twice.
                if (listView.getFooterViewsCount() == 0) {
                    final View footView = view.getFootView();
                    footView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            CorePrefs.clearSearchHistory();
                            listView.removeFooterView(footView);
                            // Because the list has a footer, ListView wraps the adapter in a
                            // HeaderViewListAdapter, so the real adapter is reached through
                            // getWrappedAdapter. This reads whatever adapter the list shows at
                            // click time, not necessarily the one built in this bind.
                            HeaderViewListAdapter shown = (HeaderViewListAdapter) listView.getAdapter();
                            ((SearchEngineHistoryListAdapter) shown.getWrappedAdapter()).setItems(null);
                            if (listener != null) {
                                listener.onClearHistory();
                            }
                        }
                    });
                    listView.addFooterView(footView);
                }
            }

            adapter.setListener(new SearchEngineHistoryListAdapter.HistoryWordSelectListener() {
                @Override
                public void onHistoryClick(String key) {
                    if (listener != null) {
                        listener.onKeySelected(key);
                    }
                }
            });
            // Longer histories are cut to the first ten; for example, 14 words show items 0 to 9.
            // subList gives a view backed by the model's list, not a copy.
            if (list != null && list.size() > 10) {
                adapter.setItems(list.subList(0, 10));
            } else {
                adapter.setItems(list);
            }
            listView.setAdapter(adapter);
        }
    }
}
