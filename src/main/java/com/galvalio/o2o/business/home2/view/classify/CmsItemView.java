/*
 * Wraps an inflated list-item layout holding one picture and three text fields, and gives callers
 * direct access to those child views so an adapter can fill them. A caller gets an instance
 * through inflate, by which time onFinishInflate has looked up the children; getView hands back
 * the same object for the ViewProvider contract.
 */
package com.galvalio.o2o.business.home2.view.classify;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CmsItemView extends LinearLayout implements ViewProvider<CmsItemView> {
    private GalvalioImageView imageView;
    private TextView tvDate;
    private TextView tvReadNum;
    private TextView tvShowText;

    public CmsItemView(Context context) {
        super(context);
    }

    public CmsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CmsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CmsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The cast succeeds only when the layout's root element is this class; any other root throws
     * ClassCastException here.
     */
    public static CmsItemView inflate(ViewGroup parent) {
        return (CmsItemView) ViewInflater.inflate(parent, R.layout.classify_only_pic_item_view);
    }

    /**
     * Runs only after inflation from XML, so an instance built with a constructor in code keeps
     * every child field, and every getter's result, at null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.item_pic);
        tvShowText = (TextView) findViewById(R.id.tv_name);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvReadNum = (TextView) findViewById(R.id.tv_read_num);
    }

    public TextView getTvShowText() {
        return tvShowText;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvReadNum() {
        return tvReadNum;
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }


    @Override
    public CmsItemView getView() {
        return this;
    }
}
