/*
 * Shows the payment-failure screen, with a message and an optional customer-service call button.
 * onCreate first reads the failure type and message from the launching intent, and initView then
 * uses those two fields to choose the message and the button visibility. Callers should build that
 * intent with buildIntent so the extra keys match. onResume and onPause report the screen to
 * MobclickAgent.
 */
package com.calvotor.app.trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.sdk.utils.IntentUtils;

public class PayFailure extends Activity implements View.OnClickListener {
    private TextView mTitle;
    private TextView mTvFailMsg;
    private Button mBtnServicePhone;
    
    private int mFailType;
    private String mFailMsg;
    
    public static final int FAIL_TYPE_BY_PAY = 1;
    public static final int FAIL_TYPE_BY_QUERY_TICKET_CODE = 2;
    public static final String INTENT_EXTRA_FAIL_TYPE = "failType";
    public static final String INTENT_EXTRA_FAIL_MSG = "failMsg";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The extras must be in place before initView runs, because initView branches on mFailType
    	// and mFailMsg.
    	getIntentExtra();
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.cinema_assist_pay_failure);
        
        initView();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    private void initView() {
        ImageButton leftBtn = (ImageButton)findViewById(R.id.title_bar_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
        
        mTitle = (TextView)findViewById(R.id.title_bar_title);
        mTitle.setText(getString(R.string.cinema_assist_pay_failure_result));
        mTitle.setVisibility(View.VISIBLE);
        
        mTvFailMsg = (TextView) findViewById(R.id.fail_msg);
        mBtnServicePhone = (Button) findViewById(R.id.btn_service_phone);
        mBtnServicePhone.setOnClickListener(this);
        
        // Only FAIL_TYPE_BY_QUERY_TICKET_CODE shows the phone button. FAIL_TYPE_BY_PAY and any
        // other integer, such as 5, take the else branch.
        if(mFailType == FAIL_TYPE_BY_QUERY_TICKET_CODE) {
            mBtnServicePhone.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to
            // the per-type default string resource.
            if(TextUtils.isEmpty(mFailMsg)) {
                mTvFailMsg.setText(R.string.cinema_assist_pay_failure_type_query_code);
            }else {
                mTvFailMsg.setText(mFailMsg);
            }
        }else {
            mBtnServicePhone.setVisibility(View.GONE);
            if(TextUtils.isEmpty(mFailMsg)) {
                mTvFailMsg.setText(R.string.cinema_assist_pay_failure_type_pay);
            }else {
                mTvFailMsg.setText(mFailMsg);
            }
        }
        
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title-bar left button closes this screen.
        if(R.id.title_bar_left_btn == id) {
            finish();
        }else if(R.id.btn_service_phone == id) {
            // The dialed number comes from a string resource, not from the intent.
            String phoneNumber = getString(R.string.cinema_settings_service_phone);
            IntentUtils.startIntentSafe(this, IntentUtils.getDialItent(phoneNumber), 0);
        }
    }
    
    public void getIntentExtra() {
        // An intent without the type extra is treated as FAIL_TYPE_BY_PAY. A missing message reads
        // as null.
        mFailType = getIntent().getIntExtra(INTENT_EXTRA_FAIL_TYPE, FAIL_TYPE_BY_PAY);
        mFailMsg = getIntent().getStringExtra(INTENT_EXTRA_FAIL_MSG);
    }
    
    public static Intent buildIntent(Context context, int failType) {
        // Passes a null message, so initView shows the default text for the given type.
        return buildIntent(context, failType, null);
    }

    public static Intent buildIntent(Context context, int failType, String msg) {
        Intent intent = new Intent(context, PayFailure.class);
        intent.putExtra(INTENT_EXTRA_FAIL_TYPE, failType);
        intent.putExtra(INTENT_EXTRA_FAIL_MSG, msg);
        return intent;
    }
    
}
