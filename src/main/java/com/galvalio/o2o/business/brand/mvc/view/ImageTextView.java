/*
 * Pairs an image with a text label. Every constructor reaches the three-argument one, which
 * inflates view_image_text into this layout and looks up both children, so the getters work
 * whether the view is built in code or from XML.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;

public class ImageTextView extends LinearLayout{
    private GalvalioImageView imageView;
    private TextView textView;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated children to this view itself, so the findViewById calls below can
        // find them.
        inflate(context, R.layout.view_image_text, this);
        imageView = (GalvalioImageView) findViewById(R.id.image);
        textView = (TextView) findViewById(R.id.text);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This runs only when the view is itself inflated from XML. Built in code, the
        // constructor has already looked the children up.
        imageView = (GalvalioImageView) findViewById(R.id.image);
        textView = (TextView) findViewById(R.id.text);
    }

    public GalvalioImageView getImg() {
        return imageView;
    }

    public TextView getText() {
        return textView;
    }
}
