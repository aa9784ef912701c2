/*
 * Hosts a KTV store's detail screen as two fragments over one pull-to-refresh list: a store detail
 * fragment inside a list header, and a room price list fragment at the list itself. onCreate adds
 * the inflated header view to the list and reads the store, city, name and date from the intent.
 * Both argument methods pass the same four values to their fragments under the same keys. The
 * chosen date defaults to the current time when the caller omits it.
 */
package com.mirero.app.ktv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.fragment.KtvDetailFragment;
import com.mirero.app.ktv.fragment.KtvRoomPriceListFragment;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class KtvDetail extends FragmentGroupActivity implements View.OnClickListener {

    private String mKtvId;
    private String mCityId;
    private String mKtvName;
    private long mChosenDate;
    
    public static final String INTENT_EXTRA_KTV_ID = "ktvId";
    public static final String INTENT_EXTRA_KTV_NAME = "ktvName";
    public static final String INTENT_EXTRA_CITY_ID = "cityId";
    public static final String INTENT_EXTRA_CHOSEN_DATE = "chosenDate";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ktv_detail);
        
        ImageButton backBtn = (ImageButton) findViewById(R.id.title_bar_left_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        
        LayoutInflater inflater = LayoutInflater.from(this);
        RefreshableListView refreshableList = (RefreshableListView) findViewById(R.id.refreshable_list);
        // The header is added with null data and as not selectable, so taps on it are not reported
        // as list item clicks; its container later holds the primary fragment.
        View headView = inflater.inflate(R.layout.ktv_listheader_ktv_detail, null);
        refreshableList.getRefreshableView().addHeaderView(headView, null, false);
        
        // The argument methods below read these fields, so the fields must be set before any
        // fragment is created.
        Intent intent = getIntent();
        mKtvId = intent.getStringExtra(INTENT_EXTRA_KTV_ID);
        mCityId = intent.getStringExtra(INTENT_EXTRA_CITY_ID);
        mKtvName = intent.getStringExtra(INTENT_EXTRA_KTV_NAME);
        mChosenDate = intent.getLongExtra(INTENT_EXTRA_CHOSEN_DATE, System.currentTimeMillis());
    }
    

    
    @Override
    protected void initPrimaryFragment() {
        // Passes id 0, but getPrimaryFragmentClass ignores the id and always returns the detail
        // fragment.
        switchPrimaryFragment(0);
    }



    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        return KtvDetailFragment.class;
    }



    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        // The keys are string literals equal to the INTENT_EXTRA values, not the constants
        // themselves, so renaming a constant does not change them.
        Bundle bundle = new Bundle();
        bundle.putString("cityId", mCityId);
        bundle.putString("ktvId", mKtvId);
        bundle.putString("ktvName", mKtvName);
        bundle.putLong("chosenDate", mChosenDate);
        return bundle;
    }



    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        // The primary fragment goes into the header container that onCreate inflated.
        return R.id.ll_listheader_container;
    }



    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int currentFragmentId) {
        return KtvRoomPriceListFragment.class;
    }



    @Override
    protected Bundle getSecondaryFragmentArguments(int currentFragmentId) {
        Bundle bundle = new Bundle();
        bundle.putString("cityId", mCityId);
        bundle.putString("ktvId", mKtvId);
        bundle.putString("ktvName", mKtvName);
        bundle.putLong("chosenDate", mChosenDate);
        return bundle;
    }



    @Override
    protected int getSecondaryFragmentStubId(int fragmentId) {
        // The secondary fragment is placed at the refreshable list's id, below the header.
        return R.id.refreshable_list;
    }

    
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.title_bar_left_btn == id) {
            // The back event is logged after finish(); finish only requests closing, so the
            // logging call still runs.
            finish();
            MobclickAgent.onEvent(this, "KTV_STOREDETAIL_BACK");
        }
    }
    
    
    public static Intent buildIntent(Context context, String cityId, String ktvId, String KtvName, long chosenDate) {
        Intent intent = new Intent(context, KtvDetail.class);
        intent.putExtra(INTENT_EXTRA_CITY_ID, cityId);
        intent.putExtra(INTENT_EXTRA_KTV_ID, ktvId);
        intent.putExtra(INTENT_EXTRA_KTV_NAME, KtvName);
        intent.putExtra(INTENT_EXTRA_CHOSEN_DATE, chosenDate);
        return intent;
    }
}
