/*
 * Custom title bar for the crazy lottery screens. It is inflated from crazy_lottery_title_layout,
 * and onFinishInflate finds the title, arrow and two containers before wiring their clicks. A left
 * tap sends a back press to the hosting activity. A right tap goes to whatever listener is
 * registered at that moment. setLeftView and setRightView swap a container's content; passing a
 * null view leaves the current content in place.
 */
package com.galvalio.o2o.business.campaign.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.campaign.R;

/**
 * 疯狂抽奖自定义标题
 */
public class CrazyLotteryTitleView extends RelativeLayout implements CustomTitleView, ViewProvider {
    /**
     * 添加右侧item的点击回调
     */
    public interface OnRightButtonClickListener {
        public void onClick2();
    }

    /**
     * The same callback under the name the activities use.
     */
    public interface RightButtonClickListener extends OnRightButtonClickListener {
        /**
         * Implementers write only onRightButtonClick; the default onClick2 forwards to it, so a
         * right-container tap reaches this method.
         */
        void onRightButtonClick();

        @Override
        default void onClick2() {
            onRightButtonClick();
        }
    }

    protected TextView title;
    protected ImageView leftArrow;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private OnRightButtonClickListener rightButtonClickListener;

    public CrazyLotteryTitleView(Context context) {
        super(context);
    }

    public CrazyLotteryTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载标题view
     */
    public static CrazyLotteryTitleView inflate(Context context) {
        return ViewInflater
                .inflate(context, R.layout.crazy_lottery_title_layout);
    }

    /**
     * Same result as inflate(context), under a second name.
     */
    public static CrazyLotteryTitleView create(Context context) {
        return inflate(context);
    }

    /**
     * 完成加载view层后的回调
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title = (TextView) findViewById(R.id.common_title_view_layout_title);
        leftArrow = (ImageView) findViewById(R.id.common_title_view_layout_left_arrow);
        leftContainer = (LinearLayout) findViewById(R.id.common_title_view_layout_left_container);
        rightContainer = (LinearLayout) findViewById(R.id.common_title_view_layout_right_container);

        // Listeners are attached only after the containers are found; a view that was never
        // inflated has null containers and no click handling.
        bindClickListeners();
    }

    /**
     * 绑事件
     */
    private void bindClickListeners() {
        //左侧点击返回，返回失败时关闭页面
        leftContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit trace calls bracket the whole handler body, so exit follows
                // the back handling even when onBackPressed throws, because that exception is
                // caught.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // A null result means the view is not hosted in a found activity, and the tap then
                // does nothing.
                Activity activity = ActivityUtils.findActivity(view);
                if (activity != null) {
                    try{
                        activity.onBackPressed();
                    }catch (Exception e) {
                        // If the back press throws, the activity is closed directly so the user
                        // still leaves the screen.
                        activity.finish();
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        rightContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The field is read at tap time, so a listener set after inflation still takes
                // effect, and taps before any listener is set are ignored.
                if (null != rightButtonClickListener) {
                    rightButtonClickListener.onClick2();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * 给标题view赋值 重写方法
     *
     * @param title
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title.setText(title);
    }

    /**
     * 赋予标题的stringid 重写方法
     *
     * @param resid
     */
    @Override
    public void setTitle(int resid) {
        // The resource id is resolved through ResourceUtils first and passed to the TextView as
        // text.
        title.setText(ResourceUtils.getString(resid));
    }

    /**
     * 获取右侧容器view
     */
    @Override
    public View getRightView() {
        return rightContainer;
    }

    /**
     * 获取标题的整个view
     */
    @Override
    public View getView() {
        return this;
    }

    /***
     *
     * 添加左侧view
     * @param view
     * @param layoutParams
     */
    @Override
    public void setLeftView(View view, ViewGroup.LayoutParams layoutParams) {
        // A null view is ignored, keeping the old content; otherwise the container is cleared so
        // it holds only the new view, and null params fall back to the container's default layout
        // params.
        if (view != null) {
            leftContainer.removeAllViews();
            if (layoutParams == null) {
                leftContainer.addView(view);
            } else {
                leftContainer.addView(view, layoutParams);
            }
        }
    }

    /**
     * 添加右侧view
     * @param view
     * @param layoutParams
     */
    @Override
    public void setRightView(View view, ViewGroup.LayoutParams layoutParams) {
        // Same rules as setLeftView: ignore null, clear the container, then add with the given
        // params or the defaults.
        if (view != null) {
            rightContainer.removeAllViews();
            if (layoutParams == null) {
                rightContainer.addView(view);
            } else {
                rightContainer.addView(view, layoutParams);
            }
        }
    }

    /**
     * 获取标题的TextView
     */
    public TextView getTitle() {
        return this.title;
    }

    /**
     * 设置右侧点击事件
     *
     * @param listener
     */
    public void setOnRightButtonClickListener(OnRightButtonClickListener listener) {
        // Replaces any earlier listener; passing null turns right-container taps into no-ops.
        this.rightButtonClickListener = listener;
    }

}
