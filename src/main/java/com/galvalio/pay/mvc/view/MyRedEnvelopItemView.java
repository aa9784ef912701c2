/*
 * Custom LinearLayout for one red-envelope row that keeps a fixed width-to-height ratio and
 * exposes its child widgets for a caller to fill. The ratio is read once from a styled XML
 * attribute in the constructor. The child views are looked up in onFinishInflate, so the getters
 * return null until the layout has been inflated. onMeasure then rebuilds one measure spec from
 * the other using that ratio.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

public class MyRedEnvelopItemView extends LinearLayout implements BaseView{

    private TextView value;
    private TextView unit;
    private TextView condition;
    private TextView name;
    private TextView date;
    private ImageView state;
    private ImageView slash;

    /**
     * Width divided by height. It is 2.8708 when the attribute is absent and cannot change after
     * construction.
     */
    private final double aspectRatio;

    public MyRedEnvelopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.MyRedEnvelopItemView);
        aspectRatio = styleAttributes.getFloat(R.styleable.MyRedEnvelopItemView_redenvelopAspect, 2.8708F);
        // The float is already copied into aspectRatio, so the TypedArray can go back to the
        // framework here and nothing reads it afterwards.
        styleAttributes.recycle();
    }

    /**
     * The cast requires layout_my_red_envelop_item's root element to be this class.
     */
    public static MyRedEnvelopItemView inflate(ViewGroup parent){
        return (MyRedEnvelopItemView) ViewInflater.inflate(parent, R.layout.layout_my_red_envelop_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are added only after the constructor returns during XML inflation, so the
        // lookups must happen here rather than in the constructor.
        this.bindViews();
    }

    private void bindViews(){
        this.value = (TextView)this.findViewById(R.id.red_envelop_value);
        this.unit = (TextView)this.findViewById(R.id.red_envelop_unit);
        this.condition = (TextView)this.findViewById(R.id.red_envelop_condition);
        this.name = (TextView)this.findViewById(R.id.red_envelop_name);
        this.date = (TextView)this.findViewById(R.id.red_envelop_date);
        this.state = (ImageView)this.findViewById(R.id.red_envelop_state);
        this.slash = (ImageView)this.findViewById(R.id.red_envelop_slash);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpec = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpec = MeasureSpec.getSize(heightMeasureSpec);

        // true: derive the width from the height; false: derive the height from the width
        boolean needsHeight = false;

        // When the height is fixed, the width comes from it unless the width is also fixed and
        // non-zero, in which case the width wins. Example: height EXACTLY 100 and width AT_MOST
        // 500 give needsHeight true and a width of (int)(100 * 2.8708) = 287.
        if(heightMode == MeasureSpec.EXACTLY) {
            needsHeight = widthMode != MeasureSpec.EXACTLY || widthSpec == 0;
        } else if(widthMode == MeasureSpec.EXACTLY) {
            // Only the width is fixed, so the height follows from it.
            needsHeight = false;
        } else {
            // Neither side is fixed, so no ratio is applied and LinearLayout measures as usual.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if(needsHeight) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)(heightSpec * this.aspectRatio), MeasureSpec.EXACTLY);
        } else {
            // Example: width 574 with the default ratio gives a height of (int)(574 / 2.8708) =
            // 199, because the cast truncates 199.9 toward zero.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(widthSpec / this.aspectRatio), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TextView getValue() {
        return value;
    }

    public TextView getUnit() {
        return unit;
    }

    public TextView getCondition() {
        return condition;
    }

    public TextView getName() {
        return name;
    }

    /**
     * Returns the view bound to red_envelop_date, whatever the getter's name suggests.
     */
    public TextView getDuration() {
        return date;
    }

    public ImageView getState() {
        return state;
    }

    public ImageView getSlash() {
        return slash;
    }
}
