/*
 * RecyclerView adapter rendering coupon rows from MyCouponModel.Data. Each bind derives the row's
 * look from the coupon's useStatus code and from two coupon numbers held by the adapter:
 * selectedCouponNo decides which row shows the checked radio, and highlightCouponNo decides which
 * row shows the new badge. The setters for those numbers do not notify the adapter, so a change
 * appears only when rows are next rebound.
 */
package com.galvalio.ps.sub.buscard.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.galvalio.o2o.framework.util.DateUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.model.MyCouponModel;
import com.mirero.base.utils.ResourceUtils;

public class CouponAdapter extends BaseRecyclerAdapter {
    
    private String selectedCouponNo = null ;
    private String highlightCouponNo;

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createCouponHolder(parent, viewType);
    }

    /**
     * Null means no coupon is selected; TextUtils.equals treats two nulls as equal, so a coupon
     * whose number is also null would render checked.
     */
    public void setSelectedCouponNo(String selectedCouponNo) {
        this.selectedCouponNo = selectedCouponNo;
    }

    public void setHighlightCouponNo(String highlightCouponNo) {
        this.highlightCouponNo = highlightCouponNo;
    }

    public CouponViewHolder createCouponHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(ViewUtils.newInstance(parent, R.layout.coupon_item));
    }

    public class CouponViewHolder extends BaseViewHolder<MyCouponModel.Data> {

        final TextView  originPriceView;
        final TextView  ruleAmountView;
        final ImageView discountRadio;
        final TextView  expireDateView;
        final ImageView newStatusView;
        final ImageView expiredStatusView;
        final LinearLayout amountDescView;
        final TextView detailView;

        CouponViewHolder(View itemView) {
            super(itemView);
            // Starting value only; onBind overwrites the activated state for every bound row.
            itemView.setActivated(true);
            originPriceView = (TextView) itemView.findViewById(R.id.origin_price);
            ruleAmountView = (TextView) itemView.findViewById(R.id.rule_amount);
            discountRadio = (ImageView) itemView.findViewById(R.id.discount_radio);
            expireDateView = (TextView) itemView.findViewById(R.id.expire_date);
            newStatusView = (ImageView) itemView.findViewById(R.id.coupon_status_new);
            expiredStatusView = (ImageView) itemView.findViewById(R.id.coupon_status_expire);
            amountDescView = (LinearLayout) itemView.findViewById(R.id.coupon_amount_desc);
            detailView = (TextView) itemView.findViewById(R.id.coupon_detail);
        }

        @Override
        protected void onBind(MyCouponModel.Data data, int position) {
            originPriceView.setText(ResourceUtils.getString(R.string.bus_card_price_rmb, data.getOrigPrice()));
            detailView.setText(data.getTitle());
            // Status codes compared with useStatus: "01" makes the coupon available, "03" sets
            // isSelected, and "02" and "04" are the two unavailable cases. Any other value,
            // including null, falls through to the final else branch.
            final String UN_USED_COUPON = "01";
            final String USED_COUPON = "03";
            final String INVALID_COUPON = "04";
            final String UNAVAILABLE_COUPON_AS_ANOTHER_COUPON = "02";

            final String useStatus = data.getUseStatus();
            final boolean isSelected = TextUtils.equals(useStatus, USED_COUPON);
            final boolean isAvailable = TextUtils.equals(useStatus, UN_USED_COUPON);
            final boolean isUnavailable1 = TextUtils.equals(useStatus, UNAVAILABLE_COUPON_AS_ANOTHER_COUPON);
            final boolean isUnavailable2 = TextUtils.equals(useStatus, INVALID_COUPON);

            // set radio status
            if(TextUtils.equals(data.getCouponNo(), selectedCouponNo)) {
                // A match with selectedCouponNo is tested first, so the checked radio shows
                // whatever the coupon's status is.
                discountRadio.setImageResource(R.drawable.buscard_coupon_checked);
                expiredStatusView.setVisibility(View.INVISIBLE);
            } else if(isAvailable) {
                discountRadio.setImageResource(R.drawable.buscard_coupon_unchecked);
                expiredStatusView.setVisibility(View.INVISIBLE);
            } else if(isUnavailable1) {
                discountRadio.setImageResource(R.drawable.buscard_coupon_checkbox_disable);
                expiredStatusView.setVisibility(View.VISIBLE);
                expiredStatusView.setImageResource(R.drawable.bus_card_coupon_can_not_use);
            } else if(isUnavailable2) {
                discountRadio.setImageResource(R.drawable.buscard_coupon_checkbox_disable);
                expiredStatusView.setVisibility(View.VISIBLE);
                expiredStatusView.setImageResource(R.drawable.bus_card_coupon_occupied);
            } else {
                // Reached for status "03" and for any unknown or null status: a disabled radio
                // plus the expired image.
                discountRadio.setImageResource(R.drawable.buscard_coupon_checkbox_disable);
                expiredStatusView.setVisibility(View.VISIBLE);
                expiredStatusView.setImageResource(R.drawable.bus_card_is_expired);
            }

            // set rule
            ruleAmountView.setText(ResourceUtils.getString(R.string.bus_card_rule_price, data.getRule().getRuleOrderAmount()));

            // set expire date
            long endDate = data.getValidEndTime();
            // data.getRule() on the line above is dereferenced without a null check, so every
            // coupon needs a rule. The end time is formatted with the pattern yyyy.MM.dd.
            expireDateView.setText(ResourceUtils.getString(R.string.bus_card_expired_date, DateUtils.formatMillis(endDate, "yyyy.MM.dd")));

            // A status cannot equal both "01" and "03", so this condition is true exactly when
            // useStatus is "01". Only those rows are activated, clickable and enabled, so a
            // checked coupon with another status cannot be tapped.
            itemView.setActivated(!isSelected && isAvailable);
            itemView.setClickable(!isSelected && isAvailable);
            itemView.setEnabled(!isSelected && isAvailable);
            // A non-clickable radio leaves the touch to the row, so tapping the image acts like
            // tapping the item.
            discountRadio.setClickable(false);

            amountDescView.setActivated(!isSelected && isAvailable);

            // The badge ignores status and selection; with a null highlightCouponNo, a coupon
            // whose number is null also shows it.
            if(TextUtils.equals(data.getCouponNo(), highlightCouponNo)){
                newStatusView.setVisibility(View.VISIBLE);
            } else {
                newStatusView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
