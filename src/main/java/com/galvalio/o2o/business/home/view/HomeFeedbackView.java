/*
 * A footer row that inflates the feedback layout into itself and attaches HomeFeedbackView$1 to
 * its text view. setTabInfo stores the tab list the footer sits under, along with a tracking name
 * and id. On click, the listener calls reportFeedback, which picks a tracking call by the list's
 * concrete type. Tab info is optional: before it is set, clicks still open feedback or login but
 * report nothing.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.modelview.FindCouponListView;
import com.galvalio.o2o.business.home.modelview.FindGoodsListView;
import com.galvalio.o2o.business.home.modelview.StoreMovieCinemaListView;
import com.galvalio.o2o.business.home.modelview.StoreShoppingListView;
import com.galvalio.o2o.business.home.modelview.StoreSquareListView;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.widget.GalvalioTabListViewBase;

/**
 * 底部意见反馈
 * 
 */
public class HomeFeedbackView extends LinearLayout {

    private GalvalioTabListViewBase tabListView;
    private String trackId;
    private String trackName;

    public HomeFeedbackView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public HomeFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public LinearLayout inflateLayout(Context context) {
        // Because this view is passed as the root, the layout's children are attached to this
        // view, and the returned view is this same LinearLayout.
        LinearLayout bottomView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.home_bottom_feedback, this);
        TextView tvFeedback = (TextView) bottomView.findViewById(R.id.home_feedback_tv);
        // The listener keeps this view so it can call reportFeedback, and keeps the context so it
        // can open screens.
        tvFeedback.setOnClickListener(new HomeFeedbackView$1(this, context));

        return bottomView;
    }

    /**
     * This may be called again; the latest values apply to the next click.
     */
    public void setTabInfo(GalvalioTabListViewBase tabListView, String name, String trackId) {
        this.tabListView = tabListView;
        this.trackName = name;
        this.trackId = trackId;
    }

    /**
     * 底部反馈上报
     */
    final void reportFeedback() {
        // Example: a StoreSquareListView tab reports a shop suggestion and a FindCouponListView
        // tab reports a promo one. Any other list type, or missing tab info, reports nothing.
        if (tabListView != null) {
            if (tabListView instanceof StoreShoppingListView
                    || tabListView instanceof StoreMovieCinemaListView
                    || tabListView instanceof StoreSquareListView) {
                HomeTrackUtils.trackShopSuggestClick(null, null, trackName, trackId);
            } else if (tabListView instanceof FindCouponListView) {
                HomeTrackUtils.trackPromoSuggestClick(null, null, trackName, trackId);
            } else if (tabListView instanceof FindGoodsListView) {
                HomeTrackUtils.trackProductSuggestClick(null, null, trackName, trackId);
            }
        }
    }
}
