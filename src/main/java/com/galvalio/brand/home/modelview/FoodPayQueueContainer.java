/*
 * Holds two alternative arrangements of FoodPayQueueView entries: a two-entry row with left and
 * right views, and a one-entry container with a middle view. All five are looked up once after
 * inflation. Outside code decides which arrangement to show, since this class switches nothing
 * itself.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

public class FoodPayQueueContainer extends RelativeLayout implements ViewProvider {

    /**
     * The two containers are exposed separately from their entries, so a caller can toggle a whole
     * arrangement and fill its entries through the entry getters.
     */
    private LinearLayout twoEnterContainer;
    private FoodPayQueueView leftView;
    private FoodPayQueueView rightView;
    private RelativeLayout oneEnterContainer;
    private FoodPayQueueView middleView;


    public FoodPayQueueContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FoodPayQueueContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodPayQueueContainer(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each entry is cast to FoodPayQueueView, so those ids must point to that class in the layout
     * or ClassCastException is thrown.
     */
    private void initViews() {
        twoEnterContainer = (LinearLayout) findViewById(R.id.two_enter_view);
        leftView = (FoodPayQueueView) findViewById(R.id.left_view);
        rightView = (FoodPayQueueView) findViewById(R.id.right_view);
        oneEnterContainer = (RelativeLayout) findViewById(R.id.one_enter_view);
        middleView = (FoodPayQueueView) findViewById(R.id.middle_view);
    }

    @Override
    public View getView() {
        return this;
    }

    public LinearLayout getTwoEnterContainer() {
        return twoEnterContainer;
    }

    public FoodPayQueueView getLeftView() {
        return leftView;
    }

    public FoodPayQueueView getRightView() {
        return rightView;
    }

    public RelativeLayout getOneEnterContainer() {
        return oneEnterContainer;
    }

    public FoodPayQueueView getMiddleView() {
        return middleView;
    }
}
