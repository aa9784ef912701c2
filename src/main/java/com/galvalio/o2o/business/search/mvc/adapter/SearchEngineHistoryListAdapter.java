/*
 * Shows SearchEngineHistoryWord items and turns a selection in any row into one call on an outer
 * HistoryWordSelectListener. Each presenter gets its own inner callback, which reads the listener
 * field only when a word is selected. Because of that, setListener may be called before or after
 * rows exist.
 */
package com.galvalio.o2o.business.search.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.model.SearchEngineHistoryWord;
import com.galvalio.o2o.business.search.mvc.controller.SearchEngineHistoryItemPresenter;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineHistoryListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class SearchEngineHistoryListAdapter extends BaseListAdapter<SearchEngineHistoryWord> {

    private HistoryWordSelectListener listener;

    public void setListener(HistoryWordSelectListener listener){
        this.listener = listener;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup container, int viewType) {
        return SearchEngineHistoryListItemView.inflate(container);
    }

    @Override
    protected BaseBinder createBinder(int dataPosition) {
        SearchEngineHistoryItemPresenter presenter = new SearchEngineHistoryItemPresenter();
        presenter.setWordListener(new SearchEngineHistoryItemPresenter.WordSelectListener() {
            @Override
            public void onWordSelected(String historyWord) {
                // With no listener set, the selected word is discarded.
                if (null != listener) {
                    listener.onHistoryClick(historyWord);
                }
            }
        });
        return presenter;
    }

    /**
     * Receives the word string that the row's presenter reported for the selected entry.
     */
    public interface HistoryWordSelectListener{
        void onHistoryClick(String historyWord);
    }

}
