/*
 * A footer for the spec choice panel with a confirm button and a confirm text; onFinishInflate
 * binds both from the layout, and the getters expose them so callers can attach listeners and set
 * text.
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

public class GoodsSpecChooseFooterLayout extends LinearLayout implements ViewProvider {
    
    private Button confirmButton;
    private TextView confirmTextView;
    
    public GoodsSpecChooseFooterLayout(Context context) {
        super(context);
    }

    public GoodsSpecChooseFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    /**
     * The R here is the o2ocommon module's, so both ids must exist in that module's resources.
     */
    private void findViews() {
        confirmButton = (Button)findViewById(R.id.goods_spec_choose_footer_confirm);
        confirmTextView = (TextView) findViewById(R.id.goods_spec_choose_footer_confirm_text);
    }

    /**
     * Returns null if called before inflation has finished.
     */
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
