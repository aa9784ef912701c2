/*
 * A layout that shows an image followed by a text label. The image resource, text and gap come
 * from TextImageView styled attributes read in the constructor. After inflation, the text view is
 * moved to the end of the content layout with the gap applied as its left margin.
 */
package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.R;

public class LeftImageView extends RelativeLayout {
    private LinearLayout contentLayout;
    private ImageView imageView;
    private TextView textView;
    private String text;
    private int imageResId;
    private int paddingBetween;

    public LeftImageView(Context context) {
        this(context, null);
    }

    public LeftImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.widget_left_image_view_internal, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        // A missing src attribute yields 0, which is passed to setImageResource unchanged.
        this.imageResId = typedArray.getResourceId(R.styleable.TextImageView_src, 0);
        this.text = typedArray.getString(R.styleable.TextImageView_text);

        // The default gap is 5dp in pixels. For example, at a density of 3.0 it is 15px.
        int defaultPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        // An explicit paddingBetween attribute replaces the 5dp default.
        this.paddingBetween = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_paddingBetween, defaultPadding);
        // Values are copied into fields before recycle, because the TypedArray must not be read
        // afterwards.
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.contentLayout = (LinearLayout)this.findViewById(R.id.ll_content);
        this.imageView = (ImageView)findViewById(R.id.iv_image);
        this.textView = (TextView)findViewById(R.id.tv_text);
        this.imageView.setImageResource(this.imageResId);
        this.textView.setText(this.text);
        // Removing and re-adding the label appends it as the last child and lets it take the new
        // layout params.
        this.contentLayout.removeView(this.textView);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The gap is applied as the label's left margin, not as padding on the image.
        layoutParams.leftMargin = this.paddingBetween;
        this.contentLayout.addView(this.textView, layoutParams);
    }
}
