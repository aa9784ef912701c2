/*
 * ViewPager adapter that makes one ParkPayFragment for each licence in a ParkingLicenseListModel.
 * Each page is given the car licence, the in-park flag, the plaza name, and whether pages exist
 * before and after it. Page count follows the model's data list, and each notifyDataSetChanged
 * rebuilds every page.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galvalio.o2o.business.parking.fragment.ParkPayFragment;
import com.galvalio.o2o.business.parking.model.ParkingLicenseListModel;

public class ParkPayFragementPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must be non-null: getCount and getItem read it with no null check.
     */
    private ParkingLicenseListModel licenseList;

    public ParkPayFragementPagerAdapter(FragmentManager fm, ParkingLicenseListModel licenseListModel) {
        super(fm);
        this.licenseList = licenseListModel;
    }

    @Override
    public Fragment getItem(int position) {

        // With three licences, position 0 gives hasPre false and hasNext true, and position 2
        // gives true and false. With one licence, both are false.
        boolean hasPre = position != 0;
        boolean hasNext = position != getCount() - 1;

        // A null data list returns no fragment, but getCount is then 0, so a pager asks for no
        // pages.
        return licenseList.getData() != null ? ParkPayFragment.newInstance(
                licenseList.getData().get(position).getCarLicense(),
                licenseList.getData().get(position).getIsInPark(),
                licenseList.getData().get(position).getPlazaName(),
                hasPre,
                hasNext)
                : null;
    }

    @Override
    public int getCount() {
        return licenseList.getData() == null ? 0 : licenseList.getData().size();
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes
        // FragmentStatePagerAdapter drop and recreate them all from the current model.
        return POSITION_NONE;
    }
}
