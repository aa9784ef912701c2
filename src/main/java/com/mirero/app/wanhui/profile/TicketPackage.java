/*
 * Shows a tabbed ticket list, with the tabs held in a radio group inside a list header. It relies
 * on the FragmentGroupActivity base to swap fragments by id. Each radio button id doubles as the
 * fragment id: getPrimaryFragmentClass maps it to a list fragment class, and every fragment goes
 * into the same list container. The tab to open comes from an intent extra and is checked again in
 * every onResume. That check fires onCheckedChanged, which switches the fragment and remembers the
 * tab.
 */
package com.mirero.app.wanhui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.fragment.CouponTicketList;
import com.mirero.app.wanhui.fragment.DealTicketList;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class TicketPackage extends FragmentGroupActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Intent extra holding the radio button id of the tab to open.
     */
    public static final String INTENT_TICKET_PACKAGE_INDEX = "ticketPackageIndex";

    /**
     * Tab ids that callers pass to buildIntent; they are the radio button ids themselves.
     */
    public static final int TAB_COUPON = R.id.rb_tab_coupon;
    public static final int TAB_DEAL = R.id.rb_tab_deal;

    private RadioGroup mRbTab;

    /**
     * Last selected tab id; it starts with the coupon tab when the extra is missing.
     */
    private int mFragmentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_package);

        mFragmentIndex = getIntent().getIntExtra(INTENT_TICKET_PACKAGE_INDEX,
                R.id.rb_tab_coupon);
        initViews();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.ticket_package_tilte);

        ImageButton leftBtn = (ImageButton) findViewById(R.id.title_bar_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);

        Button rightBtn = (Button) findViewById(R.id.title_bar_right_btn);
        rightBtn.setText(getString(R.string.coupon_ticket_usage));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);

        View headView = LayoutInflater.from(this)
                .inflate(R.layout.listheader_ticket_package, null);

        RefreshableListView refreshableView = (RefreshableListView) findViewById(R.id.refreshable_list);
        refreshableView.getRefreshableView().addHeaderView(headView);

        // The tab bar lives in the list header, so it is looked up in the header view and not in
        // the activity layout.
        mRbTab = (RadioGroup) headView.findViewById(R.id.rg_tab_bar);
        mRbTab.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkTab(mFragmentIndex);
    }

    /**
     * Left empty: the first fragment is shown later, when onResume checks a tab.
     */
    @Override
    protected void initPrimaryFragment() {

    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        Class<? extends Fragment> clazz;
        switch (fragmentId) {
            case R.id.rb_tab_coupon:
                clazz = CouponTicketList.class;
                break;

            case R.id.rb_tab_deal:
                clazz = DealTicketList.class;
                break;

            default:
                // Any id other than the two tab ids is rejected.
                throw new IllegalArgumentException();
        }

        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.refreshable_list;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (R.id.title_bar_left_btn == id) {
            finish();
        } else if (R.id.title_bar_right_btn == id) {
            // coupon usage info page
            RedirectUtils.jump(this, 29, null);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The fragment is switched first, then the tab is recorded, so onResume restores the last
        // tab the user chose.
        switchPrimaryFragment(checkedId);
        mFragmentIndex = checkedId;
    }
    
    /**
     * Does nothing for an id with no radio button, or for a tab that is already checked. Only a
     * real check change fires onCheckedChanged and switches the fragment.
     */
    public void checkTab(int id){
        RadioButton b = (RadioButton) mRbTab.findViewById(id);  
        if(b != null && !b.isChecked()){
            b.setChecked(true); 
        }
    }

    /**
     * Without the index extra, the screen opens on the coupon tab.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, TicketPackage.class);
    }

    /**
     * The index should be TAB_COUPON or TAB_DEAL; any other value matches no radio button, so no
     * tab gets checked.
     */
    public static Intent buildIntent(Context context, int fragmentIndex) {
        Intent intent = new Intent(context, TicketPackage.class);
        intent.putExtra(INTENT_TICKET_PACKAGE_INDEX, fragmentIndex);
        return intent;
    }

}
