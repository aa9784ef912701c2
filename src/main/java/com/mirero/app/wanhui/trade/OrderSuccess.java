/*
 * Shows a result screen after an order action, set up by an integer type in the launching intent.
 * Only type 1 (coupon download success) fills in the title bar, heading, tip and both button
 * labels; any other type gets only the fixed heading text. Back finishes the screen. The first
 * action button opens the ticket package for type 1 only. The second opens Home on the coupon tab
 * and closes this screen.
 */
package com.mirero.app.wanhui.trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.profile.TicketPackage;

public class OrderSuccess extends Activity implements View.OnClickListener{

    public static final int TYPE_COUPON_DOWNLOAD_SUCCESS = 1;

    /**
     * The type key is private, so the type is normally set through buildIntent.
     */
    private final static String INTENT_EXTRA_TYPE = "type";

    private int mType;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.trade_order_success);
        
        ImageButton btnLeftBtn = (ImageButton)findViewById(R.id.title_bar_left_btn);
        btnLeftBtn.setVisibility(View.VISIBLE);
        btnLeftBtn.setOnClickListener(this);

        TextView title = (TextView)findViewById(R.id.tv_title);
        TextView tip = (TextView)findViewById(R.id.tv_tip);
        
        Button actionBtn1 = (Button)findViewById(R.id.btn_action1);
        Button actionBtn2 = (Button)findViewById(R.id.btn_action2);
        actionBtn1.setOnClickListener(this);
        actionBtn2.setOnClickListener(this);
        
        // The heading is set before the switch so every type shows it; for type 1 it is replaced
        // right away.
        title.setText(R.string.download_success);
        
        // A missing extra gives 0, which matches no case and leaves the generic screen.
        mType = getIntent().getIntExtra(INTENT_EXTRA_TYPE, 0);
        switch(mType) {
            case TYPE_COUPON_DOWNLOAD_SUCCESS:
                ((TextView)findViewById(R.id.title_bar_title)).setText(R.string.download_success);
                
                setTextViewText(title, R.string.coupon_download_success);
                setTextViewText(tip, R.string.coupon_download_success_tip);
                setButtonText(actionBtn1, R.string.coupon_download_check_my_ticket_package);
                setButtonText(actionBtn2, R.string.coupon_download_forward_home_coupon);
                
                break;          
        };
    }
    
    @Override
    public void onResume() {
        // Page start and page end are paired with onPause so each visit is timed under the class
        // name.
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            finish();
        } else if (id ==  R.id.btn_action1){
            // 进入“我的票券包”.
            switch(mType) {
            case TYPE_COUPON_DOWNLOAD_SUCCESS:
                startActivity(TicketPackage.buildIntent(this));
                break;
            }
        }  else if (id == R.id.btn_action2){
            // 回到首页.
            Intent intent = Home.buildIntent(this);
            // The coupon tab's view id is passed under "tabIndex" so the home screen can tell
            // which tab was requested.
            intent.putExtra("tabIndex", R.id.rb_tab_coupon);
            startActivity(intent);
            // Finishing keeps this result screen from staying on the back stack behind Home.
            finish();
        }
    }
    
    /**
     * Text and visibility are set together, so a configured view is shown whatever visibility the
     * layout gives it.
     */
    private void setTextViewText(TextView textView, int textResourceId) {
        textView.setText(textResourceId);
        textView.setVisibility(View.VISIBLE);
    }
    
    private void setButtonText(Button button, int textResourceId) {
        button.setText(textResourceId);
        button.setVisibility(View.VISIBLE);
    }
    
    /**
     * Builds the launch intent; the type decides how the screen is filled and what the first
     * button does.
     */
    public static Intent buildIntent(Context context, int type) {
        Intent intent = new Intent(context, OrderSuccess.class);
        intent.putExtra(INTENT_EXTRA_TYPE, type);
        return intent;
    }
}
