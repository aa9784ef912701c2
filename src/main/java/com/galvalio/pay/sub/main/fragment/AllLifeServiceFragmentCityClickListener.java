/*
 * Handles taps on the header city label by opening the city selection screen through the hot city
 * service, using the fragment's context, just as the arrow does.
 */
package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import com.galvalio.o2ocommon.ffservice.t.HotCityService;

class AllLifeServiceFragmentCityClickListener implements View.OnClickListener
{
    final AllLifeServiceFragment fragment;

    AllLifeServiceFragmentCityClickListener(final AllLifeServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        HotCityService.getHotCityService().getCityOperations().startCitySelect(this.fragment.getContext());
    }
}
