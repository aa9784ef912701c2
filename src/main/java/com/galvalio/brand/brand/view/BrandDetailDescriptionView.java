/*
 * Brand description text with a toggle icon that switches between three lines and unlimited lines.
 * Clicks are handled by a separate listener class that holds a reference to this view.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;

/**
 * Desc: 品牌详情页品牌描述控件
 *
 */
public class BrandDetailDescriptionView extends RelativeLayout{
    private ImageView toggleImage;
    private TextView contentText;

    /**
     * Holds the state that toggleExpanded last set. It starts false, so the first click lifts
     * whatever line limit the layout gave.
     */
    private boolean expanded = false;
    private final int collapsedLines = 3;

    public BrandDetailDescriptionView(Context context) {
        super(context);
    }

    public BrandDetailDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews(){
        toggleImage = (ImageView) findViewById(R.id.toggle_brand_description);
        contentText = (TextView) findViewById(R.id.txt_content);

        toggleImage.setOnClickListener(new BrandDetailDescriptionViewClosure(this));
    }

    /**
     * Package-private so the click listener can call it. Each call flips the line limit, the arrow
     * icon and the flag together.
     */
    final void toggleExpanded() {
        if (expanded) {
            contentText.setMaxLines(collapsedLines);
            toggleImage.setImageResource(R.drawable.brand_arrow_down);
            expanded = false;
        } else {
            contentText.setMaxLines(Integer.MAX_VALUE);
            toggleImage.setImageResource(R.drawable.brand_arrow_right);
            expanded = true;
        }
    }
    /**
     * Read by the click listener for event logging; null unless assigned from within this package.
     */
    String brandId;
}
