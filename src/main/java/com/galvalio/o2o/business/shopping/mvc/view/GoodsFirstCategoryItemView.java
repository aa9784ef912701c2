/*
 * A row for a first-level category: a single name label found after inflation. Its selected flag
 * drives the highlighted look, so a selector state list on the label would pick up the change.
 * inflate builds it from goods_first_category_item_view, and every setter needs onFinishInflate to
 * have run first.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

public class GoodsFirstCategoryItemView extends LinearLayout implements ViewProvider {

    public GoodsFirstCategoryItemView(Context context) {
        super(context);
    }

    public GoodsFirstCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsFirstCategoryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static GoodsFirstCategoryItemView inflate(ViewGroup parent){
        return (GoodsFirstCategoryItemView) ViewInflater.inflate(parent, R.layout.goods_first_category_item_view);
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
     * Resolves the id to a string through ResourceUtils before setting it, instead of using
     * TextView.setText(int).
     */
    public void setName(int resId) {
        nameText.setText(ResourceUtils.getString(resId));
    }

    /**
     * Passes the value straight through, unlike GoodsHeaderOptionItemView.setName, which maps null
     * or empty to "".
     */
    public void setName(String name) {
        nameText.setText(name);
    }

    /**
     * Only the label's selected flag changes, not this layout's own.
     */
    public void setStatus(boolean selected) {
        nameText.setSelected(selected);
    }

    private TextView nameText;

    @Override
    public View getView() {
        return this;
    }

}
