package com.calvotor.app.trade.fragment;

import android.support.v4.app.Fragment;

/**
 * 支付失败页
 * 
 */
public class PayFailFragment extends Fragment {

}
