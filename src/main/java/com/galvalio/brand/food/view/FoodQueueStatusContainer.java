/*
 * Holds the widgets of one queue-status list item so a caller can fill them and toggle them
 * directly. When the layout finishes inflating, onFinishInflate looks up each child once by id and
 * stores it in a public field. Callers then read those fields or the two getters. getView hands
 * out the container itself for the ViewProvider contract. Every field stays null until inflation
 * finishes, and any id that the layout lacks leaves its field null.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/**
 *排队状态列表条目视图容器
 * 
 */
public class FoodQueueStatusContainer extends RelativeLayout implements ViewProvider {

    /**
     * These are public so callers can set text and visibility directly; they are assigned only in
     * initViews.
     */
    public TextView numberOfWaitingView;
    public TextView numberOfTableView;
    public TextView tableTypeView;
    public LinearLayout readyTakeNumberLayout;
    public LinearLayout alreadyTakeNumberLayout;
    public LinearLayout noNeedTakeNumberLayout;
    public LinearLayout waitingTakeNumberLayout;
    public LinearLayout pauseTakeNumberLayout;
    public LinearLayout sceneTakeNumberLayout;
    public ImageView flagIcon;
    public TextView userStatusDescView;

    public FoodQueueStatusContainer(Context context) {
        super(context);
    }

    public FoodQueueStatusContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodQueueStatusContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs after all XML children are attached, which is the earliest point at which findViewById
     * can see them. An instance built in code without inflating a layout never gets here, so all
     * its fields stay null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public TextView getNumberOfTableView() {
        return numberOfTableView;
    }

    public TextView getNumberOfWatingView() {
        return numberOfWaitingView;
    }

    /**
     * Each lookup searches only this view's subtree. A view whose type does not match its cast
     * throws ClassCastException at inflation time.
     */
    private void initViews() {
        readyTakeNumberLayout = (LinearLayout) findViewById(R.id.ll_ready_take_number);
        numberOfWaitingView = (TextView) findViewById(R.id.tv_number_of_wating);
        alreadyTakeNumberLayout = (LinearLayout) findViewById(R.id.ll_already_take_number);
        numberOfTableView = (TextView) findViewById(R.id.tv_number_of_table);
        tableTypeView = (TextView) findViewById(R.id.tv_type_of_table);
        noNeedTakeNumberLayout = (LinearLayout) findViewById(R.id.ll_no_need_take_number);
        waitingTakeNumberLayout = (LinearLayout) findViewById(R.id.ll_waiting_take_number);
        pauseTakeNumberLayout = (LinearLayout) findViewById(R.id.ll_pause_take_number);
        sceneTakeNumberLayout = (LinearLayout) findViewById(R.id.ll_scene_take_number);
        flagIcon = (ImageView) findViewById(R.id.iv_flag);
        userStatusDescView = (TextView) findViewById(R.id.tv_user_status_desc);
    }

    /**
     * The container itself is the view handed out through ViewProvider.
     */
    @Override
    public View getView() {
        return this;
    }

}
