/*
 * Shows one recommended video as a cover image and a title block, in a portrait or landscape
 * layout chosen at inflation. Clicks on the cover and on the title layout go to one shared
 * RecommendVideoItemViewClickListener. That listener reads this item's keyed tag under R.id.tag
 * and, when it holds a FoodVideoModel.Item, calls trackItemClick to post the item's id on the
 * EventBus.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.FoodVideoModel;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class RecommendVideoItemView extends LinearLayout implements ViewProvider {
    
    private GalvalioImageView coverView;
    private View titleLayout;
    private TextView titleView;
    private TextView subTitleView;
    /**
     * One listener instance serves both clickable children, and it tells them apart by the clicked
     * view's id.
     */
    private OnClickListener clickListener = new RecommendVideoItemViewClickListener(this);
    
    public RecommendVideoItemView(Context context) {
        super(context);
    }

    public RecommendVideoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendVideoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public static RecommendVideoItemView inflate(ViewGroup parent, int viewType) {
        // 0 selects the portrait layout, anything else the landscape one
        if(viewType == 0) {
            return (RecommendVideoItemView)ViewInflater.inflate(parent, R.layout.layout_video_recommend_item_portrait);
        } else {
            return (RecommendVideoItemView)ViewInflater.inflate(parent, R.layout.layout_video_recommend_item_landscape);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        coverView = (GalvalioImageView)findViewById(R.id.video_cover);
        titleLayout = findViewById(R.id.title_layout);
        titleView = (TextView)findViewById(R.id.video_title);
        subTitleView = (TextView)findViewById(R.id.video_subtitle);
        
        // Only the cover and the title layout get the listener, so a tap elsewhere on the item
        // reaches no listener set here.
        coverView.setOnClickListener(clickListener);
        titleLayout.setOnClickListener(clickListener);
    }
    
    /**
     * Called by the click listener in this package. model must be non-null because its id is read
     * directly, and subscribers receive that id under the key HomeVideoView.
     */
    final void trackItemClick(FoodVideoModel.Item model) {
        EventBus.getInstance().post("HomeVideoView", model.getId());
    }

    public GalvalioImageView getCoverView() {
        return coverView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSubTitleView() {
        return subTitleView;
    }

    @Override
    public View getView() {
        return this;
    }
}
