package com.galvalio.basecore.base.activity.title;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.R;
import com.mirero.mvc.ViewProvider;

/**
 * Title bar view: back image on the left (a click presses back), title in the middle, a slot
 * for views on the right.
 * Built in code when created with create/inflate or new; when inflated from a layout that has its
 * own children, the title and back views are the children with the ids "title" and "back".
 */
public class CommonTitleView extends LinearLayout implements CustomTitleView, ViewProvider<View> {

    public interface OnRightViewChangedListener {
        void onRightViewChanged(View rightView);
    }

    private FrameLayout leftContainer;
    private ImageView backImageView;
    private TextView titleView;
    private LinearLayout rightContainer;
    private OnRightViewChangedListener rightViewChangedListener;

    public CommonTitleView(Context context) {
        super(context);
        buildViews(context);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CommonTitleView create(Context context) {
        return new CommonTitleView(context);
    }

    public static CommonTitleView inflate(Context context) {
        return create(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            buildViews(getContext());
        } else {
            titleView = findChild(TextView.class, "title");
            backImageView = findChild(ImageView.class, "back");
            initTitleStyle();
        }
    }

    /**
     * Called once the views exist; sets the background of the bar.
     */
    protected void initTitleStyle() {
        setBackgroundColor(Color.WHITE);
    }

    private void buildViews(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * density));

        leftContainer = new FrameLayout(context);
        backImageView = new ImageView(context);
        backImageView.setImageResource(R.drawable.abc_ic_ab_back_material);
        backImageView.setScaleType(ImageView.ScaleType.CENTER);
        backImageView.setOnClickListener(new CommonTitleView$1(this));
        leftContainer.addView(backImageView, new FrameLayout.LayoutParams((int) (48 * density),
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(leftContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        rightContainer = new LinearLayout(context);
        rightContainer.setOrientation(HORIZONTAL);
        rightContainer.setGravity(Gravity.CENTER_VERTICAL);
        rightContainer.setMinimumWidth((int) (48 * density));
        addView(rightContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initTitleStyle();
    }

    private <T extends View> T findChild(Class<T> type, String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id != 0 ? findViewById(id) : null;
        return type.isInstance(view) ? type.cast(view) : null;
    }

    public TextView getTitle() {
        return titleView;
    }

    public ImageView getBackImageView() {
        return backImageView;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    @Override
    public void setLeftView(View view, ViewGroup.LayoutParams layoutParams) {
        if (leftContainer == null) {
            return;
        }
        leftContainer.removeAllViews();
        if (view != null) {
            leftContainer.addView(view, layoutParams != null ? layoutParams
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Replaces the right-hand views with view; the listener hears of the new view.
     */
    @Override
    public void setRightView(View view, ViewGroup.LayoutParams layoutParams) {
        if (rightContainer == null) {
            return;
        }
        rightContainer.removeAllViews();
        if (view != null) {
            rightContainer.addView(view, layoutParams != null ? layoutParams
                    : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (rightViewChangedListener != null) {
            rightViewChangedListener.onRightViewChanged(view);
        }
    }

    /**
     * Replaces the right-hand views with first and second (either may be null).
     */
    public void setRightViews(View first, View second) {
        if (rightContainer == null) {
            return;
        }
        rightContainer.removeAllViews();
        if (first != null) {
            rightContainer.addView(first);
        }
        if (second != null) {
            rightContainer.addView(second);
        }
        if (rightViewChangedListener != null) {
            rightViewChangedListener.onRightViewChanged(first);
        }
    }

    @Override
    public View getRightView() {
        return rightContainer;
    }

    public void setOnRightViewChangedListener(OnRightViewChangedListener listener) {
        rightViewChangedListener = listener;
    }

    @Override
    public View getView() {
        return this;
    }
}
