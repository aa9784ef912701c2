/*
 * A large-image item made of an image and a title text. Both children are found once inflation
 * from XML finishes, and callers reach them through the setter and getters.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;

/**
 * 置顶类目 - 大图item
 * 
 */
public class TopImageView extends RelativeLayout {
    private GalvalioImageView imageView;
    private TextView textView;

    public TopImageView(Context context) {
        // The constructors chain to the three-argument form, which adds nothing of its own. Unlike
        // the other containers here, this view inflates no layout, so its children must come from
        // the XML that inflates it.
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
     * Returns this so calls can be chained, for example setTitleText(name).getImageView(). It
     * throws if onFinishInflate has not yet found the text view.
     */
    public TopImageView setTitleText(CharSequence text) {
        textView.setText(text);
        return this;
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }
}
