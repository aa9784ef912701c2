package com.galvalio.o2o.app.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.o2o.R;

/**
 * The window layout shared by the app's base activities, built in code: a title bar (back arrow,
 * centred title, left and right slots) above a content area that holds the page layout and its
 * fragments.
 */
final class GalvalioActivityFrame implements View.OnClickListener {

    private static final int TITLE_BAR_HEIGHT_DP = 48;
    private static final int TITLE_TEXT_SIZE_SP = 18;

    private final Activity activity;
    private final RelativeLayout root;
    private final Toolbar titleBar;
    private final RelativeLayout titleLayout;
    private final LinearLayout leftContainer;
    private final ImageView backView;
    private final TextView titleView;
    private final LinearLayout rightContainer;
    private final FrameLayout content;
    private final int contentId = View.generateViewId();
    private final ColorDrawable titleBackground;

    private CustomTitleView customTitleView;
    private View customTitleContent;
    private boolean customTitleMode;
    private boolean backVisible = true;

    GalvalioActivityFrame(Activity activity) {
        this.activity = activity;
        Context context = activity;

        root = new RelativeLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleBar = new Toolbar(context);
        titleBar.setId(View.generateViewId());
        titleBar.setContentInsetsAbsolute(0, 0);
        titleBar.setPadding(0, 0, 0, 0);
        titleBackground = new ColorDrawable(Color.WHITE);
        titleBar.setBackgroundDrawable(titleBackground);
        root.addView(titleBar, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(TITLE_BAR_HEIGHT_DP)));

        titleLayout = new RelativeLayout(context);
        titleBar.addView(titleLayout, new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        leftContainer = new LinearLayout(context);
        leftContainer.setId(View.generateViewId());
        leftContainer.setOrientation(LinearLayout.HORIZONTAL);
        leftContainer.setGravity(Gravity.CENTER_VERTICAL);
        leftContainer.setMinimumWidth(dp(TITLE_BAR_HEIGHT_DP));
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleLayout.addView(leftContainer, leftParams);

        backView = new ImageView(context);
        backView.setImageDrawable(new BackArrowDrawable(dp(2)));
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setOnClickListener(this);
        leftContainer.addView(backView, new LinearLayout.LayoutParams(
                dp(TITLE_BAR_HEIGHT_DP), ViewGroup.LayoutParams.MATCH_PARENT));

        rightContainer = new LinearLayout(context);
        rightContainer.setId(View.generateViewId());
        rightContainer.setOrientation(LinearLayout.HORIZONTAL);
        rightContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        rightContainer.setPadding(0, 0, dp(12), 0);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleLayout.addView(rightContainer, rightParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SIZE_SP);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleParams.leftMargin = dp(TITLE_BAR_HEIGHT_DP + 8);
        titleParams.rightMargin = dp(TITLE_BAR_HEIGHT_DP + 8);
        titleLayout.addView(titleView, titleParams);

        content = new FrameLayout(context);
        content.setId(R.id.fragment_container);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.addRule(RelativeLayout.BELOW, titleBar.getId());
        root.addView(content, contentParams);
    }

    View getRoot() {
        return root;
    }

    FrameLayout getContent() {
        return content;
    }

    int getContentId() {
        return content.getId();
    }

    Toolbar getTitleBar() {
        return titleBar;
    }

    ImageView getBackView() {
        return backView;
    }

    /** Puts a page layout into the content area, replacing what was there. */
    void setContent(int layoutResId) {
        content.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutResId, content, true);
        claimContainerId();
    }

    void setContent(View view, ViewGroup.LayoutParams params) {
        content.removeAllViews();
        if (params == null) {
            content.addView(view);
        } else {
            content.addView(view, params);
        }
        claimContainerId();
    }

    /** The content area is the page's fragment_container unless the page layout holds its own. */
    private void claimContainerId() {
        content.setId(View.NO_ID);
        content.setId(content.findViewById(R.id.fragment_container) == null ? R.id.fragment_container : contentId);
    }

    void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void setBackVisible(boolean visible) {
        backVisible = visible;
        backView.setVisibility(visible && !customTitleMode ? View.VISIBLE : View.GONE);
    }

    void setBackIcon(int resId) {
        backView.setImageResource(resId);
    }

    void setBackIconAlpha(float alpha) {
        backView.setAlpha(alpha);
    }

    void setTitleBarAlpha(int alpha) {
        titleBackground.setAlpha(alpha);
        titleBar.invalidate();
    }

    void setTitle(CharSequence title) {
        if (customTitleView != null) {
            customTitleView.setTitle(title);
        } else {
            titleView.setText(title);
        }
    }

    void setTitle(int resId) {
        if (customTitleView != null) {
            customTitleView.setTitle(resId);
        } else {
            titleView.setText(resId);
        }
    }

    /** In custom mode the default back arrow and title text give way to the page's own views. */
    void setCustomTitleMode(boolean custom) {
        customTitleMode = custom;
        titleView.setVisibility(custom ? View.GONE : View.VISIBLE);
        setBackVisible(backVisible);
    }

    void setLeftView(View view, ViewGroup.LayoutParams params) {
        if (customTitleView != null) {
            customTitleView.setLeftView(view, params);
            return;
        }
        leftContainer.removeAllViews();
        if (view != null) {
            addTo(leftContainer, view, params);
        }
    }

    void setRightView(View view, ViewGroup.LayoutParams params) {
        if (customTitleView != null) {
            customTitleView.setRightView(view, params);
            return;
        }
        rightContainer.removeAllViews();
        if (view != null) {
            addTo(rightContainer, view, params);
        }
    }

    void addRightView(View view, ViewGroup.LayoutParams params) {
        if (customTitleView != null) {
            customTitleView.setRightView(view, params);
            return;
        }
        if (view != null) {
            addTo(rightContainer, view, params);
        }
    }

    void setRightVisible(boolean visible) {
        rightContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the whole default title content with the given view; later left, right and title
     * calls go to it. A title view that is not a View is only remembered.
     */
    void setCustomTitleView(CustomTitleView title) {
        if (customTitleContent != null) {
            titleBar.removeView(customTitleContent);
            customTitleContent = null;
        }
        customTitleView = title;
        if (title instanceof View) {
            View view = (View) title;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            customTitleContent = view;
            titleLayout.setVisibility(View.GONE);
            titleBar.addView(view, new Toolbar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            activity.onBackPressed();
        }
    }

    private static void addTo(ViewGroup container, View view, ViewGroup.LayoutParams params) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (params == null) {
            container.addView(view);
        } else {
            container.addView(view, params);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    /** A left-pointing chevron, so the back button needs no image resource. */
    static final class BackArrowDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrowDrawable(int strokeWidth) {
            paint.setColor(Color.DKGRAY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            size = strokeWidth * 10;
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left;
            float top = getBounds().top;
            path.reset();
            path.moveTo(left + w * 0.65f, top + h * 0.2f);
            path.lineTo(left + w * 0.3f, top + h * 0.5f);
            path.lineTo(left + w * 0.65f, top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
