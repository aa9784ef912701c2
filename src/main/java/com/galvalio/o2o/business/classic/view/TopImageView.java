/*
 * Compound widget showing an image above a text label, configured from TextImageView styled
 * attributes. The constructor inflates the internal layout and reads the image resource, text,
 * text top margin and image size. onFinishInflate then applies these to the child views, and
 * setPressed and setSelected forward state to both children so they change together.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;

/**
 * 图片 + 文字
 */
public class TopImageView extends FrameLayout {
    private LinearLayout contentLayout;
    private GalvalioImageView image;
    private TextView textView;

    private int imageResId;
    private String text;
    private int topMargin;
    private int imageWidth;
    private int imageHeight;

    public TopImageView(Context context) {
        this(context, null);
    }
    public TopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public TopImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.widget_top_image_view_internal, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        // Attributes are read by raw index: 0 text, 1 image, 2 width, 3 height, 4 top margin, so
        // these indices must match the TextImageView styleable's declaration order.
        imageResId = ta.getResourceId(1, 0);
        text = ta.getString(0);
        // Default top margin is 5dp converted to pixels, e.g. 10px at a density of 2.0.
        topMargin = ta.getDimensionPixelOffset(4, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()));
        // Zero or absent sizes keep the layout's own width or height, because onFinishInflate only
        // overrides positive values.
        imageWidth = ta.getDimensionPixelOffset(2, 0);
        imageHeight = ta.getDimensionPixelOffset(3, 0);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        image = (GalvalioImageView) findViewById(R.id.iv_image);
        textView = (TextView) findViewById(R.id.tv_text);

        // Used as the background, not the image source; a resource id of 0 clears the background.
        image.setBackgroundResource(imageResId);
        // The layout params are edited in place with no setLayoutParams call, which relies on a
        // layout pass that has not happened yet.
        ViewGroup.LayoutParams params = image.getLayoutParams();
        if (imageWidth > 0) {
            params.width = imageWidth;
        }
        if (imageHeight > 0) {
            params.height = imageHeight;
        }

        textView.setText(text);

        // 配置TextView的margin以及说明图标的宽/高
        contentLayout.removeView(textView);
        // Fresh LinearLayout params are how the top margin and horizontal centring get applied;
        // re-adding leaves the text view last in contentLayout.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.topMargin = topMargin;
        params1.gravity = Gravity.CENTER_HORIZONTAL;
        contentLayout.addView(textView, params1);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Forwarding lets the children's state-dependent drawables follow a press on the whole
        // widget.
        image.setPressed(pressed);
        textView.setPressed(pressed);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection is mirrored the same way, so both children show the selected state together.
        image.setSelected(selected);
        textView.setSelected(selected);
    }

    public TopImageView setText(CharSequence text) {
        // Replaces the text read from attributes; returns this so calls can be chained.
        textView.setText(text);
        return this;
    }

    public GalvalioImageView getImageView() {
        return image;
    }

    public TextView getTextView() {
        return textView;
    }
}
