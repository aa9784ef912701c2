/*
 * Row view that shows a text label next to a circular image. Both children are looked up by id
 * once inflation finishes, so setLabel and getImage only work on a view built from a layout that
 * contains those ids.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;

public class CommonImageItemView extends RelativeLayout {

    private TextView label;
    private CircleAsyncImageView image;

    public CommonImageItemView(Context context) {
        super(context);
    }

    public CommonImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views are only attached once inflation has finished, so the lookup runs here
        // rather than in the constructors, where findViewById would still return null.
        initViews();
    }

    private void initViews() {
        label = (TextView) findViewById(R.id.item_label);
        image = (CircleAsyncImageView) findViewById(R.id.item_image);
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    /**
     * The int is passed to TextView.setText(int), so it is read as a string resource id, not
     * printed as a number.
     */
    public void setLabel(int resId) {
        label.setText(resId);
    }

    /**
     * The CircleAsyncImageView child is returned as its GalvalioImageView supertype. It is null
     * until inflation finishes.
     */
    public GalvalioImageView getImage() {
        return image;
    }
}
