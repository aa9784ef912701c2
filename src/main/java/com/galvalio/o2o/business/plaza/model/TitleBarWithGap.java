/*
 * Custom LinearLayout for a title bar that exposes three text views: a left, a sub-left and a
 * right label. The static inflate method builds it from a layout resource, and onFinishInflate
 * then looks up the three views. For an instance made through a constructor without XML inflation,
 * the getters return null.
 */
package com.galvalio.o2o.business.plaza.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class TitleBarWithGap extends LinearLayout implements ViewProvider
{

    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvSubLeft;

    public TitleBarWithGap(Context context)
    {
        super(context);
    }

    public TitleBarWithGap(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        initViews();
    }

    /**
     * The cast succeeds only when the layout's root element is this class.
     */
    public static TitleBarWithGap inflate(ViewGroup parent)
    {
        return (TitleBarWithGap) ViewInflater.inflate(parent, R.layout.title_bar_with_gap_plaza_view);
    }

    private void initViews()
    {
        tvLeft = (TextView) findViewById(R.id.tv_left_model_and_more);
        tvSubLeft = (TextView) findViewById(R.id.tv_sub_left_model_and_more);
        tvRight = (TextView) findViewById(R.id.tv_right_model_and_more);
    }

    public TextView getTvLeft()
    {
        return tvLeft;
    }

    public TextView getTvRight()
    {
        return tvRight;
    }

    public TextView getTvSubLeft()
    {
        return tvSubLeft;
    }

    /**
     * Returns the bar itself to satisfy ViewProvider.
     */
    @Override
    public View getView()
    {
        return this;
    }


}
