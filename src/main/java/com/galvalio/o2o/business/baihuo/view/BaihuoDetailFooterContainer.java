/*
 * A footer beneath the detail content that shows a coupon hint line. setData shows the footer only
 * when the response status counts as success and at least one of the activities2 or coupons2 lists
 * is non-empty; otherwise it hides the footer. When the plaza info marks more coupons with "1",
 * the hint uses highlighted text and colour and a tap opens the coupon campaign screen for the
 * current plaza. Otherwise a plain hint and colour are used.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.model.BaihuoDataModel;
import com.galvalio.o2o.business.campaign.activity.CouponCampaignActivity;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ViewInflater;
import com.mirero.base.utils.ResponseUtils;

public class BaihuoDetailFooterContainer extends LinearLayout implements ViewProvider {

    public BaihuoDetailFooterContainer(Context context) {
        super( context );
    }

    public BaihuoDetailFooterContainer(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    public static BaihuoDetailFooterContainer inflate(ViewGroup parent) {
        return (BaihuoDetailFooterContainer) ViewInflater.inflate( parent, R.layout.baihuo_detail_footer_view );
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();

    }

    /**
     * Both are looked up in initViews after inflation; setData needs them to be non-null.
     */
    private TextView footerHint;
    private LinearLayout footer;

    private void initViews() {
        footerHint = (TextView)findViewById( R.id.footer_hint );
        footer = (LinearLayout) findViewById(R.id.footer_view);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getFooterHint() {
        return footerHint;
    }

    /**
     * A null model, or a model with null data, returns without touching visibility, so the footer
     * keeps whatever state it already had.
     */
    public void setData(BaihuoDataModel model) {
        if (model != null) {
            if (model.getData() != null) {
                if (model != null && ResponseUtils.isSuccess( model.getStatus() ) && model.getData() != null
                        && ((model.getData().getActivities2() != null && model.getData().getActivities2().size() != 0)
                                || (model.getData().getCoupons2() != null && model.getData().getCoupons2().size() != 0))) {
                    getView().setVisibility( View.VISIBLE );
                    // The flag must be exactly the string "1". A null plaza info or any other
                    // value, such as "0" or " 1", falls through to the plain-hint branch.
                    if (model.getData().getPlazaInfo() != null
                            && "1".equals( model.getData().getPlazaInfo().getMoreCoupon() )) {
                        footerHint.setText( AppConfig.getContext().getString( R.string.baihuo_more_coupon_hint ) );
                        footerHint.setTextColor( getResources().getColor( R.color.discount_tab_name_focus_color ) );
                        footer.setOnClickListener(new View.OnClickListener() {
                            
                            @Override
                            public void onClick(View view) {
                                // Logs the click before launching. The launch passes "coupon" and
                                // the plaza id read from PlazaManager at click time, not at the
                                // time setData ran.
                                com.galvalio.o2o.business.baihuo.util.BaihuoEventUtils.onMoreCouponClick();
                                CouponCampaignActivity.launch( view.getContext(), "coupon", com.galvalio.network.plaza.PlazaManager.getInstance().getPlazaId() );
                            }
                            
                        });
                    } else {
                        footerHint.setText( AppConfig.getContext().getString( R.string.baihuo_coupon_hint ) );
                        footerHint.setTextColor( getResources().getColor( R.color.shopping_goods_hint ) );
                    }
                } else {
                    getView().setVisibility( View.GONE );
                }
            }
        }
    }
}
