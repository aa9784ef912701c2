/*
 * Hosts the KuaiLiLai pages. It opens the H5 fragment directly when launched with a url extra, and
 * otherwise the main fragment. The left title view is replaced with a close button that finishes
 * the page. Both launchers go through ActivityLauncher and add FLAG_ACTIVITY_NEW_TASK for
 * non-Activity contexts. Callers can swap in the H5 fragment later through showH5Fragment or
 * openH5Page, each replacing whatever page is current.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.manager.ActivityLauncher;
import com.galvalio.pay.fragment.KuaiLiLaiFragment;
import com.galvalio.pay.fragment.KuaiLiLaiH5Fragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class KuaiLiLaiActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getActivityTitle() {
        return getString(R.string.kuai_li_lai);
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, KuaiLiLaiActivity.class);
        // Puts the url extra that onCreate checks when choosing the H5 fragment.
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher.getInstance().launch(context, intent);
    }

    public static void start(Context context) {
        // No url extra is set, so onCreate shows the main fragment.
        Intent intent = new Intent(context,KuaiLiLaiActivity.class);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher.getInstance().launch(context, intent) ;
    }

    @Override
    public void setRightTitleView(View view) {
        super.setRightTitleView(view);
    }

    public void showH5Fragment(Bundle bundle) {
        // The bundle becomes the H5 fragment's arguments, and currentFragment is kept pointing at
        // the page on screen.
        currentFragment = (KuaiLiLaiH5Fragment) KuaiLiLaiH5Fragment.instantiate(this, KuaiLiLaiH5Fragment.class.getName(), bundle);
        replaceFragment(currentFragment);
    }

    public void openH5Page(Bundle bundle) {
        showH5Fragment(bundle);
    }

    private void showMainFragment() {
        currentFragment = (KuaiLiLaiFragment) KuaiLiLaiFragment.instantiate(this, KuaiLiLaiFragment.class.getName(), null);
        replaceFragment(currentFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The close button is installed before any fragment is shown, so it is present on both the
        // H5 page and the main page.
        setupCloseButton();
        // A given url opens the H5 page directly; it reads "url" from its arguments.
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            showH5Fragment(getIntent().getExtras());
        } else {
            showMainFragment();
        }
    }

    private void setupCloseButton() {
        LinearLayout btnClose = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        btnClose.setLayoutParams(layoutParams);
        int leftPadding = getResources().getDimensionPixelSize(R.dimen.pickerview_topbar_paddingleft);
        // Right padding is half the left: a left padding of 24 px gives 24 and 12.
        btnClose.setPadding(leftPadding, 0, leftPadding/2, 0);
        btnClose.setGravity(Gravity.CENTER);
        ImageView imgCloseIcon = new ImageView(this);
        imgCloseIcon.setImageResource(R.drawable.oauth_close);
        btnClose.addView(imgCloseIcon);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to NBSEventTrace, and then the whole page closes, not just
                // the current fragment.
                NBSEventTrace.onClickEvent(v);
                finish();
            }
        });
        setLeftTitleView(btnClose);
    }
}
