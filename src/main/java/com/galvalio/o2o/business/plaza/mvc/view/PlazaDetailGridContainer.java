/*
 * Builds the coupon section of the plaza detail page: a header row with a title and a "more"
 * label, plus one banner image for a general coupon. Inflation binds the children and then sets
 * the header text, and bindData later decides what is visible and wires clicks from the given
 * summary model. The header click opens the coupon campaign screen for the plaza, while the banner
 * click opens the coupon's web page. Each click also records a statistics event.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.campaign.activity.CouponCampaignActivity;
import com.galvalio.o2o.business.flashbuy.model.GeneralCouponModel;
import com.galvalio.o2o.business.plaza.stat.PlazaStatHelper;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.ffcommon.view.ModelAndMoreView;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.base.utils.ResourceUtils;

/**
 * 广场详情页，优惠券模块
 *
 */
public class PlazaDetailGridContainer extends LinearLayout implements ViewProvider {

    private ModelAndMoreView modelAndMoreView;
    /** 优惠券区域 */
    private RelativeLayout couponLayout;
    /** 优惠券图片 */
    private GalvalioImageView couponImage;
    
    public PlazaDetailGridContainer(Context context) {
        super(context);
    }

    public PlazaDetailGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PlazaDetailGridContainer inflate(ViewGroup parent) {

        return (PlazaDetailGridContainer)ViewInflater.inflate(parent, R.layout.container_plaza_detail_grid_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // setupHeader must follow bindViews, because it uses modelAndMoreView, which bindViews
        // looks up.
        setupHeader();
    }

    private void bindViews() {
        couponLayout = (RelativeLayout)findViewById(R.id.rl_coupon);
        modelAndMoreView = (ModelAndMoreView)findViewById(R.id.mmv_model_and_more);
        couponImage = (GalvalioImageView)findViewById(R.id.iv_image);
       
    }
    
    @Override
    public View getView() {
        return this;
    }

    private void setupHeader() {
        modelAndMoreView.setBackgroundResource(R.drawable.profile_item_selector);
        modelAndMoreView.getTvLeft().setText(ResourceUtils.getString(R.string.plaza_detail_coupons));
        modelAndMoreView.getTvRight().setText(ResourceUtils.getString(R.string.show_more));
    }

    /**
     * 绑定优惠券数据，并设置模块的更多按钮是否显示
     */
    public void bindData(final PlazaDetailSummaryDataModel.PlazaDetailSummaryModel dataModel, boolean showMore) {
        // With no model only the coupon banner is hidden; the header keeps whatever visibility and
        // click handler it had before.
        if (dataModel == null) {
            couponLayout.setVisibility(View.GONE);
            couponImage.setVisibility(View.GONE);
            return;
        }
        // The listener reads the plaza id from the captured model at click time, so getPlazaInfo
        // must be non-null when the header is tapped. Each call replaces the previous listener.
        modelAndMoreView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                PlazaStatHelper.onCouponMoreClick();
                CouponCampaignActivity.launch(v.getContext(), "coupon", dataModel.getPlazaInfo().getPlazaId());
            }
        });
        // The header is hidden only when the coupon list is empty and showMore is also false. For
        // example, empty coupons with showMore true still show the header with its "more" label.
        if (CollectionUtils.isEmpty(dataModel.getCoupons()) && !showMore) {
            modelAndMoreView.setVisibility(View.GONE);
        } else {
            modelAndMoreView.setVisibility(View.VISIBLE);
        }
        // Only the right-hand label follows showMore; the header keeps its click handler even when
        // the label is hidden.
        if (!showMore) {
            modelAndMoreView.getTvRight().setVisibility(View.GONE);
        }else{
            modelAndMoreView.getTvRight().setVisibility(View.VISIBLE);
        }
        
        if (CollectionUtils.isEmpty(dataModel.getGeneralCoupon())) {
            couponLayout.setVisibility(View.GONE);
            couponImage.setVisibility(View.GONE);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            couponImage.setVisibility(View.VISIBLE);
            // Only the first general coupon is shown; any others in the list are ignored.
            final GeneralCouponModel coupon = dataModel.getGeneralCoupon().get(0);
            couponImage.loadImage(coupon.getImage());
            couponImage.setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // The coupon's URL is passed through H5Pages.DEFAULT_URL.getUrl before the web
                    // page opens, and the statistics event is logged after the launch call.
                    H5Activity.startFromView(v, H5Pages.DEFAULT_URL.getUrl(coupon.getUrl()));
                    PlazaStatHelper.onGeneralCouponClick();
                }
            });
        }
    }
}
