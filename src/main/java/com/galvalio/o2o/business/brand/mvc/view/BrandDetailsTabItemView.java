/*
 * Displays a single tab on the merchant details page: a name and an optional item count. inflate
 * builds the tab from brand_details_tab_item_view, and onFinishInflate caches both TextViews.
 * bindTexts then fills them, and it must be called only after inflation, because it dereferences
 * both fields.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * 商户详细页 tab view
 *
 */
public class BrandDetailsTabItemView extends RelativeLayout implements ViewProvider {

    /**
     * 数量 view
     */
    private TextView itemCount;
    /**
     * 名字 view
     */
    private TextView name;

    /**
     * 提供给外层调用的构造方法
     * 
     * @param context
     */
    public BrandDetailsTabItemView(Context context) {
        super(context);
    }

    /**
     * 提供给外层调用的构造方法
     * 
     * @param context
     * @param attrs
     */
    public BrandDetailsTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 提供给外层调用的构造方法
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public BrandDetailsTabItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 调用layout文件的 创建view
     * @param context
     * @return
     */
    public static BrandDetailsTabItemView inflate(Context context) {
        return (BrandDetailsTabItemView) ViewInflater.inflate(context, R.layout.brand_details_tab_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both fields are null until this point. Calling bindTexts on a tab built without
        // inflation would throw NullPointerException.
        name = (TextView) findViewById(R.id.name);
        itemCount = (TextView) findViewById(R.id.item_count);
    }

    /**
     * 绑定 名字和数量
     * @param tabName 名字
     * @param tabCount 数量
     */
    public void bindTexts(String tabName, String tabCount) {
        // The name is set unconditionally. A null tabName passed to setText shows an empty string.
        name.setText(tabName);
        // A null or empty count hides the count view with GONE, so it takes no space. For example,
        // bindTexts("Stores", "") shows only the name, while bindTexts("Stores", "12") shows both.
        if (!TextUtils.isEmpty(tabCount)){
            itemCount.setText(tabCount);
        }else{
            itemCount.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
