/*
 * Runs a two-step picker, first a city list and then the cinema list for a chosen city, inside one
 * fragment container. The launch Intent from buildIntent sets the starting step, the origin
 * screen, an optional city id and an optional Intent to run when leaving; onCreate stores these in
 * fields. toSelectCinema records the city before switching, so getPrimaryFragmentArguments can
 * pass it to the cinema list. Back navigation returns from cinemas to cities, then leaves by a
 * route chosen from the origin and a saved preference flag.
 */
package com.calvotor.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.calvotor.app.fragments.list.SelectCinemaList;
import com.calvotor.app.fragments.list.SelectCityList;

public class SelectCityAndCinema extends FragmentGroupActivity implements SelectCinemaList.OnCityChangeListener {

    /**
     * Step indices are also the fragment indices passed to switchPrimaryFragment.
     */
    public final static int SELECT_CITY_STEP_INDEX = 0;
    public final static int SELECT_CINEMA_STEP_INDEX = 1;

    /**
     * Origin codes for the screen this picker was opened from. onBackPressed checks the
     * show-related codes to decide how to leave.
     */
    public final static int FROM_HOME = 1;
    public final static int FROM_SHOW = 2;
    public final static int FROM_CITY_LIST = 3;
    public final static int FROM_CITY_LIST_TO_HOME = 4;
    public final static int FROM_CITY_LIST_TO_SHOW = 5;
    public final static int FROM_FRIST_IN = 6;
    public final static int FROM_CINEMA_DETAIL = 7;
    public final static int FROM_CITY_LIST_TO_CINEMA_DETAIL = 8;

    public static final String INTENT_EXTRA_CITY_ID = "cityId";
    private static final String INTENT_EXTRA_SETP_INDEX = "stepIndex";
    public static final String INTENT_EXTRA_FROM = "from";

    public static final String INTENT_EXTRA_PENDING_INTENT = "pendingIntent";

    private int mStepIndex;
    private int mFromType;
    private String mCityId;
    private Intent mPendingIntent;
    private SharedPreferences mSP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_stub);
        mSP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Intent intent = getIntent();
        mStepIndex = intent.getIntExtra(INTENT_EXTRA_SETP_INDEX, SELECT_CITY_STEP_INDEX);
        // Until the cinema_selected preference is true, the origin is forced to FROM_FRIST_IN
        // whatever the Intent says. Once it is true, a missing extra means FROM_HOME.
        if (!mSP.getBoolean("cinema_selected", false)) 
            mFromType = FROM_FRIST_IN;
        else
            mFromType = intent.getIntExtra(INTENT_EXTRA_FROM, FROM_HOME);
        // May be null, in which case gotoHome falls back to the Home screen.
        mPendingIntent = (Intent) intent.getParcelableExtra(INTENT_EXTRA_PENDING_INTENT);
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

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(mStepIndex);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int idx) {
        
        // Unknown indices fall back to the city list rather than failing.
        switch (idx) {
            case SELECT_CITY_STEP_INDEX:
                return SelectCityList.class;
            case SELECT_CINEMA_STEP_INDEX:
                return SelectCinemaList.class;
            default:
                return SelectCityList.class;
        }

    }

    public void toSelectCity() {
        switchPrimaryFragment( SELECT_CITY_STEP_INDEX);
    }

    /**
     * The city id is stored before the switch because getPrimaryFragmentArguments reads mCityId
     * for the cinema step. The listener is attached only if the switch left a SelectCinemaList in
     * place.
     */
    public void toSelectCinema(String cityId) {
        mCityId = cityId;
        switchPrimaryFragment(SELECT_CINEMA_STEP_INDEX);
        if (mCurrentPrimaryFragment instanceof SelectCinemaList) {
            ((SelectCinemaList) mCurrentPrimaryFragment)
                    .setOnCityChangeListener(SelectCityAndCinema.this);
        }
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int idx) {
        // mStepIndex is reset to the launch step on every call, so getStepIndex reports the
        // Intent's step, not the step just switched to.
        mStepIndex = getIntent().getIntExtra(INTENT_EXTRA_SETP_INDEX, SELECT_CITY_STEP_INDEX);

        Bundle args = null;
        switch (idx) {
            case SELECT_CITY_STEP_INDEX:
                // nothing to do
                break;
            // A city chosen in this session wins. Only when none is set does the Intent's city id
            // apply, and that may still be null.
            case SELECT_CINEMA_STEP_INDEX:
                if (TextUtils.isEmpty(mCityId))
                    mCityId = getIntent().getStringExtra(INTENT_EXTRA_CITY_ID);
                args = SelectCinemaList.buildArguments(mCityId);
                break;
        }
        return args;
    }

    @Override
    protected int getPrimaryFragmentStubId(int idx) {
        return R.id.fragment_stub;
    }

    /**
     * From the cinema list, back returns to the city list. From the city list, if a cinema was
     * chosen before, openings from a show screen simply close and every other origin goes through
     * gotoHome. With no cinema chosen yet, the default back handling runs.
     */
    @Override
    public void onBackPressed() {

        if (mCurrentPrimaryFragment instanceof SelectCinemaList) {
            toSelectCity();
        } else {
            if (mSP.getBoolean("cinema_selected", false)) {
                if ((mFromType == FROM_SHOW) || (mFromType == FROM_CITY_LIST_TO_SHOW))
                    super.onBackPressed();
                else {
                    gotoHome();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public String getCityId() {
        return mCityId;
    }

    public int getFromType() {
        return mFromType;
    }
    
    public int getStepIndex() {
        return mStepIndex;
    }

    public void setFromType(int fromType) {
        mFromType = fromType;
    }

    /**
     * Starts the pending Intent if one was supplied. Otherwise it starts Home with
     * FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing Home. The picker finishes
     * in either case.
     */
    public void gotoHome() {
        Intent intent;
        if (mPendingIntent != null) {
            intent = mPendingIntent;
            startActivity(intent);
        } else {
            intent = new Intent(this, Home.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    public static Intent buildIntent(Context context, int stepIndex, String cityId, int from) {
        return buildIntent(context, stepIndex, cityId, from, null);
    }

    /**
     * A null or empty cityId is left out, so the cinema step then finds no city extra.
     * pendingIntent is always put, even when it is null.
     */
    public static Intent buildIntent(Context context, int stepIndex, String cityId, int from,
            Intent pendingIntent) {
        Intent intent = new Intent(context, SelectCityAndCinema.class);
        intent.putExtra(INTENT_EXTRA_SETP_INDEX, stepIndex);
        intent.putExtra(INTENT_EXTRA_FROM, from);
        if (!TextUtils.isEmpty(cityId))
            intent.putExtra(INTENT_EXTRA_CITY_ID, cityId);
        intent.putExtra(INTENT_EXTRA_PENDING_INTENT, pendingIntent);
        return intent;
    }
}
