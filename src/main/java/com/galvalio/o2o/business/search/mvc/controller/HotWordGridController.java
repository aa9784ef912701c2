/*
 * Binds the hot word grid. Each bind builds a fresh adapter over the model's list and installs an
 * item click handler. That handler tags the tapped HotWord with its grid position and passes it to
 * the registered listener.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;
import android.widget.AdapterView;

import com.galvalio.o2o.business.search.model.SearchEngineGridModel;
import com.galvalio.o2o.business.search.model.SearchEngineHotWordModel.HotWord;
import com.galvalio.o2o.business.search.mvc.adapter.SearchEngineHotWordGridAdapter;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineHotWordGridView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.BaseBinder;

/**
 * @desc  热词搜索关键词热词表格部分控制层
 */

public class HotWordGridController extends BaseBinder<SearchEngineHotWordGridView, SearchEngineGridModel> {

    /**
     * Read at click time, so setting it after bind still takes effect. When it is null, clicks do
     * nothing beyond the position update.
     */
    private OnHotWordClickListener listener;

    public void setListener(OnHotWordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(SearchEngineHotWordGridView view, SearchEngineGridModel model) {
        // A null view or model leaves the grid untouched.
        if(view == null || model == null) {
            return;
        }

        final SearchEngineHotWordGridAdapter adapter = new SearchEngineHotWordGridAdapter();

        adapter.setData(model.getList());
        view.getGridView().setAdapter(adapter);

        view.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSEventTraceEngine.onItemClickEnter(view,i,this);
                HotWord item = adapter.getItem(i);

                // The position is zero-based and written onto the adapter's item, e.g. tapping the
                // third cell stores 2.
                item.setWordPosition(i);
                

                if (listener != null) {
                    listener.onHotWordClick(item);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }
    
    public interface OnHotWordClickListener {
        public void onHotWordClick(HotWord hotWord);
    }

}
