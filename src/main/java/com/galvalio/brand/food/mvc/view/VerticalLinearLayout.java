/*
 * A LinearLayout that switches itself to vertical orientation as soon as XML inflation finishes.
 * It exposes itself as a ViewProvider.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mirero.mvc.ViewProvider;

public class VerticalLinearLayout extends LinearLayout implements ViewProvider {

    public VerticalLinearLayout(Context context) {
        super(context);

    }

    public VerticalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This overrides any orientation set in XML. An instance built in code is never inflated,
        // so it keeps the LinearLayout default, which is horizontal.
        setOrientation(LinearLayout.VERTICAL);

    }

    @Override
    public View getView() {
        return this;
    }
}
