package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.os.Bundle;

import com.galvalio.o2o.base.fragment.FFBaseH5Fragment;

/**
 * The H5 page of an online recharge order that could not be completed here; the base fragment
 * loads the "url" argument.
 */
public class OnlineRechargeAddFailFragment extends FFBaseH5Fragment {

    public static Bundle newArguments(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        return args;
    }
}
