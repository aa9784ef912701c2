/*
 * Binds liked-brand list items: name and logo, a tap listener, a long press that opens the delete
 * dialog, and one clickable row per brand activity. The long-press handler reads deleteListener
 * and adapter when it fires, so the values set through the setters at that moment reach the
 * dialog, and null if never set. bindItem is the generic entry that casts to the brand view and
 * model types.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.brand.adapter.MyLikeBrandAdapter;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.brand.brand.model.MyLikeBrandModel.ActivitieModel;
import com.galvalio.brand.brand.model.MyLikeBrandModel.MyLikeBrandItemModel;
import com.galvalio.brand.brand.mvc.view.MyLikeBrandActivityItemView;
import com.galvalio.brand.brand.mvc.view.MyLikeBrandItemView;
import com.galvalio.brand.brand.request.MyLikeDeleteReqeustBuilder;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class MyLikeBrandController extends BrandBaseController {

    private MyLikeDeleteDialogFragment.DeleteCallback deleteListener;
    private MyLikeBrandAdapter adapter;
    
    @Override
    public void bindItem(ViewProvider itemView, BaseModel item) {
        // Unchecked casts: any other view or model type throws ClassCastException here.
        bindBrandItem((MyLikeBrandItemView) itemView, (MyLikeBrandItemModel) item);
    }

    public void setDeleteListener(MyLikeDeleteDialogFragment.DeleteCallback deleteListener) {
        this.deleteListener = deleteListener;
    }
    
    public void setAdapter(MyLikeBrandAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindBrandItem(final MyLikeBrandItemView itemView, final MyLikeBrandItemModel item) {
        // A null view or model returns early and leaves listeners and rows from an earlier bind in
        // place.
        if (itemView == null || item == null) {
            return;
        }

        itemView.getName().setText(item.getBrandNameZh());
        itemView.getPic().setImageUrl(item.getBrandLogo());

        itemView.setOnClickListener(new BrandItemClickListener(this, item));

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Activity activity = ActivityUtils.findActivity(itemView);
                // The dialog needs a support fragment manager, so a host that is not a
                // FragmentActivity gets no dialog and false leaves the long press unconsumed.
                if (activity != null && activity instanceof FragmentActivity) {
                    MyLikeDeleteDialogFragment tipsDialogFragment = new MyLikeDeleteDialogFragment();
                    tipsDialogFragment.setItemId(item.getBrandId());
                    tipsDialogFragment.setLikeType(MyLikeDeleteReqeustBuilder.MYLIKE_TYPE.BRAND);
                    tipsDialogFragment.setDeleteListener(deleteListener);
                    tipsDialogFragment.setAdapter(adapter);
                    tipsDialogFragment.setItem(item);
                    tipsDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(),
                            MyLikeDeleteDialogFragment.class.getName());
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
                return false;
            }
        });
        
        // 活动
        List<ActivitieModel> activities = item.getActivities();
        LinearLayout activityLayout = itemView.getActivityLayout();
        // An empty list only hides the container; rows from an earlier bind stay inside it,
        // unseen.
        if (CollectionUtils.isEmpty(activities)) {
            activityLayout.setVisibility(View.GONE);
        } else {
            activityLayout.setVisibility(View.VISIBLE);
            // Clears rows from a previous bind so a reused item view does not stack activities
            // from two items.
            activityLayout.removeAllViews();
            for (int i = 0; i < activities.size(); i++) {
                // The divider flag is true for all but the last row: with three activities,
                // indices 0 and 1 get a divider and index 2 does not.
                activityLayout.addView(createActivityView(itemView, activities.get(i), i < (activities.size() - 1)));
            }
        }
    }
    
    /**
     * Inflates one row against the parent item view, fills its name and divider, and gives it a
     * BrandActivityClickListener bound to this activity.
     */
    private MyLikeBrandActivityItemView createActivityView(MyLikeBrandItemView parent, final ActivitieModel activity, boolean showDividerLine) {
        MyLikeBrandActivityItemView itemView = MyLikeBrandActivityItemView.inflate(parent);
        itemView.getNameView().setText(activity.getName());
        itemView.getDividerLineView().setVisibility(showDividerLine ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(new BrandActivityClickListener(this, activity));
        return itemView;
    }
}
