package com.galvalio.basecore.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.R;
import com.galvalio.basecore.base.activity.host.TitleHost;
import com.galvalio.basecore.base.activity.title.CustomTitleView;

/**
 * Activity with a title bar above its content: a back button on the left (it finishes through
 * onBackPressed), the title from getTitleText() (or the activity title) in the middle, and a slot
 * on each side for the page's own views.
 */
public class BaseTitleActivity extends BaseActivity implements TitleHost {

    private LinearLayout titleBar;
    private FrameLayout leftContainer;
    private FrameLayout titleContainer;
    private FrameLayout rightContainer;
    private ImageView backView;
    private TextView titleView;
    private CustomTitleView customTitleView;
    private boolean jsBridgeShareFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBaseViews();
    }

    /**
     * Page title; null (the default) keeps the activity title.
     */
    protected String getTitleText() {
        return getActivityTitle();
    }

    /**
     * The title hook some pages override; null (the default) keeps the activity title.
     */
    protected String getActivityTitle() {
        return null;
    }

    /**
     * Sets up the title bar once it exists: back button, title and addRightTitleView.
     */
    protected void initTitleBar() {
        backView.setVisibility(shouldShowBack() ? View.VISIBLE : View.GONE);
        titleView.setVisibility(shouldShowTitle() ? View.VISIBLE : View.GONE);
        String title = getTitleText();
        titleView.setText(!TextUtils.isEmpty(title) ? title : getTitle());
        addRightTitleView();
    }

    /**
     * Title view that replaces the standard title bar contents; null (the default) keeps them.
     */
    protected CustomTitleView createTitleView() {
        return null;
    }

    /**
     * Hook for pages that put views on the right of the title bar.
     */
    protected void addRightTitleView() {
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    public boolean shouldShowBack() {
        return true;
    }

    public boolean shouldShowTitle() {
        return true;
    }

    @Override
    protected void onCreateFrame(LinearLayout root) {
        float density = getResources().getDisplayMetrics().density;
        titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.WHITE);

        leftContainer = new FrameLayout(this);
        backView = new ImageView(this);
        backView.setImageResource(R.drawable.abc_ic_ab_back_material);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setOnClickListener(new BackClickListener());
        leftContainer.addView(backView, new FrameLayout.LayoutParams((int) (48 * density),
                ViewGroup.LayoutParams.MATCH_PARENT));
        titleBar.addView(leftContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleContainer = new FrameLayout(this);
        titleView = new TextView(this);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleContainer.addView(titleView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleBar.addView(titleContainer, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        rightContainer = new FrameLayout(this);
        rightContainer.setMinimumWidth((int) (48 * density));
        titleBar.addView(rightContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * density)));
        titleBar.setVisibility(isTitleBarEnabled() && isTitleBarVisible() ? View.VISIBLE : View.GONE);
        initTitleBar();
        CustomTitleView custom = createTitleView();
        if (custom != null) {
            setCustomTitleView(custom);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
        if (customTitleView != null) {
            customTitleView.setTitle(title);
        }
    }

    @Override
    public void setLeftTitleView(View view) {
        setLeftTitleView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setLeftTitleView(View view, ViewGroup.LayoutParams layoutParams) {
        if (!ensureTitleBar()) {
            return;
        }
        if (customTitleView != null) {
            customTitleView.setLeftView(view, layoutParams);
            return;
        }
        leftContainer.removeAllViews();
        if (view != null) {
            leftContainer.addView(view, layoutParams);
        }
    }

    @Override
    public void setRightTitleView(View view) {
        setRightTitleView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setRightTitleView(View view, ViewGroup.LayoutParams layoutParams) {
        if (!ensureTitleBar()) {
            return;
        }
        if (customTitleView != null) {
            customTitleView.setRightView(view, layoutParams);
            return;
        }
        rightContainer.removeAllViews();
        if (view != null) {
            rightContainer.addView(view, layoutParams);
        }
    }

    /**
     * The right-hand slot of the title bar (or of the custom title view).
     */
    public View getRightView() {
        if (!ensureTitleBar()) {
            return null;
        }
        return customTitleView != null ? customTitleView.getRightView() : rightContainer;
    }

    /**
     * Adds view to the middle of the title bar, over the title.
     */
    public void addTitleView(View view, ViewGroup.LayoutParams layoutParams) {
        if (ensureTitleBar()) {
            titleContainer.addView(view, layoutParams);
        }
    }

    /**
     * Replaces the middle of the title bar (title and both slots) with titleView, which must be a
     * View.
     */
    @Override
    public <V extends CustomTitleView> void setCustomTitleView(V titleView) {
        if (!ensureTitleBar() || !(titleView instanceof View)) {
            return;
        }
        customTitleView = titleView;
        titleBar.removeAllViews();
        titleBar.addView((View) titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        customTitleView.setTitle(getTitle());
    }

    @Override
    public void setHomeDrawable(int resId) {
        if (ensureTitleBar()) {
            backView.setImageResource(resId);
        }
    }

    @Override
    public boolean canAutoSetToolbarOutside() {
        return true;
    }

    public void setJsBridgeShareFlag(boolean flag) {
        jsBridgeShareFlag = flag;
    }

    public boolean isJsBridgeShareFlag() {
        return jsBridgeShareFlag;
    }

    /**
     * True once the title bar exists (it is built with the frame).
     */
    private boolean ensureTitleBar() {
        if (titleBar == null) {
            initBaseViews();
        }
        return titleBar != null;
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
