/*
 * Loads and shows the details of a brand's member card. onInflated reads the brand id and biz id
 * and looks up the two containers. onStartLoading shows a loading tip and requests the details
 * asynchronously, and showDetail then fills the title and both containers. Because onResume calls
 * onStartLoading, the details are fetched again every time the screen resumes. The enter container
 * can also ask for a reload. bindPending records whether a bind or enter click happened since the
 * latest display.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel.MemberCardResultDataModel;
import com.galvalio.brand.brand.mvc.view.BrandMemberCardInfoContainer;
import com.galvalio.brand.brand.mvc.view.BrandMemberEnterContainer;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Description 品牌会员卡详情页面
 */
public class BrandMemberCardDetailFragment extends AsyncLoadFragment {

    /**
     * 品牌id
     */
    private String brandId;
    
    /**
     * 品牌的bizId
     */
    private String bizId;
    
    /**
     * 会员卡基本信息
     */
    private MemberCardResultDataModel memberCardData;
    
    /**
     * 当前是否处于绑定/开卡中
     */
    private volatile boolean bindPending;

    /**
     * Shows the card information and reports bind-card clicks.
     */
    private BrandMemberCardInfoContainer cardInfoContainer;

    /**
     * Bottom area that reports enter clicks and refresh requests.
     */
    private BrandMemberEnterContainer enterContainer;

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_member_card_detail;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // bindViews must run before any load result arrives, since showDetail uses both containers
        // without null checks.
        readArguments();
        bindViews();
        initPlaceholder();
    }
    
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            brandId = arguments.getString("brandId");
            bizId = arguments.getString("bizId");
            // A "model" entry of any other serializable type would throw ClassCastException at
            // this cast.
            memberCardData = (MemberCardResultDataModel)arguments.getSerializable("model");
        }
    }
    
    private void bindViews() {
        // The layout must hold views of these exact types under these ids, or the casts fail.
        cardInfoContainer = (BrandMemberCardInfoContainer)mContentView.findViewById(R.id.card);
        enterContainer = (BrandMemberEnterContainer)mContentView.findViewById(R.id.ll_bottom);
    }
    
    private void initPlaceholder() {
        
    }
    
    @Override
    protected void onStartLoading() {
        // The loading tip is removed only in showDetail, that is, only after a load returns data.
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        loadData();
    }
    
    private void loadData() {
        BrandApi.loadBrandMemberCardDetails(brandId, bizId, new DataCallback<BrandDetailsMemberCardResultModel>() {
            @Override
            public void onDataCallback(BrandDetailsMemberCardResultModel result) {
                // Unlike the other fragments here, no status code is checked. Any result with a
                // non-null data body is shown.
                if(result != null && result.getData() != null) {
                    MemberCardResultDataModel data = result.getData();
                    showDetail(data);
                } else {
                    EmptyTipsHelper.showEmpty(mContentView, new GalvalioEmptyView.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // Retrying runs the full start sequence again, so the loading tip is
                            // shown before the new request.
                            onStartLoading();
                        }
                    });
                }
            }
        });
    }
    
    private void showDetail(MemberCardResultDataModel data) {
        TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
        
        setTitle(data.getTitle());

        // Both containers get the same data object.
        cardInfoContainer.bindData(data);
        enterContainer.bind(data);
        
        cardInfoContainer.setOnBindCardClickListener(new BrandMemberCardInfoContainer.BindCardListener() {
            
            @Override
            public void onBindCard() {
                // Marks a bind as in progress once the user taps bind card.
                setBindPending(true);
            }
        });
        
        enterContainer.setOnItemClickListener(new BrandMemberEnterContainer.OnItemClickListener() {
            @Override
            public void onRefreshRequested() {
                // A refresh request from the bottom area reloads the whole page, not just that
                // container.
                onStartLoading();
                
            }
            
            @Override
            public void onEnterClicked() {
                setBindPending(true);
            }
        });
        // Every successful load clears the flag. This runs after the listeners are attached, so a
        // stale true from an earlier display does not carry over.
        setBindPending(false);
    }

    public void setBindPending(boolean bindPending) {
        // The field is volatile, so a write here is visible to any thread that reads it.
        this.bindPending = bindPending;
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // The view is tracked on every resume, just before the reload.
        BrandStatHelper.trackMemberCardDetailSwitch(brandId, bizId);
        onStartLoading();
    }
}
