/*
 * Wraps an inflated layout holding an image and a name label: once inflation finishes, initViews
 * finds both children by id, the getters hand them to callers, and getView returns the layout
 * itself for the ViewProvider contract.
 */
package com.galvalio.o2o.ffcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 带有图片和名称的Item
 */
public class GalvalioImageItemView extends LinearLayout implements ViewProvider {
    private TextView title;
    private GalvalioImageView imageView;

    public GalvalioImageItemView(Context context) {
        super(context);
    }

    public GalvalioImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalvalioImageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation completes, so both getters return null if called
        // earlier or if the view is built in code, where onFinishInflate does not run.
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        imageView = (GalvalioImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.name);
    }

    public TextView getTitle() {
        return title;
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }
}
