/*
 * Row for the take-a-number shop list that only holds its child views and hands each out through a
 * getter, so an outside binder fills them. It has no data logic of its own. The fields are filled
 * in onFinishInflate from the inflated children, so an instance built with a constructor alone
 * returns null from every getter. inflate creates it from queue_for_num_list_item under a parent.
 */
package com.galvalio.o2o.business.queue.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;
import com.mirero.uicomp.rating.WDRatingBar;

/**
 * Implements BaseView by returning itself from getView.
 */
public class QueueForNumListItemView extends RelativeLayout implements BaseView{
    

    private RelativeLayout storeInfo;
    private RelativeLayout queueInfo;
    private GalvalioImageView queueImg;
    private TextView queueNum;
    private TextView queueUnit;
    private TextView deskSize;
    private TextView queueStatus;
    private TextView storeName;
    private TextView floor;
    private LinearLayout iconContainer;
    private WDRatingBar queueRatingBar;
    private TextView getNumText;
    
    public TextView getFloor() {
        return floor;
    }

    /**
     * Returns the WDRatingBar found under queue_rating_bar.
     */
    public WDRatingBar getQueueComment() {
        return queueRatingBar;
    }

    /**
     * Returns the TextView found under get_num_tv.
     */
    public TextView getGetNum() {
        return getNumText;
    }

    public TextView getStoreName() {
        return storeName;
    }

    public GalvalioImageView getQueueImg() {
        return queueImg;
    }

    public TextView getQueueNum() {
        return queueNum;
    }

    public TextView getDeskSize() {
        return deskSize;
    }

    public TextView getQueueUnit() {
        return queueUnit;
    }

    public TextView getQueueStatus() {
        return queueStatus;
    }
    
    /**
     * Exposed so a binder can add icon views to this container.
     */
    public LinearLayout getLayoutIconContainer() {
        return iconContainer;
    }

    public QueueForNumListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public QueueForNumListItemView(Context context) {
        super(context);

    }
    
    public RelativeLayout getStoreInfo(){
        return storeInfo;
    }
    
    public RelativeLayout getQueueInfo(){
        return queueInfo;
    }
    
    /**
     * The cast assumes the root of queue_for_num_list_item is a QueueForNumListItemView; otherwise
     * it throws ClassCastException.
     */
    public static QueueForNumListItemView inflate(ViewGroup parent){
        return (QueueForNumListItemView) ViewInflater.inflate(parent,
                R.layout.queue_for_num_list_item);
    }

    @Override
    public View getView() {
        return this;
    }
    
    /**
     * super must run first; the children exist only after inflation, which is why the lookups
     * happen here and not in the constructors.
     */
    @Override
    protected void onFinishInflate() {
    	super.onFinishInflate();
    	bindViews();
    }
    
	/**
	 * Each lookup casts to a fixed type, so a layout whose ids point to other widget types fails
	 * here with ClassCastException.
	 */
	private void bindViews() {
		storeInfo = (RelativeLayout) findViewById(R.id.rl_store_info);
		queueInfo = (RelativeLayout) findViewById(R.id.rl_queue_info);
		queueImg = (GalvalioImageView) findViewById(R.id.queue_img);
		queueNum = (TextView) findViewById(R.id.queue_num);
		queueUnit = (TextView) findViewById(R.id.queue_unit);
		deskSize = (TextView) findViewById(R.id.desk_size);
		queueStatus = (TextView) findViewById(R.id.queue_status);
		storeName = (TextView) findViewById(R.id.tv_store_name);
		iconContainer = (LinearLayout) findViewById(R.id.layout_icon_container);
		floor = (TextView) findViewById(R.id.queue_floor);
		queueRatingBar = (WDRatingBar)findViewById(R.id.queue_rating_bar);
		getNumText = (TextView) findViewById(R.id.get_num_tv);
	}
}
