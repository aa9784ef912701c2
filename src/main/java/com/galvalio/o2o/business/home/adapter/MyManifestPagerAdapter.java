package com.galvalio.o2o.business.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.fragment.DishManifestFragment;
import com.galvalio.o2o.business.home.fragment.FindFoodManifestFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * Pages of "my star": the starred dishes, then the starred restaurants.
 */
public class MyManifestPagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_DISH = 0;
    private static final int PAGE_STORE = 1;

    private DishManifestFragment dishFragment;
    private FindFoodManifestFragment storeFragment;

    public MyManifestPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == PAGE_DISH) {
            return new DishManifestFragment();
        }
        return new FindFoodManifestFragment();
    }

    /**
     * Keeps the fragment really shown at each page, which after a restore is the one the
     * fragment manager brought back rather than a new one from getItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof DishManifestFragment) {
            dishFragment = (DishManifestFragment) item;
        } else if (item instanceof FindFoodManifestFragment) {
            storeFragment = (FindFoodManifestFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == PAGE_STORE ? ResourceUtils.getString(R.string.food_scenes)
                : ResourceUtils.getString(R.string.food_cuisines);
    }

    /**
     * Reloads both starred lists; pages not created yet load fresh when shown.
     */
    public void refreshManifests() {
        if (dishFragment != null) {
            dishFragment.reloadData();
        }
        if (storeFragment != null) {
            storeFragment.reload();
        }
    }
}
