/*
 * A list row for a user's trial applications: create inflates my_trial_list_item, and findViews
 * binds the image, the title, date and state texts, an applying text, three success texts with
 * their three layouts, and a fail text. Getters hand these views to callers, and
 * setTvApplySuccess3Style switches the third success text between two looks. The setters for the
 * success layouts change only which reference the getters return.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyTrialListItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView trialImageView;
    private TextView trialTitleView;
    private TextView dateView;
    private TextView stateView;
    private TextView applyingView;
    /**
     * The three success texts pair by number with the three success layouts below, each bound from
     * ids ending in the same digit.
     */
    private TextView applySuccessView1;
    private TextView applySuccessView2;
    private TextView applySuccessView3;
    private TextView applyFailView;
    
    private LinearLayout applySuccessLayout1;
    private LinearLayout applySuccessLayout2;
    private LinearLayout applySuccessLayout3;
    
    public MyTrialListItemView(Context context) {
        super(context);
    }

    public MyTrialListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTrialListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root element to be this class.
     */
    public static MyTrialListItemView create(ViewGroup parent) {
        return (MyTrialListItemView) ViewInflater.inflate(parent, R.layout.my_trial_list_item);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        trialImageView = (GalvalioImageView)findViewById(R.id.iv_trial);
        trialTitleView = (TextView) findViewById(R.id.tv_trial_title);
        dateView = (TextView) findViewById(R.id.tv_date);
        stateView = (TextView) findViewById(R.id.tv_state);
        applyingView = (TextView) findViewById(R.id.tv_applying);
        applySuccessView1 = (TextView) findViewById(R.id.tv_apply_success_1);
        applySuccessView2 = (TextView) findViewById(R.id.tv_apply_success_2);
        applySuccessView3 = (TextView) findViewById(R.id.tv_apply_success_3);
        applyFailView = (TextView) findViewById(R.id.tv_apply_fail);
        
        applySuccessLayout1 = (LinearLayout) findViewById(R.id.ll_apply_success_1);
        applySuccessLayout2 = (LinearLayout) findViewById(R.id.ll_apply_success_2);
        applySuccessLayout3 = (LinearLayout) findViewById(R.id.ll_apply_success_3);
    }

    public GalvalioImageView getIvTrial() {
        return trialImageView;
    }

    public TextView getTvTrialTitle() {
        return trialTitleView;
    }

    public TextView getTvDate() {
        return dateView;
    }

    public TextView getTvState() {
        return stateView;
    }

    public TextView getTvApplying() {
        return applyingView;
    }

    public TextView getTvApplySuccess1() {
        return applySuccessView1;
    }

    public TextView getTvApplySuccess2() {
        return applySuccessView2;
    }

    public TextView getTvApplySuccess3() {
        return applySuccessView3;
    }

    public TextView getTvApplyFail() {
        return applyFailView;
    }
    
    /**
     * Picks one of two looks for the third success text. With hasReported true it gets black text,
     * the first label string and shape_my_trial_success1; with false it gets white text, the
     * second label and shape_my_trial_success2. It must run after inflation, since
     * applySuccessView3 is null before.
     */
    public void setTvApplySuccess3Style(boolean hasReported) {
        if (hasReported) {
            // Color.parseColor turns "#000000" into opaque black, and the else branch's "#FFFFFF"
            // gives opaque white, so the two states differ in text color as well as in label and
            // background.
            applySuccessView3.setTextColor(Color.parseColor("#000000"));
            applySuccessView3.setText("试用报告");
            applySuccessView3.setBackgroundResource(R.drawable.shape_my_trial_success1);
        } else {
            applySuccessView3.setTextColor(Color.parseColor("#FFFFFF"));
            applySuccessView3.setText("写试用报告");
            applySuccessView3.setBackgroundResource(R.drawable.shape_my_trial_success2);
        }
    }
    
    public LinearLayout getLl_apply_success_1() {
        return applySuccessLayout1;
    }

    /**
     * Only the stored reference changes and the view tree is untouched, so the inflated layout
     * stays in the row while getLl_apply_success_1 returns the new one; the setters for layouts 2
     * and 3 work the same way.
     */
    public void setLl_apply_success_1(LinearLayout applySuccessLayout1) {
        this.applySuccessLayout1 = applySuccessLayout1;
    }

    public LinearLayout getLl_apply_success_2() {
        return applySuccessLayout2;
    }

    public void setLl_apply_success_2(LinearLayout applySuccessLayout2) {
        this.applySuccessLayout2 = applySuccessLayout2;
    }

    public LinearLayout getLl_apply_success_3() {
        return applySuccessLayout3;
    }

    public void setLl_apply_success_3(LinearLayout applySuccessLayout3) {
        this.applySuccessLayout3 = applySuccessLayout3;
    }
    
    @Override
    public View getView() {
        return this;
    }
}
