/*
 * Shows the movie ad banner on the home page. It requests a banner allocation for one fixed
 * resource alias, turns each returned impression and its creations into HomeResModel and
 * HomeResDetailModel items, and gives them to a ResAdapter on a ResourseView. A VisibilityListener
 * is told onShow or onHide as the banner becomes visible or gone. The adapter's callbacks log
 * clicks and banner switches through HomeStatTracker2. The layout and adapter are built in
 * setupViews, which the base class calls from its constructor before the first load.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.home2.adapter.ResAdapter;
import com.galvalio.o2o.business.home2.model.HomeResDetailModel;
import com.galvalio.o2o.business.home2.model.HomeResModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MovieAdLoadDataView extends LoadDataView<AdCommercialResponseModel> {

    /**
     * These fields have no initializers, so the values assigned in setupViews during the
     * superclass constructor are kept.
     */
    private ResourseView resourceView;
    private ResAdapter adapter;
    private List<HomeResModel> resList;

    private final String impressionKey = "impressionId";

    /**
     * Must be set through setAddRemoveListener before any response is bound, since bindData calls
     * it without a null check.
     */
    private VisibilityListener listener;

    public interface VisibilityListener {
        void onShow();

        void onHide();
    }

    public MovieAdLoadDataView(Context context) {
        this(context, null);
    }

    public MovieAdLoadDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovieAdLoadDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupViews() {
        initialize();
    }

    private void initialize() {
        resList = new ArrayList<>();
        resourceView = (ResourseView) LayoutInflater.from(getContext()).inflate(com.galvalio.o2o.R.layout.home2_movie_ad_view, this, true).findViewById(com.galvalio.o2o.R.id.home2_rv_movie_ad);
        int width = Utils.getScreenWidth(AppContextHolder.getContext());// 宽
        FrameLayout.LayoutParams params = (LayoutParams) resourceView.getLayoutParams();
        // The banner height is screen width divided by 3.21. For a 1080 px wide screen that gives
        // about 336.4 px, which is converted to dip and back to px. The banner ends up roughly 336
        // px high, with the fraction dropped by the int cast.
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Utils.px2dip(AppContextHolder.getContext(), (float)(width / 3.21)),
                AppContextHolder.getContext().getResources().getDisplayMetrics());
        params.width = LayoutParams.MATCH_PARENT;
        params.height = (int) height;
        resourceView.setLayoutParams(params);

        adapter = new ResAdapter();
        adapter.setListener(new ResAdapter.ResItemListener() {
            @Override
            public void onResClicked(HomeResModel model) {
                // A null model logs nothing. The frame index goes under both frameIndex and lbcx.
                // The first creation's name goes under both businessName and material_id, but only
                // when creations exist.
                if (model != null) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("frameIndex", String.valueOf(model.getFrameIndex()));
                    hashMap.put("lbcx", String.valueOf(model.getFrameIndex()));
                    hashMap.put("impressionId", model.getImpressionId());
                    if (!CollectionUtils.isEmpty(model.getCreations())) {
                        hashMap.put("businessName", model.getCreations().get(0).getCreationName());
                        hashMap.put("material_id", model.getCreations().get(0).getCreationName());
                    }
                    hashMap.put("aliasName", "9A4178C340BC11E84CC5CC0D72148BC3");
                    HomeStatTracker2.logFilmAd(hashMap);
                }
            }

            @Override
            public void onResBound(HomeResModel model) {
                // Logs a switch only when a first creation exists and is not null.
                if (model != null && !CollectionUtils.isEmpty(model.getCreations()) && model.getCreations().get(0) != null) {
                    HomeStatTracker2.logFilmAdSwitch(model.getImpressionId(), String.valueOf(model.getFrameIndex()), model.getCreations().get(0).getCreationName());
                }
            }
        });
    }

    /**
     * Returns the raw ApiRequest type. The same alias is also sent in the click logs.
     */
    @Override
    protected ApiRequest getRequestBuilder() {
        BannerAllocationRequest request = new BannerAllocationRequest();
        request.setResourceAlias("9A4178C340BC11E84CC5CC0D72148BC3");
        return request;
    }

    @Override
    public void showContent(AdCommercialResponseModel model) {
        bindData(model);
    }

    private void bindData(AdCommercialResponseModel model) {
        // A null model, null data or an empty impression list hides the whole banner and tells the
        // listener.
        if (model == null || model.getData() == null || CollectionUtils.isEmpty(model.getData().getImpressionList())) {
            listener.onHide();
            setVisibility(GONE);
            return;
        }
        // Cleared first so a reload replaces the items instead of adding to them.
        resList.clear();

        for (AdCommercialImpressionModel impressionModel : model.getData().getImpressionList()) {
            HomeResModel resModel = new HomeResModel();
            resModel.setFrameIndex(impressionModel.getFrameIndex());
            resModel.setImpressionId(impressionModel.getImpressionId());
            resList.add(resModel);

            List<HomeResDetailModel> detailModels = new ArrayList<>();
            // Copies each creation field by field into the detail model the adapter reads.
            for (AdCommercialImpressionModel.Creation creation : impressionModel.getCreations()) {
                HomeResDetailModel detailModel = new HomeResDetailModel();
                detailModel.setCreationLinkContent(creation.getCreationLinkContent());
                detailModel.setCreationLinkType(creation.getCreationLinkType());
                detailModel.setCreationName(creation.getCreationName());
                detailModel.setCreationPicUrl(creation.getCreationPicUrl());
                detailModels.add(detailModel);
            }
            resModel.setCreations(detailModels);
        }
        // The adapter is set again on every bind so the view shows the fresh list.
        adapter.setData(resList);
        resourceView.setAdapter(adapter);
        listener.onShow();
        setVisibility(VISIBLE);
    }

    public ResourseView getResourceView() {
        return resourceView;
    }

    public void setAddRemoveListener(VisibilityListener listener) {
        this.listener = listener;
    }
}
