/*
 * Displays one coupon card and opens the coupon's H5 detail page when the card is tapped. The int
 * set through setType decides which model class the click handler expects in the view's tag and
 * which tracking event it sends; every branch takes the URL from the model's getDetailUrl.
 * fillLabels fills the bottom row with reused or newly created LabelTextView children, and hides
 * those that would not fit beside the distance and used-count texts. Child views and the label
 * width budget are set in onFinishInflate, so the other methods need an inflated instance.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.model.recommend.ConvergeCouponList;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * 优惠券列表项
 */

public class CouponItemView extends FrameLayout implements ViewProvider {

    public CouponItemView(Context context) {
        super(context);
    }

    public CouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static CouponItemView inflate(ViewGroup viewGroup) {
        return (CouponItemView) ViewInflater.inflate(viewGroup, R.layout.layout_find_coupon_item);
    }

    private GalvalioImageView couponImg;
    private TextView couponName;
    private TextView couponTip;
    private TextView couponPrice;
    private TextView couponOldPrice;
    private TextView couponButton;
    private TextView couponNumUsed;
    private TextView couponDistance;
    private LinearLayout bottomLayout;
    private View maskLay;

    // 1-推荐, 2-优惠券列表， 3-分享主题发现， 4-推广， 5-领取
    int type = 1;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Runs once after inflation; availableWidth is fixed here from the screen width minus 50 dp,
     * so it does not follow later size changes of the view.
     */
    private void bindViews() {
        couponNumUsed = (TextView) findViewById(R.id.tv_coupon_amount_used);
        couponButton = (TextView) findViewById(R.id.buy_coupon_button);
        couponImg = (GalvalioImageView) findViewById(R.id.iv_coupon_pic);
        couponDistance = (TextView) findViewById(R.id.tv_coupon_distance);
        couponPrice = (TextView) findViewById(R.id.tv_coupon_price);
        couponOldPrice = (TextView) findViewById(R.id.tv_coupon_old_price);
        couponTip = (TextView) findViewById(R.id.tv_coupon_tip);
        couponName = (TextView) findViewById(R.id.tv_coupon_name);
        bottomLayout = (LinearLayout) findViewById(R.id.coupon_bottom_layout);
        maskLay = findViewById(R.id.mask_lay);
        // The listener is set on the whole card, so the item model must be stored with setTag on
        // this view itself.
        setOnClickListener(clickListener);

        //计算标签布局的可用宽度
        availableWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(50, getContext()) ;
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that ClickDebouncer does not let through are dropped entirely, with no tracking
            // and no navigation.
            if(ClickDebouncer.isIntervalElapsed()){
                Object object = v.getTag();
                // Left empty unless a branch below finds a matching model in the tag.
                String url = "";
                try {
                    // Types 1, 2, 4 and 5 expect a CouponItemModel.Item and type 3 a
                    // ConvergeCouponList.ConvergeCouponItem; any other type skips tracking and
                    // leaves the URL empty.
                    switch (type){
                        case 1:
                            if(object instanceof CouponItemModel.Item){
                                CouponItemModel.Item item = (CouponItemModel.Item)object;
                                url = item.getDetailUrl();
                                //推荐页-卡券推广点击
                                HomeTrackUtils.trackFeedPromoClick( item.getType(), String.valueOf(item.mIndex),item.getId());
                            }
                            break;
                        case 2:
                            if(object instanceof CouponItemModel.Item){
                                CouponItemModel.Item item = (CouponItemModel.Item)object;
                                url = item.getDetailUrl();
                                //优惠券列表-优惠券点击
                                HomeTrackUtils.trackCouponListCouponClick(item.getId());
                            }
                            break;
                        case 3:
                            if(object instanceof ConvergeCouponList.ConvergeCouponItem){
                                ConvergeCouponList.ConvergeCouponItem item = (ConvergeCouponList.ConvergeCouponItem)object;
                                url = item.getDetailUrl();
                                //发现页-商圈分享-优惠券列表点击
                                HomeTrackUtils.trackDiscoverMcouponListClick(item.getId(), item.searchType , item.position );
                            }
                            break;
                        case 4:
                            if(object instanceof CouponItemModel.Item){
                                CouponItemModel.Item item = (CouponItemModel.Item)object;
                                url = item.getDetailUrl();
                                //发现-优惠券推广-单个优惠券点击
                                HomeTrackUtils.trackPromotionCouponListClick(item.getId(), item.getType());
                            }
                            break;
                        case 5:
                            if(object instanceof CouponItemModel.Item){
                                CouponItemModel.Item item = (CouponItemModel.Item)object;
                                url = item.getDetailUrl();
                                //领券中心-优惠券-点击进入优惠券详情
                                HomeTrackUtils.trackCouponListItemsClick(item.getId(), item.getType(), String.valueOf(item.mIndex));
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                // Runs after the try block whether or not tracking threw, so an exception in a
                // tracking call does not stop navigation once the URL has been read.
                H5Service.getH5Service().setContext(v.getContext()).setActivityClass(ShadowH5Activity.class).setUrl(url).start();
            }
        }
    };

    /**
     * Width in pixels the bottom row may use, set in bindViews; fillLabels subtracts the distance
     * and used-count texts and each shown label from it.
     */
    private int availableWidth;
    /**
     * Shows only as many labels as fit. Each non-empty tip costs its measured width plus a 10 dp
     * margin, and the label that drops the remainder below two margins is hidden and ends the
     * loop. Example with 10 dp as 30 px: availableWidth 930, distance 200 and used-count 150 leave
     * 580. Labels 150 px wide take it to 400, then 220, then 40, which is under 60, so the third
     * label is hidden and later tips are skipped.
     */
    public void fillLabels(List<String> tips) {
        // A null or empty list hides the whole bottom row and leaves existing labels untouched.
        if (!CollectionUtils.isEmpty(tips)) {
            bottomLayout.setVisibility(VISIBLE);
        } else {
            bottomLayout.setVisibility(GONE);
            return;
        }

        int labelCount = 0;
        // Existing children are reused in order before new ones are created, so a recycled card
        // does not keep adding views.
        int childCount = bottomLayout.getChildCount();
        //计算已占用的宽度
        int usedWidth = couponDistance.getMeasuredWidth() + couponNumUsed.getMeasuredWidth();
        //计算标签可使用的宽度
        int usableWidth = availableWidth - usedWidth;
        int margin = ScreenUtils.dip2px(10, getContext());
        int labelSize = tips.size();
        for (int i = 0 ; i<labelSize; i++) {
            String item = tips.get(i);
            // Empty tips are skipped without using up a child slot or any width.
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            View labelView;
            if (labelCount < childCount) {
                // Reused children are cast to LabelTextView, so every child of bottomLayout has to
                // be one; their measured width is whatever the last measure pass left, not the
                // width of the new text.
                labelView = bottomLayout.getChildAt(labelCount);
                labelView.setVisibility(VISIBLE);
                ((LabelTextView)labelView).setText(item);
            } else {
                labelView = createLabel(item);
                addLabelView(labelView);
            }
            usableWidth -= labelView.getMeasuredWidth() + margin;
            labelCount++;
            //标签宽度已超过可用宽度，不再显示剩余标签
            if (usableWidth < margin * 2) {
                labelView.setVisibility(GONE);
                break;
            }
        }

        // Hides children left over from an earlier, longer list; labelCount already counts the
        // label hidden on overflow, so this starts just after it.
        for (int i = labelCount ; i<bottomLayout.getChildCount();i++) {
            View overLayLabel = bottomLayout.getChildAt(i);
            if (overLayLabel != null) {
                overLayLabel.setVisibility(View.GONE);
            }
        }
    }

    private void addLabelView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Same 10 dp as the margin fillLabels charges per label, so the width estimate matches the
        // spacing actually applied.
        params.leftMargin = ScreenUtils.dip2px(10, getContext());
        bottomLayout.addView(view, params);
    }

    private LabelTextView createLabel(String tipText) {
        LabelTextView labelTextView = new LabelTextView(getContext());
        labelTextView.setLabelColor(Color.parseColor("#00c9b8"));
        labelTextView.setTextSize(10);
        labelTextView.setText(tipText);
        // Measuring with a spec of 0, which is UNSPECIFIED, gives the label its natural size now,
        // so fillLabels can read getMeasuredWidth before the first layout pass.
        labelTextView.measure(0, 0);
        return labelTextView;
    }

    /**
     * Picks the click branch and tracking event; without a call the card keeps the default 1.
     */
    public void setType(int type) {
        this.type = type;
    }

    public GalvalioImageView getCouponImg() {
        return couponImg;
    }

    public TextView getCouponName() {
        return couponName;
    }

    public TextView getCouponTip() {
        return couponTip;
    }

    public TextView getCouponPrice() {
        return couponPrice;
    }

    public TextView getCouponButton() {
        return couponButton;
    }

    public TextView getCouponNumUsed() {
        return couponNumUsed;
    }

    public TextView getCouponOldPrice() {
        return couponOldPrice;
    }

    public TextView getCouponDistance() {
        return couponDistance;
    }

    public LinearLayout getBottomLayout() {
        return bottomLayout;
    }

    public View getMaskLay() {
        return maskLay;
    }

    @Override
    public View getView() {
        return this;
    }


}
