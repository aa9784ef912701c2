/*
 * Shows a plaza's shopping tab as a paged information list under a header group that several
 * independent requests fill. onInflated builds the header and the floating button, then
 * loadAllData shows a loading state. It sends an ad request plus summary, movie, coupon, promotion
 * and goods requests. Each of the five PlazaApi replies hides the loading state and binds into
 * headerGroup. The list pages through a DataSource that fetches information items by offset; when
 * a page has items, it posts a task that re-adds a title bar header. Scrolling past a threshold
 * reveals the floating button, whose taps go to FabClickListener. refreshData, initView's refresh
 * and onNewIntent each reload the header data.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.base.track.TrackModule;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.InitView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.plaza.adapter.PlazaInformationAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailPromotionModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.business.plaza.model.PlazaInformationModel;
import com.galvalio.o2o.business.plaza.model.PlazaParamsModel;
import com.galvalio.o2o.business.plaza.modelview.PlazaDetailHeaderGroup;
import com.galvalio.o2o.business.plaza.utils.PlazaApi;
import com.galvalio.o2o.business.plaza.utils.PlazaViewUtils;
import com.galvalio.o2o.business.plaza.view.PlazaTitleBar;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class PlazaShoppingDetailFragment extends AsyncLoadListFragment<PlazaInformationModel.Data.Information> {
    private static final String TAG = PlazaShoppingDetailFragment.class.getCanonicalName();

    /**
     * Taken from PlazaManager at creation. onNewIntent replaces both, and a missing extra leaves
     * the field null.
     */
    private String cityId = PlazaManager.getInstance().getCurrentCityId();
    private String plazaId = PlazaManager.getInstance().getCurrentPlazaId();

    private PlazaDetailHeaderGroup headerGroup;
    private PlazaTitleBar titleBar;
    private View statusBarSpacer;

    /**
     * Package-visible so FabClickListener can hide it. It stays hidden until handleScroll shows
     * it.
     */
    ImageButton fab;

    private InitView initView;

    /**
     * Adapts the request library's DataCallback to a ModelCallback. A reply is flagged as
     * skippable when isInvalidResponse holds, and a delivered model is passed on as is. A failure
     * is reported as onResult(null), so every ModelCallback must accept null.
     */
    class ResponseCallback<T extends BaseErrorModel> extends DataCallback {
        ModelCallback callback = null;

        @Override
        public boolean noNeedDataDeal(Object data) {
            // True when the fragment is detached, the reply is null, or its status is not a
            // success code.
            return shouldSkip((T)data);
        }

        @Override
        public void onDataCallback(Object data) {
            onModelReceived((T)data);
        }

        public ResponseCallback(ModelCallback callback) {
            this.callback = callback;
        }

        public void onModelReceived(T model) {
            if (callback != null) {
                callback.onResult(model);
            }
        }

        public boolean shouldSkip(T model) {
            return isInvalidResponse(model);
        }

        @Override
        public void onFailCallback(BaseErrorCode error) {
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    interface ModelCallback<T extends BaseErrorModel> {
        void onResult(T model);
    }

    private boolean isInvalidResponse(BaseErrorModel response) {
        return !isAdded() || null == response || !ResponseUtils.isSuccess(response.getStatus());
    }

    /**
     * The ad reply goes straight into headerGroup. On failure, setAdData receives null through
     * ResponseCallback.
     */
    private void loadAdCommercial() {
        ResponseCallback callback = new ResponseCallback<>(new ModelCallback<AdCommercialResponseModel>() {
            @Override
            public void onResult(AdCommercialResponseModel model) {
                headerGroup.setAdData(model);
            }
        });
        BannerAllocationRequest request = new BannerAllocationRequest();
        request.setResourceAlias("CB2DE29A5591C5A4F92B6CE74771C483")
                .setCityId(cityId).setPlazaId(plazaId).setCallback(callback);
        request.build().execute();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.plaza_shopping_detail_tab_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // initHeader must come first, because loadAllData uses initView and headerGroup, which
        // initHeader creates.
        initHeader();
        loadAllData();
    }

    private void initHeader() {
        headerGroup = PlazaDetailHeaderGroup.inflate(getContext());
        titleBar = PlazaTitleBar.inflate(getContext());
        // The spacer and titleBar are created here but attached to the list only once a page of
        // information arrives, in addTitleHeader.
        statusBarSpacer = PlazaViewUtils.createSpacer(10);
        fab = (ImageButton) mContentView.findViewById(R.id.fab);
        fab.setVisibility(View.GONE);

        // headerGroup is attached once, here. The title header is added separately and can be
        // re-added.
        if (getListView() != null) {
            getListView().addHeaderView(headerGroup);
        }
        initView = (InitView)mContentView.findViewById(R.id.init_view);
        initView.setContentView(mContentView);
        // initView's refresh reloads only the header data, not the paged list.
        initView.setOnRefreshListener(new InitView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAllData();
            }
        });
        setFabClickListener();
    }

    private void setFabClickListener() {
        fab.setOnClickListener(new FabClickListener(this));
    }

    @Override
    protected void handleScroll(int first, int totalItemCount, int visibleItemCount) {
        super.handleScroll(first, totalItemCount, visibleItemCount);
        if (fab != null) {
            // With first 3 and totalItemCount 3, the value is 5 and the button shows. With first 2
            // and 3, it is 4 and the button hides. The switch happens when the two arguments sum
            // to at least 6.
            if ((first + totalItemCount) - 1 >= 5) {
                fab.setVisibility(View.VISIBLE);
            } else {
                fab.setVisibility(View.GONE);
            }
        }
    }

    private void loadAllData() {
        // The loading state stays until the first of the five PlazaApi replies calls
        // hideLoadingTips. The ad reply does not clear it.
        initView.showLoading();
        PlazaParamsModel paramsModel = new PlazaParamsModel();
        paramsModel.mType = "coupon";
        paramsModel.mPlazaId = plazaId;

        loadAdCommercial();

        // Only the summary request handles failure. Its fail path still clears the loading state,
        // so a failed summary also ends loading.
        PlazaApi.requestPlazaDetailSummaryAlt(cityId, plazaId, true, new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleSummary((PlazaDetailSummaryDataModel)data);
            }

            public void handleSummary(PlazaDetailSummaryDataModel model) {
                // Each reply returns early once the fragment is detached, before it touches any
                // view.
                if (!isAdded()) {
                    return;
                }
                hideLoadingTips();
                headerGroup.setSummaryData(model);
            }

            @Override
            public void onFailCallback(BaseErrorCode error) {
                if (!isAdded()) {
                    return;
                }
                hideLoadingTips();
            }
        });

        PlazaApi.requestHotMovieDetail(plazaId, new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleHotMovie((PlazaDetailHotMovieModel)data);
            }

            public void handleHotMovie(PlazaDetailHotMovieModel model) {
                if (!isAdded()) {
                    return;
                }
                hideLoadingTips();
                headerGroup.bindHotMovie(model);
            }
        });

        // paramsModel is used only by this coupon request.
        PlazaApi.requestCoupons(paramsModel, 0, 4, new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleCoupons((PlazaCouponsModel)data);
            }

            public void handleCoupons(PlazaCouponsModel model) {
                if (!isAdded()) {
                    return;
                }
                hideLoadingTips();
                headerGroup.bindCoupons(model);
            }
        });

        PlazaApi.requestPromotionDetail(plazaId, null, new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handlePromotion((PlazaDetailPromotionModel)data);
            }

            public void handlePromotion(PlazaDetailPromotionModel model) {
                if (!isAdded()) {
                    return;
                }
                hideLoadingTips();
                headerGroup.bindPromotion(model);
            }
        });

        PlazaApi.requestGoodsDivision(cityId, plazaId, 4, new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleGoods((PlazaGoodsDivisionModel)data);
            }

            public void handleGoods(PlazaGoodsDivisionModel model) {
                if (!isAdded()) {
                    return;
                }
                hideLoadingTips();
                headerGroup.bindGoods(model);
            }
        });
    }

    /**
     * Called by every reply, so it runs several times per load. Each call switches initView to
     * content and removes the LOADING tip.
     */
    private void hideLoadingTips() {
        initView.showContent();
        TipsViewHelper.removeTips(mContentView, new TipsType[] {TipsType.LOADING});
    }

    private void addTitleHeader() {
        if (getListView() != null) {
            try {
                // Both headers are removed before being added again because addTitleHeader runs
                // after every non-empty page; without this they would stack once per page. The
                // catch keeps a failing removal from stopping the re-add below.
                getListView().removeHeaderView(statusBarSpacer);
                getListView().removeHeaderView(titleBar);
            } catch (Exception e) {
                e.printStackTrace();
            }

            titleBar.getLeftTitle().setText(ResourceUtils.getString(R.string.plaza_detail_straight_live));
            titleBar.getRightTitle().setVisibility(View.INVISIBLE);

            // 设置高度的预留位置
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(45.0F, getContext()));
            titleBar.setLayoutParams(params);

            // Added in this order so the spacer sits above the title bar, and both sit below
            // headerGroup.
            getListView().addHeaderView(statusBarSpacer);
            getListView().addHeaderView(titleBar);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        cityId = intent.getStringExtra("city_id");
        plazaId = intent.getStringExtra("plaza_id");
        // The name only updates the title and is not kept in a field.
        String plazaName = intent.getStringExtra("plaza_name");

        if (!TextUtils.isEmpty(plazaName)) {
            setTitle(plazaName);
        }

        loadAllData();
    }

    @Override
    protected DataSource<PlazaInformationModel.Data.Information> createDataSource() {
        return new DataSource<PlazaInformationModel.Data.Information>() {
            @Override
            protected List<PlazaInformationModel.Data.Information> fetchPage(int pageSize, int pageNum) {
                List<PlazaInformationModel.Data.Information> list = new ArrayList<PlazaInformationModel.Data.Information>();
                // The offset is pageSize * pageNum; for example, pageSize 10 and pageNum 2 ask for
                // items starting at offset 20.
                PlazaInformationModel model = PlazaApi.fetchInformation(plazaId, pageSize*pageNum, pageSize);
                if (model != null && model.getData() != null && !CollectionUtils.isEmpty(
                        model.getData().getList())) {
                    list = model.getData().getList();
                    // Posted as a task rather than changing headers inside fetchPage. The task
                    // rechecks isAdded because the fragment may be detached by the time it runs.
                    ToastUtils2.postTask(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) {
                                return;
                            }
                            addTitleHeader();
                        }
                    });
                }
                // An empty or missing page yields an empty list, never null.
                return list;
            }
        };
    }

    @Override
    protected BaseListAdapter2<PlazaInformationModel.Data.Information> createAdapter() {
        return new PlazaInformationAdapter();
    }

    @Override
    protected void onNoMoreData() {
        ToastUtils2.showToast(R.string.plaza_detail_no_more_data);
        hideBottomView();
    }

    @Override
    protected void hideBottomView() {
        TipsViewHelper.removeTips(mBottomView, new TipsType[] {TipsType.LOADING_MORE});
        // Online, the bottom view switches from the loading-more tip to a no-more tip. Offline,
        // the whole bottom view is hidden.
        if (NetworkUtils.isNetworkAvailable()) {
            TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
        } else {
            hideLoadMore();
        }
    }

    @Override
    protected void hideLoadMore() {
        mBottomView.setVisibility(View.GONE);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // The no-more tip from the previous pass is removed, so the refreshed list does not start
        // with it.
        TipsViewHelper.removeTips(mBottomView, new TipsType[] {TipsType.COMMODITY_NO_MORE});
        loadAllData();
        // Hidden until handleScroll shows it again.
        fab.setVisibility(View.GONE);
    }

    @Override
    public TrackModule getTrackModule() {
        return super.getTrackModule().setModule("MALL_PLAZADETAIL_CATER");
    }

}
