/*
 * Bottom tab item that inflates its own layout and reads its icon, title and offset from the
 * BottomView styled attributes in the constructor. After inflation it applies the icon, the themed
 * text color list and the title to its children. Pressed and selected states are forwarded to the
 * title and icon so their state-list resources change together, and the dot image is exposed for
 * callers to show or hide.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.thememanager.ThemeManager;

/**
 * 主页底部tab布局
 */
public class HomeBottomView extends RelativeLayout {

    private TextView titleView;

    private ImageView imageView;

    private ImageView dotImg;

    private int imageResId;

    private String title;

    /**
     * Read from attribute index 2, defaulting to 5 dp converted to pixels (for example, 15 px at
     * density 3).
     */
    private int offset;

    public HomeBottomView(Context context) {
        this(context, null);
    }

    public HomeBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.bottom_view, this);

        // Read by index within the BottomView styleable: 0 is the title, 1 the image resource (0
        // when absent) and 2 the offset. recycle must come after all reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomView);
        imageResId = ta.getResourceId(1, 0);
        title = ta.getString(0);
        offset = ta.getDimensionPixelOffset(2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()));
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.bottom_text);
        dotImg = (ImageView) findViewById(R.id.bottom_img);
        imageView = (ImageView) findViewById(R.id.top_img);
        // imageResId and title were filled in by the constructor, which always runs before this
        // callback.
        imageView.setImageResource(imageResId);
        titleView.setTextColor(ThemeManager.getInstance().getColorStateList(R.color.home_color_selector_bottom_bar_text));
        titleView.setText(title);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Forwarding lets the child views switch their drawable and color states along with the
        // whole tab.
        super.setPressed(pressed);
        titleView.setPressed(pressed);
        imageView.setPressed(pressed);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        titleView.setSelected(selected);
        imageView.setSelected(selected);
    }

    public TextView getTitle() {
        return titleView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getDotImg() {
        return dotImg;
    }
}
