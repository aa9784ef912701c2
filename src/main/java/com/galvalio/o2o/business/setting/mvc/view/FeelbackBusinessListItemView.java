package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

/**
 * One plaza in the feedback plaza selection: its name and a mark when selected.
 */
public class FeelbackBusinessListItemView extends LinearLayout implements ViewProvider {

    public TextView nameText;
    public ImageView selectedIcon;

    public FeelbackBusinessListItemView(Context context) {
        super(context);
        initViews(context);
    }

    public FeelbackBusinessListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public static FeelbackBusinessListItemView inflate(ViewGroup parent) {
        FeelbackBusinessListItemView view = new FeelbackBusinessListItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtils.dpToPx(context, 15);
        setPadding(padding, padding, padding, padding);
        nameText = new TextView(context);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(nameText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        selectedIcon = new ImageView(context);
        selectedIcon.setImageResource(android.R.drawable.checkbox_on_background);
        selectedIcon.setVisibility(GONE);
        addView(selectedIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }
}
