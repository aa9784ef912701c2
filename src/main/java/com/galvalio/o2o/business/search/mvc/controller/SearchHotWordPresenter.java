/*
 * Fills the hot-word pager and manages the new-flag badge. bindView keeps the view and model in
 * fields, splits the hot words into pages of getColumnCount words, installs a pager adapter whose
 * clicks reach the HotWordListener, and links the page indicator. refreshNewFlag reads those
 * fields and the AppPrefs counters, so it can be called again after a bind to update the badge.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.search.model.SearchEngineGridModel;
import com.galvalio.o2o.business.search.model.SearchEngineHotWordModel;
import com.galvalio.o2o.business.search.mvc.adapter.SearchEngineHotWordPagerAdapter;
import com.galvalio.o2o.business.search.mvc.view.SearchHotWordView;
import com.galvalio.o2o.ffcommon.utils.AppPrefs;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.ArrayList;
import java.util.List;

public class SearchHotWordPresenter extends BaseBinder<SearchHotWordView, SearchEngineHotWordModel> {
    private HotWordListener listener;
    private SearchEngineHotWordModel model;
    private SearchHotWordView view;

    public interface HotWordListener {
        void onWordSelected(SearchEngineHotWordModel.HotWord word);
    }

    public void setHotWordListener(HotWordListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(SearchHotWordView view, SearchEngineHotWordModel model) {
        // Stored before the null check, so later refreshNewFlag calls see the null values rather
        // than an earlier bind's.
        this.view = view;
        this.model = model;
        if (view == null || model == null) {
            return;
        }
        SearchEngineHotWordPagerAdapter hot = new SearchEngineHotWordPagerAdapter();
        hot.setItems(buildGrids(model.getData() == null ? null : model.getData().getData()));
        hot.setClickListener(new SearchEngineHotWordPagerAdapter.HotWordSelectListener() {
            @Override
            public void onHotWordClick(SearchEngineHotWordModel.HotWord word) {
                if(listener!=null) {
                    listener.onWordSelected(word);
                }
            }
        });
        view.getViewPager().setAdapter(hot);
        // With zero or one page the indicator is hidden.
        view.getPageIndicator().setVisibility(hot.getCount() <= 1 ? View.GONE : View.VISIBLE);
        view.getPageIndicator().setViewPager(view.getViewPager(), 0);
        refreshNewFlag();
    }

    public void refreshNewFlag() {
        if(model != null && model.getData()!=null
                && model.getData().getNewFlag()!=null
                && view != null && view.getFoudNewFlagView() != null) {
            //标记更新时重新计数
            if(model.getData().getNewFlag().getIsShow() > AppPrefs.getFoundNewFlag()) {
                // An isShow value above the stored one starts a new count: it is saved and the
                // click count is reset to 0. Badge visibility is left as it was in this case.
                AppPrefs.setFoundNewFlag(model.getData().getNewFlag().getIsShow());
                AppPrefs.setFoundClickTimes(0);
            } else {
                //如果已经达到指定次数则隐藏
                view.getFoudNewFlagView().setVisibility( AppPrefs.getFoundClickTimes() >= model.getData().getNewFlag().getFlag() ? View.GONE : View.VISIBLE);
            }
        } else if (view != null && view.getFoudNewFlagView() != null) {
            // Without new-flag data the badge is hidden.
            view.getFoudNewFlagView().setVisibility(View.GONE);
        }
    }

    private List<SearchEngineGridModel> buildGrids(List<SearchEngineHotWordModel.HotWord> data) {
        if (CollectionUtils.isEmpty(data)) {
            return null;
        } else {
            List<SearchEngineGridModel> result = new ArrayList<>();
            List<SearchEngineHotWordModel.HotWord> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                SearchEngineHotWordModel.HotWord word = data.get(i);
                // Example with 19 words and 8 per page: i = 8 and i = 16 each close a full page of
                // 8, and i = 18, the last index, closes a page of 3, giving 3 pages. Empty or null
                // input returns null instead of an empty list.
                if (i % getColumnCount() == 0) {
                    if (i != 0) {
                        result.add(new SearchEngineGridModel(list));
                    }
                    list = new ArrayList<>();
                }
                list.add(word);
                if (i == data.size() - 1) {
                    result.add(new SearchEngineGridModel(list));
                }
            }
            return result;
        }
    }

    /**
     * Public and non-final, so a subclass can change the page size used by buildGrids.
     */
    public int getColumnCount() {
        return 8;
    }
}
