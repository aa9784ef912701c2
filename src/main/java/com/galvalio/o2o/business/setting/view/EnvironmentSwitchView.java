/*
 * Debug row that switches the server environment between Sit and Product. The switch starts
 * checked when Sit is current. A tap anywhere on the row flips it, the checked-change listener
 * stores the matching environment in AppEnvironment, and the debug manager is then asked to log
 * out after the switch.
 */
package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.debugtool.DebugManager;
import com.mirero.base.config.AppEnvironment;
import com.mirero.widget.swithbutton.SwitchButton;

public class EnvironmentSwitchView extends RelativeLayout{
    
    SwitchButton switchButton;

    public EnvironmentSwitchView(Context context) {
        super(context);
    }

    public EnvironmentSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.bindViews();
    }
    
    private void bindViews(){
        switchButton = (SwitchButton)findViewById(R.id.environment_switch);
        // Set before the listener is attached, so showing the row does not rewrite the stored
        // environment.
        switchButton.setChecked(AppEnvironment.getServerEnvironment() == AppEnvironment.ServerEnvironment.Sit );
        
        setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if( switchButton.isChecked() ){
                    switchButton.setChecked(false);
                }else{
                    switchButton.setChecked(true);
                }
                // Called after the toggle in the same click, with the clicked row passed as the
                // view.
                DebugManager.getDMInstance().logoutAfterSwitchEnv(v);
            }
        });

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to Sit and unchecked to Product; no other environment is set here.
                if( isChecked ){
                    switchToSit();
                } else {
                    switchToProduct();
                }
            }
        });
    }

    // all touches go to this layout, whose click toggles the switch
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    private void switchToSit(){
        AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Sit);
    }
    
    private void switchToProduct(){
        AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Product);
    }
}
