/*
 * Shows the search landing page: saved history words, a paged grid of hot words and a find entry.
 * onCreate takes the parameters from the "search_data" argument or falls back to a default model,
 * onInflated looks up the views and wires the pager and find-entry listeners, and onStartLoading
 * shows history before requesting hot words. Choosing a history word saves it, writes it into the
 * parent and its action bar, then runs a forward request whose result either routes straight to a
 * URL or makes the parent switch child fragments. Choosing a hot word opens its forward URL if it
 * has one, else saves it and asks the parent to search. Every parent call works only when the
 * parent is a SearchEngineFragment or SearchEngineAudioFragment; with any other parent these steps
 * do nothing.
 */
package com.galvalio.o2o.business.search.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.model.ForwardData;
import com.galvalio.o2o.business.search.model.ForwardSearchModel;
import com.galvalio.o2o.business.search.model.SearchEngineHistoryModel;
import com.galvalio.o2o.business.search.model.SearchEngineHistoryWord;
import com.galvalio.o2o.business.search.model.SearchEngineHotWordModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.mvc.controller.SearchHistoryPresenter;
import com.galvalio.o2o.business.search.mvc.controller.SearchHotWordPresenter;
import com.galvalio.o2o.business.search.mvc.view.SearchHistoryView;
import com.galvalio.o2o.business.search.mvc.view.SearchHotWordView;
import com.galvalio.o2o.business.search.request.ForwardRequest;
import com.galvalio.o2o.business.search.request.HotWordRequest;
import com.galvalio.o2o.business.search.widget.SearchEngineActionBar;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * 搜索引擎热词页面
 */
public class SearchHotWordFragment extends AsyncLoadFragment {

    /**
     * 热词
     */
    private SearchHotWordView hotWordView;
    /**
     * Kept as a field so the success branch of its callback can clear the callback on this same
     * request.
     */
    private HotWordRequest hotWordRequest;
    /**
     * Null until hot words load successfully; onResume and buildStatPosition check for null before
     * using it.
     */
    private SearchHotWordPresenter hotWordAdapter;
    /**
     * Index of the hot-word page last selected in the pager, used to turn a word's in-page
     * position into an overall one.
     */
    private int currentPage;

    /**
     * 历史记录
     */
    private SearchHistoryView historyView;

    /**
     * 找个专属逻辑
     */
    private View findEntryContainer;
    private ImageView foundNewFlag;

    /**
     * Holds the empty tip that is removed whenever history or hot words are shown.
     */
    private View hotContainer;


    /**
     * Reported in the hot-word click statistic as "1" when set and "0" otherwise.
     */
    private boolean isNotFirstPage;

    /**
     * 传递进来的参数信息
     */
    SearchListParamsModel searchParams;

    /**
     * History is laid out first because it needs no request, while hot words show a loading tip
     * until their callback arrives.
     */
    @Override
    protected void onStartLoading() {
        showHistory();
        loadHotWords();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            searchParams = (SearchListParamsModel) data.getSerializable("search_data");
        }
        // Missing arguments or a missing key both end in a default model, so later code reads
        // searchParams without null checks; the statistic passes null when no source type is set.
        if (searchParams == null) {
            searchParams = new SearchListParamsModel();
        }
        //统计
        SearchStatistics.trackHomeSwitch(
                PlazaManager.getInstance().getCurrentCityId(),
                PlazaManager.getInstance().getCurrentPlazaId(),
                searchParams.getSourceType() == null ? null : searchParams.getSourceType().getValue(),
                searchParams.getFrom());
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        hotWordView = (SearchHotWordView) mContentView.findViewById(R.id.hot_word_container);
        historyView = (SearchHistoryView) mContentView.findViewById(R.id.history_container);
        findEntryContainer = mContentView.findViewById(R.id.find_entry_container);
        foundNewFlag = (ImageView) findEntryContainer.findViewById(R.id.iv_found_new_flag);
        hotContainer = mContentView.findViewById(R.id.ll_search_engine_hot);

