/*
 * Shows a paged list of search category entries, loaded either by keyword or, when the arguments
 * carry an "imageSearchParams" map, by image search. onCreate builds searchParams from the
 * arguments and caches the location. The data source's fetchPage runs the request off the main
 * thread, records tracking values, posts header changes to the UI thread, and tags each item with
 * the plaza list and a 1-based index. Picking an item writes its type into searchParams, saves
 * them back into the arguments and replaces this fragment with SearchListDataFragment. In image
 * mode a title bar and voice wake-up are set up, and wake-up is released in onDestroy.
 */
package com.galvalio.o2o.business.search.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.base.track.TrackModule;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.VoiceAideUtils;
import com.galvalio.o2o.business.laboratory.wakeup.DataListener;
import com.galvalio.o2o.business.laboratory.wakeup.WakeUpHelper;
import com.galvalio.o2o.business.laboratory.wakeup.WakeUpResult;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.click.SearchTypeViewUtils;
import com.galvalio.o2o.business.search.model.ForwardData;
import com.galvalio.o2o.business.search.model.ForwardSearchModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.SearchNavigationDataModel;
import com.galvalio.o2o.business.search.mvc.adapter.SearchNavigationListAdapter;
import com.galvalio.o2o.business.search.mvc.controller.SearchNavigationListItemController;
import com.galvalio.o2o.business.search.mvc.view.SearchNavigationNoDataListHeaderView;
import com.galvalio.o2o.business.search.mvc.view.SearchServiceView;
import com.galvalio.o2o.business.search.request.ImageSearchRequest;
import com.galvalio.o2o.business.search.request.SearchNavigationRequest;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.log.WdLog;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.udid.UDIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class SearchNavigationListDataFragment extends
        AsyncLoadListFragment<SearchNavigationDataModel.DataBean.ArrayBean> {
    public static final String TAG = SearchNavigationListDataFragment.class.getSimpleName();

    /**
     * Stays null when no cached location exists; fetchSearchData then sends null coordinates.
     */
    private String longitude;
    private String latitude;
    private SearchNavigationNoDataListHeaderView noDataHeaderView;
    /**
     * Always a fresh instance per onCreate. Navigation selection mutates it, and
     * saveSearchArguments writes it back into the shared arguments Bundle.
     */
    private SearchListParamsModel searchParams;
    /**
     * Assigned in createAdapter. fetchPage calls setPendingType on it, so the adapter must exist
     * before any page is loaded.
     */
    private SearchNavigationListAdapter adapter;
    /**
     * Inflated at most once and kept as a list header; later pages only refresh its contents and
     * click listener.
     */
    private SearchServiceView forwardServiceView;
    /**
     * Reflects the noValue flag of the most recent successful page. onDestroy reads it to choose
     * which cancel event to report.
     */
    private boolean noResult = false;
    /**
     * Rebuilt from scratch on each successful page, e.g. types [shop, user] give
     * "shop:1,author:2".
     */
    private String typeTrackParam;
    /**
     * A non-null value switches the fragment into image-search mode: title bar, voice control and
     * fetchImageSearchData.
     */
    private HashMap<String, String> imageSearchParams;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        searchParams =  new SearchListParamsModel();
        searchParams.setStatType(TAG);
        if (null != bundle) {
            // Only selected fields are copied from the deserialized model into the fresh instance,
            // so other fields of the argument keep their defaults here.
            SearchListParamsModel searchParamsArguments = (SearchListParamsModel) bundle.getSerializable("search_data");
            if (null != searchParamsArguments) {
                searchParams.setKeyWord(searchParamsArguments.getKeyWord());
                searchParams.setInitResourceType(searchParamsArguments.getInitResourceType());
                searchParams.setResourceType(searchParamsArguments.getResourceType());
                searchParams.setCategoryType(searchParamsArguments.getCategoryType());
                searchParams.setSearchArea(searchParamsArguments.getSearchArea());
                // For the PLAZA area the plaza id comes from PlazaManager's current plaza, not
                // from the arguments.
                if (searchParams.getSearchArea() == SearchArea.PLAZA){
                    searchParams.setPlazaId(PlazaManager.getInstance().getCurrentPlazaId());
                }
                searchParams.setSourceType(searchParamsArguments.getSourceType());
            }
          // Read even when "search_data" is absent, so image mode depends only on this key.
          imageSearchParams=  (HashMap<String, String>) bundle.getSerializable("imageSearchParams");
        }
        // Runs in every case, including when there were no arguments.
        searchParams.matchCategoryType();
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        if (null != galvalioLocation) {
            longitude = String.valueOf(galvalioLocation.getLongitude());
            latitude = String.valueOf(galvalioLocation.getLatitude());
        }
    }

    private void initVoiceControl() {
        WakeUpHelper.getInstance().setDataListener(new DataListener() {
            @Override
            public void onData(String s, WakeUpResult result) {
                WdLog.d("jdoe", "语音控制 -> " + s);
                // Voice callbacks arriving after the fragment is detached are ignored, since
                // getListView and getActivity need an attached fragment.
                if (isAdded()) {
                    // "向下一页" means "to the next page": scrolls by one list height, one screenful,
                    // over 600 ms. "返回首页" means "back to the home page": opens the home tab and
                    // closes this activity.
                    if ("向下一页".equals(s)) {
                        int shift = getListView().getMeasuredHeight();
                        getListView().smoothScrollBy(shift, 600);
                    } else if ("返回首页".equals(s)) {
                        HomeService.getInstance().getRouter().openHomeTab(getContext(), "0");
                        getActivity().finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onInflated(View v, Bundle savedInstanceState) {
        super.onInflated(v, savedInstanceState);
        View titleBar = v.findViewById(R.id.title_bar);
        // In keyword mode the title bar is hidden and no voice or button setup happens, which is
        // why onDestroy releases wake-up only in image mode.
        if(imageSearchParams==null){
            titleBar.setVisibility(View.GONE);
        }else{
            setAdjustSoftInput();
            WakeUpHelper.getInstance().init(getContext());
            initVoiceControl();
            // Starts or stops listening right after the data listener is attached, so recognised
            // phrases reach it.
            updateVoiceListening();
            titleBar.setVisibility(View.VISIBLE);
            // Both title-bar buttons get listeners that open the scanner and finish the activity.
            v.findViewById(R.id.title_bar_left_btn).setOnClickListener(new SearchNavigationListDataFragment$2(this));
            v.findViewById(R.id.title_bar_right_btn).setOnClickListener(new SearchNavigationListDataFragment$3(this));
        }
    }



    private void updateVoiceListening() {
        // Wake-up listening runs only while VoiceAideUtils.isVoiceWeak() is true; otherwise it is
        // stopped.
        if (VoiceAideUtils.isVoiceWeak()) {
            WakeUpHelper.getInstance().startWakeUp();
        } else {
            WakeUpHelper.getInstance().stopWakeUp();
        }
    }

    /**
     * 软键盘弹出时不调整布局，并默认隐藏软键盘。
     */
    private void setAdjustSoftInput() {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    protected DataSource<SearchNavigationDataModel.DataBean.ArrayBean> createDataSource() {
        return new DataSource<SearchNavigationDataModel.DataBean.ArrayBean>() {

            @Override
            protected List<SearchNavigationDataModel.DataBean.ArrayBean> fetchPage(int pageNo, int pageSize) {
                SearchNavigationDataModel model=null;
                if(imageSearchParams==null){
                    model = fetchSearchData(pageNo, pageSize);
                }else{
                    model = fetchImageSearchData(pageNo, pageSize,imageSearchParams);
                }

                List<SearchNavigationDataModel.DataBean.ArrayBean> searchList = new ArrayList<SearchNavigationDataModel.DataBean.ArrayBean>();
                // Success needs a model, its data, a non-null array and a success status. If any
                // is missing, no tracking, headers or adapter changes happen for this page.
                boolean success = (null != model && null != model.getData() && null != model.getData().getArray() && ResponseUtils.isSuccess(model.getStatus()));
                if (success) {
                    trackSearchResults(model.getData());
                    final ForwardSearchModel forwardSearchModel = model.getData().getForwardSearch();
                    // Header changes touch views, so they are posted to the UI thread instead of
                    // running here.
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showForwardView(forwardSearchModel);
                        }
                    });

                    // The no-data header appears only when the count is 0 and noValue is non-zero.
                    // A zero count with noValue 0 shows nothing extra.
                    if (model.getData().getCount() == 0 && model.getData().getNoValue() != 0) {
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showNoDataHeader();
                            }
                        });
                    }
                    adapter.setPendingType(model.getData().getArray().size());
                    searchList = model.getData().getArray();
                    List<String> list = model.getData().getPlaza();
                    int size = searchList.size();
                    // Items are tagged only when both the items and the plaza list are non-empty.
                    // Three items get indexes 1, 2, 3, and the numbering restarts at 1 on each
                    // page.
                    if (!CollectionUtils.isEmpty(searchList) && !CollectionUtils.isEmpty(list)) {
                        for (int i = 0; i < size; ++i) {
                            searchList.get(i).setPlaza(list);
                            searchList.get(i).setIndex(i + 1);
                        }
                    }
                }
                return searchList;
            }
        };

    }

    private void showForwardView(ForwardSearchModel forwardSearchModel) {
        // Only the first forward entry is used. Without a subject image the app routes straight to
        // its URL from inside the page load; with an image, a header is shown instead.
        if (forwardSearchModel != null && !CollectionUtils.isEmpty(forwardSearchModel.getData())) {
            final ForwardData data = forwardSearchModel.getData().get(0);
            if (TextUtils.isEmpty(data.getSubject_image())) {
                //没有图跳转
                FFanRouter.route(AppContextHolder.getContext(), data.getUrl());
            } else {
                //有图跳转
                if (forwardServiceView == null) {
                    // The header is created once; on repeat pages the existing view is refilled
                    // rather than added again.
                    forwardServiceView = SearchServiceView.inflate(getContext());
                    getListView().addHeaderView(forwardServiceView);
                }

                SearchTypeViewUtils.loadImage(forwardServiceView.getIcon(), data.getSubject_image());
                SearchTypeViewUtils.setTextOrHide(forwardServiceView.getDesc1(), data.getShowTips1());
                SearchTypeViewUtils.setTextOrHide(forwardServiceView.getDesc2(), data.getShowTips2());
                // Replaces the previous page's listener, so a click follows the newest data.
                forwardServiceView.setOnClickListener(new SearchNavigationListDataFragment$5(this, data));
            }
        }
    }

    private void trackSearchResults(SearchNavigationDataModel.DataBean data) {
        if (data != null) {
            // Reset before each rebuild so entries from an earlier page never carry over.
            typeTrackParam = "";
            List<SearchNavigationDataModel.DataBean.ArrayBean> array = data.getArray();
            if (!CollectionUtils.isEmpty(array)) {
                for (int i = 0; i < array.size(); i++) {
                    if (i != 0) {
                        typeTrackParam += ",";
                    }
                    String type = array.get(i).getType();
                    // "user" is reported as "author"; other types pass through unchanged.
                    type = "user".equals(type) ? "author" : type;
                    typeTrackParam = typeTrackParam + type + ":" + (i + 1);
                }
            }

            //统计
            if (data.getNoValue() != 0) {
                // Besides choosing the event to send now, this flag decides what onDestroy
                // reports.
                noResult = true;
                SearchStatistics.trackNoGuideSwitch(PlazaManager.getInstance().getCurrentCityId()
                        , PlazaManager.getInstance().getCurrentPlazaId()
                        , searchParams.getKeyWord()
                        , searchParams.getFrom());
            } else {
                noResult = false;
                SearchStatistics.trackGuideSwitch(PlazaManager.getInstance().getCurrentCityId()
                        , PlazaManager.getInstance().getCurrentPlazaId()
                        , searchParams.getKeyWord()
                        , searchParams.getFrom()
                        , typeTrackParam);
            }
        }
    }

    private void showNoDataHeader() {
        if (null == noDataHeaderView) {
            // Inflated once and reused; its texts read "no search results" and "try other
            // keywords".
            noDataHeaderView = SearchNavigationNoDataListHeaderView.inflate(getListView());
            noDataHeaderView.getTvNoData().setText("搜索无结果");
            noDataHeaderView.setSearchNoDateTipContent("您可以输入其他关键字试试看");
        }
        // Added only when exactly one header already exists. After adding it the count exceeds
        // one, so later pages don't add it twice.
        if (getListView().getHeaderViewsCount() == 1) {
            // When the forward header is attached, the no-data content is hidden but the header
            // itself is still added.
            if (null != forwardServiceView && forwardServiceView.getParent() != null) {
                //有引导去存在
                noDataHeaderView.getContentView().setVisibility(View.GONE);
            }

            getListView().addHeaderView(noDataHeaderView);
        }
    }

    @Override
    protected BaseListAdapter2<SearchNavigationDataModel.DataBean.ArrayBean> createAdapter() {
        // Shares searchParams with the fragment, so selections made here are visible to
        // saveSearchArguments.
        adapter = new SearchNavigationListAdapter(searchParams);
        adapter.setListener(new SearchNavigationListItemController.NavigationItemListener() {
            @Override
            public void onNavigationSelected(SearchNavigationDataModel.DataBean.ArrayBean data) {
                searchParams.setnType(data.getType());//二次搜索
                searchParams.type = data.getType();
                searchParams.setCategoryName(data.getTitle());
                // Set before trackItemClick, so the tracked "from" value is always
                // "SEARCH_GUIDE_SW" for item clicks.
                searchParams.setFrom("SEARCH_GUIDE_SW");
                openFragment(SearchListDataFragment.class);
                trackItemClick(data);
            }
        });
        return adapter;
    }

    private void trackItemClick(SearchNavigationDataModel.DataBean.ArrayBean data) {
        // "noValue" entries report a separate event with no type or location.
        if ("noValue".equals(data.getType())) {
            SearchStatistics.trackNoGuideMore(PlazaManager.getInstance().getCurrentCityId()
                    , PlazaManager.getInstance().getCurrentPlazaId()
                    , searchParams.getKeyWord()
                    , searchParams.getFrom());
        } else {
            GalvalioLocation galvalioLocation=LocationManager2.getInstance().readCachedLocation();
            String location = "";
            if (null != galvalioLocation) {
                // Formats as "longitude,latitude"; without a cached location an empty string is
                // sent.
                location = String.valueOf(galvalioLocation.getLongitude()) + "," +
                        String.valueOf(galvalioLocation.getLatitude());
            }
            String type = data.getType();
            type = "user".equals(type) ? "author" : type;

            SearchStatistics.trackGuideMore(PlazaManager.getInstance().getCurrentCityId()
                    , PlazaManager.getInstance().getCurrentPlazaId()
                    , searchParams.getKeyWord()
                    , searchParams.getFrom()
                    , type + ":" + data.getIndex()
                    , location);
        }
    }

    private SearchNavigationDataModel fetchSearchData(int pageNo, int pageSize) {
        // Throws if called on the main thread, which keeps the blocking execute() off the UI
        // thread.
        ApiRequestHelper.assertNotOnMainThread();
        SearchNavigationRequest request = new SearchNavigationRequest();
        request.setDeviceId(UDIDUtil.getUdid(AppContextHolder.getContext()))
                .setKeyword(searchParams.getKeyWord())
                .setLatitude(latitude)
                .setLongitude(longitude)
                .setPlazaId(searchParams.getPlazaId())
                .setUserId(WandaAccountManager.getInstance().getUserId());
        HttpResponse<SearchNavigationDataModel> response = request.build().execute();
        // A missing response gives null, and fetchPage treats that as an empty page.
        if (null == response) {
            return null;
        }
        return response.getData();
    }
    /**
     *@Description: 以图搜图
     */
    private SearchNavigationDataModel fetchImageSearchData(int pageNo, int pageSize,HashMap<String, String> idMap) {
        ApiRequestHelper.assertNotOnMainThread();
        ImageSearchRequest request =new ImageSearchRequest();
        // Only the id map and plaza id are sent; keyword, location and user id are not part of
        // this request.
        request.setIdMap(idMap).setPlazaId(searchParams.getPlazaId());
        HttpResponse<SearchNavigationDataModel> response = request.build().execute();
        if (null == response) {
            return null;
        }
        return response.getData();
    }

    /**
     * 切换fragment
     */

    public void openFragment(Class<? extends BaseFragment> fragment) {
        // Must run before instantiate, because the new fragment receives the same arguments Bundle
        // and reads the updated "search_data" from it.
        SearchNavigationListDataFragment.this.saveSearchArguments();
        BaseFragment target = (BaseFragment) Fragment.instantiate(getActivity(), fragment.getName(), getArguments());
        // Only SearchListDataFragment is blocked when offline. The target is still instantiated,
        // then dropped after the toast.
        if (target instanceof SearchListDataFragment && !NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.errcode_network_unavailable);
        } else {
            replaceFragment(target);
        }
    }

    @Override
    public void replaceFragment(Fragment fragment) {

        FragmentTransaction ft = null;
        // A nested fragment swaps within its parent's child manager, so the container id is
        // resolved there rather than in the activity.
        if (null != this.getParentFragment()) {
            ft = this.getParentFragment().getChildFragmentManager().beginTransaction();
        } else {
            ft = this.getSupportFragmentManager().beginTransaction();
        }

        ft.replace(R.id.fragment_container, fragment);
        ft.addToBackStack(fragment.getClass().getName());
        // Commits even after state has been saved instead of throwing, at the cost of possibly
        // losing this transaction on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors onInflated, where wake-up is initialised only in image mode.
        if(imageSearchParams!=null){
            WakeUpHelper.getInstance().release();
        }
        try {
            if (noResult) {
                //无引导结果时上报
                SearchStatistics.trackNoGuideCancel(PlazaManager.getInstance().getCurrentCityId()
                        , PlazaManager.getInstance().getCurrentPlazaId()
                        , searchParams.getKeyWord());
            } else {
                //上报已选类别列表
                String cityId = PlazaManager.getInstance().getCurrentCityId();
                String plazaId = PlazaManager.getInstance().getCurrentPlazaId();
                Gson gson = new Gson();
                Map<String, String[]> idMap = getTypeParamsMap();
                // gson is a fresh Gson, so the instanceof test is always true and serialisation
                // always goes through NBSGsonInstrumentation.toJson.
                String selectedType = !(gson instanceof Gson) ? gson.toJson(idMap) : NBSGsonInstrumentation.toJson(gson, idMap);
                int selectedTypeCount = getTypeParamCount();
                SearchStatistics.trackGuideCancel(cityId, plazaId, selectedType, selectedTypeCount + "");
            }
        } catch (Exception e) {
            // Any reporting failure is only printed, so onDestroy always completes.
            if (null != e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_list_navigation;
    }

    private void saveSearchArguments() {
        Bundle bundle = getArguments();
        // With no arguments Bundle nothing is saved, and openFragment then passes null arguments
        // to the new fragment.
        if (null != bundle) {
            bundle.putSerializable("search_data", searchParams);
        }
    }

    public Map<String, String[]> getTypeParamsMap() {
        // Returns an empty map before the adapter exists, so callers never get null from this
        // path.
        return null == adapter ? new HashMap<String, String[]>() : adapter.getSelectedKeyWords();
    }

    public int getTypeParamCount() {
        int typeParamCount = 0;
        if (null == adapter || CollectionUtils.isEmpty(adapter.getSelectedKeyWords())) {
            typeParamCount = 0;
        } else {
            // Sums array lengths and skips null arrays, e.g. {a:[x,y], b:null, c:[z]} gives 3.
            for (String[] value : adapter.getSelectedKeyWords().values()) {
                if (null != value) {
                    typeParamCount = typeParamCount + value.length;
                }
            }
        }
        return typeParamCount;
    }

    @Override
    public TrackModule getTrackModule() {
        return super.getTrackModule().setPageId("SEARCH_GUIDE_LIST");
    }
}
