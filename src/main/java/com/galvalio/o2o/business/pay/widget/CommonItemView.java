/*
 * A compound list-row widget. The constructor inflates a shared row layout into this LinearLayout,
 * binds its child views and reads the CommonItemView styled attributes into fields. Those fields
 * reach the children only in updateViews, which runs from onFinishInflate, so the attribute values
 * appear once XML inflation of this view finishes. Getters expose the children so callers can set
 * text, images or visibility at runtime.
 */
package com.galvalio.o2o.business.pay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;

public class CommonItemView extends LinearLayout {
    /**
     * Context passed to the constructor; inflateLayout uses it to get a LayoutInflater, so it must
     * be assigned before that call.
     */
    private Context context;
    
    /**
     * Values read from the XML attributes in the constructor and applied by updateViews; nothing
     * re-reads them after that.
     */
    private CharSequence majorString;
    private CharSequence minorString;
    private Drawable itemDrawable;
    private int majorTextColor;
    private int minorTextColor;
    private boolean showRightArrow;
    private boolean showBottomLine;
    
    private TextView majorText;
    private TextView minorText;
    private ImageView itemImage;
    private ImageView rightArrow;
    private View divider;

    private TextView notice;

    
    public CommonItemView(Context context) {
        this(context, null);
    }
    
    public CommonItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public CommonItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The layout is inflated and its children bound before the attributes are read, so the
        // child fields exist by the time updateViews needs them.
        inflateLayout();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView, defStyle, 0);
        majorString = typedArray.getText(R.styleable.CommonItemView_majorText);
        minorString = typedArray.getText(R.styleable.CommonItemView_minorText);
        itemDrawable = typedArray.getDrawable(R.styleable.CommonItemView_drawableItem);
        // Both the arrow and the bottom divider default to visible when the attribute is absent.
        showRightArrow = typedArray.getBoolean(R.styleable.CommonItemView_showRightArrow, true);
        showBottomLine = typedArray.getBoolean(R.styleable.CommonItemView_showBottomLine, true);
        majorTextColor = typedArray.getColor(R.styleable.CommonItemView_majorTextColor, getResources().getColor(R.color.c7));
        minorTextColor = typedArray.getColor(R.styleable.CommonItemView_minorTextColor, getResources().getColor(R.color.c3));
        // The TypedArray must be recycled after reading; the needed values are already held in
        // fields.
        typedArray.recycle();
    }
    
    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the layout's views as children of this LinearLayout, so
        // the returned view is this widget itself.
        View view = inflater.inflate(R.layout.common_item_view, this);
        bindViews(view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateViews();
    }
    
    private void updateViews() {
        // The text views are null-checked because findViewById returns null when the layout lacks
        // the id.
        if (majorText != null) {
            majorText.setTextColor(majorTextColor);
            majorText.setText(majorString);
        }
        
        if (minorText != null) {
            minorText.setTextColor(minorTextColor);
            minorText.setText(minorString);
        }
        
        // Without a drawable attribute, the image keeps whatever the layout defines.
        if (itemDrawable != null) {
            itemImage.setImageDrawable(itemDrawable);
        }
        
        // GONE rather than INVISIBLE, so a hidden arrow or divider takes no space.
        rightArrow.setVisibility(showRightArrow ? VISIBLE : GONE);
        divider.setVisibility(showBottomLine ? VISIBLE : GONE);
    }
    
    private void bindViews(View view) {
        majorText = (TextView) view.findViewById(R.id.major_text);
        minorText = (TextView) view.findViewById(R.id.minor_text);
        itemImage = (ImageView) view.findViewById(R.id.iv_img_item_member);
        rightArrow = (ImageView) view.findViewById(R.id.right_array);
        divider = view.findViewById(R.id.common_item_divider);
        notice = (TextView) view.findViewById(R.id.tv_notice);
    }
    
    public TextView getMajorText(){
        return majorText;
    }
    
    public TextView getMinorText(){
        return minorText;
    }
    
    public ImageView getImageItem(){
        return itemImage;
    }

    public ImageView getRightArrow() {
        return rightArrow;
    }

    public View getDivider() {
        // Looks the divider up again by id instead of returning the cached field; after bindViews
        // both refer to the same view.
        return findViewById(R.id.common_item_divider);
    }

    public TextView getmTvNotice() {
        return notice;
    }
}