        // 语音搜索屏蔽
        if (searchParams.isAudio) {
            // In audio mode the find entry is hidden; history and the keyboard are also suppressed
            // elsewhere in this class.
            findEntryContainer.setVisibility(View.GONE);
        }
        hotWordView.getPageIndicator().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                currentPage = position;
                // Any page other than the first sets the flag, for example position 2 gives true
                // and later a "1" in the statistic.
                if (position != 0) {
                    isNotFirstPage = true;
                } else {
                    isNotFirstPage = false;
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // The listener keeps this fragment to reach its activity and searchParams when tapped.
        findEntryContainer.setOnClickListener(new FindEntryClickListener(this));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_hot_word;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Null when the parent is not one of the two search fragments, in which case the bar and
        // keyboard are left alone.
        SearchEngineActionBar actionBar = getParentActionBar();
        if (actionBar != null) {
            actionBar.setClearIconVisible(false);
            actionBar.setSearchIconVisible(true);
            if (!searchParams.isAudio) {
                KeyboardUtil.showKeyboard(actionBar.getEditText());
            }
        }

        // Skipped when hot words never loaded successfully.
        if (hotWordAdapter != null) {
            hotWordAdapter.refreshNewFlag();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recorded each time the fragment is destroyed, whatever the user did before.
        SearchStatistics.trackHomeCancel(
                PlazaManager.getInstance().getCurrentCityId(),
                PlazaManager.getInstance().getCurrentPlazaId());
    }

    /**
     * 展现搜索历史
     */
    private void showHistory() {
        List<SearchEngineHistoryWord> historyWords = KeyboardUtil.loadHistoryWords();
        // History shows only when there are saved words and the page is not in audio mode;
        // otherwise it is hidden.
        if (!CollectionUtils.isEmpty(historyWords) && !searchParams.isAudio) {
            historyView.setVisibility(View.VISIBLE);
            EmptyTipsHelper.removeEmpty(hotContainer);
            SearchHistoryPresenter presenter = new SearchHistoryPresenter();
            presenter.setHistoryListener(new SearchHistoryPresenter.SearchHistoryListener() {

                @Override
                public void onClearHistory() {
                    historyView.setVisibility(View.GONE);
                    if (hotWordView.getVisibility() == View.GONE) {
                        refreshHistory();
                    }
                }

                @SuppressWarnings("deprecation")
                @Override
                public void onKeySelected(String keyword) {
                    // Saves the word, fills the parent and the bar, then runs the forward request,
                    // so the word is already in history before any result arrives.
                    KeyboardUtil.saveHistoryKeyword(keyword);
                    fillParentSearchText(keyword);
                    setSearchBarText(keyword);
                    forwardSearch(keyword);
                }
            });
            presenter.bindView(historyView, new SearchEngineHistoryModel(historyWords));
        } else {
            historyView.setVisibility(View.GONE);
        }
    }

    private void setSearchBarText(String keyword) {
        // 设置到本身感知的searchBar中
        SearchEngineActionBar actionBar = getParentActionBar();
        // An empty or null keyword leaves the bar text unchanged.
        if (actionBar != null && !TextUtils.isEmpty(keyword)) {
            actionBar.setText(keyword);
        }
    }

    private void refreshHistory() {
    }

    /**
     * 直接执行搜索
     */
    @SuppressWarnings("deprecation")
    private void forwardSearch(final String keyword) {
        new ForwardRequest().setKeyword(keyword).withDataCallback(new DataCallback<ForwardSearchModel>() {

            @Override
            public void onDataCallback(ForwardSearchModel model) {
                handleResult(model);
            }

            public void handleResult(ForwardSearchModel model) {
                // Routing happens only when the first data item has no subject image; a null
                // model, empty data or a first item with an image all go to dispatchForwardResult,
                // and a null model there means no navigation.
                boolean dispatchFragment = true;
                if (model != null && !CollectionUtils.isEmpty(model.getData())) {
                    ForwardData data = model.getData().get(0);
                    // TextUtils.isEmpty treats both null and "" as empty, so either routes to the
                    // item's URL.
                    if (TextUtils.isEmpty(data.getSubject_image())) {
                        dispatchFragment = false;
                        FFanRouter.route(AppContextHolder.getContext(), data.getUrl());
                    }
                }
                if (dispatchFragment) {
                    dispatchForwardResult(model);
                }
            }
        }).build().execute();
    }

    /**
     * 加载热词
     */
    @SuppressWarnings("deprecation")
    private void loadHotWords() {
        // The loading tip is removed at the start of handleResult, so it stays up while the
        // fragment is detached or its activity is finishing.
        TipsViewHelper.createTipsView(hotWordView, TipsType.LOADING);
        hotWordRequest = new HotWordRequest();
        hotWordRequest.setArea(searchParams.getSearchArea());
        hotWordRequest.setResultCallback(new DataCallback<SearchEngineHotWordModel>() {
            @Override
            public void onDataCallback(SearchEngineHotWordModel model) {
                // Results that arrive after the fragment left its activity, or while the activity
                // is finishing, are dropped.
                if (SearchHotWordFragment.this.isAdded() && SearchHotWordFragment.this.getActivity() != null && !SearchHotWordFragment.this.getActivity().isFinishing()) {
                    handleResult(model);
                }
            }

            public void handleResult(SearchEngineHotWordModel model) {
                TipsViewHelper.removeTips(hotWordView, TipsType.LOADING);
                // A null model toasts the generic network error, a non-success status toasts the
                // server's message, and a successful but empty list just hides hot words; all
                // three hide the grid.
                if(model==null) {
                    ToastUtils2.show(R.string.net_error);
                    setHotWordsVisible(false);
                }else if (!ResponseUtils.isSuccess(model.getStatus())) {
                    ToastUtils2.show(model.getMessage());
                    setHotWordsVisible(false);
                } else if (CollectionUtils.isEmpty(model.getData().getData())) {
                    setHotWordsVisible(false);
                } else {
                    setHotWordsVisible(true);
                    // A new presenter is built for each successful load and replaces any earlier
                    // one.
                    hotWordAdapter = new SearchHotWordPresenter();
                    // 热词视图监听事件
                    hotWordAdapter.setHotWordListener(new SearchHotWordPresenter.HotWordListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onWordSelected(SearchEngineHotWordModel.HotWord word) {
                            // 统计
                            SearchStatistics.trackHotwordClick(
                                    searchParams.getFrom(),
                                    word.getWord(),
                                    PlazaManager.getInstance().getCurrentCityId(),
                                    null,
                                    buildStatPosition(word),
                                    (isNotFirstPage? "1":"0"));
                            // Words with a forward URL open it in H5 and are not saved to history
                            // or searched.
                            if (!TextUtils.isEmpty(word.getForwardUrl())) {
                                H5Service.getH5Service().attach(getContext()).loadUrl(word.getForwardUrl()).open();
                            } else {
                                // 记录关键词
                                KeyboardUtil.saveHistoryKeyword(word.getWord());
                                // 填充键
                                fillParentSearchText(word.getWord());
                                // 设置到本身感知的searchBar中
                                setSearchBarText(word.getWord());
                                // 执行搜索
                                Fragment fragment = SearchHotWordFragment.this.getParentFragment();
                                // The keyword is already saved and shown; the search itself runs
                                // only when the parent is one of the two search fragments.
                                if (fragment != null && (fragment instanceof SearchEngineFragment || fragment instanceof SearchEngineAudioFragment)) {
                                    if (fragment instanceof SearchEngineFragment) {
                                        //执行搜索
                                        ((SearchEngineFragment) fragment).search(word.getWord(), true);
                                    } else {
                                        ((SearchEngineAudioFragment) fragment).searchWithText(word.getWord());
                                    }
                                }
                            }
                        }
                    });
                    // 绑定数据适配器
                    hotWordAdapter.bindView(hotWordView, model);
                    // Cleared only after a successful bind; the failure branches leave the
                    // callback set.
                    hotWordRequest.setResultCallback(null);
                }

            }
        });
        // Uses execute(), not executeSync, so the result comes back through the callback set
        // above.
        hotWordRequest.build().execute();
    }

