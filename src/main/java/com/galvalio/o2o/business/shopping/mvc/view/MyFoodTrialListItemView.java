/*
 * One row in a list of food trials: create inflates my_food_trial_list_item, and onFinishInflate
 * calls findViews to bind the trial image, title, end time, address, status icon and status
 * layout. Getters expose these views so callers can fill the row, and each returns the field bound
 * from the matching id.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyFoodTrialListItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView trialImageView;
    private TextView trialTitleView;
    private TextView endTimeView;
    private TextView addressView;
    private ImageView statusIcon;
    private LinearLayout getStatusLayout;

    public MyFoodTrialListItemView(Context context) {
        super(context);
    }

    public MyFoodTrialListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three-argument constructor lets the layout pass a default style attribute through to
     * RelativeLayout.
     */
    public MyFoodTrialListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static MyFoodTrialListItemView create(ViewGroup parent) {
        return (MyFoodTrialListItemView) ViewInflater.inflate(parent, R.layout.my_food_trial_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    /**
     * Ids such as iv_trial and tv_trial_title are also used by the other trial list rows, but
     * findViewById searches only this row's subtree, so each lookup stays inside this row.
     */
    private void findViews() {
        trialImageView = (GalvalioImageView)findViewById(R.id.iv_trial);
        trialTitleView = (TextView) findViewById(R.id.tv_trial_title);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);
        statusIcon = (ImageView) findViewById(R.id.iv_status);
        addressView = (TextView) findViewById(R.id.tv_address);
        getStatusLayout = (LinearLayout) findViewById(R.id.ll_get_status);
    }

    public GalvalioImageView getIvTrial() {
        return trialImageView;
    }

    public TextView getTvTrialTitle() {
        return trialTitleView;
    }

    public TextView getTv_end_time() {
        return endTimeView;
    }

    public TextView getTv_address() {
        return addressView;
    }

    public LinearLayout getLl_get_status() {
        return getStatusLayout;
    }

    public ImageView getIv_status() {
        return statusIcon;
    }
    
    @Override
    public View getView() {        
        return this;
    }
}
