/*
 * Serves as a shade overlay that inflates fvchat_anchor_leave_layout into itself when constructed.
 * After XML inflation, onFinishInflate finds the fvchat_over_tips TextView. setShadeOverTips fills
 * that text and makes it visible.
 */
package com.galvalio.o2o.business.fvchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class FVChatShadeView extends RelativeLayout implements ViewProvider {

    public FVChatShadeView(Context context) {
        this(context, null);
    }

    public FVChatShadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the layout here places the tip view under this shade before onFinishInflate
        // looks it up.
        LayoutInflater.from(context).inflate(R.layout.fvchat_anchor_leave_layout, this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private TextView tipsText;

    private void initViews() {
        tipsText = (TextView) findViewById(R.id.fvchat_over_tips);
    }

    /**
     * Requires the view to have come from XML inflation, since tipsText is otherwise null. Nothing
     * in this class hides the tip again once it is shown.
     */
    public void setShadeOverTips(String tips){
        tipsText.setText(tips);
        tipsText.setVisibility(View.VISIBLE);
    }

}
