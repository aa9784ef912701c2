/*
 * Builds a list row that inflates its own layout into itself, reads text, icon, colour and
 * visibility settings from the CommonItemView styleable, and applies them once its XML inflation
 * finishes. The constructor inflates and binds the children first and then reads the attributes
 * into fields; onFinishInflate calls updateViews, which pushes those stored values onto the bound
 * children. Callers reach the children through getters to change them later. setIsEnable recolours
 * the major text and the notice below it. createFromParent inflates a different layout and casts
 * its root to this type.
 */
package com.galvalio.pay.mvc.view;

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

    private Context context;

    /**
     * Attribute values read in the constructor and held here until updateViews applies them to the
     * children.
     */
    private CharSequence majorTextContent;
    private CharSequence minorTextContent;
    private Drawable drawable;
    private boolean showRightArrow;
    private boolean showBottomLine;

    private TextView majorText;
    private TextView minorText;
    private TextView minorTextBelow;
    private ImageView imageItem;
    private ImageView rightArrow;
    private TextView tvNotice;
    private TextView tvNoticeBelow;
    private TextView tvNoticeRight;
    private View divider;
    private int majorTextColor;
    private int minorTextColor;

    public FfpayItemView(Context context) {
        this(context, null);
    }

    public FfpayItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FfpayItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must be set before inflateLayout, which reads this field to get its LayoutInflater.
        this.context = context;
        inflateLayout();
        // Attributes are read after inflation, so the children already exist but show nothing from
        // these attributes until updateViews runs. The arrow and bottom line default to shown, and
        // the colours default to c7 and c3 from resources.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView, defStyle, 0);
        majorTextContent = ta.getText(R.styleable.CommonItemView_majorText);
        minorTextContent = ta.getText(R.styleable.CommonItemView_minorText);
        drawable = ta.getDrawable(R.styleable.CommonItemView_drawableItem);
        showRightArrow = ta.getBoolean(R.styleable.CommonItemView_showRightArrow, true);
        showBottomLine = ta.getBoolean(R.styleable.CommonItemView_showBottomLine, true);
        majorTextColor = ta.getColor(R.styleable.CommonItemView_majorTextColor, getResources().getColor(R.color.c7));
        minorTextColor = ta.getColor(R.styleable.CommonItemView_minorTextColor, getResources().getColor(R.color.c3));
        ta.recycle();
    }


    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout's views as children of this LinearLayout,
        // so bindViews can find them in the returned root.
        View rootView = inflater.inflate(R.layout.ffpay_item_view, this);
        bindViews(rootView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The framework calls this after this view's own XML has been inflated. A view built only
        // with new never reaches it, so its stored attribute values are not applied unless a
        // caller sets the children directly.
        updateViews();
    }

    private void updateViews() {
        // Only the two text views are null-checked; imageItem, rightArrow and divider are used
        // unguarded, so the layout must contain them.
        if (majorText != null) {
            majorText.setTextColor(majorTextColor);
            majorText.setText(majorTextContent);
        }

        if (minorText != null) {
            minorText.setTextColor(minorTextColor);
            minorText.setText(minorTextContent);
        }

        // With no drawable attribute, the icon is set to GONE, which frees its space instead of
        // leaving an empty slot.
        if (drawable != null) {
            imageItem.setImageDrawable(drawable);
            imageItem.setVisibility(VISIBLE);
        } else {
            imageItem.setVisibility(GONE);
        }

        rightArrow.setVisibility(showRightArrow ? VISIBLE : GONE);
        divider.setVisibility(showBottomLine ? VISIBLE : GONE);
    }

    private void bindViews(View view) {
        majorText = (TextView) view.findViewById(R.id.major_text);
        minorText = (TextView) view.findViewById(R.id.minor_text);
        imageItem = (ImageView) view.findViewById(R.id.iv_img_item_member);
        rightArrow = (ImageView) view.findViewById(R.id.right_array);
        divider = view.findViewById(R.id.common_item_divider);
        tvNotice = (TextView)view.findViewById(R.id.tv_notice);
        tvNoticeBelow = (TextView)view.findViewById(R.id.tv_notice_below);
        tvNoticeRight = (TextView)view.findViewById(R.id.tv_notice_right);
        minorTextBelow = (TextView) view.findViewById(R.id.minor_text_below);
    }

    public static FfpayItemView createFromParent(ViewGroup parent) {
        // Inflates ffpay_channel_list_item rather than ffpay_item_view; the cast holds only if
        // that layout's root element is this class.
        return (FfpayItemView) ViewInflater.newInstance(parent,
                R.layout.ffpay_channel_list_item);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getMajorText() {
        return majorText;
    }

    public TextView getMinorText() {
        return minorText;
    }

    public ImageView getImageItem() {
        return imageItem;
    }

    public ImageView getRightArrow() {
        return rightArrow;
    }

    public View getDivider() {
        // Looks the divider up by id on every call instead of returning the field bound in
        // bindViews.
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
     * 设置是否可用，切换主文字和下方提示的颜色
     */
    public void setIsEnable(boolean enable){
        // Enabled uses c3 for the major text and the unbinding colour for the notice below;
        // disabled greys both with c4. This overrides any majorTextColor from attributes and
        // changes only colours, not clickability.
        if(enable){
            majorText.setTextColor(getResources().getColor(R.color.c3));
            tvNoticeBelow.setTextColor(getResources().getColor(R.color.zyt_unbunding_cloud_pay));
        }else{
            majorText.setTextColor(getResources().getColor(R.color.c4));
            tvNoticeBelow.setTextColor(getResources().getColor(R.color.c4));
        }
    }

}
