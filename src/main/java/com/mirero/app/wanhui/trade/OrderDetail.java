/*
 * Shows the detail of one order, choosing the coupon-order or deal-order fragment from the order
 * type in the launching intent. The base activity asks for the fragment class, its arguments and
 * its container through the overridden callbacks once initPrimaryFragment picks the type.
 * buildIntent is the single place that writes all three extras.
 */
package com.mirero.app.wanhui.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.mirero.app.wanhui.DetailFragmentGroupActivity;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.trade.fragment.CouponOrderDetailFragment;
import com.mirero.app.wanhui.trade.fragment.DealOrderDetailFragment;

public class OrderDetail extends DetailFragmentGroupActivity {
   
    public static final int TAB_COUPON_ORDER = 1;
    public static final int TAB_DEAL_ORDER = 2;

    public static final String INTENT_EXTRA_ORDER_ID = "orderId";
    public static final String INTENT_EXTRA_ORDER_STATUS = "orderStatus";
    
    /**
     * The type key is private, so only buildIntent can set it; other callers fall back to the
     * coupon default.
     */
    private static final String INTENT_EXTRA_ORDER_TYPE = "orderType";
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {

        Class<? extends Fragment> clazz;
        switch (fragmentId) {
        case TAB_COUPON_ORDER:
            clazz = CouponOrderDetailFragment.class;
            break;
        case TAB_DEAL_ORDER:
            clazz = DealOrderDetailFragment.class;
            break;
        default:
            // Any type other than 1 or 2 throws. For example, buildIntent(ctx, id, 3, s) fails
            // when initPrimaryFragment switches to it.
            throw new IllegalArgumentException();
        }
        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        
        Intent intent = getIntent();
        Bundle arg = new Bundle();
        // Both fragment types get the same arguments: the order id (null if absent) and the status
        // (0 if absent).
        arg.putString(INTENT_EXTRA_ORDER_ID, intent.getStringExtra(INTENT_EXTRA_ORDER_ID));
        arg.putInt(INTENT_EXTRA_ORDER_STATUS, intent.getIntExtra(INTENT_EXTRA_ORDER_STATUS,0));
        return arg;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        // Both fragments use the same container, so switching replaces whatever is shown.
        return R.id.fragment_stub;
    }
    
    @Override
    protected void initPrimaryFragment() {
        Intent intent = getIntent();
        // If no type was passed, the coupon-order detail is shown.
        switchPrimaryFragment(intent.getIntExtra(INTENT_EXTRA_ORDER_TYPE, TAB_COUPON_ORDER));
    }
    
    public final static Intent buildIntent(Context context, String orderId, int orderType, int orderStatus) {
        Intent intent = new Intent(context, OrderDetail.class);
        intent.putExtra(INTENT_EXTRA_ORDER_ID, orderId);
        intent.putExtra(INTENT_EXTRA_ORDER_TYPE, orderType);
        intent.putExtra(INTENT_EXTRA_ORDER_STATUS, orderStatus);
        return intent;
    }
    
}
