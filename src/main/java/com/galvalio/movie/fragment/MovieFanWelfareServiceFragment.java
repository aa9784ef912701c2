/*
 * Shows the fan-welfare page: loads it with one asynchronous request, then fills a vertical
 * container with an optional star-meeting section, one section per welfare type, and a closing "no
 * more data" footer. Control runs from onStartLoading to loadWelfare, then to the callback, then
 * to showWelfare. A missing or failed response shows an empty view whose retry runs loadWelfare
 * again. The star section's view and controller live in fields and are reused on later loads. Type
 * sections are inflated fresh on each load but share one controller.
 */
package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.CommonBottomView;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.galvalio.movie.api.MovieFanWelfareRequest;
import com.galvalio.movie.model.MovieFanWelfareDataModel;
import com.galvalio.movie.model.WelfareTypeData;
import com.galvalio.movie.mvc.controller.DaFeiRecommendController2;
import com.galvalio.movie.mvc.controller.StarMeetingController;
import com.galvalio.movie.mvc.view.DaFeiRecommendContainer;
import com.galvalio.movie.mvc.view.StarMeetingContainer;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Description    影迷福利
 */
public class MovieFanWelfareServiceFragment extends AsyncLoadFragment {

    /**
     * Parent of every section; showWelfare clears it before each rebuild.
     */
    private LinearLayout contentContainer;
    /**
     * Created on the first load that has star data and reused after that, so it keeps its view
     * state across reloads.
     */
    private StarMeetingContainer starMeetingContainer;
    private StarMeetingController starMeetingController;
    /**
     * Created lazily on the first type entry and then shared by all type sections on all later
     * loads.
     */
    private DaFeiRecommendController2 daFeiRecommendController;

    @Override
    protected void onStartLoading() {
        // The loading tip stays until the response callback removes it.
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        loadWelfare();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        contentContainer = (LinearLayout)contentView.findViewById(R.id.ll_container_movie_welfare);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_movie_fan_welfare;
    }

    private void loadWelfare(){
        MovieFanWelfareRequest request = new MovieFanWelfareRequest();
        request.setDataCallback(new DataCallback<MovieFanWelfareDataModel>() {
            @Override
            public void onDataCallback(MovieFanWelfareDataModel data) {
                // Runs when the request delivers its data; the loading tip is removed whether or
                // not the data is usable.
                handleWelfare(data);
            }

            public void handleWelfare(MovieFanWelfareDataModel data) {
                TipsViewHelper.removeTips(mContentView,TipsType.LOADING);
                showWelfare(data);
            }
        });
        request.build().enqueue();
    }

    private void showWelfare(MovieFanWelfareDataModel data) {
        // Any of three conditions leads to the empty view: no response, a status that
        // ResponseUtils does not accept, or no data body. Retry removes the empty view and sends
        // the request again.
        if (data == null || !ResponseUtils.isSuccess(data.getStatus()) || data.getData() == null) {
            EmptyTipsHelper.showEmpty(mContentView, AppContextHolder.getAppContext().getString(R.string.base_default_empty_data_message),
                    new GalvalioEmptyView.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            EmptyTipsHelper.removeEmpty(mContentView);
                            loadWelfare();
                        }
                    });
            return;
        }
        MovieFanWelfareDataModel.DataModel welfareData = data.getData();

        // Clearing first lets the reused star container be added again, because Android's addView
        // throws if the child still has a parent.
        contentContainer.removeAllViews();

        if(!CollectionUtils.isEmpty(welfareData.getStarData())){
            if(starMeetingContainer == null) {
                starMeetingContainer = StarMeetingContainer.inflate(contentContainer.getContext());
            }
            if(starMeetingController == null) {
                starMeetingController = new StarMeetingController();
            }
            starMeetingController.bindData(starMeetingContainer,welfareData);
            contentContainer.addView(starMeetingContainer);

            // The params are read only after addView, which gives the child LinearLayout params
            // from this parent, so the cast holds.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) starMeetingContainer.getLayoutParams();
            // A 9dp gap between the star section and the type sections below it.
            layoutParams.bottomMargin = Utils.dip2px(AppContextHolder.getAppContext(),9);
            starMeetingContainer.setLayoutParams(layoutParams);
        }

        if(!CollectionUtils.isEmpty(welfareData.getTypeData())) {
            // Numbering counts only type-2 entries and starts at 1.
            int daFeiIndex = 1;
            for (int i = 0; i < welfareData.getTypeData().size(); i++) {
                WelfareTypeData typeData = welfareData.getTypeData().get(i);
                DaFeiRecommendContainer typeContainer = DaFeiRecommendContainer.inflate(contentContainer.getContext());
                if(daFeiRecommendController == null) {
                    daFeiRecommendController = new DaFeiRecommendController2();
                }
                //类型为2的条目依次编号
                if (2 == typeData.getType()) {
                    typeData.setResCount(daFeiIndex);
                    daFeiIndex = daFeiIndex + 1;
                }
                daFeiRecommendController.bind(typeContainer,typeData);
                contentContainer.addView(typeContainer);
                // Every type section except the first gets a 9dp top gap. The first one relies on
                // the star section's bottom margin, if that section exists.
                if(i != 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) typeContainer.getLayoutParams();
                    layoutParams.topMargin = Utils.dip2px(AppContextHolder.getAppContext(), 9);
                    typeContainer.setLayoutParams(layoutParams);
                }
            }
        }
        // The footer is added after all sections, so it always comes last. It also appears when
        // both lists are empty.
        showBottomView();
    }

    private void showBottomView() {
        // A new footer is inflated on each call; the removeAllViews call before the rebuild keeps
        // footers from piling up.
        CommonBottomView showBottomView  = CommonBottomView.inflate(contentContainer.getContext());
        TipsViewHelper.createTipsView(showBottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
        showBottomView.setVisibility(View.VISIBLE);
        contentContainer.addView(showBottomView);
    }
}
