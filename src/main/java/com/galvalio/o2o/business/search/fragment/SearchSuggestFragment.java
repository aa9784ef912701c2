/*
 * Shows keyword suggestions for a parent search screen and opens the matching page when one is
 * tapped. onCreate fixes the search parameters (from the "search_data" argument, or empty ones)
 * and caches the last known coordinates. onStartLoading calls loadSuggestions, whose callback
 * fills the adapter only while the fragment is attached and the request is still the newest;
 * updateKeyword changes the keyword and calls the inherited requestLoad. A tap logs statistics,
 * saves history, copies the title into the parent's search box and dispatches on the item type;
 * parent steps apply only when the parent is a SearchEngineFragment or SearchEngineAudioFragment.
 */
package com.galvalio.o2o.business.search.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.base.track.TrackModule;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.SearchSuggestItemModel;
import com.galvalio.o2o.business.search.model.SearchSuggestModel;
import com.galvalio.o2o.business.search.mvc.adapter.SearchSuggestListAdapter;
import com.galvalio.o2o.business.search.request.SuggestRequest;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.galvalio.o2o.business.search.widget.SearchEngineActionBar;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * 免逛街搜索联想词Fragment
 */

public class SearchSuggestFragment extends AsyncLoadFragment {

    private ListView listView;

