/*
 * Shows the past-news floor as a horizontal list with a "more" link. It hides itself when there is
 * nothing to show or when the stored offline status is not zero. onFinishInflate binds the
 * children and fixes the list direction; setData then installs the link listener, builds a fresh
 * adapter for the model's items and decides visibility. setData reads offlineStatus only when it
 * runs, so setCurrentOfflineStatus must be called before setData to take effect.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.OldNewsAdapter;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionOldNewsCollectionModel;
import com.galvalio.o2o.business.home.view.BetterRecyclerView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

/**
 * 往日要闻楼层
 */
public class HomeSelectionOldNewsCollectionView extends LinearLayout implements ViewProvider {

    private TextView dayType; /* 往日要闻 */

    private TextView dayMore; /* 更多 */

    private BetterRecyclerView oldNewsRv;

    /*当前的下架状态*/
    private int offlineStatus;

    public HomeSelectionOldNewsCollectionView(Context context) {
        super(context);
    }

    public HomeSelectionOldNewsCollectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionOldNewsCollectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dayType = (TextView) findViewById(R.id.tv_day_type);
        dayMore = (TextView) findViewById(R.id.tv_day_more);
        oldNewsRv = (BetterRecyclerView) findViewById(R.id.old_news_rv);
        // Horizontal and not reversed, so items run left to right in list order.
        oldNewsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getTvDayType() {
        return dayType;
    }

    public TextView getTvDayMore() {
        return dayMore;
    }

    public BetterRecyclerView getOldNewsRv() {
        return oldNewsRv;
    }

    public void setData(final HomeSelectionOldNewsCollectionModel model) {
        if (model == null || CollectionUtils.isEmpty(model.getItems())) {
            setVisibility(GONE);
        } else {
            // A new listener on each call replaces the previous one, keeping the click bound to
            // the latest model.
            dayMore.setOnClickListener(new HomeSelectionOldNewsCollectionView$1(this, model));

            // Each call builds a new adapter rather than updating the old one. Example:
            // offlineStatus 1 with three items still attaches an adapter holding all three, but
            // the floor ends GONE.
            OldNewsAdapter oldNewsAdapter = new OldNewsAdapter();
            oldNewsAdapter.setItems(model.getItems());

            oldNewsRv.setAdapter(oldNewsAdapter);
            
            if(offlineStatus == 0){
            	setVisibility(VISIBLE);
            }else{
            	setVisibility(GONE);
            }
        }
    }
    
    public void setCurrentOfflineStatus(int status) {
    	this.offlineStatus = status;
	}
}
