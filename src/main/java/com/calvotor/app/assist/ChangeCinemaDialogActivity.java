/*
 * Shows a small dialog-styled screen that asks whether to switch to a cinema described by the
 * launch Intent. onCreate sizes the window, rebuilds a Cinema object from the Intent extras and
 * wires the two buttons. Confirming makes that cinema both the current cinema and the location
 * cinema in the shared CinemaGlobal model, while cancelling leaves the model alone. Either choice
 * records the current time under closest_cinema_changed_tip_time in the default preferences before
 * closing. isActivityShowing lets other code check whether this screen is already on top.
 */
package com.calvotor.app.assist;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.Cinema;
import com.mirero.app.wanhui.R;
import com.calvotor.app.model.CinemaGlobal;

public class ChangeCinemaDialogActivity extends Activity {

    /**
     * isActivityShowing compares this against the top activity's class name, so it must stay equal
     * to this class's fully qualified name.
     */
    private static final String CLASS_NAME = "com.calvotor.app.assist.ChangeCinemaDialogActivity";
    private TextView mTitleView;
    private Button mPositiveBtn;
    private Button mNegativeBtn;
    private TextView mContentView;
    private Cinema mCinema;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cinema_dialog_choose);

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is three quarters of the display width; for example, 1080 px becomes 810. A
        // dimAmount of 0 leaves the content behind the window undimmed.
        p.width = (int)(d.getWidth() * 0.75);
        p.alpha = 1.0f;
        p.dimAmount = 0.0f;
        getWindow().setAttributes(p);

        Intent it = getIntent();

        mCinema = new Cinema();
        mCinema.setId(1L);
        mCinema.setCinemaId(it.getStringExtra("cinema_id"));
        mCinema.setName(it.getStringExtra("cinema_name"));
        mCinema.setShortName(it.getStringExtra("cinema_shortname"));
        // Missing coordinates fall back to the current cinema's coordinates. The fallback is
        // evaluated before the call, so CinemaGlobal must hold a current cinema with lon and lat
        // even when the extras are present. The double values are narrowed to float.
        mCinema.setLon((float)it
                .getDoubleExtra("cinema_lon", CinemaGlobal.getInst().mRemoteModel
                        .getCurrentCinema().getLon().floatValue()));
        mCinema.setLat((float)it
                .getDoubleExtra("cinema_lat", CinemaGlobal.getInst().mRemoteModel
                        .getCurrentCinema().getLat().floatValue()));
        mCinema.setCityId(it.getStringExtra("cinema_city_id"));
        mCinema.setCityName(it.getStringExtra("cinema_city_name"));
        mCinema.setCityFirstLetter(it.getStringExtra("cinema_city_firstletter"));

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

        mTitleView = (TextView)findViewById(R.id.tv_dialog_title);
        mPositiveBtn = (Button)findViewById(R.id.btn_dialog_action);
        mNegativeBtn = (Button)findViewById(R.id.btn_dialog_cancel);
        mContentView = (TextView)findViewById(R.id.tv_dialog_content);

        mTitleView.setText(R.string.dialog_title_tip);
        mContentView.setText(R.string.cinema_dialog_select_city_location);

        setPositiveButton();
        setNegativeButton();
    }

    public void setPositiveButton() {
        mPositiveBtn.setText(R.string.dialog_ok);
        mPositiveBtn.setVisibility(View.VISIBLE);
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // commit writes the timestamp synchronously before the model is changed and the
                // screen closes.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                        v.getContext().getApplicationContext()).edit();
                editor.putLong("closest_cinema_changed_tip_time", System.currentTimeMillis());
                editor.commit();

                // The same Cinema instance is stored as both the current cinema and the location
                // cinema.
                CinemaGlobal.getInst().mRemoteModel.setCurrentCinema(mCinema);
                CinemaGlobal.getInst().mRemoteModel.setLocationCinema(mCinema);
                finish();
            }
        });
    }

    public void setNegativeButton() {
        mNegativeBtn.setText(R.string.dialog_cancel);
        mNegativeBtn.setOnClickListener(new View.OnClickListener() {
            // Cancelling records the same timestamp as confirming but leaves the current cinema
            // unchanged.
            public void onClick(View v) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                        v.getContext().getApplicationContext()).edit();
                editor.putLong("closest_cinema_changed_tip_time", System.currentTimeMillis());
                editor.commit();

                finish();
            }
        });
    }

    /**
     * Looks only at the top activity of the most recent task, using the deprecated
     * getRunningTasks(1). Returns true when that activity is this class.
     */
    public static boolean isActivityShowing(Context appContext) {
        ActivityManager am = (ActivityManager)appContext
                .getSystemService(Activity.ACTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        return cn.getClassName().equals(CLASS_NAME);
    }
}
