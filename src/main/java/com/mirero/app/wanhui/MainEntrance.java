/*
 * Routes each app launch to the right first screen, using two stored boolean preferences and the
 * intent that started it. On first use it shows the start page for 750 ms, then opens the guide
 * and clears the first-use flag. If no plaza has been chosen it goes straight to the plaza list.
 * Otherwise a VIEW intent with the app's own scheme is handed to RedirectUtils, and any other
 * launch shows the start page and then Home, adding the About screen when update details arrive in
 * the intent. Every branch ends by finishing this activity, so it never stays in the back stack.
 */
package com.mirero.app.wanhui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.mirero.app.wanhui.assist.About;
import com.mirero.app.wanhui.assist.GuideActivity;
import com.mirero.app.wanhui.utils.RedirectUtils;

public class MainEntrance extends Activity {
    
    /**
     * Read with a default of true, so a fresh install with no stored value counts as first use.
     */
    private static final String APP_FIRST_USE_KEY = "app_first_use";
    /**
     * Public and read here with a default of false, so users are sent to the plaza list until some
     * code stores true under this key.
     */
    public static final String PLAZA_SELECTED_KEY = "plaza_selected";

    private SharedPreferences mSp;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created on the main thread inside onCreate, so the delayed runnables below run on the UI
        // thread.
        mHandler = new Handler();
        
        mSp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final boolean appFirstUsed = mSp.getBoolean(APP_FIRST_USE_KEY, true);
        final boolean plazaSlected = mSp.getBoolean(PLAZA_SELECTED_KEY, false);
        if (appFirstUsed) {
            setContentView(R.layout.start_page);
            // The start page stays visible for 750 ms before the guide opens.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(MainEntrance.this, GuideActivity.class));
                    // The flag is cleared only when the delayed runnable runs; if the activity
                    // dies before then, the next launch shows the guide again.
                    mSp.edit().putBoolean(APP_FIRST_USE_KEY, false).commit();
                    finish();
                }
            }, 750);
        } else if (!plazaSlected) {
            startActivity(PlazaList.buildIntent(this));
            finish();
        } else {
            final Intent lastIntent = getIntent();
            final String action = lastIntent.getAction();
            // Only VIEW intents are treated as links. A normal launcher start has a different
            // action and falls through to the start-page-then-Home branch.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = lastIntent.getData();
                // The scheme is compared case-insensitively. Null data or any other scheme skips
                // straight to finish below.
                if (uri != null && "wandaappwanhui".equalsIgnoreCase(uri.getScheme())) {
                    String redirectUri = uri.toString();
                    try {
                        // A false return from parseResultThenJump (mode 2) means no jump was made,
                        // so the user is taken to Home after the start page. A true return falls
                        // through to finish.
                        if (!TextUtils.isEmpty(redirectUri)
                                && (!RedirectUtils.parseResultThenJump(MainEntrance.this, redirectUri, 2))) {
                            setContentView(R.layout.start_page);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(Home.buildIntent(MainEntrance.this));
                                    finish();
                                }
                            }, 750);
                            // Returning skips the finish below, which would otherwise close the
                            // activity before the delayed runnable has shown the start page.
                            return;
                        } 
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached when the link did not match, the redirect handled it, the string was
                // empty, or an exception was caught.
                MainEntrance.this.finish();
            } else {
                setContentView(R.layout.start_page);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(Home.buildIntent(MainEntrance.this));
                        // open about page
                        if ("com.mirero.app.wanhui.UPDATE_VERSION".equals(lastIntent.getAction())) {
                            Intent intent = new Intent(MainEntrance.this, About.class);
                            intent.setAction("com.mirero.app.wanhui.UPDATE_VERSION");
                            intent.putExtra("latestVersion", lastIntent.getStringExtra("latestVersion"));
                            intent.putExtra("changeLog", lastIntent.getStringExtra("changeLog"));
                            intent.putExtra("url", lastIntent.getStringExtra("url"));
                            // Defaults to false when the launching intent has no such extra.
                            intent.putExtra("isCompatible",
                                    lastIntent.getBooleanExtra("isCompatible", false));
                            MainEntrance.this.startActivity(intent);
                        }
                        finish();
                    }
                }, 750);
            }
        }
    }

}
