/*
 * Hosts a single WapPayBrowser fragment for a payment web page and turns the fragment's pay-done
 * callback into an activity result. Callers build the launch intent with buildIntent, and
 * getPrimaryFragmentArguments copies the same two extras into the fragment's arguments.
 * initPrimaryFragment shows fragment index 0 and then attaches handlers to it, and back presses go
 * to the fragment before the activity.
 */
package com.calvotor.app.assist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.pay.wapbrowser.BrowserTitleUpdate;
import com.mirero.pay.wapbrowser.WapPayBrowser;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public class PaymentBrowser extends FragmentGroupActivity {

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The fragment_stub layout supplies the container whose id getPrimaryFragmentStubId
        // returns, so the fragment has a place to be attached.
        setContentView(R.layout.fragment_stub);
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
    
    public void onBackPressed() {
        // The activity closes only when the fragment's onBackPressed returns false; the cast
        // relies on getPrimaryFragmentClass returning WapPayBrowser for every index.
        if(!((WapPayBrowser)mCurrentPrimaryFragment).onBackPressed()){
            super.onBackPressed();
        }
    }
    
    
    
    public static Intent buildIntent(Context context, String url, String title, String overrideSchemePrefix){
        Intent intent = new Intent(context, PaymentBrowser.class);
        intent.putExtra("browser_url", url);
        intent.putExtra("override_scheme_prefix", overrideSchemePrefix);
        return intent;
    }

    /* (non-Javadoc)
     * @see com.mirero.uicomp.activity.FragmentGroupActivity#initPrimaryFragment()
     */
    @Override
    protected void initPrimaryFragment() {
        // The handlers below are attached to mCurrentPrimaryFragment, so the fragment is switched
        // in first.
        switchPrimaryFragment(0);
        ((WapPayBrowser)mCurrentPrimaryFragment).setPayDoneHandler(new WapPayBrowser.PayDoneHandler() {
            
            @Override
            public void onSetPayDoneResult() {
                //调用setResult 通知上一个页面，支付完成
                setResult(9999);
                // Closing right after setResult delivers code 9999 to whichever activity started
                // this one for a result.
                finish();
            }
        });
        ((WapPayBrowser)mCurrentPrimaryFragment).setBrowserTitleUpdate(new BrowserTitleUpdate() {

            @Override
            public void updateTitle(String title) {
            }
            
        });
    }

    /* (non-Javadoc)
     * @see com.mirero.uicomp.activity.FragmentGroupActivity#getPrimaryFragmentClass(int)
     */
    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return WapPayBrowser.class;
    }
    
    

    /* (non-Javadoc)
     * @see com.mirero.uicomp.activity.FragmentGroupActivity#getPrimaryFragmentArguments(int)
     */
    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        // A missing extra reads as null and is passed to the fragment unchanged.
        bundle.putString("browser_url", intent.getStringExtra("browser_url"));
        bundle.putString("override_scheme_prefix",intent.getStringExtra("override_scheme_prefix"));
        return bundle;
    }

    /* (non-Javadoc)
     * @see com.mirero.uicomp.activity.FragmentGroupActivity#getPrimaryFragmentStubId(int)
     */
    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fragment_stub;
    }

}
