/*
 * Shows the "more" screen: a title bar with a back button and a list of entries, all routed
 * through the single onClick handler. The entries open the about and feedback screens, redirect
 * through RedirectUtils with fixed codes, open the store listing for this package, or dial the
 * hotline number from a string resource. Page analytics are started in onResume and ended in
 * onPause.
 */
package com.mirero.app.wanhui.assist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.mirero.app.wanhui.utils.TelephoneUtils;
import com.mirero.sdk.utils.IntentUtils;

public class More extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assist_more);

        ((TextView) findViewById(R.id.title_bar_title))
                .setText(R.string.more_title);

        ImageButton btnLeft = (ImageButton) findViewById(R.id.title_bar_left_btn);
        // The button is made visible and wired to this activity, where a click finishes the
        // screen.
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        findViewById(R.id.tv_more_about).setOnClickListener(this);
        findViewById(R.id.tv_more_feedback).setOnClickListener(this);
        findViewById(R.id.tv_more_copyright).setOnClickListener(this);
        findViewById(R.id.tv_more_rating).setOnClickListener(this);
        findViewById(R.id.tv_more_help).setOnClickListener(this);
        findViewById(R.id.rl_more_hotline).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start and end calls are paired across onResume and onPause, so each visit is
        // timed once.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {

        // One listener serves every clickable view, so the branch is chosen by view id. An id that
        // matches no branch does nothing.
        final int id = v.getId();
        
        if (R.id.title_bar_left_btn == id) {
            finish();
            
        } else if (R.id.tv_more_about == id) {
            startActivity(About.buildIntent(this));

        } else if (R.id.tv_more_feedback == id) {
            startActivity(FeedBack.buildIntent(this));

        } else if (R.id.tv_more_copyright == id) {
            RedirectUtils.jump(this, 22, null);

        } else if (R.id.tv_more_rating == id) {
            Intent it = new Intent();
            Uri uri = Uri.parse(String.format("market://details?id=%s",
                    getPackageName()));
            it.setAction(Intent.ACTION_VIEW);
            it.setData(uri);
            IntentUtils.startIntentSafe(this, it,
                    R.string.more_rate_app_not_found);

        } else if (R.id.tv_more_help == id) {
            RedirectUtils.jump(this, 21, null);

        } else if (R.id.rl_more_hotline == id) {
            // 拨打电话
            TelephoneUtils.dialPhoneNumber(this, getString(
                    R.string.more_hotline_value));
        }
        
    }

}
