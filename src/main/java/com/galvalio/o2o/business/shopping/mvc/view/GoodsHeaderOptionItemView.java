/*
 * A header option item made of one name label found after inflation. Selection is stored on the
 * label, and getStatus reads it back from there, so the label stays the only place that holds it.
 * inflate builds it from goods_header_option_item, and onFinishInflate must have run before any
 * setter or getStatus.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

public class GoodsHeaderOptionItemView extends LinearLayout implements ViewProvider {

    public GoodsHeaderOptionItemView(Context context) {
        super(context);
    }

    public GoodsHeaderOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsHeaderOptionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static GoodsHeaderOptionItemView inflate(ViewGroup parent) {
        return (GoodsHeaderOptionItemView) ViewInflater.inflate(parent, R.layout.goods_header_option_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        nameText = (TextView) findViewById(R.id.tv_name);
    }

    /**
     * Looks up the string through ResourceUtils rather than passing the id to the TextView.
     */
    public void setName(int resId) {
        nameText.setText(ResourceUtils.getString(resId));
    }

    /**
     * Null or empty input becomes "", so a reused item never keeps the text of its previous
     * option.
     */
    public void setName(String name) {
        if (!TextUtils.isEmpty(name)) {
            nameText.setText(name);
        } else {
            nameText.setText("");
        }
    }

    /**
     * Uses the label's selected state, so any selector tied to the label redraws on this call.
     */
    public void setStatus(boolean selected) {
        nameText.setSelected(selected);
    }

    /**
     * Returns false until setStatus(true) has been called, because a new TextView starts
     * unselected.
     */
    public boolean getStatus() {
        return nameText.isSelected();
    }

    private TextView nameText;

    @Override
    public View getView() {
        return this;
    }

}
