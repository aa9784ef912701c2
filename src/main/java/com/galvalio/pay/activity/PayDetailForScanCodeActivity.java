/*
 * Hosts the scan-code payment details fragment, passing it the launch extras, and guards leaving
 * the page. Swipe-back is off, and both the close button in the title and the back key open a
 * confirm dialog; only its yes button finishes the activity.
 */
package com.galvalio.pay.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.ConfirmDialog;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.PayDetailForScanCodeFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;

/**
 * 描述：扫码支付
 *
 */

public class PayDetailForScanCodeActivity extends GalvalioBaseAsyncActivity {
    
    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.pay_detail_title);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment((PayDetailForScanCodeFragment)Fragment.instantiate(this, PayDetailForScanCodeFragment.class.getName(), getIntent().getExtras()));
    }
    
    @Override
    public boolean canSwipeBackLeft() {
        return false;
    }
    
    @Override
    public boolean canSwipeBack() {
        return false;
    }
    
    @Override
    protected void initTitleView() {
        super.initTitleView();
        TextView leftButton = (TextView)getLayoutInflater().inflate(R.layout.title_text_view, null);
        leftButton.setText(R.string.update_close);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                showExitDialog();
            }
        });
        setLeftTitleView(leftButton);
    }
    
    @Override
    public void onBackPressed() {
        showExitDialog();
    }
    
    public void showExitDialog() {
        new ConfirmDialog.Builder(this).setMessage(R.string.is_abandon_pay).setNegativeButton(R.string.dialog_no, new ConfirmDialog.OnNegativeClickListener() {

            // Does nothing, so choosing no keeps the user on the payment page.
            @Override
            public void onClick() {
                
            }
        }).setPositiveButton(R.string.dialog_yes, new ConfirmDialog.OnPositiveClickListener() {

            @Override
            public void onClick() {
                finish();
            }
        }).create().show();
    }
}
