/*
 * Runs a two-step picker in one fragment slot: first a city list, then the store list for the
 * chosen city. The intent chooses the starting step, which is the city list by default.
 * switchToSelectKtvStore records the picked city in KtvGlobal's remote model and in mCityId, then
 * swaps in the store list. The listener methods getCityId and getInitFragmentId expose the city id
 * and starting step. Back returns from the store list to the city list, and from the city list it
 * closes the screen.
 */
package com.mirero.app.ktv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.fragment.SelectKtvCityList;
import com.mirero.app.ktv.fragment.SelectKtvStoreList;
import com.mirero.app.ktv.model.KtvGlobal;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.KtvCity;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public class SelectKtvCityAndStore extends FragmentGroupActivity implements SelectKtvStoreList.OnKtvCityChangeListener {

    public static final String INTENT_EXTRA_FRAGMENT_ID = "fragment_id";
    public static final int FRAGMENT_ID_SELECT_KTV_CITY = 1;
    public static final int FRAGMENT_ID_SELECT_KTV_STORE = 2;
    
    public static final String INTENT_EXTRA_SOURCE = "source";

    private int mInitFragmentId;
    private String mCityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_stub);
        
        // Any value other than 1 or 2 makes getPrimaryFragmentClass throw
        // IllegalArgumentException.
        mInitFragmentId = getIntent().getIntExtra(INTENT_EXTRA_FRAGMENT_ID, FRAGMENT_ID_SELECT_KTV_CITY);
        
        // mCityId starts from the model's current city, so opening directly at the store step
        // still has a city id; it stays null when the model has none.
        KtvCity city = KtvGlobal.getInst().mRemoteModel.getCurrentKtvCity();
        if (city != null) {
            mCityId = city.getSpecialString();
        }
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
        switchPrimaryFragment(mInitFragmentId);
    }

	@Override
	protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
		Class<? extends Fragment> clazz = null;
		
		switch (fragmentId) {
		case FRAGMENT_ID_SELECT_KTV_CITY:
			clazz = SelectKtvCityList.class;
			// Showing the city list resets the starting step to the city value, so
			// getInitFragmentId returns 1 afterwards, even if the screen opened at the store step.
			mInitFragmentId = FRAGMENT_ID_SELECT_KTV_CITY;
			break;
		case FRAGMENT_ID_SELECT_KTV_STORE:
			clazz = SelectKtvStoreList.class;
			break;
		default:
			throw new IllegalArgumentException();
		}
		
		return clazz;
	}
	
	public void switchToSelectKtvStore(KtvCity ktvCity) {
	    // A null city is ignored, and the store list is not shown.
	    if (ktvCity != null) {
    	    // The city is saved before switching, so getCityId already returns the new id when the
    	    // store list is created.
    	    KtvGlobal.getInst().mRemoteModel.setCurrentCity(ktvCity);
    	    mCityId = ktvCity.getSpecialString();
    		switchPrimaryFragment(FRAGMENT_ID_SELECT_KTV_STORE);
	    }
	}
	
    @Override
    protected Bundle getPrimaryFragmentArguments(int currentFragmentId) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }
    
    private void back() {
        // From the city list, back closes the screen; from the store list, it swaps back to the
        // city list.
        if (mCurrentPrimaryFragment instanceof SelectKtvCityList) {
            finish();
        } else if (mCurrentPrimaryFragment instanceof SelectKtvStoreList) {
            switchPrimaryFragment(FRAGMENT_ID_SELECT_KTV_CITY);
        }
    }

    public static Intent buildIntent(Context context, int fragmentId) {
        Intent intent = new Intent(context, SelectKtvCityAndStore.class);
        intent.putExtra(INTENT_EXTRA_FRAGMENT_ID, fragmentId);
        return intent;
    }

    @Override
    public String getCityId() {
        return mCityId;
    }

    @Override
    public int getInitFragmentId() {
        return mInitFragmentId;
    }
}
