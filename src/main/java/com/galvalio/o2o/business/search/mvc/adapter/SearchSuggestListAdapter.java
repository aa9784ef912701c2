/*
 * Shows SearchSuggestItemModel suggestions and forwards a selection in any row, as the whole
 * suggestion model, to one outer SuggestSelectListener. Each controller gets its own inner
 * callback, which reads the listener field only when a suggestion is chosen.
 */
package com.galvalio.o2o.business.search.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.model.SearchSuggestItemModel;
import com.galvalio.o2o.business.search.mvc.controller.SearchSuggestListItemController;
import com.galvalio.o2o.business.search.mvc.view.SearchSuggestListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class SearchSuggestListAdapter extends BaseListAdapter<SearchSuggestItemModel> {

    private SuggestSelectListener listener;

    public void setListener(SuggestSelectListener listener){
        this.listener = listener;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup container, int viewType) {
        return SearchSuggestListItemView.inflate(container);
    }

    @Override
    protected BaseBinder createBinder(int dataPosition) {
        SearchSuggestListItemController controller = new SearchSuggestListItemController();
        controller.setSuggestListener(new SearchSuggestListItemController.SuggestItemListener() {
            @Override
            public void onSuggestItemSelected(SearchSuggestItemModel suggest) {
                // A choice made before setListener is called is ignored.
                if (null != listener) {
                    listener.onSuggestClick(suggest);
                }
            }
        });
        return controller;
    }

    /**
     * Receives the full suggestion model rather than a string, unlike the history and header
     * option listeners.
     */
    public interface SuggestSelectListener {
        void onSuggestClick(SearchSuggestItemModel suggest);
    }

}
