/*
 * Shows a pageable list of chat rooms under a header and a title bar whose background opacity
 * follows a distance value. Each data load runs the base list load and also starts a config
 * request. The config result decides whether the header's rule, broadcast and jingbi entries and
 * the share button appear, and which URLs they open. Clicks on title and header views go through
 * onClick, which records a statistics join point and then dispatches by view id in handleClick.
 * onResume reloads the data and records a resume join point afterward.
 */
package com.galvalio.o2o.business.fvchart.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.fvchart.activity.FVChatSearchActivity;
import com.galvalio.o2o.business.fvchart.activity.PublishLiveActivity;
import com.galvalio.o2o.business.fvchart.model.FVChatConfigDataModel;
import com.galvalio.o2o.business.fvchart.model.FVChatConfigModel;
import com.galvalio.o2o.business.fvchart.model.FVChatRoomItemModel;
import com.galvalio.o2o.business.fvchart.model.FVChatRoomListModel;
import com.galvalio.o2o.business.fvchart.mvc.controller.FVChatRoomItemController;
import com.galvalio.o2o.business.fvchart.request.FVChatConfigRequestBuilder;
import com.galvalio.o2o.business.fvchart.stat.ChatStatTracker;
import com.galvalio.o2o.business.fvchart.view.FVChatListHeaderContainer;
import com.galvalio.o2o.business.share.activity.CustomShareActivity;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.stat.StatTracker;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.thememanager.ThemeManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表页
 *
 */
public class FVChatListFragment extends FVChatAsynLoadingListFragment<FVChatRoomItemModel> implements View.OnClickListener {

    /**
     * Set from the base class's refreshView in loadNextPage; the config callback adds
     * headerContainer to its inner list view.
     */
    RefreshableListView listView;
    private FVChatListHeaderContainer headerContainer;
    private RelativeLayout titleContainer;
    private TextView anchorButton;
    private TextView searchEntry;
    private ImageButton leftButton;
    private ImageButton shareButton;

    /**
     * Copied from the config flag; the share click acts only when this is true and configData is
     * non-null.
     */
    private boolean shareEnabled = false;

    private com.galvalio.o2o.business.fvchart.adapter.FVChatRoomListAdapter listAdapter;

    /**
     * Holds the data of the latest non-null config response, even one whose status is not success;
     * the share handler reads its share fields from here.
     */
    private FVChatConfigDataModel configData;
    /**
     * These URLs are copied from config only on a successful response, and handleClick opens each
     * one only when it is non-empty, so taps before that do nothing.
     */
    private String livePreviewUrl;
    private String ruleUrl;
    private String jingbiUrl;
    private String bannerUrl;

