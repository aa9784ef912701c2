/*
 * Draws one order promotion row from its info and, for available promotions, attaches the click
 * listener that changes the selection. The adapter passed in is the one whose data and fragment
 * ActivityItemClickListener reads. Binder, listener and adapter thus share the selection flags
 * stored on the info objects.
 */
package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieOrderActivitiesModel;
import com.galvalio.movie.mvc.adapter.MoviePromotionCouponAdapter2;
import com.galvalio.movie.mvc.view.MoviePromotionActivitiesContainer;
import com.galvalio.movie.utils.NumberUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class PromotionActivitiesBinder extends BaseBinder<MoviePromotionActivitiesContainer, MovieOrderActivitiesModel.MovieOrderActivitiesInfo> {


    /**
     * Package-visible so ActivityItemClickListener can reach the adapter's data, fragment and
     * notifyDataSetChanged.
     */
    MoviePromotionCouponAdapter2 adapter;

    public PromotionActivitiesBinder(MoviePromotionCouponAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void bind(MoviePromotionActivitiesContainer container, final MovieOrderActivitiesModel.MovieOrderActivitiesInfo info) {

        container.getActivitiesName().setText(info.getTag());
        // isAvailable is compared as a string. Values other than "1" and "0" fall through both
        // branches, so only the name is set.
        if ("1".equals(info.getIsAvailable())) {
            container.getActivities().setEnabled(true);
            container.getSelectPromotion().setEnabled(true);
            container.getActivities().setSelected(info.isSelect());
            container.getSelectPromotion().setSelected(info.isSelect());
            if (!TextUtils.isEmpty(info.getLimitMessage()) || !TextUtils.isEmpty(info.getPayTypeName())) {
                // The formatted pay-type text is followed by a full-width comma, then the limit
                // message. With only a pay type, the comma stays at the end.
                String limitStr = "";
                if (!TextUtils.isEmpty(info.getPayTypeName())) {
                    limitStr = ResourceUtils.getString(R.string.movie_order_pay_limit, info.getPayTypeName()) + "，";
                }
                if (!TextUtils.isEmpty(info.getLimitMessage())) {
                    limitStr += info.getLimitMessage();
                }
                container.getActivitiesLimit().setVisibility(View.VISIBLE);
                container.getActivitiesLimit().setText(limitStr);
            } else {
                container.getActivitiesLimit().setVisibility(View.GONE);
            }
            if (info.isSelect()) {
                container.getPromotionPreference().setVisibility(View.VISIBLE);

                // The discount is shown with two decimals, so an amount of "12.5" reads as 12.50
                // before the 元 suffix.
                container.getPreferencePrice().setText("优 惠\n" + String.format("%.2f", NumberUtils.parseDoubleSafe(info.getDiscountAmount())) + "元");
            } else {
                container.getPromotionPreference().setVisibility(View.GONE);
            }
            // A new listener is built on every bind so it refers to the info this row now shows.
            container.setOnClickListener(new ActivityItemClickListener(this, info));
        } else if ("0".equals(info.getIsAvailable())) {
            container.getActivities().setEnabled(false);
            container.getSelectPromotion().setEnabled(false);
            // Unavailable rows are disabled and get no new click listener.
            container.getActivities().setSelected(true);
            if (TextUtils.isEmpty(info.getIsAvailableMessage())) {
                container.getActivitiesLimit().setVisibility(View.GONE);
            } else {
                container.getActivitiesLimit().setText(info.getIsAvailableMessage());
                container.getActivitiesLimit().setVisibility(View.VISIBLE);
            }

        }

    }
}