    private SearchSuggestListAdapter suggestAdapter;
    /**
     * Never null once onCreate has run. The keyword held here is what loadSuggestions sends, what
     * the statistics report and what applyKeywordToParent searches with, so updateKeyword must not
     * be called before onCreate.
     */
    private SearchListParamsModel searchParams;
    /**
     * Holds the most recently started request; a callback compares its own request against this
     * field to drop responses that arrive after a newer request began.
     */
    private SuggestRequest suggestRequest;
    /**
     * Both coordinates stay null when no cached location exists, and are passed to the request as
     * they are.
     */
    private String longitude = null;
    private String latitude = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_suggest;
    }

    @Override
    public TrackModule getTrackModule() {
        // Every track event from this fragment's module is reported under this event id.
        return super.getTrackModule().setEventId("SEARCH_KEYWORD_CLICK");
    }

    @Override
    protected void onStartLoading() {
        loadSuggestions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        if (arguments != null) {
            // The cast yields null when the key is absent; the check below replaces that with an
            // empty model.
            searchParams = (SearchListParamsModel) arguments.getSerializable("search_data");
        }

        if (searchParams == null) {
            searchParams = new SearchListParamsModel();
        }

        // The location is read only once, so later suggestion requests reuse these coordinates
        // even after the device has moved.
        final GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            longitude = String.valueOf(location.getLongitude());
            latitude = String.valueOf(location.getLatitude());
        }
        //输入库搜索联想灌水
        SearchStatistics.trackSuggestSwitch(PlazaManager.getInstance().getCurrentCityId()
                , PlazaManager.getInstance().getCurrentPlazaId(), searchParams.getFrom());
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        listView = (ListView) mContentView.findViewById(R.id.common_list);

        suggestAdapter = new SearchSuggestListAdapter();
        // Statistics run before handleItemClick so the position and item count are taken from the
        // list the user actually tapped.
        suggestAdapter.setListener(new SearchSuggestListAdapter.SuggestSelectListener() {
            @Override
            public void onSuggestClick(SearchSuggestItemModel item) {
                // The last two values are strings: tapping the second of three suggestions reports
                // "2" and "3"; with no item list the count is null.
                SearchStatistics.trackKeywordClick(searchParams.getSourceType(), searchParams.getKeyWord(),
                        item.getType(), item.getId(), item.getTitle(),
                        PlazaManager.getInstance().getCurrentCityId(), null,
                        findSuggestPosition(item), suggestAdapter.getItems() == null ? null : "" + suggestAdapter.getItems().size());
                //联想词提示
                SearchStatistics.trackSuggestCue(PlazaManager.getInstance().getCurrentCityId()
                        ,PlazaManager.getInstance().getCurrentPlazaId(),item.getTitle()
                        , searchParams.getFrom(), item.getType(), item.getId(), item.getTitle()
                        , findSuggestPosition(item), suggestAdapter.getItems() == null ? null : "" + suggestAdapter.getItems().size());
                //保存历史记录
                KeyboardUtil.saveHistoryWord(item);
                // Does nothing when the title is empty or no parent action bar is found.
                fillSearchBox(item.getTitle());
                //搜索历史词提示
                SearchStatistics.trackHomeHistoryWord(PlazaManager.getInstance().getCurrentCityId()
                        ,PlazaManager.getInstance().getCurrentPlazaId(),item.getTitle(),searchParams.getFrom());

                handleItemClick(item);
            }
        });
        listView.setAdapter(suggestAdapter);

        // Any touch on the list hides the parent's soft keyboard; returning false leaves the event
        // to the list, so scrolling and item taps still work.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                collapseParentEngine();
                return false;
            }
        });
    }

    /**
     * Returns the 1-based position of the first adapter item whose id equals the tapped item's id,
     * or null when the list is empty or null or no id matches; with ids [7, 9, 9] and a tapped id
     * of 9 it returns "2".
     */
    private String findSuggestPosition(SearchSuggestItemModel item) {
        if(suggestAdapter.getItems() != null && suggestAdapter.getItems().size() > 0) {
            for (int i = 0; i < suggestAdapter.getItems().size(); i++) {
                if (item.getId().equals(suggestAdapter.getItems().get(i).getId())) {
                    return "" + (i + 1);
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        //弹出搜索放大镜和清理按钮
        final SearchEngineActionBar actionBar = getParentActionBar();
        if (actionBar != null) {
            // The search and clear icons are shown only after a delay of 800 on the action bar
            // captured at resume time.
            ToastUtils2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    actionBar.setSearchIconVisible(true);
                    actionBar.setClearIconVisible(true);
                }
            }, 800);
        }
    }

    /** 联想词点击后处理 */
    private void handleItemClick(SearchSuggestItemModel item) {
        String type = item.getType();
        // An item with an empty or null type opens nothing; only the steps already done in the
        // click listener take effect.
        if (!TextUtils.isEmpty(type)) {
            final SearchEngineActionBar actionBar = getParentActionBar();
            if (actionBar != null) {
                // For every typed item the keyboard of the captured action bar is hidden after a
                // delay of 800.
                ToastUtils2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtil.hideKeyboard(actionBar.getEditText());
                    }
                }, 800);
            }

            // A plain keyword item stores its title in the parent, then asks the parent to run its
            // search and hide its input.
            if (TextUtils.equals(type, "tipword")) {
                setParentKeyword(item.getTitle());
                applyKeywordToParent();
            } else if (TextUtils.equals(type, SearchResourceType.PLAZA.getValue())) {
                List<String> plaza = item.getPlaza();
                // The list checked here is the one loadSuggestions copied from the response onto
                // every item; when it contains this item's plaza id the six-argument openPlaza is
                // used with a trailing 1, otherwise the five-argument form.
                if(!CollectionUtils.isEmpty(plaza) && plaza.contains(item.getPlazaId())) {
                    PlazaServiceHolder.getModule().getService().openPlaza(getActivity(),
                        item.getCityId(), item.getPlazaId(), item.getTitle(), "SEARCH_RES_CLICK", 1);
                }
                else {
                    PlazaServiceHolder.getModule().getService().openPlaza(getActivity(),
                            item.getCityId(), item.getPlazaId(), item.getTitle(), "SEARCH_RES_CLICK");
                }

            } else if (TextUtils.equals(type, SearchResourceType.STORE.getValue())) {
                // A store with a cinema id and a non-zero cinema status opens the cinema page;
                // otherwise the item's jump URL is routed when present, and the merchant-store web
                // page for the item id is opened when it is not.
                if (!TextUtils.isEmpty(item.getCinemaId()) && 0 != item.getCinemaStatus()) {
                    CinemaServiceHolder.getModule().getService().openCinema(getActivity(), null, null, item.getCinemaId(), null);
                } else {
                    if (TextUtils.isEmpty(item.getJumpUrl())) {
                        H5Service.getH5Service().createWebClient(getActivity())
                        .setUrl(H5Pages.MERCHANT_STORE.getUrl(item.getId())).open();
                    }
                    else {
                        Uri url = Uri.parse(item.getJumpUrl());
                        // Routing uses the application context rather than the activity.
                        FFanRouter.route(AppContextHolder.getContext() , url);
                    }
                }
            } else if (TextUtils.equals(type, SearchResourceType.BRAND.getValue())) {
                BrandService.getInstance().getApi().openBrand(getActivity(), item.getTitle(), item.getId());
            } else if (TextUtils.equals(type, SearchResourceType.COUPON.getValue())) {
                ShadowH5Activity.launch(getActivity(), H5Pages.COUPON.getUrl(item.getId()));
            } else if (TextUtils.equals(type, SearchResourceType.ACTIVITY.getValue())) {
                ShadowH5Activity.launch(getActivity(), H5Pages.CAMPAIGN.getUrl(item.getId()));
            } else if (TextUtils.equals(type, SearchResourceType.FILM.getValue())) {              
                CinemaServiceHolder.getModule().getService().openFilm(getActivity(), item.getId(), item.getTitle());
            } else if (TextUtils.equals(type, SearchResourceType.GOODS.getValue())) {
                H5Service.getH5Service().createWebClient(getActivity())
                        .setUrl(H5Pages.STORE_GOODS.getSpecialPlazaIdUrl(item.getPlazaId(), item.getId())).open();
            } else if (TextUtils.equals(type, SearchResourceType.FLASHBUY.getValue())) {
                String url = H5Pages.FLASHBUY_GOODS.getUrl(item.getId(), item.getPromotionCode());
                H5Service.getH5Service().createWebClient(getActivity()).setUrl(url).setFlashBuyMode(true).open();
            } else if (TextUtils.equals(type, SearchResourceType.COMMODITY.getValue())) {

                // Commodity items open the goods detail page built from the device id, the item
                // ids and the current coordinates.
                String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());

                double lat = 0;
                double lng = 0;

                // 取出定位信息
                GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
                // Coordinates stay 0 when there is no cached location or it fails the validity
                // check, so the page gets "0.0" for both.
                if (location != null && CoordinateUtils.isValidLocation(location)) {
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                }
                // The coordinates become strings by concatenation, so 0 is sent as "0.0"; the
                // fixed value "2" is passed along with the city and plaza ids.
                GoodsService.getGoodsService().getRouter().openGoodsDetail(getActivity(), H5Pages.NEW_GOODS_DETAIL.getUrl(deviceId, item.getId(), null, item.getCityId(), lng + "", lat
                        + "", "" + 2, item.getPlazaId()));
            }
        }
    }

    public void loadSuggestions() {
        // The local final copy lets the callback tell whether it still belongs to the newest
        // request.
        final SuggestRequest request = new SuggestRequest();
        suggestRequest = request;
        suggestRequest.setKeyword(searchParams.getKeyWord()).setArea(searchParams.getSearchArea()).setLatitude(latitude).setLongitude(longitude);
        suggestRequest.setResultCallback(new DataCallback<SearchSuggestModel>() {
            public void onDataCallback(SearchSuggestModel searchModel) {
                // If the user types "a" and then "ab", a response for "a" that arrives after the
                // "ab" request started fails the identity check and is ignored.
                if (isAdded() && request == suggestRequest) {
                    // A null response or a status not accepted as success clears the list instead
                    // of leaving old suggestions shown.
                    if (searchModel == null || !ResponseUtils.isSuccess(searchModel.getStatus())) {
                        suggestAdapter.setItems(null);
                    } else {
                        List<SearchSuggestItemModel> items = searchModel.getData();
                        if (CollectionUtils.isEmpty(items)) {
                            suggestAdapter.setItems(null);
                        } else {
                            //为联想字添加所属商场
                            List<String> plaza = searchModel.getPlaza();
                            int itemSize = items.size();
                            // The response's plaza list is set on every item, so handleItemClick
                            // can test plaza membership for each suggestion.
                            if(!CollectionUtils.isEmpty(plaza)) {
                                for(int i = 0; i < itemSize; i ++) {
                                    items.get(i).setPlaza(plaza);
                                }
                            }

                            suggestAdapter.setItems(items);
                            // The callback is detached only after a non-empty successful result;
                            // after a failure or an empty result it stays set on the request.
                            request.setResultCallback(null);
                        }
                    }
                }
            }
        });
        suggestRequest.build().execute();
    }

    /** 填上当前搜索关键字到输入框 */
    private void fillSearchBox(String keyword) {
        final SearchEngineActionBar actionBar = getParentActionBar();
        // Requires both a parent action bar and a non-empty keyword.
        if (actionBar != null && !TextUtils.isEmpty(keyword)) {
            actionBar.getEditText().setText(keyword);
        }
    }

    /** 渲染父页面中的搜索关键字显示 */
    private void applyKeywordToParent() {
        Fragment parent = getParentFragment();
        // Any other kind of parent is ignored, so no search runs.
        if (parent != null && (parent instanceof SearchEngineFragment || parent instanceof SearchEngineAudioFragment)) {
            if (parent instanceof SearchEngineFragment) {
                ((SearchEngineFragment) parent).search(searchParams.getKeyWord(), true);
                ((SearchEngineFragment) parent).hideSoftInput();
            } else {
                ((SearchEngineAudioFragment) parent).searchWithText(searchParams.getKeyWord());
                ((SearchEngineAudioFragment) parent).hideKeyboard();
            }
        }
    }

    /** 收起输入法 */
    private void collapseParentEngine() {
        Fragment parent = getParentFragment();
        // Only a SearchEngineFragment parent gets its keyboard hidden here; an audio parent is
        // left as it is.
        if (parent != null && parent instanceof SearchEngineFragment) {
            ((SearchEngineFragment) parent).hideSoftInput();
        }
    }

    /** 保存当前搜索关键字到父页面中 */
    private void setParentKeyword(String kw) {
        Fragment parent = getParentFragment();
        if (parent != null && (parent instanceof SearchEngineFragment || parent instanceof SearchEngineAudioFragment)) {
            if (parent instanceof SearchEngineFragment) {
                ((SearchEngineFragment) parent).showKeyWord(kw);
            } else {
                ((SearchEngineAudioFragment) parent).saveKeyWord(kw);
            }
        }
    }

    /** 找到父Fragment中的actionbar */
    private SearchEngineActionBar getParentActionBar() {
        Fragment parent = getParentFragment();
        // Returns null for a missing parent or any other parent type, and every caller checks for
        // null first.
        return (parent != null && (parent instanceof SearchEngineFragment || parent instanceof SearchEngineAudioFragment))
                ? (parent instanceof SearchEngineFragment ? ((SearchEngineFragment) parent).getActionBar() : ((SearchEngineAudioFragment) parent).getActionBar()) : null;
    }

    /**
     * Changes the shared parameters in place, so statistics and later clicks also see the new
     * keyword.
     */
    public void updateKeyword(String kw) {
        this.searchParams.setKeyWord(kw);
        requestLoad();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the whole host activity instead of just leaving this fragment; every other
        // key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getActivity().finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        // The cancel event reports whatever keyword searchParams holds when the fragment is
        // destroyed.
        super.onDestroy();
        //输入库搜索联想取消
        SearchStatistics.trackSuggestCancel(PlazaManager.getInstance().getCurrentCityId()
                ,PlazaManager.getInstance().getCurrentPlazaId(),searchParams.getKeyWord(), searchParams.getFrom());

    }
}