    /**
     * Handed to the adapter in createAdapter; each onViewClick records a click join point and then
     * reloads the whole list.
     */
    private FVChatRoomItemController.OnViewClickListener headerClickListener = new FVChatRoomItemController.OnViewClickListener() {
        private final JoinPoint.StaticPart onViewClickStaticPart;

        {
            // The static part is built once per listener instance in this initializer and reused
            // for every click.
            Factory factory = new Factory("FVChatListFragment.java", getClass());
            onViewClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onViewClick", "", "", "", "", "void"), 157);
        }

        @Override
        public void onViewClick() {
            // 点击统计
            JoinPoint joinPoint = Factory.makeJP(onViewClickStaticPart, this, this);
            StatTracker.aspectOf().beforeClick(joinPoint);
            reloadData();
        }
    };
    /**
     * Message of the last config response that failed its status or had no data; it is shown as a
     * toast.
     */
    private String errorMessage;
    @Override
    public void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Finds the views and wires listeners right after the base inflation has set mContentView
        // and refreshView.
        loadNextPage();
    }

    @Override
    protected void loadPage(int dis) {
        // The title bar fades in with distance: for example dis 250 gives a = 0.5 and alpha 127,
        // and any dis of 500 or more gives full alpha 255.
        if(titleContainer != null){
            // The color is set again on every call, so a theme change is picked up before the
            // alpha is applied.
            titleContainer.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
            if(dis < 500){
                float a = (float)dis / (float)500;
                // A negative dis would give a negative factor; it is clamped to 0 so the alpha
                // stays in 0 to 255.
                if(!(a > 0)){
                    a = 0;
                }
                // mutate() gives this view its own drawable state, so the alpha change does not
                // spread to other views that share the same color drawable.
                titleContainer.getBackground().mutate().setAlpha((int)(a * 255));
            } else {
                titleContainer.getBackground().mutate().setAlpha(255);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fvchat_list;
    }

    /**
     * Despite its name, this loads nothing. It looks up the title bar and header views and sets
     * this fragment as their click listener. The header container is created here but is only
     * added to the list when a config result arrives.
     */
    private void loadNextPage() {
        searchEntry = (TextView)mContentView.findViewById(R.id.fvchat_search_entry_tv);
        titleContainer = (RelativeLayout)mContentView.findViewById(R.id.fv_chat_title_contain);
        leftButton = (ImageButton)mContentView.findViewById(R.id.title_bar_left_btn);
        shareButton = (ImageButton)mContentView.findViewById(R.id.title_bar_share);

        anchorButton = (TextView)mContentView.findViewById(R.id.activate_anchor);
        headerContainer = FVChatListHeaderContainer.newInstance(getContext());
        listView = (RefreshableListView)refreshView;

        leftButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        anchorButton.setOnClickListener(this);
        searchEntry.setOnClickListener(this);
        headerContainer.getFVChatBroadCast().setOnClickListener(this);
        headerContainer.getFVChatRule().setOnClickListener(this);
        headerContainer.getFVChatJingbi().setOnClickListener(this);
    }

    @Override
    protected DataLoader<FVChatRoomItemModel> createDataSource() {

        return new DataLoader<FVChatRoomItemModel>() {
            @Override
            protected List<FVChatRoomItemModel> fetchPage(int pageSize, int page) {
                // The offset is page times pageSize; for example page 2 with pageSize 20 requests
                // 20 rooms starting at offset 40.
                FVChatRoomListModel listDataModel = ApiClient.getChatRoomList(page * pageSize, pageSize);
                List<FVChatRoomItemModel> returnList;

                // A null response or a failed status yields an empty list rather than an error.
                if (listDataModel != null && ResponseUtils.isSuccess(listDataModel.getStatus())) {
                    if (listDataModel.getData() == null) {
                        returnList = new ArrayList<>();
                    } else if (CollectionUtils.isEmpty(listDataModel.getData())) {
                        // An empty result on the first page returns one default-constructed item
                        // so that page is not empty; later empty pages return an empty list. A
                        // null data field returns an empty list even on the first page.
                        if (page == getFirstPageIndex()) {
                            returnList = new ArrayList<>();
                            returnList.add(new FVChatRoomItemModel());
                        } else {
                            returnList = new ArrayList<>();
                        }
                    } else {
                        returnList = listDataModel.getData();
                    }
                } else {
                    returnList = new ArrayList<>();
                }
                return returnList;
            }
        };
    }

    @Override
    protected BaseListAdapter<FVChatRoomItemModel> createAdapter() {
        // The adapter reference is kept in a field, and the header click listener is passed in so
        // item view clicks trigger reloadData.
        listAdapter = new com.galvalio.o2o.business.fvchart.adapter.FVChatRoomListAdapter(headerClickListener);
        return listAdapter;
    }

    @Override
    protected void loadData() {
        // The base list load starts first, then the config request; this code does not fix which
        // result arrives first.
        super.loadData();
        new FVChatConfigRequestBuilder().setDataCallback(new ResponseCallback<FVChatConfigModel>() {
            @Override
            public void onDataArrived(FVChatConfigModel fvChatConfigModel) {
                // A null config response shows a network error toast and falls back to the header
                // without the rule and broadcast entries.
                if(fvChatConfigModel == null){
                    ToastUtils2.show(R.string.net_error);
                    showHeaderWithoutConfig();
                }else{
                    configData = fvChatConfigModel.getData();
                    if (ResponseUtils.isSuccess(fvChatConfigModel.getStatus()) && configData != null) {
                        // The header is added to the list view on each successful config arrival.
                        listView.getRefreshableView().addHeaderView(headerContainer);
                        shareEnabled = configData.isShowShareButton();
                        // The share button is shown only when the flag is true and both the share
                        // web URL and the title are non-empty.
                        if(!shareEnabled ||
                                TextUtils.isEmpty(configData.getShareWebUrl()) ||
                                TextUtils.isEmpty(configData.getShareTitle())){
                            shareButton.setVisibility(View.GONE);
                        }else{
                            shareButton.setVisibility(View.VISIBLE);
                        }


                        livePreviewUrl = configData.getLivePreviewUrl();
                        ruleUrl = configData.getActivityRuleUrl();
                        jingbiUrl = configData.getFFanB();
                        bannerUrl = configData.getBanner();
                        // The jingbi entry is only ever made visible here, when its URL is
                        // non-empty. The banner loads with the default head drawable as its
                        // placeholder.
                        if(!TextUtils.isEmpty(jingbiUrl))
                            headerContainer.getFVChatJingbi().setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(bannerUrl))
                            headerContainer.getFVChatListHeaderImage().loadImage(bannerUrl, R.drawable.fvchat_list_default_head);
                        headerContainer.getFVChatRule().setVisibility(View.VISIBLE);
                        headerContainer.getFVChatBroadCast().setVisibility(View.VISIBLE);
                    } else {
                        // Reached when the status is not success or the data is null; the share
                        // button, rule and broadcast entries are hidden.
                        showHeaderWithoutConfig();

                        errorMessage = fvChatConfigModel.getMessage();
                        ToastUtils2.show(errorMessage);
                    }
                }
            }
        }).build().start();
    }

    /**
     * The null checks let this run even when the views are not yet set. It adds the header, hides
     * the share button, rule and broadcast entries, and leaves the jingbi entry unchanged.
     */
    private void showHeaderWithoutConfig(){
        if(listView != null && headerContainer != null)
            listView.getRefreshableView().addHeaderView(headerContainer);

        if(shareButton != null)
            shareButton.setVisibility(View.GONE);
        if(headerContainer != null)
            headerContainer.getFVChatRule().setVisibility(View.GONE);
        if(headerContainer != null)
            headerContainer.getFVChatBroadCast().setVisibility(View.GONE);
    }

    /**
     * Built once in the static initializer and reused by every onClick call.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initOnClickStaticPart() {
        Factory factory = new Factory("FVChatListFragment.java", FVChatListFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.fvchart.fragment.FVChatListFragment","android.view.View","view","","void"),233);
    }

    /**
     * Each header entry opens its URL in H5Activity and records its own statistic only when that
     * URL is non-empty.
     */
    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.fv_chat_rule:
                if (!TextUtils.isEmpty(ruleUrl)) {
                    H5Activity.launch(getContext(), ruleUrl);
                    ChatStatTracker.trackRuleClick();
                }
                break;
            case R.id.fv_chat_broadcast:
                if (!TextUtils.isEmpty(livePreviewUrl)) {
                    H5Activity.launch(getContext(), livePreviewUrl);
                    ChatStatTracker.trackBroadcastClick();
                }
                break;
            case R.id.fvchat_jingbi:
                if (!TextUtils.isEmpty(jingbiUrl)) {
                    H5Activity.launch(getContext(), jingbiUrl);
                    ChatStatTracker.trackJingbiClick();
                }
                break;
            case R.id.title_bar_left_btn:
                getActivity().finish();
                break;
            case R.id.fvchat_search_entry_tv:
                FVChatSearchActivity.start(getContext());
                break;
            case R.id.title_bar_share:
                // Both checks are needed because configData can be set from a failed response
                // while shareEnabled is still false.
                if(shareEnabled && configData != null){
                    CustomShareDataModel.CustomDataModel customModel = new CustomShareDataModel.CustomDataModel();
                    customModel.setCallbackUrl(configData.getShareCallbackUrl());
                    customModel.setUrl(configData.getShareWebUrl());
                    customModel.setTitle(configData.getShareTitle());
                    customModel.setContent(configData.getShareDescription());
                    customModel.setSmallpicSrc(configData.getShareImageUrl());
                    customModel.setLargepicSrc(configData.getShareLargeShareImageUrl());

                    // The channel defaults to 0 when the string is null or not a number; for
                    // example "3" gives 3 and "abc" gives 0.
                    int channel = 0;
                    try {
                        channel = Integer.parseInt(configData.getShareChannel());
                    } catch (NumberFormatException ignored) {
                    }
                    String tips = configData.getShareTips();
                    // Null tips are replaced by an empty string before launching the share screen.
                    tips = tips == null ? "" : tips;

                    CustomShareActivity.launchForResult(getContext(), 100, "", customModel, channel, tips, configData.getActivityId(), 1343);
                }
                break;
            case R.id.activate_anchor:
                PublishLiveActivity.start(getContext());
                ChatStatTracker.trackActivateAnchorClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The network trace event is recorded first, then the click join point, and only then is
        // the click handled.
        NBSEventTrace.onClickEvent(v);
        // 点击统计
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        StatTracker.aspectOf().beforeClick(joinPoint);
        handleClick(v);
    }

    private static JoinPoint.StaticPart onResumeStaticPart;

    private static void initOnResumeStaticPart() {
        Factory factory = new Factory("FVChatListFragment.java", FVChatListFragment.class);
        onResumeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.galvalio.o2o.business.fvchart.fragment.FVChatListFragment", "", "", "", "void"), 294);
    }

    /**
     * Calls the base onResume and then reloads the list, so every return to this screen refetches
     * both the rooms and the config.
     */
    private void resumeAndReload() {
        super.onResume();
        reloadData();
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
        // The finally block makes sure afterResume is recorded even if the resume or the reload
        // throws.
        try {
            resumeAndReload();
        } finally {
            StatTracker.aspectOf().afterResume(joinPoint);
        }
    }

    static {
        // Both static parts are built when the class loads, so they exist before any onClick or
        // onResume call.
        initOnClickStaticPart();
        initOnResumeStaticPart();
    }

}
