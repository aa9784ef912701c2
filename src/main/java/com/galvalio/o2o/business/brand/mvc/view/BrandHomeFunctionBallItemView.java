/*
 * One cell of the function ball grid. The static inflate builds it from its layout, and once
 * inflation finishes the image and name views are looked up by id and cached for the getters. The
 * getters return null until onFinishInflate has run, so callers fill the cell only after inflate
 * returns.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

public class BrandHomeFunctionBallItemView extends RelativeLayout implements BaseView {
    private BrandHomeFunctionBallItemView itemView;
    private GalvalioImageView imageView;

    private TextView nameView;

    public BrandHomeFunctionBallItemView(Context context) {
        super(context);
    }

    public BrandHomeFunctionBallItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeFunctionBallItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static BrandHomeFunctionBallItemView inflate(ViewGroup parent) {
        // The cast assumes the layout's root element is this class.
        return (BrandHomeFunctionBallItemView) ViewInflater.inflate(parent, R.layout.brand_home_function_ball_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    @Override
    public View getView() {
        return this;
    }
    private void initViews() {

        itemView = (BrandHomeFunctionBallItemView) findViewById(R.id.view_function_ball_item);
        imageView = (GalvalioImageView) findViewById(R.id.image);

        nameView = (TextView) findViewById(R.id.name);
    }

    public BrandHomeFunctionBallItemView getItemView() {
        return itemView;
    }

    public TextView getName() {
        return nameView;
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

}
