/*
 * Builds the record screen's tab pages from the card model in the host's arguments and binds them
 * to a ViewPager and TabLayout. The constructor runs buildTabs, which registers one
 * FragmentLauncher per tab, each opening BusQrcodeRecordListFragment with a cloned bundle whose
 * card model carries a transaction code and the tab's tag. registerTab keeps tabPages and the
 * tag-to-position map in step. setup must be called afterwards: it attaches the adapter, selects
 * the page for a tag, and from then on keeps the host title, currentTabKey and the paging flag
 * matched to whichever tab is selected.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.framework.view.CustomViewPager;
import com.galvalio.ps.R;
import com.galvalio.ps.common.fragment.FragmentLauncher;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeTransCardDataModel;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BusQrcodeRecordTabNavigation {

    /**
     * host
     */
    private BaseFragment hostFragment;

    private FragmentManager fragmentManager;

    private CustomViewPager viewPager;

    private TabLayout tabLayout;

    /**
     * tab page config set
     */
    private final List<FragmentLauncher> tabPages;

    /**
     * tab key - position map
     */
    private final ArrayMap<String, Integer> tabIndexByKey;

    /**
     * Reads tabPages on every call, so it reflects whatever tabs were registered before setup
     * attaches it.
     */
    private BusQrcodeRecordAdapter pagerAdapter;

    /**
     * Tag of the selected tab, set by selectTab and then by the tab-selected listener.
     */
    private String currentTabKey;

    /**
     * Source card model; also read by updateTitle to choose the cancellation or return title.
     */
    private BusQrcodeTransCardDataModel cardData;

    public BusQrcodeRecordTabNavigation(BaseFragment fragment, FragmentManager fm, CustomViewPager viewPager, TabLayout tabLayout, Bundle arguments) {
        hostFragment = fragment;
        fragmentManager = fm;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        // Both collections must exist before buildTabs runs, since it fills them.
        tabPages = new ArrayList<>(4);
        tabIndexByKey = new ArrayMap<>(4);
        buildTabs(arguments);
        pagerAdapter = new BusQrcodeRecordAdapter(fragmentManager);
    }

    /**
     * 根据传递进来的卡参数建立不同的Tab页
     */
    private void buildTabs(Bundle arguments) {
        this.cardData = (BusQrcodeTransCardDataModel) arguments.getSerializable("card_data");
        // If card_data is missing, no tab is added and tabPages stays empty.
        if (cardData != null) {
            String flagOne = cardData.getAcType();
            String flagTwo = cardData.getIsCloseCard();
            String flagThree = cardData.getLogOutFlag();

            // These two are added whenever card data is present, so they always take positions 0
            // and 1.
            addTab(R.string.bus_qrcode_record_detail_type_all, "all", arguments);
            addTab(R.string.bus_qrcode_record_detail_type_riding, "consumption", arguments);

            //充值页面,按卡类型决定是否显示
            if (!BusQrcodeRouter.isFlagOneAlt(flagOne)) {
                addTab(R.string.bus_qrcode_record_detail_type_recharge, "recharge", arguments);
            }

            //注销标志成立时显示注销页面
            if (BusQrcodeRouter.isCancellationFlag(flagThree)) {
                // With both this and the next flag set, two pages share the tag "return";
                // registerTab then maps "return" to the later one, e.g. all 0, consumption 1,
                // recharge 2, return 3 and 4 gives "return" → 4.
                addTab(R.string.bus_qrcode_record_detail_type_cancellation, "return", arguments);
            }

            //退卡标志成立时显示退款页面
            if (BusQrcodeRouter.isEmptyCodeF(flagTwo)) {
                addTab(R.string.bus_qrcode_record_detail_type_return, "return", arguments);
            }
        }
    }

    private void addTab(@StringRes int titleResId, String fragmentType, Bundle arguments) {
        registerTab(new FragmentLauncher()
                .setFragmentClass(BusQrcodeRecordListFragment.class)
                .setArguments(buildTabArgs(fragmentType, arguments))
                .setTitle(titleResId)
                .setTag(fragmentType).setAutoSetToolbarOutside(false));
    }

    private Bundle buildTabArgs(String fragmentType, Bundle arguments) {
        // Bundle.clone is shallow, so card_data is replaced below instead of edited, leaving the
        // caller's bundle unchanged.
        Bundle bundle = (Bundle) arguments.clone();
        // Transaction code and fragment tag are set on the object cardData.clone() returns, not on
        // cardData itself.
        BusQrcodeTransCardDataModel cardDataModel = cardData.clone();
        //传递交易查询字段
        if (BusQrcodeRouter.isRechargeType(fragmentType)) {
            cardDataModel.setTxnCode("01");
        } else if (BusQrcodeRouter.isConsumptionType(fragmentType)) {
            cardDataModel.setTxnCode("02");
        } else if (BusQrcodeRouter.isReturnType(fragmentType)) {
            cardDataModel.setTxnCode("03");
        } else {
            cardDataModel.setTxnCode("00");
        }
        cardDataModel.setFragmentTag(fragmentType);
        bundle.putSerializable("card_data", cardDataModel);
        return bundle;
    }

    private void registerTab(FragmentLauncher launcher) {
        // The stored value is tabPages.size() before the add, i.e. the new launcher's index, as
        // long as earlier tags were distinct; a repeated key does not grow the map.
        tabIndexByKey.put(launcher.getTag(), tabIndexByKey.size());
        tabPages.add(launcher);
    }

    public void setup(String tag) {
        tabLayout.setupWithViewPager(viewPager);

        // Keeps every page alive: with 4 tabs the limit is 3, so no page is destroyed when swiping
        // away from it.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.setAdapter(pagerAdapter);

        // Runs before the listener is added, so the first title and paging flag are set here, not
        // by onTabSelected.
        selectTab(tag);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Takes the tag from the page at the selected position, so title and paging follow
                // that page's launcher.
                currentTabKey = getPage(tab.getPosition()).getTag();
                updateTitle(currentTabKey);
                viewPager.setPagingEnabled(getPage(tab.getPosition()).isEnabled());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * @param tag the key of target tab
     *            select the tab with the corresponding key
     */
    private void selectTab(String tag) {
        // An empty, null or unregistered tag resolves to index 0; tabPages must hold at least that
        // many entries for getPage to succeed.
        int index = indexOfTab(tag);
        viewPager.setPagingEnabled(getPage(index).isEnabled());
        // false switches pages without the scroll animation.
        viewPager.setCurrentItem(index, false);
        // Stores the tag as given, not the tag of the page at the resolved index.
        currentTabKey = tag;
        updateTitle(currentTabKey);
    }

    private void updateTitle(String tag) {
        if (BusQrcodeRouter.isConsumptionType(tag)) {
            hostFragment.setTitle(ResourceUtils.getString(R.string.bus_qrcode_riding_record_riding_title));
        } else if (BusQrcodeRouter.isRechargeType(tag)) {
            hostFragment.setTitle(ResourceUtils.getString(R.string.bus_qrcode_riding_record_recharge_title));
        } else if (BusQrcodeRouter.isReturnType(tag)) {
            // The title for any return-type tab depends only on the card's log-out flag, not on
            // which "return" page is shown.
            if (BusQrcodeRouter.isCancellationFlag(cardData.getLogOutFlag())) {
                hostFragment.setTitle(ResourceUtils.getString(R.string.bus_qrcode_riding_record_cancellation_title));
            } else {
                hostFragment.setTitle(ResourceUtils.getString(R.string.bus_qrcode_riding_record_return_title));
            }
        } else {
            hostFragment.setTitle(ResourceUtils.getString(R.string.bus_qrcode_riding_record_all_title));
        }
    }

    /**
     * @param tag tab key
     * @return the index of Tab
     */
    private int indexOfTab(String tag) {
        int position = 0;
        if (!TextUtils.isEmpty(tag)) {
            Integer index = tabIndexByKey.get(tag);
            // A tag with no registered tab, e.g. "recharge" when that tab was skipped, falls back
            // to position 0.
            position = (index == null) ? 0 : index.intValue();
        }
        return position;
    }

    private FragmentLauncher getPage(int position) {
        // Throws IndexOutOfBoundsException for a position outside the registered pages.
        return tabPages.get(position);
    }

    /**
     * Serves titles, fragments and count straight from tabPages; FragmentPagerAdapter calls
     * getItem only for positions whose fragment the FragmentManager does not already hold.
     */
    public class BusQrcodeRecordAdapter extends FragmentPagerAdapter {

        public BusQrcodeRecordAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getPage(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return getPage(position).getFragment();
        }

        @Override
        public int getCount() {
            return tabPages.size();
        }

    }
}
