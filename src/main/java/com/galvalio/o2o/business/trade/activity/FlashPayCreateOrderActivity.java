/*
 * Opens a flash-pay order screen for one store. The static launchers pack the store id, the name,
 * the rules text and, in startWithUrl, a scanned code url into an intent and pass it to the
 * account manager's launchAfterLogin instead of calling startActivity. onCreate reads the name and
 * id back and shows FlashPayCreateOrderFragment, built from the same extras. The store name is the
 * page title, and a text button for the rules is placed on the right of the title bar.
 */
package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.host.HostConfig;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.FlashPayCreateOrderFragment;
import com.galvalio.o2o.ffcommon.utils.DeepLinkRouter;
import com.mirero.base.config.AppConfig;

public class FlashPayCreateOrderActivity extends GalvalioBaseAsyncActivity {

    final String rulesPath = "/app/merchant/rules";
    
    private String storeName;
    String storeId;

    @Override
    protected String getPageTitle() {
        return storeName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so storeName is already set if the base
        // class asks for getPageTitle during its own setup. A launch without STORE_NAME_TAG leaves
        // the title null.
        storeName = getIntent().getStringExtra("STORE_NAME_TAG");
        storeId = getIntent().getStringExtra("STORE_ID_TAG");
        super.onCreate(savedInstanceState);
        // The fragment gets the whole extras bundle, so RULES_TAG and CODE_URL reach it unchanged.
        contentFragment = (BaseFragment) Fragment.instantiate(this, FlashPayCreateOrderFragment.class.getName(), getIntent().getExtras());
        showContentFragment(contentFragment);
    }

    public static void start(Context context, String storeId, String storeName, String rules){
        Intent intent = new Intent();
        intent.setClass(context, FlashPayCreateOrderActivity.class);
        // A non-Activity context, such as the application, has no task to start into, so Android
        // requires FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("STORE_ID_TAG", storeId);
        intent.putExtra("STORE_NAME_TAG", storeName);
        intent.putExtra("RULES_TAG", rules);
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    /**
     * Like start, with the scanned code url that FlashPayCreateOrderFragment reads.
     */
    public static void startWithUrl(Context context, String storeId, String storeName, String rules, String codeUrl) {
        Intent intent = new Intent();
        intent.setClass(context, FlashPayCreateOrderActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("STORE_ID_TAG", storeId);
        intent.putExtra("STORE_NAME_TAG", storeName);
        intent.putExtra("RULES_TAG", rules);
        // CODE_URL is the only extra that differs from start; the rest of the intent is built the
        // same way.
        intent.putExtra("CODE_URL", codeUrl);
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    @Override
    protected void setupRightTitleView() {
        super.setupRightTitleView();
        TextView rightTitleView = (TextView)getLayoutInflater().inflate(R.layout.title_text_view, null);
        // The colour is taken from the app-wide context's resources, not from this activity's
        // resources.
        rightTitleView.setTextColor(AppConfig.getContext().getResources().getColor(R.color.c1));
        rightTitleView.setText(R.string.frash_pay_rule);
        rightTitleView.setOnClickListener(new FlashPayCreateOrderActivity$1(this));
        setRightTitleView(rightTitleView);
    }

}
