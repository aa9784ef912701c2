/*
 * Text-only tab for a shopping zone. inflate picks one of two layouts according to isNeedSearch
 * and casts the inflated root to this class. onFinishInflate then binds the name child that
 * setTabName writes to.
 */
package com.galvalio.o2o.business.supermarket.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class ShoppingZoneTabView extends RelativeLayout implements ViewProvider

{
    private TextView nameView;

    public ShoppingZoneTabView(Context context) {
        super(context);
    }
    public ShoppingZoneTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ShoppingZoneTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化
     * 
     * @param context
     * @return
     */
    public static ShoppingZoneTabView inflate(Context context, boolean isNeedSearch) {
        // True selects the single-tab layout and false the plain tab layout. Both must have this
        // class as root and contain txt_tab_name, or setTabName will have no view to write to.
        if (isNeedSearch) {
            return (ShoppingZoneTabView) ViewInflater.inflate(context, R.layout.layout_shopping_zone_single_tab_view);
        } else {
            return (ShoppingZoneTabView) ViewInflater.inflate(context, R.layout.layout_shopping_zone_tab_view);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        nameView = (TextView) findViewById(R.id.txt_tab_name);
    }

    /**
     * 设置tab的信息
     *
     * @param categeryName
     */
    public void setTabName(String categeryName) {
        // Null counts as empty here.
        if (!TextUtils.isEmpty(categeryName)) {
            nameView.setText(categeryName);
        }else{
            // INVISIBLE keeps the tab's space in its parent. A later non-empty name sets the text
            // but leaves visibility unchanged.
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
