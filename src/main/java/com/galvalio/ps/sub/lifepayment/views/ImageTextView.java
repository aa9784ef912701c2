/*
 * Composes an image, a name text and a gap view by inflating life_payment_image_text_view into
 * itself. Callers set the image resource, text, color and size, and can resize the gap from the
 * parent container's size through LayoutSizer.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.lifepayment.util.LayoutSizer;
import com.mirero.mvc.ViewProvider;

public class ImageTextView extends LinearLayout implements ViewProvider {
    private ImageView imageView;
    private TextView nameText;
    private View gapView;

    public ImageTextView(Context context) {
        super(context);
    }

    /**
     * Inflation happens here with attachToRoot true, so the returned layout is this view and the
     * lookups search its new children.
     */
    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.life_payment_image_text_view, this, true);
        imageView = (ImageView)layout.findViewById(R.id.imageView);
        nameText = (TextView)layout.findViewById(R.id.tv_name);
        gapView = layout.findViewById(R.id.view_gap);
    }

    public ImageView getImg() {
        return imageView;
    }

    public TextView getName() {
        return nameText;
    }

    public void setImgRes(int res) {
        imageView.setImageResource(res);
    }

    public void setNameContent(String content) {
        nameText.setText(content);
    }
    
    /**
     * Example: a container 375 wide and 200 high gives a scale of 0.5 and a ratio of about 0.533.
     * Nothing happens if the layout has no view_gap.
     */
    public void updateGapSize(float containerParentWidth, float containerParentHeight) {
        if (gapView != null) {
            // scale against a 750 wide design, with the height to width ratio
            LayoutSizer.applyViewSize(getContext(), gapView, containerParentWidth / 750.0, containerParentHeight / containerParentWidth);
        }
    }

    /**
     * textColor is a color resource id resolved through the resources, not a packed color value.
     */
    public void setTextColor(int textColor) {
        nameText.setTextColor(getResources().getColor(textColor));
    }

    /**
     * The size is taken in dp, so it scales with screen density but not with the user's font
     * scale.
     */
    public void setTextSize(float textSize) {
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    @Override
    public View getView() {
        return this;
    }
}
