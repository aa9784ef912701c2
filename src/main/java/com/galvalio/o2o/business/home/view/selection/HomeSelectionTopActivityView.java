/*
 * Shows the top activity floor as one picture that opens the activity's detail page on click.
 * setData records an exposure, posts the first picture's load to the picture view's queue and
 * installs the click handler. It then shows or hides the floor from the stored offline status,
 * which setCurrentOfflineStatus must set beforehand.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionTopActivityModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

/**
 * 顶部活动楼层
 */
public class HomeSelectionTopActivityView extends LinearLayout implements ViewProvider {

    private GalvalioImageView pic;

    //当前的下架状态
    private int offlineStatus;
    
    public HomeSelectionTopActivityView(Context context) {
        super(context);
    }

    public HomeSelectionTopActivityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionTopActivityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pic = (GalvalioImageView) findViewById(R.id.home_selection_data_pic);
    }

    /**
     * Needs an inflated instance; pic stays null until onFinishInflate has run.
     */
    public void loadPic(String picPath) {
        pic.loadImage(picPath);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setData(final HomeSelectionTopActivityModel topData) {
        if (topData == null) {
            setVisibility(GONE);
        } else {

            // 请求返回，显示顶部活动楼层，进行曝光埋点
            HomeTrackUtils.trackFirstActivityExposure(topData.getId());

            if (!CollectionUtils.isEmpty(topData.getPic())) {
                // The load is posted to run later on the UI thread's queue, and it reads topData's
                // picture list again at that moment.
                pic.post(new Runnable() {

                    @Override
                    public void run() {
                        loadPic(topData.getPic().get(0));
                    }
                });

            }
            setOnClickListener(new HomeSelectionTopActivityView$2(this, topData));
            
            // Exposure is already recorded above, so a status other than zero hides a floor that
            // has been tracked. Example: status 1 with a valid model tracks the id, posts the
            // load, sets the listener and ends GONE.
            if(offlineStatus == 0){
            	setVisibility(VISIBLE);
            } else {
            	setVisibility(GONE);
            }
        }
    }
    public void setCurrentOfflineStatus(int status) {
    	this.offlineStatus = status;
	}
    
}
