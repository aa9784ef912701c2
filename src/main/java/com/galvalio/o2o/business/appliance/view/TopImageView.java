/*
 * A relative layout that pairs an image with a title text. Both are found by id after XML
 * inflation. setTitle writes the text and returns this so calls can chain.
 */
package com.galvalio.o2o.business.appliance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;

public class TopImageView extends RelativeLayout {
    private GalvalioImageView imageView;
    private TextView textView;

    /**
     * Both shorter constructors chain down to the three-argument one, passing null attrs and
     * defStyleAttr 0.
     */
    public TopImageView(Context context) {
        this(context, null);
    }

    public TopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.iv_image);
        textView = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Works only after onFinishInflate has found tv_title; before that, textView is null.
     */
    public TopImageView setTitle(CharSequence title) {
        textView.setText(title);
        return this;
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }
}
