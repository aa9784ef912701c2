/*
 * Shows pages of hot words. Each SearchEngineGridModel page gets a grid view and a
 * HotWordGridController, and a hot-word click in any page is forwarded to one outer
 * HotWordSelectListener. The listener field is read when the click happens, so setClickListener
 * also applies to pages created earlier.
 */
package com.galvalio.o2o.business.search.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.search.model.SearchEngineGridModel;
import com.galvalio.o2o.business.search.model.SearchEngineHotWordModel;
import com.galvalio.o2o.business.search.mvc.controller.HotWordGridController;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineHotWordGridView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class SearchEngineHotWordPagerAdapter extends BasePagerAdapter<SearchEngineGridModel> {

    private HotWordSelectListener listener;

    public void setClickListener(HotWordSelectListener listener){
        this.listener = listener;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup container, int viewType) {
        return SearchEngineHotWordGridView.inflate(container);
    }

    /**
     * The viewType argument is unused, and every page gets the same controller type.
     */
    @Override
    protected BaseBinder createBinder(int viewType) {
        HotWordGridController controller = new HotWordGridController();
        controller.setListener(new HotWordGridController.OnHotWordClickListener() {
            @Override
            public void onHotWordClick(SearchEngineHotWordModel.HotWord word) {
                // Clicks that arrive while no listener is set are ignored.
                if (null != listener) {
                    listener.onHotWordClick(word);
                }
            }
        });
        return controller;
    }

    public interface HotWordSelectListener{
        void onHotWordClick(SearchEngineHotWordModel.HotWord hotWord);
    }

}
