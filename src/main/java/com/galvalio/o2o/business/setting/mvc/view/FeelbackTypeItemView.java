package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

/**
 * One feedback category: its name, and below it the first sub-category names.
 */
public class FeelbackTypeItemView extends LinearLayout implements ViewProvider {

    public TextView type1Text;
    public TextView type2Text;

    public FeelbackTypeItemView(Context context) {
        super(context);
        initViews(context);
    }

    public FeelbackTypeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public static FeelbackTypeItemView inflate(ViewGroup parent) {
        FeelbackTypeItemView view = new FeelbackTypeItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        int padding = ScreenUtils.dpToPx(context, 15);
        setPadding(padding, padding, padding, padding);
        type1Text = new TextView(context);
        type1Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(type1Text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        type2Text = new TextView(context);
        type2Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(type2Text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }
}
