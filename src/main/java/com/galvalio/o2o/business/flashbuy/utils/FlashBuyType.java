/*
 * Names the two flash-sale tabs, each tied to the view id of its tab layout and the fully
 * qualified class name of the fragment that shows it; the ids are the same ones
 * FlashBuyTabTitleContainer looks up.
 */
package com.galvalio.o2o.business.flashbuy.utils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.fragment.FlashBuyStartDoingFragemt;
import com.galvalio.o2o.business.flashbuy.fragment.FlashBuyWillStartTabFragment;

public enum FlashBuyType {
    willstart{
        @Override
        public int getResId() {
            return R.id.flashbuy_willstart_layout;
        }

        @Override
        public String getFragmentName() {
            return FlashBuyWillStartTabFragment.class.getName();
        }
    },
    startdoing {
        @Override
        public int getResId() {
            return R.id.flashbuy_startdoing_layout;
        }

        @Override
        public String getFragmentName() {
            return FlashBuyStartDoingFragemt.class.getName();
        }
    };

    /**
     * Every constant must override both methods; the fragment is given as a class-name string, not
     * as an instance.
     */
    public abstract int getResId();
    public abstract String getFragmentName();
}