    /**
     * 设置热词组件可见与否
     */
    private void setHotWordsVisible(boolean visible) {
        // Showing hot words removes the empty tip from hotContainer; hiding them calls
        // refreshHistory only when history is hidden too, so the page has nothing else to show.
        if (visible) {
            EmptyTipsHelper.removeEmpty(hotContainer);
            hotWordView.setVisibility(View.VISIBLE);
        } else {
            hotWordView.setVisibility(View.GONE);
            if (historyView.getVisibility() == View.GONE) {
                refreshHistory();
            }
        }
    }

    /**
     * 填充父容器中的填充词汇
     */
    private void fillParentSearchText(String keyword) {
        // Does nothing when the parent is not one of the two search fragments.
        Fragment fragment = SearchHotWordFragment.this.getParentFragment();
        if (fragment != null && (fragment instanceof SearchEngineFragment || fragment instanceof SearchEngineAudioFragment)) {
            if (fragment instanceof SearchEngineFragment) {
                ((SearchEngineFragment) fragment).saveKeyWord(keyword);
            } else {
                ((SearchEngineAudioFragment) fragment).saveKeyWord(keyword);
            }
        }
    }

    /**
     * 获取父容器获得ActionBar实例
     */
    private SearchEngineActionBar getParentActionBar() {
        Fragment fragment = SearchHotWordFragment.this.getParentFragment();
        if (fragment != null && (fragment instanceof SearchEngineFragment || fragment instanceof SearchEngineAudioFragment)) {
            if (fragment instanceof SearchEngineFragment) {
                return ((SearchEngineFragment) fragment).getActionBar();
            } else {
                return ((SearchEngineAudioFragment) fragment).getActionBar();
            }
        }
        return null;
    }

