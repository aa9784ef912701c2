/*
 * Frame that inflates an internal layout into itself and, once inflation finishes, keeps
 * references to its loading and empty-data child views.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.galvalio.o2o.R;

public class InitView extends FrameLayout {

    private View loadingView;    //加载布局
    private View emptyView;      //空数据布局

    public InitView(Context context) {
        this(context, null);
    }

    public InitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this frame, so both child views are inside it when onFinishInflate runs.
        inflater.inflate(R.layout.widget_empty_view_internal, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Null when the view wasn't inflated from XML, since onFinishInflate only runs then.
        loadingView = findViewById(R.id.ll_loading_view);
        emptyView = findViewById(R.id.ll_empty_view);
    }

}
