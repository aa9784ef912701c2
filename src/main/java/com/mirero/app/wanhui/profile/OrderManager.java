/*
 * Shows the user's orders under a radio tab header for coupon, deal and product orders. When a tab
 * is checked, the matching list fragment is swapped into the refreshable list. The selected tab is
 * held as the radio button's view id, not as a position. It comes from the intent (coupon by
 * default), is re-checked on each resume, and is updated in onCheckedChanged, the one place that
 * switches fragments.
 */
package com.mirero.app.wanhui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.trade.fragment.CouponOrderList;
import com.mirero.app.wanhui.trade.fragment.DealOrderList;
import com.mirero.app.wanhui.trade.fragment.ProductOrderList;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class OrderManager extends FragmentGroupActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * The extra holds one of the TAB_ view ids below, not a zero-based index.
     */
    public static final String INTENT_ORDER_INDEX = "orderIndex";

    public static final int TAB_COUPON_ORDER = R.id.rb_tab_coupon_order;
    public static final int TAB_DEAL_ORDER = R.id.rb_tab_deal_order;
    public static final int TAB_PRODUCT_ORDER = R.id.rb_tab_product_order;
    private RadioGroup mRbTab;
    /**
     * View id of the last checked tab, so returning to the screen selects the same tab again.
     */
    private int mFragmentIndex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_manager);
        mFragmentIndex = getIntent().getIntExtra(INTENT_ORDER_INDEX, TAB_COUPON_ORDER);
        initViews();
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	// Checking the button fires onCheckedChanged, which shows the fragment. If the button is
    	// already checked, nothing fires and the current fragment stays.
    	checkTab(mFragmentIndex);
    }
   
    private void initViews() {
        // 标题栏
        TextView title = (TextView)findViewById(R.id.title_bar_title);
        title.setText(R.string.my_profile_my_order);
        ImageButton imageButton = (ImageButton) findViewById(R.id.title_bar_left_btn);
        imageButton.setVisibility(View.VISIBLE);
        imageButton.setOnClickListener(this);
        // The tabs live in a list header inflated here, so the radio group is looked up in
        // headView rather than in the activity layout.
        View headView = LayoutInflater.from(this).inflate(R.layout.listheader_order_manager, null);
        RefreshableListView refreshableView = (RefreshableListView) findViewById(R.id.refreshable_list);
        refreshableView.getRefreshableView().addHeaderView(headView);
        mRbTab = (RadioGroup) headView.findViewById(R.id.rg_tab_bar);
        mRbTab.setOnCheckedChangeListener(this);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragemntId) {
        Class<? extends Fragment> clazz;
        switch (fragemntId) {
            case TAB_COUPON_ORDER:
                clazz = CouponOrderList.class;
                break;
            case TAB_DEAL_ORDER:
                clazz = DealOrderList.class;
                break;
            case TAB_PRODUCT_ORDER:
                clazz = ProductOrderList.class;
                break;
            default:
                // Any id other than the three tab ids is rejected, so switchPrimaryFragment must
                // only receive radio button ids from the header group.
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
        // The fragment for every tab goes into the refreshable list view's id as its container.
        return R.id.refreshable_list;
    }

    /**
     * Left empty because the first fragment is shown by checkTab in onResume instead.
     */
    @Override
    protected void initPrimaryFragment() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            finish();
        }
    }


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
        switchPrimaryFragment(checkedId);
        mFragmentIndex = checkedId;
	}
	
	public void checkTab(int index) {
		// Looks up the button by view id inside the group. An id that matches none of its buttons
		// gives null, and nothing is checked.
		RadioButton b = (RadioButton) mRbTab.findViewById(index);
		if (null != b && !b.isChecked()) {
			b.setChecked(true);
		}
	}

    public static Intent buildIntent(Context context) {
        return new Intent(context, OrderManager.class);
    }
    
    /**
     * fragmentIndex is read back in onCreate as a radio button id, so pass one of the TAB_
     * constants.
     */
    public static Intent buildIntent(Context context, int fragmentIndex) {
        Intent i = new Intent(context, OrderManager.class);
        i.putExtra(INTENT_ORDER_INDEX, fragmentIndex);
        return i;
    }
}
