/*
 * Builds the orders panel of the profile screen: a header row plus four state tiles, for unpaid,
 * paid, comment and cancel orders. When inflation finishes, bindViews finds the tiles, gives each
 * a label and icon, attaches a click listener and fills the header. Each listener checks the login
 * state through GalvalioAccountManager. A logged-in user gets the matching list activity and a
 * ProfileTracker event; otherwise the user is sent to log in. The unpaid tile's count view is kept
 * so callers can push the unpaid count through getShowUnpayCountListener.
 */
package com.galvalio.o2o.business.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.activity.CommentListActivity;
import com.galvalio.o2o.business.order.activity.MyOrdersActivity;
import com.galvalio.o2o.business.order.activity.MyRefundsActivity;
import com.galvalio.o2o.business.order.activity.UnpickOrderListActivity;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.galvalio.o2o.business.profile.stat.ProfileTracker;
import com.galvalio.o2o.business.profile.view.MainMyListItemView;
import com.galvalio.o2o.push.UnpayCountListener;
import com.mirero.mvc.BaseView;

/**
 * 订单列表View
 * 
 *
 */
public class ProfileOrderContainerView extends RelativeLayout implements BaseView {

    public ProfileOrderContainerView(Context context) {
        super(context);
    }

    public ProfileOrderContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileOrderContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children exist only after inflation, so binding runs here rather than in the
        // constructors.
        bindViews();
    }

    private void bindViews() {
        orderHeader = (MainMyListItemView) findViewById(R.id.profile_order_header);
        orderContainer = (LinearLayout) findViewById(R.id.profile_order_container);

        unpayItem = (ProfileOrderStateItemView) findViewById(R.id.layout_order_unpay);
        paidItem = (ProfileOrderStateItemView) findViewById(R.id.layout_order_paid);
        commentItem = (ProfileOrderStateItemView) findViewById(R.id.layout_order_comment);
        cancelItem = (ProfileOrderStateItemView) findViewById(R.id.layout_order_cancel);

        unpayItem.setItemContent(R.string.label_txt_order_unpay, R.drawable.profile_icon_unpaid);
        // MessageEntryView is assignable to UnpayCountListener, so the unpaid tile's icon view
        // itself is stored as the count listener.
        unpayCountListener = unpayItem.getOnCountChangerListener();
        // The listener fields are initialized during construction, before onFinishInflate runs, so
        // none of these setOnClickListener calls receives null.
        unpayItem.setOnClickListener(unpayClickListener);

        paidItem.setItemContent(R.string.label_txt_order_workable, R.drawable.profile_icon_workable);
        // The paid tile opens the unpicked order list through unpickClickListener.
        paidItem.setOnClickListener(unpickClickListener);

        commentItem.setItemContent(R.string.label_txt_order_criticism, R.drawable.profile_icon_criticism);
        commentItem.setOnClickListener(commentClickListener);

        cancelItem.setItemContent(R.string.label_txt_order_cancel_goods, R.drawable.profile_icon_cancel_goods);
        // The cancel tile opens the refund list.
        cancelItem.setOnClickListener(refundClickListener);

        initHeader();
    }

    private void initHeader() {
        orderHeader.setTitleAndIcon(R.string.my_profile_my_order, R.drawable.profile_icon_order);
        // The text view with id unpay_count gets the fixed to-orders label in color c4 here, not a
        // count.
        TextView txtTitle = (TextView) findViewById(R.id.unpay_count);
        txtTitle.setTextColor(getResources().getColor(R.color.c4));
        txtTitle.setText(R.string.label_txt_to_orders);
    }

    public MainMyListItemView getOrderHeader() {
        return orderHeader;
    }

    public LinearLayout getOrderContainer() {
        return orderContainer;
    }

    /**
     * 获取显示待支付订单数量的接口listener
     */
    public UnpayCountListener getShowUnpayCountListener() {
        // Null until inflation has finished and bindViews has run.
        return unpayCountListener;
    }

    private MainMyListItemView orderHeader;
    private LinearLayout orderContainer;
    private ProfileOrderStateItemView unpayItem;
    private ProfileOrderStateItemView paidItem;
    private ProfileOrderStateItemView commentItem;
    private ProfileOrderStateItemView cancelItem;

    /**
     * 待支付数量listener
     */
    private UnpayCountListener unpayCountListener;

    /**
     * 待支付订单
     */
    private OnClickListener unpayClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if(GalvalioAccountManager.getInstance().isLogin()) {
                // Opens the order list filtered to unpaid orders: SHOW_UNPAID sets its title, and
                // the type and status strings become the list fragment's arguments.
                MyOrdersActivity.startWithStatus(getContext(), OrderUtils.ShowStatus.SHOW_UNPAID, OrderUtils.OrderType.ORDERTYPE_UNPAY.getOrderType(),
                        OrderUtils.OrderStatus.ORDERSTATUS_UNPAY.getOrderStatus());
                // The click is tracked only after a logged-in launch; a login redirect is not
                // recorded.
                ProfileTracker.trackUnpaidOrdersClick();
            } else {
                LoginActivity.start(getContext());
            }
        }
    };

    /**
     * 已支付订单
     */
    private OnClickListener unpickClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (GalvalioAccountManager.getInstance().isLogin()) {
                UnpickOrderListActivity.start(getContext());
                ProfileTracker.trackUnpickOrdersClick();
            } else {
                LoginActivity.start(getContext());
            }
        }
    };

    /**
     * 待评论订单
     */
    private OnClickListener commentClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // launchAfterLogin gets the comment list intent whether or not the user is logged in,
            // and the tracking check below reads the login state after that call.
            GalvalioAccountManager.getInstance().launchAfterLogin(getContext(), CommentListActivity.getLaunchIntent(getContext()));

            if (GalvalioAccountManager.getInstance().isLogin()) {
                ProfileTracker.trackCommentOrdersClick();
            }
        }
    };
    
    /**
     * 退款、退货订单列表
     */
    private OnClickListener refundClickListener = new OnClickListener(){

        @Override
        public void onClick(View v) {
            
            if(GalvalioAccountManager.getInstance().isLogin()){
                MyRefundsActivity.start(getContext());
                ProfileTracker.trackRefundOrdersClick();
            } else {
                // This tile goes to login through the account manager's startLogin, instead of the
                // LoginActivity.start used by the other tiles.
                GalvalioAccountManager.getInstance().startLogin(getContext());
            }
            
        }        
    };

    @Override
    public View getView() {
        return this;
    }

}
