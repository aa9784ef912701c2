/*
 * Hosts one tab for each entry of the life_payment_type_list string array, and each tab is a
 * PayRecordListItemFragment filtered by bill type. The tabs are built in onStartLoading, not at
 * inflation. setupTabs appends delegates to fragmentDelegates, which the base class reads through
 * getFragmentDelegates, and then passes that list to appendFragment.
 */
package com.galvalio.o2o.business.lifepayment.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabDelegate;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHeaderInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.commonUI.widget.sliding.SlidingPagerSlidingTabTrip;
import com.galvalio.o2o.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费历史记录列表Fragment
 */
public class PayRecordListFragment extends TabHostFragment{

    private SlidingPagerSlidingTabTrip tabsView;
    /**
     * Filled only by setupTabs and handed to the base class through getFragmentDelegates.
     */
    private List<TabDelegate> fragmentDelegates = new ArrayList<>();

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        bindViews(rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        setupTabs();
    }

    private void bindViews(View rootView){
        tabsView = (SlidingPagerSlidingTabTrip) rootView.findViewById(R.id.tabs);
    }

    @Override
    public List<TabDelegate> getFragmentDelegates() {
        return fragmentDelegates;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_record_list_fragment;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    private void setupTabs(){
        String[] typeArray = getResources().getStringArray(R.array.life_payment_type_list);
        // i runs from 1 to the array length so that it equals the bill type, and each tab title
        // uses entry i-1. With three entries, the tabs get types 1, 2 and 3 and titles from
        // entries 0, 1 and 2. A fourth entry would leave extra null, so its fragment's billType
        // keeps its default of 0.
        for(int i = 1; i <= typeArray.length; i++){
            Bundle extra = null;
            switch(i){
                case 1:
                    extra = PayRecordListItemFragment.newArguments(1); //水费
                    break;
                case 2:
                    extra = PayRecordListItemFragment.newArguments(2); //电费
                    break;
                case 3:
                    extra = PayRecordListItemFragment.newArguments(3); //煤气费
                    break;
                default:
                    break;
            }
            // The same string is passed as both arguments of TabHeaderInfo.
            TabHeaderInfo headerInfo = new TabHeaderInfo(typeArray[i-1], typeArray[i-1]);
            fragmentDelegates.add(new TabDelegate(headerInfo, PayRecordListItemFragment.class, extra));
        }
        // Hands the whole list to the base class in one call, after every delegate has been added.
        appendFragment(fragmentDelegates);
    }

}