    /**
     * 分发转发成功的结果到父容器中，以决定下一步的显示
     */
    private void dispatchForwardResult(ForwardSearchModel model) {
        Fragment fragment = SearchHotWordFragment.this.getParentFragment();
        if (fragment != null && (fragment instanceof SearchEngineFragment || fragment instanceof SearchEngineAudioFragment)) {
            // Navigation is used only when its count is above 3: a count of 4 applies the
            // navigation and switches to SearchListDataFragment, while 3, a missing navigation or
            // a null model switch to SearchNavigationListDataFragment.
            boolean useNavigation = model != null && model.getNavigation() != null && model.getNavigation().getCount() > 3;
            if (fragment instanceof SearchEngineFragment) {
                // The normal parent is given the navigation before the switch, then its soft input
                // is hidden.
                if (useNavigation) {
                    ((SearchEngineFragment) fragment).applyNavigation(model);
                    ((SearchEngineFragment) fragment).switchToFragment(SearchListDataFragment.class);
                } else {
                    ((SearchEngineFragment) fragment).switchToFragment(SearchNavigationListDataFragment.class);
                }
                ((SearchEngineFragment) fragment).hideSoftInput();
            } else {
                // The audio parent gets the same choice through its own method names, then hides
                // its keyboard.
                if (useNavigation) {
                    ((SearchEngineAudioFragment) fragment).saveNavigation(model);
                    ((SearchEngineAudioFragment) fragment).switchFragment(SearchListDataFragment.class);
                } else {
                    ((SearchEngineAudioFragment) fragment).switchFragment(SearchNavigationListDataFragment.class);
                }
                ((SearchEngineAudioFragment) fragment).hideKeyboard();

            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        // Back always finishes the hosting activity and consumes the event; other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getActivity().finish();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }


    private String buildStatPosition(SearchEngineHotWordModel.HotWord hotWord) {
        // Stays empty while no adapter exists; otherwise it is the 1-based position across pages,
        // for example word position 2 on page 1 with 8 columns gives 2 + 1 + 8 = "11".
        String position = "";
        if(hotWordAdapter!=null) {
            position = String.valueOf(hotWord.getWordPosition()+1+
                    currentPage*(hotWordAdapter.getColumnCount()));
        }
        return position;
    }
}
