/*
 * Builds the rows of the search header's option list and passes a tap on any row to one outer
 * listener. Each binder is created with the query type held at that moment and with an inner
 * callback that forwards the selected string. The listener is read when a tap happens, but the
 * query type is read only when a binder is made.
 */
package com.galvalio.o2o.business.search.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.mvc.controller.AppSearchHeaderOptionItemController;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionItemView;
import com.galvalio.o2o.business.search.type.QueryType;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AppSearchHeaderOptionAdapter extends BaseListAdapter {

    /**
     * Defaults to SERVICE until setQueryType is called, and later changes reach only binders
     * created afterwards.
     */
    private QueryType queryType = QueryType.SERVICE;
    protected OptionSelectListener listener;

    public void setQueryType(QueryType queryType) {
        this.queryType = queryType;
    }

    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup container, int viewType) {
        return AppSearchHeaderOptionItemView.inflate(container);
    }

    @Override
    protected BaseBinder createBinder(int dataPosition) {
        AppSearchHeaderOptionItemController controller = new AppSearchHeaderOptionItemController();
        controller.setQueryType(queryType);
        controller.setOptionSelectedListener(new AppSearchHeaderOptionItemController.OptionSelectedListener() {
            @Override
            public void onOptionSelected(String dataStr) {
                // A tap before setListener, or after it is set to null, is dropped without effect.
                if (null != listener) {
                    listener.onOptionClick(dataStr);
                }
            }
        });

        return controller;
    }

    public interface OptionSelectListener {
        void onOptionClick(String dataStr);
    }

}
