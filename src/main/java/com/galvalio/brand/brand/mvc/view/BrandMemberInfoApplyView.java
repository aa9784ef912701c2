/*
 * Holds the widgets of the member application screen. Once the layout inflates, it looks up an
 * edit area, an agreement checkbox, two text views and a gift container, and the getters hand them
 * to a controller to fill and wire up. Every getter returns null until onFinishInflate has run.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

public class BrandMemberInfoApplyView extends LinearLayout implements ViewProvider {

    private LinearLayout memberInfoEdit;
    private CheckBox protocolChoose;
    private TextView memberCardStatement,immGet;
    private LinearLayout sendGiftContainer;

    public BrandMemberInfoApplyView(Context context) {
        super(context);
    }

    public BrandMemberInfoApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookup must follow super.onFinishInflate so that the XML children already exist. A
        // view created only through a constructor in code never gets this callback, so all five
        // fields stay null.
        findViews();
    }

    private void findViews() {
        memberInfoEdit = (LinearLayout) findViewById(R.id.ll_member_info_edit);
        protocolChoose = (CheckBox) findViewById(R.id.iv_protocol_choose);
        memberCardStatement = (TextView) findViewById(R.id.tv_member_card_statement);
        immGet = (TextView) findViewById(R.id.tv_imm_get);
        sendGiftContainer = (LinearLayout) findViewById(R.id.send_gifts_container);
    }

    public TextView getImmGet() {
        return immGet;
    }

    public TextView getMemberCardStatement() {
        return memberCardStatement;
    }

    public LinearLayout getMemberInfoEdit() {
        return memberInfoEdit;
    }

    public CheckBox getProtocolChoose() {
        return protocolChoose;
    }

    public LinearLayout getSendGiftView() { return sendGiftContainer; }

    @Override
    public View getView() {
        return this;
    }

}
