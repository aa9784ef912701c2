/*
 * Same shape as the plain footer but bound to the show_attr ids: a confirm text and a confirm
 * button, found once in onFinishInflate and handed out by getters, with getView returning the
 * layout itself.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;

public class GoodsSpecChooseFooterShowAttrLayout extends LinearLayout implements ViewProvider {
    
    private TextView confirmTextView;
    private Button confirmButton;
    
    public GoodsSpecChooseFooterShowAttrLayout(Context context) {
        super(context);
    }

    public GoodsSpecChooseFooterShowAttrLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    /**
     * Lookups run after super.onFinishInflate, when the children exist; if either id is missing
     * from the layout, that field stays null and any caller using it gets a NullPointerException.
     */
    private void findViews() {
        confirmTextView = (TextView)findViewById(R.id.goods_spec_choose_footer_show_attr_confirm_text);
        confirmButton = (Button) findViewById(R.id.goods_spec_choose_footer_show_attr_confirm);
    }

    public Button getConfirm() {
        return confirmButton;
    }

    public TextView getConfirmText() {
        return confirmTextView;
    }

    @Override
    public View getView() {
        return this;
    }

}
