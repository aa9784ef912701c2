package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mirero.mvc.ViewProvider;

/**
 * One page of the feedback detail image pager: a single centred image.
 */
public class FeelbackDetailImagePagerView extends FrameLayout implements ViewProvider {

    public ImageView image;

    public FeelbackDetailImagePagerView(Context context) {
        super(context);
        initViews(context);
    }

    public FeelbackDetailImagePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public static FeelbackDetailImagePagerView inflate(ViewGroup parent) {
        FeelbackDetailImagePagerView view = new FeelbackDetailImagePagerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void initViews(Context context) {
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getView() {
        return this;
    }
}
