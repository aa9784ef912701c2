/*
 * A protocol-agreement row with a checkbox and a link. After inflation it binds both and wires the
 * link to open the protocol page in the app's H5 screen. isAgreed and isChecked both read the
 * checkbox directly; no state is stored here.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.R;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.h5.H5ActivityHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ResourceUtils;

public class ProtocalCheckView extends LinearLayout {

    private CheckBox checkBox;
    private TextView protocolLink;

    public ProtocalCheckView(Context context) {
        super(context);
    }

    public ProtocalCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProtocalCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProtocalCheckView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        setClickListeners();
    }

    private void bindViews() {
        checkBox = (CheckBox) findViewById(R.id.widget_protocal_check);
        protocolLink = (TextView) findViewById(R.id.btn_protocal_entry);
    }

    private void setClickListeners() {
        protocolLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The page address is the configured API base URL followed by "/app/protocol", and
                // the screen title comes from a string resource.
                H5ActivityHelper.startDefaultH5(getContext(), ApiVersionProvider.getBaseUrl() + "/app/protocol",
                        ResourceUtils.getString(R.string.register_protocol_title));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public boolean isChecked() {
        // This alias returns exactly the same value as isAgreed.
        return isAgreed();
    }

    public boolean isAgreed(){
        return checkBox.isChecked();
    }
}
