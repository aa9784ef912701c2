/*
 * An icon with a text label that grows its image when selected and shrinks it when deselected.
 * Inflation from the internal layout is required, because onFinishInflate finds the image and
 * label that setPressed, setSelected and the setters all use. Pressed and selected states are
 * copied down to both children, so their state-based drawables follow the container. setImageTheme
 * and setText return the view so calls can be chained.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.thememanager.ThemeManager;
import com.mirero.mvc.ViewProvider;

public class IconImageView extends RelativeLayout implements ViewProvider {
    /**
     * Sizes are in dp and converted to pixels when applied. The image is a square with this side.
     */
    private final int collapsedSize = 50;//收起大小
    private final int expandedSize = 55;//展开大小
    private GalvalioImageView imageView;
    private TextView textView;
    private int backgroundRes;

    public IconImageView(Context context) {
        this(context, null);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static IconImageView inflate(ViewGroup parent) {
        return (IconImageView) ViewInflater.inflate(parent, R.layout.widget_top_image_view_internal);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.iv_image);
        textView = (TextView) findViewById(R.id.tv_text);
        imageView.setBackgroundResource(backgroundRes);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Pressed state is pushed directly onto both children, on top of the container's own.
        imageView.setPressed(pressed);
        textView.setPressed(pressed);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        imageView.setSelected(selected);
        textView.setSelected(selected);
        // Selecting switches the image between 55dp and 50dp. At density 2, for example, it goes
        // from 100px to 110px square.
        if (selected) {
            expand();
        } else {
            shrink();
        }
    }

    public IconImageView setImageTheme(int resId) {
        // The drawable is looked up through ThemeManager by resource id instead of being set from
        // the id directly.
        imageView.setImageDrawable(ThemeManager.getInstance().getDrawable(resId));
        return this;
    }

    public IconImageView setText(CharSequence text) {
        textView.setText(text);
        return this;
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 缩小未选中的View
     */
    public void shrink() {
        // The cast assumes the image's parent is a RelativeLayout. The new size takes effect on
        // the next layout pass.
        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = ScreenUtils.dp2px(collapsedSize);
        params.height = ScreenUtils.dp2px(collapsedSize);
        imageView.setLayoutParams(params);
    }

    /**
     * 放大选中的View
     */
    public void expand() {
        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = ScreenUtils.dp2px(expandedSize);
        params.height = ScreenUtils.dp2px(expandedSize);
        imageView.setLayoutParams(params);
    }
}
