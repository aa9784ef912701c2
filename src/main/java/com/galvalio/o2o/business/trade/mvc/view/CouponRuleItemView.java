/*
 * Shows one coupon rule row inflated from layout_coupon_rule_item_view, with an icon, a title and
 * a status text bound in onFinishInflate. Callers drive it through three methods: one sets the
 * title and icon, one shows or hides the status, and one picks the status text and colour
 * depending on whether a coupon can be given away.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ViewInflater;

public class CouponRuleItemView extends RelativeLayout implements ViewProvider {
    
    private ImageView icon;
    private TextView title;
    private TextView status;
    
    public CouponRuleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    
    private void bindViews() {
        icon = (ImageView) findViewById(R.id.coupon_rule_icon);
        title = (TextView) findViewById(R.id.txt_coupon_title);
        status = (TextView) findViewById(R.id.txt_coupon_status);
    }
    
    public static CouponRuleItemView inflate(Context context) {
        return (CouponRuleItemView) ViewInflater.inflate(context, R.layout.layout_coupon_rule_item_view);
    }

    /**
     * 更新标题和前置图标
     */
    public void updateTitleAndIcon(String titleText, boolean showIcon) {
        // TextUtils.isEmpty is true for both null and "", and either case hides the title with
        // GONE so it takes no space; a non-empty title sets the text but leaves visibility
        // unchanged.
        if(!TextUtils.isEmpty(titleText)){
            title.setText(titleText);
        }else{
            title.setVisibility(View.GONE);
        }
        if (showIcon) {
            icon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            icon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置状态文字是否可见
     */
    public void setStatusVisibility(boolean show){
        if(show){
            status.setVisibility(View.VISIBLE);
        }else{
            status.setVisibility(View.GONE);
        }
    }

    /**
     * 为赠送优惠券设置状态文字
     */
    public void setPresentState(boolean canPresent){
         // Sets only the text and colour; the status is shown or hidden separately through
         // setStatusVisibility.
         if(canPresent){
            status.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.flash_pay_edit_hint_color));
            status.setText(R.string.label_coupon_can_present);
        }else{
            status.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c4));
            status.setText(R.string.label_coupon_no_present);
        }
    }
}
