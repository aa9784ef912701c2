/*
 * Hosts the campaign list screen. On creation it reports the event to the statistics aspect, then
 * builds a CampaignListFragment from the launching intent's extras and shows it through the base
 * activity's showFragment. The static block prepares the join point description once, when the
 * class loads, so it exists before any onCreate uses it.
 */
package com.galvalio.o2o.business.campaign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.campaign.fragment.CampaignListFragment;
import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CampaignActivity extends GalvalioBaseAsyncActivity {

    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    /**
     * Assigned in the static block at class load; it is not final, so any code can reassign it.
     */
    public static String selectAreaKey;

    static {
        initJoinPoints();
        selectAreaKey = "select_campaign_area";
    }

    // Join point used by the statistics aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("CampaignActivity.java", CampaignActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.campaign.activity.CampaignActivity",
                "android.os.Bundle", "onSaveInstanceState", "", "void"), 40);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.campaign_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The join point is built and tracked before super.onCreate, so the creation is recorded
        // even if later setup fails.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        StatTracker.aspectOf().trackActivityCreate(joinPoint);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null)
            bundle = intent.getExtras();
        // The bundle stays null when there is no intent or it has no extras, and the fragment then
        // starts without arguments; fragment is the base activity's field that showFragment
        // displays.
        fragment = (BaseFragment) Fragment.instantiate(this, CampaignListFragment.class.getName(), bundle);
        showFragment(fragment);
    }

}
