/*
 * A label/value pair of text views. The constructor inflates a layout into itself, reads key and
 * value text and colours from XML attributes, and binds them. A subclass may swap the layout via
 * getLayoutId, but the new layout must still contain tv_key and tv_value.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

public class KeyValueTextView extends LinearLayout implements ViewProvider {

    protected Context context;
    private TextView keyView;
    private TextView valueView;
    private int keyColor;
    private int valueColor;
    private String keyText;
    private String valueText;
    private  View rootView;

    public TextView getTvKey() {
        return keyView;
    }

    public TextView getTvValue() {
        return valueView;
    }

    public KeyValueTextView(Context context) {
        this(context, null);
    }

    public KeyValueTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // getLayoutId is called inside this constructor, so an override runs before the subclass's
        // fields are initialized and must not depend on them. With attachToRoot true, the returned
        // view is this layout itself.
        rootView = LayoutInflater.from(this.context).inflate(getLayoutId(), this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyValueTextView);
        // Defaults apply when an attribute is absent, including when attrs is null for views built
        // in code. In that case the key uses c4, the value uses c2, and both texts stay null.
        keyColor = typedArray.getColor(R.styleable.KeyValueTextView_key_color,getResources().getColor(R.color.c4));
        valueColor = typedArray.getColor(R.styleable.KeyValueTextView_value_color,getResources().getColor(R.color.c2));
        keyText = typedArray.getString(R.styleable.KeyValueTextView_key_text);
        valueText = typedArray.getString(R.styleable.KeyValueTextView_value_text);
        typedArray.recycle();
        bindViews();
    }

    @LayoutRes
    protected int getLayoutId() {
        return R.layout.view_key_value_text;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The constructor has already bound once; binding again here re-applies the attribute
        // values after XML inflation.
        bindViews();
    }

    protected void bindViews() {
        keyView = (TextView) findViewById(R.id.tv_key);
        valueView = (TextView) findViewById(R.id.tv_value);

        keyView.setTextColor(keyColor);
        keyView.setText(keyText);
        valueView.setTextColor(valueColor);
        valueView.setText(valueText);
    }

    public void setValueText(String text){
        // Empty or null text hides the value view with GONE rather than leaving blank space, and
        // non-empty text shows it again.
        valueView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        valueView.setText(text);
    }

    public void setValueColor(int color){
        valueView.setTextColor(color);
    }

    public void setKeyText(String text){
        keyView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        keyView.setText(text);
    }

    public void setKeyColor(int color){
        keyView.setTextColor(color);
    }


}
