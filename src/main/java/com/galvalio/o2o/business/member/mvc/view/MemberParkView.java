/*
 * A park card with a colored top block holding a title and a subtitle, plus a bottom button text
 * and a shadow image. The constructors inflate the child layout into this view and read the custom
 * attributes into fields. onFinishInflate later copies those values onto the children, and
 * onMeasure sizes the shadow from the top block's height. Only the title and subtitle are exposed
 * for later changes.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class MemberParkView extends RelativeLayout {

    private TextView topText;
    private TextView subText;
    private TextView bottomButton;
    private LinearLayout topContainer;
    private ImageView shadow;
    private Context context;
    
    private CharSequence topTextValue;
    private CharSequence subTextValue;
    private CharSequence bottomButtonText;
    private Drawable topBackground;
    private boolean shadowVisible;
    

    public MemberParkView(Context context) {
        // Both shorter constructors chain to the three-argument one, so every path inflates and
        // reads attributes once.
        this(context, null);
    }

    public MemberParkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberParkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateItem();
        
        // Values are read by index in the order of the MemberParkView styleable. A missing
        // attribute gives null text or drawable, and false for the shadow flag.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.MemberParkView, defStyle, 0);
        topTextValue = ta.getText(0);
        subTextValue = ta.getText(1);
        bottomButtonText = ta.getText(2);
        topBackground = ta.getDrawable(3);
        shadowVisible = ta.getBoolean(4, false);
        ta.recycle();
        
    }

    private void inflateItem() {
        // Inflating with this as root adds the layout's children here, so bindViews can find them
        // at once.
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_park_item, this);
        bindViews(view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only when the view is itself inflated from XML. A view built in code never
        // applies the stored values.
        applyAttributes();
    }
    
    private void applyAttributes() {
        // Each value is applied only when set, so layout defaults stay for any attribute left out.
        // A missing shadow flag means GONE.
        if (topBackground != null)
            topContainer.setBackgroundDrawable(topBackground);
        if (topTextValue != null)
            topText.setText(topTextValue);
        if (subTextValue != null)
            subText.setText(subTextValue);
        if (bottomButtonText != null)
            bottomButton.setText(bottomButtonText);
        if (shadow != null)
            shadow.setVisibility(shadowVisible ? VISIBLE : GONE);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getMeasuredHeight is the size from this measure pass. The shadow becomes half of it minus
        // 8px, never below 0: 100 gives 42, and 0 gives 0.
        int height = topContainer.getMeasuredHeight();
        int shadowHeight = Math.max(0, height / 2 - 8);
        if (shadow.getLayoutParams().height != shadowHeight) {
            shadow.getLayoutParams().height = shadowHeight;
            // Measuring again makes the new shadow height take effect in this pass. The height
            // check allows the second pass only when the value changed, so repeated measures
            // settle.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    private void bindViews(View view) {
        topContainer = (LinearLayout) view.findViewById(R.id.top_container);
        topText = (TextView) view.findViewById(R.id.top_text);
        subText = (TextView) view.findViewById(R.id.sub_text);
        bottomButton = (TextView) view.findViewById(R.id.bottom_button);
        shadow = (ImageView) view.findViewById(R.id.shadow);
    }

    public TextView getTvTopText() {
        return topText;
    }


    public TextView getTvSubText() {
        return subText;
    }
}
