package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaCouponActivityModel;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaCouponActivityControllerV1;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaCouponActivityItemViewV1;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

/**
 * The plaza detail's activity section: one card per activity and a "more" link to the plaza's
 * activity list.
 */
public class PlazaActivityView extends LinearLayout implements ViewProvider {

    private LinearLayout activityList;
    private TextView moreButton;

    public PlazaActivityView(Context context) {
        super(context);
    }

    public PlazaActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The root of plaza_activity_view must be this class, or the cast fails.
     */
    public static PlazaActivityView inflate(Context context) {
        return (PlazaActivityView) ViewInflater.inflate(context, R.layout.plaza_activity_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        activityList = (LinearLayout) findViewById(R.id.plaza_activity_list);
        moreButton = (TextView) findViewById(R.id.tvMore);
    }

    /**
     * Rebuilds the cards from list; each activity gets its 1-based position as index, which the
     * card's exposure tracking sends. The "more" link keeps the given plaza.
     */
    public void bindActivities(List<PlazaCouponActivityModel.PlazaActivityData.ActivityItem> list, String plazaId,
            String plazaName) {
        activityList.removeAllViews();
        if (!CollectionUtils.isEmpty(list)) {
            PlazaCouponActivityControllerV1 controller = new PlazaCouponActivityControllerV1();
            for (int i = 0; i < list.size(); i++) {
                PlazaCouponActivityModel.PlazaActivityData.ActivityItem item = list.get(i);
                if (item == null) {
                    continue;
                }
                item.setIndex(String.valueOf(i + 1));
                PlazaCouponActivityItemViewV1 itemView = PlazaCouponActivityItemViewV1.inflate(activityList);
                controller.bind(itemView, item);
                activityList.addView(itemView);
            }
        }
        moreButton.setOnClickListener(new PlazaActivityView$1(this, plazaId, plazaName));
    }

    @Override
    public View getView() {
        return this;
    }
}
