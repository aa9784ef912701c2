/*
 * Shows a flash-sale block: bindData reads the promotion info from a response, styles a status
 * label for a not-started or ongoing sale, and rebuilds one BrandFlashBuyRecommendGoodsItemView
 * per goods entry inside the container. View lookups happen in onFinishInflate, so bindData and
 * refreshItems need the layout inflated first. A static flag, shared by every instance, records
 * that an item asked for a reminder before the user was logged in. refreshItems later asks each
 * item to resend the reminder request it saved.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.brand.brand.activity.BrandFlashSalePrefectureActivity;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.galvalio.o2o.business.brand.utils.FlashTimeFormatter;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyRecommendGoodsItemModel;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyRecommendGoodsResponseInfoModel;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyRecommendGoodsResponseModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class BrandFlashBuyRecommendGoodsContainer extends LinearLayout implements View.OnClickListener {
    /**
     * Holds the goods rows; renderGoods adds only item views to it, which refreshItems relies on
     * when it casts each child.
     */
    private ViewGroup goodsContainer;
    /**
     * Static, so one value is shared by all containers and outlives any single bind; the item view
     * sets it to true when a reminder tap must wait for a login.
     */
    private static boolean needResetNotification = false;

    public BrandFlashBuyRecommendGoodsContainer(Context context) {
        super(context);
    }

    public BrandFlashBuyRecommendGoodsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandFlashBuyRecommendGoodsContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        goodsContainer = (ViewGroup)findViewById(R.id.brand_flashbuy_container);
        ((RelativeLayout)findViewById(R.id.rl_title)).setOnClickListener(this);
    }

    /**
     * Expects data.getData() and its info to be non-null; the status label is bound before the
     * goods list is rebuilt.
     */
    public void bindData(BrandFlashBuyRecommendGoodsResponseModel data) {
        BrandFlashBuyRecommendGoodsResponseInfoModel info = data.getData().getInfo();

        TextView promotionStatusTv = (TextView)findViewById(R.id.brand_flashbuy_promotion_status);
        bindPromotionStatus(promotionStatusTv, info);

        renderGoods(data);
    }

    private void renderGoods(BrandFlashBuyRecommendGoodsResponseModel data) {
        // Cleared first so that binding again replaces the old rows instead of appending to them.
        goodsContainer.removeAllViews();
        List<BrandFlashBuyRecommendGoodsItemModel> goodsList = data.getData().getList();
        if (goodsList != null && !CollectionUtils.isEmpty(goodsList)) {
            for (BrandFlashBuyRecommendGoodsItemModel goods : goodsList) {
                BrandFlashBuyRecommendGoodsItemView goodsItemView = new BrandFlashBuyRecommendGoodsItemView(getContext());
                // Every row gets the same promotion id from the response info, which its reminder
                // requests and click statistics both use.
                goodsItemView.bindItem(goods, data.getData().getInfo().getPromotionId());
                goodsContainer.addView(goodsItemView);
            }
        }
    }

    private void bindPromotionStatus(TextView promotionStatus, BrandFlashBuyRecommendGoodsResponseInfoModel info) {
        int status = info.getPromotionStatus();
        StringBuilder builder = new StringBuilder();
        // Any status other than 0 or 1 leaves the label's background, style and text as they were.
        switch (status) {
            // not started yet
            case 0:
                promotionStatus.setBackgroundResource(R.drawable.brand_flashbuy_status_ready_bg);
                promotionStatus.setTextAppearance(getContext(), R.style.brand_flashbuy_status_ready_style);
                // Text is the formatted start time, a single space, then the brand_plashbuy_start
                // string.
                promotionStatus.setText(builder.append(FlashTimeFormatter.format(info.getStarttime())).append(" ").append(getContext().getString(R.string.brand_plashbuy_start)).toString());
                break;
            // ongoing
            case 1:
                promotionStatus.setBackgroundResource(R.drawable.brand_flashbuy_status_ongoing_bg);
                promotionStatus.setTextAppearance(getContext(), R.style.brand_flashbuy_status_ongoing_style);
                // Same pattern as the not-started case, but built from the end time and the
                // brand_plashbuy_over string.
                promotionStatus.setText(builder.append(FlashTimeFormatter.format(info.getEndtime())).append(" ").append(getContext().getString(R.string.brand_plashbuy_over)).toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title:
                // The activity is launched first and the click is logged after it.
                BrandFlashSalePrefectureActivity.launch(v);
                //点击品牌专区【统计】
                BrandDetailsStatistics.onFlashSaleTitleClick();
                break;
        }
    }

    /**
     * Meant to be called once a login has finished: each row that held a reminder tap for the
     * login resends its enable request, and rows with nothing pending do nothing.
     */
    public void refreshItems() {
        for (int i = 0; i < goodsContainer.getChildCount(); i++) {
            // The cast holds because renderGoods adds only item views to this container.
            BrandFlashBuyRecommendGoodsItemView view = (BrandFlashBuyRecommendGoodsItemView) goodsContainer.getChildAt(i);
            if (view != null) {
                view.retryPendingNotification();
            }
        }
    }

    public static void setNeedResetNotification(boolean need) {
        needResetNotification = need;
    }

    public static boolean getNeedNotificationStatus() {
        return needResetNotification;
    }
}
