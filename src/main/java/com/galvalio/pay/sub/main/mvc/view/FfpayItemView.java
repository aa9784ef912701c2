/*
 * Configurable list row with major and minor texts, an optional icon, a right arrow, a bottom
 * divider and several notice texts. Every constructor ends in the three-argument one, which
 * inflates ffpay_item_view into this view, caches the children and reads the CommonItemView
 * attributes into fields. onFinishInflate then applies those fields to the children. setIsEnable
 * later overrides the major text and notice-below colors for the enabled or disabled state.
 */
package com.galvalio.pay.sub.main.mvc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FfpayItemView extends LinearLayout implements ViewProvider {
    /**
     * Values read from XML attributes in the constructor and pushed onto the children only in
     * refreshViews.
     */
    private CharSequence majorText;
    private CharSequence minorText;
    private Drawable itemIcon;
    private boolean showRightArrow;
    private boolean showBottomLine;
    private TextView majorTextView;
    private TextView minorTextView;
    private TextView tvNotice;
    private TextView tvNoticeBelow;
    private TextView tvNoticeRight;
    private TextView minorTextBelow;
    private ImageView imageItem;
    private ImageView rightArrow;
    private View divider;

    private int majorTextColor;
    private int minorTextColor;

    private Context context;

    public FfpayItemView(Context context) {
        this(context, null);
    }

    public FfpayItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated before the attributes are read, so bindViews has filled the child
     * fields by the time refreshViews uses them.
     */
    public FfpayItemView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateLayout();

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CommonItemView,
                defStyle,
                0);

        majorText = typedArray.getText(R.styleable.CommonItemView_majorText);
        minorText = typedArray.getText(R.styleable.CommonItemView_minorText);
        itemIcon = typedArray.getDrawable(R.styleable.CommonItemView_drawableItem);
        // The arrow and divider are shown by default. Text colors default to c7 for the major text
        // and c3 for the minor one.
        showRightArrow = typedArray.getBoolean(R.styleable.CommonItemView_showRightArrow, true);
        showBottomLine = typedArray.getBoolean(R.styleable.CommonItemView_showBottomLine, true);
        majorTextColor = typedArray.getColor(R.styleable.CommonItemView_majorTextColor, getResources().getColor(R.color.c7));
        minorTextColor = typedArray.getColor(R.styleable.CommonItemView_minorTextColor, getResources().getColor(R.color.c3));

        // Recycling hands the TypedArray back to the framework, so it must not be read after this.
        typedArray.recycle();
    }

    private void inflateLayout() {
        // Passing this as the parent attaches the layout's views to this row. The returned root is
        // this view, which bindViews then searches.
        bindViews(LayoutInflater.from(context).inflate(R.layout.ffpay_item_view, this));
    }

    /**
     * onFinishInflate runs only when the view comes from XML, so an instance created with new
     * never has its attributes applied here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshViews();
    }

    private void refreshViews() {

        if (majorTextView != null) {
            majorTextView.setTextColor(majorTextColor);
            majorTextView.setText(majorText);
        }

        if (minorTextView != null) {
            minorTextView.setTextColor(minorTextColor);
            minorTextView.setText(minorText);
        }

        // An icon attribute makes the image visible; without one the image is removed from the
        // layout.
        if (itemIcon != null) {
            imageItem.setImageDrawable(itemIcon);
            imageItem.setVisibility(VISIBLE);
        } else {
            imageItem.setVisibility(GONE);
        }

        rightArrow.setVisibility(showRightArrow ? VISIBLE : GONE);
        divider.setVisibility(showBottomLine ? VISIBLE : GONE);
    }

    private void bindViews(View rootView) {
        majorTextView = (TextView) rootView.findViewById(R.id.major_text);
        minorTextView = (TextView) rootView.findViewById(R.id.minor_text);
        imageItem = (ImageView) rootView.findViewById(R.id.iv_img_item_member);
        rightArrow = (ImageView) rootView.findViewById(R.id.right_array);
        divider = rootView.findViewById(R.id.common_item_divider);
        tvNotice = (TextView) rootView.findViewById(R.id.tv_notice);
        tvNoticeBelow = (TextView) rootView.findViewById(R.id.tv_notice_below);
        tvNoticeRight = (TextView) rootView.findViewById(R.id.tv_notice_right);
        minorTextBelow = (TextView) rootView.findViewById(R.id.minor_text_below);
    }


    /**
     * Uses ffpay_channel_list_item rather than the constructor's layout, and that layout's root
     * must be an FfpayItemView for the cast to succeed.
     */
    public static FfpayItemView inflate(ViewGroup parent) {
        return (FfpayItemView) ViewInflater.inflate(parent, R.layout.ffpay_channel_list_item);
    }


    @Override
    public View getView() {
        return this;
    }

    public TextView getMajorText() {
        return majorTextView;
    }

    public TextView getMinorText() {
        return minorTextView;
    }

    public ImageView getImageItem() {
        return imageItem;
    }

    public ImageView getRightArrow() {
        return rightArrow;
    }

    /**
     * Looks the divider up by id on each call instead of returning the cached field.
     */
    public View getDivider() {
        return findViewById(R.id.common_item_divider);
    }

    public TextView getTvNotice() {
        return tvNotice;
    }

    public TextView getTvNoticeBelow() {
        return tvNoticeBelow;
    }

    public TextView getTvNoticeRight() {
        return tvNoticeRight;
    }

    public TextView getMinorTextBelow() {
        return minorTextBelow;
    }

    /**
     * @param enable 是否可用
     */
    public void setIsEnable(boolean enable) {
        // Enabled uses c3 rather than the majorTextColor attribute, so calling this replaces any
        // major text color set from XML.
        if(enable) {
            majorTextView.setTextColor(getResources().getColor(R.color.c3));
            tvNoticeBelow.setTextColor(getResources().getColor(R.color.zyt_unbunding_cloud_pay));
        }else {
            majorTextView.setTextColor(getResources().getColor(R.color.c4));
            tvNoticeBelow.setTextColor(getResources().getColor(R.color.c4));
        }
    }
}
