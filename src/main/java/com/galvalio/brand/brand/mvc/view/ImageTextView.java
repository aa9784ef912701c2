/*
 * A pop-up element that pairs an image with a text. The constructor inflates view_image_text into
 * this layout and looks up both children, and the getters return them.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;

/**
 * 品牌模块-品牌广场-品牌详情-弹出层单个元素视图
 */
public class ImageTextView extends LinearLayout {

    private GalvalioImageView image;
    private TextView text;

    public ImageTextView(Context context) {
        // Both shorter constructors chain to the three-argument one, so every creation path
        // inflates the inner layout and sets both fields.
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View.inflate(context, R.layout.view_image_text, this);
        this.image = (GalvalioImageView) findViewById(R.id.image);
        this.text = (TextView) findViewById(R.id.text);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Repeats the constructor's lookup after XML inflation, so the fields are set again once
        // any children declared in XML have been added.
        this.image = (GalvalioImageView) findViewById(R.id.image);
        this.text = (TextView) findViewById(R.id.text);
    }

    public GalvalioImageView getImg() {
        return image;
    }

    public TextView getText() {
        return text;
    }
}
