/*
 * Builds a record row from bus_qrcode_common_item_view.xml and styles its title and content text
 * views from XML attributes. The constructor inflates the layout and binds both text views, then
 * reads every attribute into fields; onFinishInflate later copies those fields onto the views.
 * Styling only happens when the framework calls onFinishInflate, as it does when this view is
 * itself inflated from XML. Callers can still restyle either text view through the two getters.
 */
package com.galvalio.ps.sub.busqrcode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;

/**
 * 类描述：公共乘车码记录界面 bus_qrcode_common_item_view.xml  自定义控件
 */
public class BusQrcodeCommonItemView extends LinearLayout {

    /**
     * Same value as Typeface.NORMAL, so a missing text style attribute gives regular weight.
     */
    private  static  final int DEFAULT_TEXT_STYLE = 0;
    private Context context;
    private TextView titleView;//标题
    private TextView contentView;//内容

    private CharSequence titleText;// 标题
    private CharSequence contentText;//内容
    private float  titleSize;//标题字体大小
    private float  contentSize;//内容字体大小
    private int titleColor;//标题颜色
    private int contentColor;//内容颜色
    private int titleTextStyle;//标题字体样式
    private int contentTextStyle;//内容字体样式

    public BusQrcodeCommonItemView(Context context) {
        this(context, (AttributeSet) null);
    }

    public BusQrcodeCommonItemView(Context context, AttributeSet attributeSet) {
        this(context,attributeSet, 0);
    }

    public BusQrcodeCommonItemView(Context context, @Nullable  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating before reading attributes means both views exist by the time applyStyles runs.
        inflateLayout();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BusQrcodeCommonItemView, defStyleAttr, 0);
        titleText = ta.getText(R.styleable.BusQrcodeCommonItemView_titleItemText);
        contentText = ta.getText(R.styleable.BusQrcodeCommonItemView_contentText);
        // Returns -1 when the attribute is absent, and applyStyles then keeps the layout's own
        // size. A set value comes back already in pixels, e.g. 14sp at scale 2 gives 28.
        titleSize = ta.getDimensionPixelSize(R.styleable.BusQrcodeCommonItemView_titleItemSize,-1);
        contentSize = ta.getDimensionPixelSize(R.styleable.BusQrcodeCommonItemView_contentSize,-1);
        titleColor = ta.getColor(R.styleable.BusQrcodeCommonItemView_titleItemColor,getResources().getColor(R.color.c4));
        contentColor = ta.getColor(R.styleable.BusQrcodeCommonItemView_contentColor,getResources().getColor(R.color.c2));
        titleTextStyle = ta.getInt(R.styleable.BusQrcodeCommonItemView_titleItemTextStyle,DEFAULT_TEXT_STYLE);
        contentTextStyle = ta.getInt(R.styleable.BusQrcodeCommonItemView_contentTextStyle,DEFAULT_TEXT_STYLE);
        // Returns the array to the framework's pool, so it must not be read after this.
        ta.recycle();
    }


    /**初始化自定义布局**/
    private void inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.bus_qrcode_common_item_view, this);
        bindViews(this);
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_busqrcard_record_title);
        contentView = (TextView) view.findViewById(R.id.tv_busqrcard_record_content);
    }

    /**调用完inflate()后才能获取控件**/
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyStyles();
    }

    /**应用自定义样式**/
    private void applyStyles() {

        if (titleView != null) {//标题
            // A missing text attribute leaves titleText null, which shows as empty text.
            titleView.setText(titleText);
            titleView.setTextColor(titleColor);
            // Style ints map as 0 normal, 1 bold, 2 italic and 3 bold italic.
            titleView.setTypeface(Typeface.defaultFromStyle(titleTextStyle));
            if (titleSize != -1) {//传了尺寸
                // The pixel unit matches getDimensionPixelSize, so the size is not scaled a second
                // time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            }
        }

        if (contentView != null) {//内容
            contentView.setText(contentText);
            contentView.setTextColor(contentColor);
            contentView.setTypeface(Typeface.defaultFromStyle(contentTextStyle));
            if (contentSize != -1) {//传了尺寸
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
            }

        }
    }

    /**获取标题**/
    public TextView getTvTitle() {
        return titleView;
    }

    /**获取内容**/
    public TextView getTvContent() {
        return contentView;
    }



}
