/*
 * Web fragment used by InvestActivity, with no behaviour of its own.
 */
package com.galvalio.pay.sub.finance.invest.fragment;

import com.galvalio.o2o.h5.H5Fragment;

public class InvestFragment extends H5Fragment {
}
