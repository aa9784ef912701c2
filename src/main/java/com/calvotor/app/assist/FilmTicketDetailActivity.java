/*
 * Shows one cinema ticket order on screen. It fetches the order by the id passed in the launching
 * Intent, then fills in the pickup place, pickup code, QR code, hall, time, seats, snacks and
 * price breakdown. It shows or hides the action buttons according to the order's state text. The
 * pickup code, order id and buyer mobile are kept in fields and reused later by the save-to-album,
 * send-code-by-SMS, refund and enlarged-QR actions. After sending a pickup SMS, the send time is
 * stored in shared preferences, so a newly opened detail screen resumes the 60 second resend
 * countdown. The ticket panel starts invisible and slides down once, the first time the window
 * gains focus with a measured height.
 */
package com.calvotor.app.assist;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.CinemaProductOrderDetail;
import com.mirero.app.cinema.dao.OrderDetail;
import com.mirero.app.cinema.model.list.NoPickUpTicketOrderModel;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.app.cinema.net.TradeAPIOrderDetail;
import com.mirero.app.cinema.net.TradeAPIPickupTicketCode;
import com.mirero.app.cinema.net.TradeAPIRefundOrder;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.IntentUtils;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.sdk.zxing.widget.QRCodeView;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.util.AmountUtils;
import com.calvotor.app.util.DialogUtils;
import com.calvotor.app.util.Storage;
import com.calvotor.app.util.TimeUtil;
import com.calvotor.app.widget.BaseDialog;
import com.calvotor.app.widget.ChooseDialog;
import com.calvotor.app.widget.CountDownButton;
import com.calvotor.app.widget.OrderTipDialog;
import com.calvotor.app.widget.TipDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 电影票详情
 */
public class FilmTicketDetailActivity extends Activity implements View.OnClickListener {

    // 电影票详情的订单id
    private static final String FILM_TICKET_ORDER_ID = "orderId";

    /**
     * Shared-preferences key holding the SystemClock.uptimeMillis() value of the last successful
     * pickup-code SMS. initCountDownTime reads it to resume the resend countdown.
     */
    public static final String COUNT_DOWN_KEY = "NoPickUpTicketDetailCountDownTime";

    /**
     * Length in milliseconds of the slide-down animation that reveals the ticket panel.
     */
    private static final int SPIT_TICKET_ANIM_DURATION = 1500;
    /**
     * Divisor applied with integer division to the order's ticket, snack and service amounts
     * before they are formatted into the price line.
     */
    private static final int TICKET_PRICE              = 100;

    // 电影票沉浸(取票码界面)
    private LinearLayout mLyTicketDetail;

    private ImageButton mBackBtn;

    private TextView    mTitleTV;

    // 取票地点
    private TextView    mPickUpTicketPlace;

    // 取票码
    private TextView    mCollectTicketCode;

    private QRCodeView  mCollectTicketQRCode;
    // 电影票状态
    private ImageView  mTicketUseState;
    // 温馨提示
    private TextView     mTicketFriendshipTip;

    // 取票按钮集合
    private LinearLayout mTicketOperation;

    private Button        mServicePhone;

    // 电影类型（2D，3D，IMAX）
    private TextView    mFilmType;

    // 电影厅（第XXX厅）
    private TextView    mFilmHall;
    // VIP影厅
    private ImageView   mIvHallVipIcon;

    // 电影开始时间
    private TextView    mFilmStartTime;

    // 电影名称
    private TextView    mFilmName;

    // 电影座位
    private TextView    mSeat;

    // 电影套餐
    private TextView    mPackage;

    // 电影票套餐总价
    private TextView    mIvPackageTotalPrice;

    // 电影票服务费价格
    private TextView    mTvServicePrice;

    // 申请退款
    private Button      mApplyToRefund;

    // 保存到相册
    private Button      mSaveToGallery;

    // 发送取票码到手机上
    private CountDownButton mSendMessage;

    // 电影票和套餐总价
    private TextView    mTicketPackagePrice;

    // 空view
    private LinearLayout  mEmptyView;
    // 电影票view
    private RelativeLayout  mTicketView;

    // 提醒用户空信息
    private TextView            mEmptyTextView;

    private ProgressiveDialog  mProgressiveDialog;

    // 订单id
    private String                      mOrderId;
    private String                      mTicketCode;

    /**
     * Enlarged QR code popup. It is created anew on each opening and set to null when dismissed
     * through dismissPopupWindow.
     */
    private PopupWindow                 mPopupWindow;

    // 电影票订单是否可以退款
    private boolean                     mIsRefund;

    // 票拆分动画是否执行
    private boolean                     mIsExecutionAnim = true;

    /**
     * Content view of the service phone bottom dialog. Its call and cancel buttons are routed to
     * this activity's onClick.
     */
    protected View                      mView;

    // 该买票的手机号
    private String                      mOrderMobile;

    /**
     * Views are bound first, then the empty/offline state is chosen, then the request is sent.
     * This order matters because both later steps use the fields that initView assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cinema_assist_film_ticket_detail);
        initView();
        onCreateEmptyView();
        initFilmTicketDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page resume to Umeng analytics; it must stay paired with the onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Window focus is the first point where the ticket panel has a real height, so the reveal
     * animation is started here. startAnim itself guards against running twice.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            startAnim();
        }
    }


    /**
     * 初始化界面
     */
    private void initView() {
        // Finds every view, wires click handling to this activity, and restores any running SMS
        // countdown. It must run before any method that touches these fields.
        mEmptyView = (LinearLayout)findViewById(R.id.ll_empty_view);
        mEmptyView.setOnClickListener(this);
        mTicketView = (RelativeLayout)findViewById(R.id.rl_ticket_view);
        mEmptyTextView = (TextView)mEmptyView.findViewById(R.id.tv_list_empty_view);

        // 返回按钮
        mBackBtn = (ImageButton)findViewById(R.id.title_bar_left_btn);
        mBackBtn.setVisibility(View.VISIBLE);
        mBackBtn.setOnClickListener(this);
        mBackBtn.setImageResource(R.drawable.title_back_selector);
        // Title
        mTitleTV = (TextView)findViewById(R.id.title_bar_title);
        mTitleTV.setText(R.string.cinema_member_tickets_detail);

        // 取票地点
        mPickUpTicketPlace = (TextView)findViewById(R.id.tv_pick_up_ticket_place);

        // 取票码
        mCollectTicketCode = (TextView)findViewById(R.id.tv_pick_up_ticket_code);

        //取票二维码
        mCollectTicketQRCode = (QRCodeView) findViewById(R.id.scan_code);

        // 温馨提示
        mTicketFriendshipTip = (TextView)findViewById(R.id.tv_friendship_tip);

        // 取票按钮集合
        mTicketOperation= (LinearLayout)findViewById(R.id.ll_ticket_operation);

        mServicePhone =(Button)findViewById(R.id.btn_service_phone);
        mServicePhone.setText(getString(R.string.cinema_ticket_service_phone, getString(R.string.cinema_settings_service_phone)));
        mServicePhone.setOnClickListener(this);
        // 电影类型
        mFilmType = (TextView)findViewById(R.id.tv_film_type);

        // 电影厅
        mFilmHall = (TextView)findViewById(R.id.tv_film_hall_number);

        // 电影开始时间
        mFilmStartTime = (TextView)findViewById(R.id.tv_film_start_time);

        // 电影名称
        mFilmName = (TextView)findViewById(R.id.tv_film_name);

        // 电影座位
        mSeat = (TextView)findViewById(R.id.tv_seat);

        // 电影套餐
        mPackage= (TextView)findViewById(R.id.tv_package_content);

        // 申请退款
        mApplyToRefund = (Button)findViewById(R.id.btn_apply_to_refund);
        mApplyToRefund.setOnClickListener(this);

        // 保存到相册
        mSaveToGallery = (Button)findViewById(R.id.btn_save_to_gallery);
        mSaveToGallery.setOnClickListener(this);

        // 发送取票码到手机上
        mSendMessage = (CountDownButton)findViewById(R.id.btn_send_message);
        mSendMessage.setOnClickListener(this);
        // The two drawables switch the button's background between counting down and
        // ready-to-send.
        mSendMessage.setCountDownBackground(R.drawable.cinema_count_down_btn_bg_p, R.drawable.cinema_orange_btn_selector);

        // Called here because it needs mSendMessage, which is assigned just above.
        initCountDownTime();

        // 电影票和套餐状态显示
        mTicketUseState = (ImageView) findViewById(R.id.tv_ticket_use_state);

        // 电影票和套餐总价
        mTicketPackagePrice = (TextView)findViewById(R.id.tv_ticket_package_prices);

        // 电影票沉浸(取票码界面)
        mLyTicketDetail = (LinearLayout)findViewById(R.id.ll_ticket_information);

        //电影票套餐总价
        mIvPackageTotalPrice= (TextView)findViewById(R.id.iv_package_total_price);

        // 票拆分动画
        if(mIsExecutionAnim){
            // INVISIBLE rather than GONE keeps the panel in the layout, so it still gets a height
            // that startAnim uses as the animation's start offset.
            mLyTicketDetail.setVisibility(View.INVISIBLE);
        }
        //VIP厅
        mIvHallVipIcon= (ImageView)findViewById(R.id.iv_hall_vip_icon);

        mTvServicePrice= (TextView)findViewById(R.id.tv_service_price);

    }

    /**
     * 创建空view
     */
    protected void onCreateEmptyView() {
        // Chooses between the retry view and the ticket view from the current network state.
        // Tapping the empty view calls this again together with the request, which gives a simple
        // retry loop.
        if (!NetworkUtils.isNetworkAvaliable(this)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTicketView.setVisibility(View.GONE);
            mEmptyTextView.setText(R.string.errcode_network_load_data_failure);
        }else {
            mEmptyView.setVisibility(View.GONE);
            mTicketView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获得电影票详情
     */
    private void initFilmTicketDetail(){
        // The id is placed under FILM_TICKET_ORDER_ID by buildIntent. When it is missing or empty,
        // no request is made and the screen stays unfilled.
        mOrderId = getIntent().getStringExtra(FILM_TICKET_ORDER_ID);
        // Offline, nothing is requested; the empty view set by onCreateEmptyView stays on screen
        // until the user taps it to retry.
        if(!TextUtils.isEmpty(mOrderId) && !isFinishing() && NetworkUtils.isNetworkAvaliable(this)){
            showProgressDialog();

            // 请求订单详情列表接口
            TradeAPIOrderDetail api = new TradeAPIOrderDetail(mOrderId);
            // The handler receives the api and the callback. The callback runs when the response
            // arrives, and the request itself is only sent by WandaRestClient.execute below.
            new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response)
                {
                    // The response may come back after the user has left. Skipping all UI work
                    // then avoids touching views and dialogs of a closing activity.
                    if (! isFinishing())
                    {
                        dismissProgressDialog();

                        // A status of 0 means success; any other value shows the server's msg text
                        // as a toast and leaves the views empty.
                        if (response.status == 0)
                        {
                            TradeAPIOrderDetail.TradeAPIOrderDetailResponse r = (TradeAPIOrderDetail.TradeAPIOrderDetailResponse)response;
                            if (r.status == 0)
                            {
                                getFilmTicket(r.mDetail,r.mList);
                            } else
                            {
                                Toast.makeText(FilmTicketDetailActivity.this, response.msg, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else
                        {
                            Toast.makeText(FilmTicketDetailActivity.this, response.msg, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }
            });
            // Sends the request prepared above.
            WandaRestClient.execute(api);
        }
    }

    /**
     * 获得电影票
     * @param cinemaOrder
     * @param productOrderDetails
     */
    private void getFilmTicket(OrderDetail cinemaOrder, List<CinemaProductOrderDetail> productOrderDetails) {
        // Fills every ticket view from the order and its snack lines. When the order is null,
        // nothing is changed, and mTicketCode, mOrderMobile and mIsRefund keep their previous
        // values.
        if (cinemaOrder != null) {
            // 取票地点
            mOrderMobile = cinemaOrder.getMobile();
            mPickUpTicketPlace.setText(cinemaOrder.getCinemaName());

            // 取票码
            mTicketCode = cinemaOrder.getPickupTicketCode();
            // The same code is stored in mTicketCode for the enlarged popup, the saved image and
            // the state text set in initOrderState.
            mCollectTicketQRCode.setCode(mTicketCode);

            // 温馨提示
            mTicketFriendshipTip.setText(getString(R.string.cinema_ticket_show_msg,cinemaOrder.getMobile()));

            // 电影厅
            setHallName(cinemaOrder.getHallType(),cinemaOrder.getHallName());

            // 电影开始时间
            mFilmStartTime.setText(TimeUtil.getFormatTime(cinemaOrder.getStartTime(), "MM\u6708dd\u65e5 HH:mm"));

            // 电影名称
            mFilmName.setText(cinemaOrder.getFilmName());

            // 电影类型
            mFilmType.setText(cinemaOrder.getDimen());

            // 电影座位
            mSeat.setText(getSeat(cinemaOrder.getSeatList()));

            StringBuffer sbf = new StringBuffer();
            // 电影票和套餐总价
            sbf.append(getString(R.string.cinema_ticket_prices, cinemaOrder.getTicketDisPrice()/TICKET_PRICE));
            // The line reads ticket + snacks + service = total. Each term is divided by
            // TICKET_PRICE with integer division, so ticket 3550, snacks 1200 and service 300 show
            // as 35 + 12 + 3 = 50.
            sbf.append(getString(R.string.cinema_cinema_product_plus));
            sbf.append(getString(R.string.cinema_ticket_package_prices,cinemaOrder.getProductPrice()/TICKET_PRICE));
            sbf.append(getString(R.string.cinema_cinema_product_plus));
            sbf.append(getString(R.string.cinema_ticket_service_price, cinemaOrder.getServicePrice()/TICKET_PRICE));
            sbf.append("=");
            // The total is summed before dividing, so it can differ from the sum of the shown
            // terms. For example, 3550 + 1250 + 0 shows as 35 + 12 + 0 but totals 4800 / 100 = 48.
            sbf.append(getString(R.string.cinema_ticket_sum_prices, (cinemaOrder.getTicketDisPrice()+cinemaOrder.getProductPrice() +cinemaOrder.getServicePrice())/TICKET_PRICE));
            mTicketPackagePrice.setText(sbf.toString());

            // 电影套餐集合
            if(productOrderDetails != null && productOrderDetails.size() > 0){
                // Counts duplicate snack lines by product name. For example, three lines named
                // Popcorn, Popcorn and Cola become Popcorn→2 and Cola→1.
                Map<String, Integer> productMap = new HashMap<String, Integer>();

                // A null product name is counted under a null key, which is allowed by HashMap.
                for(CinemaProductOrderDetail product : productOrderDetails){
                    String productName = product.getProductName();
                    if (productMap.containsKey(productName))
                    {
                        productMap.put(productName, productMap.get(productName) + 1);
                    } else
                    {
                        productMap.put(productName, 1);
                    }
                }
                // The buffer is created lazily so that a newline goes between entries but not
                // before the first one. The result looks like "Popcornx2\nColax1".
                StringBuffer productNameBuffer=null;
                // HashMap gives no fixed key order, so the snack lines may appear in any order.
                Set<String> keys = productMap.keySet();
                for (String key : keys)
                {
                    if (productNameBuffer == null)
                    {
                        productNameBuffer = new StringBuffer();
                    } else
                    {
                        productNameBuffer.append("\n");
                    }
                    productNameBuffer.append(key);
                    productNameBuffer.append("x");
                    productNameBuffer.append(productMap.get(key));
                }

                if (productNameBuffer != null)
                {
                    mPackage.setText(productNameBuffer.toString());
                }

                // 套餐总价
                int productPrice = 0;
                // Unlike the price line above, the snack total adds each line's discount price and
                // formats it with AmountUtils.toYuan instead of dividing by TICKET_PRICE.
                for (CinemaProductOrderDetail product : productOrderDetails) {
                    productPrice += product.getDisPrice();
                }
                // For example, two lines of 1500 and 800 sum to 2300 before being passed to
                // toYuan.
                mIvPackageTotalPrice.setText(getString(R.string.cinema_rmb_money, AmountUtils.toYuan(productPrice)));
            }else{
                mPackage.setText(R.string.cinema_ticket_package_is_empty);
                mIvPackageTotalPrice.setVisibility(View.GONE);
            }
            // Stored for refundOrderShowDialog, which decides between the refund-rule dialog and
            // the refund confirmation.
            mIsRefund = cinemaOrder.getIsRefund();
            if(!cinemaOrder.getIsRefund()) {
                mApplyToRefund.setBackgroundResource(R.drawable.cinema_icon_send_message_to_phone);
            }
            // Must run after mTicketCode is assigned, because several state branches write the
            // code into mCollectTicketCode.
            initOrderState(cinemaOrder.getOrderStateString());
            // An empty seat list counts as zero seats, so setServicePrice shows the empty-package
            // text without unboxing anything.
            if (TextUtils.isEmpty(cinemaOrder.getSeatList()))
            {
                setServicePrice(0, cinemaOrder.getServicePrice());
            }else
            {
                setServicePrice(OrderSeatBoxingUtils.unBoxing(cinemaOrder.getSeatList()).size(), cinemaOrder.getServicePrice());
            }
        }
    }

    /**
     * 设置服务费
     * @param num
     * @param servicePrice
     */
    private void setServicePrice(int num, int servicePrice)
    {
        // num is the number of seats unboxed from the order's seat list. Only that count is
        // formatted, not the service amount; for three seats and a nonzero fee the text is built
        // from 3. A zero count or a zero fee both show the empty text.
        if(num == 0 || servicePrice == 0)
        {
            mTvServicePrice.setText(R.string.cinema_ticket_package_is_empty);
        }else
        {
            mTvServicePrice.setText(getString(R.string.cinema_ticket_service_price_number, num));
        }
    }

    /**
     * 设置vip厅
     * @param hallName
     */
    private void setHallName(int type,String hallName) {
        // Hall type 1 replaces the hall name text with the VIP icon; any other type shows the name
        // and hides the icon.
        if(type == 1) {
            mFilmHall.setVisibility(View.GONE);
            mIvHallVipIcon.setVisibility(View.VISIBLE);
        }else {
            mIvHallVipIcon.setVisibility(View.GONE);
            mFilmHall.setText(hallName);
        }
    }

    /**
     * 改变电影未取票详情的状态
     * @param filmOrderState
     */
    private void initOrderState(String filmOrderState) {
        // The state string is compared with this app's own localized string resources, so it has
        // to match their text exactly. A state that matches none of the branches leaves the icon
        // and button visibility as the layout defines them.
        if (filmOrderState.equals(getString(R.string.cinema_order_state_paying))) {
            // 待支付
            mTicketUseState.setImageResource(R.drawable.cinema_icon_no_pick_up_ticket_paing);
            mTicketOperation.setVisibility(View.GONE);
            mTicketFriendshipTip.setVisibility(View.GONE);
        } else if (filmOrderState.equals(getString(R.string.cinema_order_state_refunding))) {
            // 退款中
            mTicketUseState.setImageResource(R.drawable.cinema_icon_no_pick_up_ticket_refunding);
            mTicketOperation.setVisibility(View.GONE);
            mTicketFriendshipTip.setVisibility(View.GONE);
        }else if (filmOrderState.equals(getString(R.string.cinema_order_state_refund_failed))) {
            // 退款失败
            mTicketUseState.setImageResource(R.drawable.cinema_icon_no_pick_up_ticket_refund_failure);
            // Only the refund-failed state reveals the customer service button, so the user can
            // call about the failed refund.
            mServicePhone.setVisibility(View.VISIBLE);
            mTicketOperation.setVisibility(View.GONE);
            mTicketFriendshipTip.setVisibility(View.GONE);

            setExpiredOrRefundedTicket();
        } else if (filmOrderState.equals(getString(R.string.cinema_order_state_unused))) {
            // 未使用
            mTicketUseState.setImageResource(R.drawable.cinema_icon_no_pick_up_ticket_unused);
            // Only the unused state shows the action buttons and tip. The code is wrapped in a red
            // font tag and rendered through Html.fromHtml so that it stands out.
            mCollectTicketCode.setText(Html.fromHtml(getString(R.string.cinema_ticket_pick_up_ticket_code,"<font color='red' >"+mTicketCode+"</font>")));
            mTicketFriendshipTip.setVisibility(View.VISIBLE);
            mTicketOperation.setVisibility(View.VISIBLE);
        } else if (filmOrderState.equals(getString(R.string.cinema_order_state_used))) {
            // 已使用
            mTicketUseState.setImageResource(R.drawable.cinema_icon_no_pick_up_ticket_used);
            mTicketOperation.setVisibility(View.GONE);
            mTicketFriendshipTip.setVisibility(View.GONE);

            setExpiredOrRefundedTicket();
        } else if (filmOrderState.equals(getString(R.string.cinema_order_state_refunded))) {
            // 已退款
            mTicketUseState.setImageResource(R.drawable.cinema_icon_no_pick_up_ticket_refunded);
            mTicketOperation.setVisibility(View.GONE);
            mTicketFriendshipTip.setVisibility(View.GONE);

            setExpiredOrRefundedTicket();
        } else if (filmOrderState.equals(getString(R.string.cinema_order_state_screen))) {
            // 过期
            mTicketUseState.setImageResource(R.drawable.cinema_order_detail_havedeadline_icon);
            mTicketOperation.setVisibility(View.GONE);
            mTicketFriendshipTip.setVisibility(View.GONE);

            setExpiredOrRefundedTicket();
        }else if (filmOrderState.equals(getString(R.string.cinema_order_state_refund_success))) {
            // 退款成功
            mTicketOperation.setVisibility(View.GONE);
            // Unlike the other branches, the refund-success branch leaves the state icon
            // unchanged.
            mTicketFriendshipTip.setVisibility(View.GONE);

            setExpiredOrRefundedTicket();
        }
    }

    /**
     * 改变过期或已退款电影票状态
     */
    private void setExpiredOrRefundedTicket(){
        // Used by every finished state (used, refunded, expired, refund failed or succeeded). It
        // rewrites the pickup code as plain text without the red highlight and gives all detail
        // texts the same color resource.
        int colorIndex = R.color.cinema_color4;

        mPickUpTicketPlace.setTextColor(getResources().getColor(colorIndex));
        mCollectTicketCode.setText(getString(R.string.cinema_ticket_pick_up_ticket_code,mTicketCode));
        mCollectTicketCode.setTextColor(getResources().getColor(colorIndex));
        mFilmHall.setTextColor(getResources().getColor(colorIndex));
        mFilmStartTime.setTextColor(getResources().getColor(colorIndex));
        mFilmName.setTextColor(getResources().getColor(colorIndex));
        mFilmType.setTextColor(getResources().getColor(colorIndex));
        mSeat.setTextColor(getResources().getColor(colorIndex));
        mPackage.setTextColor(getResources().getColor(colorIndex));
        mTicketPackagePrice.setTextColor(getResources().getColor(colorIndex));
        mIvPackageTotalPrice.setTextColor(getResources().getColor(colorIndex));
        mTvServicePrice.setTextColor(getResources().getColor(colorIndex));
    }

    /**
     * 获得电影选座
     * @param seatList
     * @return
     */
    private String getSeat(String seatList)
    {
        // Builds the seat text with two seats per line. Each seat is shown as row name, row label,
        // column name, seat label. An empty or unparsable list gives an empty string.
        List<OrderSeatBoxingUtils.OrderSeat> orderSeats = OrderSeatBoxingUtils.unBoxing(seatList);
        StringBuffer seatContent = new StringBuffer();
        if (orderSeats != null && orderSeats.size() > 0)
        {
            OrderSeatBoxingUtils.OrderSeat seat;
            for (int i=0; i<orderSeats.size(); i++)
            {
                seat = orderSeats.get(i);
                seatContent.append(seat.rowname + getString(R.string.cinema_my_ticket_row)
                        + seat.colname + getString(R.string.cinema_my_ticket_seat));
                // The last seat is followed by nothing, so the text never ends with a separator.
                if (i+1 == orderSeats.size())
                {
                    break;
                }
                // After an even-numbered seat, counting from 1, the text breaks the line;
                // otherwise it adds a comma. For seats s0, s1, s2 the trace is: s0 then " , ", s1
                // then "\n", s2 then break, giving "s0 , s1\ns2".
                if ((i+1) % 2 == 0)
                {
                    seatContent.append("\n");
                }else
                {
                    seatContent.append(" , ");
                }
            }
        }
        return seatContent.toString();
    }

    @Override
    public void onClick(View v) {
        // One listener handles the activity's own buttons and also the call/cancel buttons of the
        // service phone dialog inflated in showServicePhoneMenu, told apart by view id.
        int id = v.getId();
        if (id == R.id.title_bar_left_btn) {
            finish();
        } else if (id == R.id.btn_save_to_gallery) {
            saveViewToDisk();
        } else if (id == R.id.btn_send_message) {
            pickUpTicketCode();
        } else if (id == R.id.btn_apply_to_refund) {
            refundOrderShowDialog();
        } else if (id == R.id.btn_service_phone) {
            showServicePhoneMenu();
        } else if (id == R.id.tv_call) {
            // Dials the configured service number, then closes the bottom dialog in either case.
            IntentUtils.startIntentSafe(this, IntentUtils.getDialItent(getString(R.string.cinema_settings_service_phone)), 0);
            DialogUtils.getInstance().dismissDialog();
        } else if (id == R.id.tv_cancel) {
            DialogUtils.getInstance().dismissDialog();
        } else if (id == R.id.scan_code) {
            // The enlarged QR popup opens only after an order has supplied a pickup code.
            if(!TextUtils.isEmpty(mTicketCode))
            {
                displayQRCodeWindow();
            }
        } else if (id == R.id.ll_empty_view) {
            // A tap on the empty view re-checks the network and repeats the detail request.
            onCreateEmptyView();
            initFilmTicketDetail();
        }
    }

    /**
     * 获得view对应Bitmap
     * @param v
     * @param width
     * @param height
     * @return
     */
    private Bitmap getBitmapFromView(View v, int width, int height) {
        // Forces the view to the given exact size at position 0,0 before drawing, so the snapshot
        // matches the size that was passed in.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, heightSpec);
        v.layout(0, 0, width, height);
        // RGB_565 takes 2 bytes per pixel, half of ARGB_8888. A 720x1000 panel needs about 1.4 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        // Turns on anti-aliasing and bitmap filtering for everything drawn onto this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        v.draw(canvas);
        return bitmap;
    }

    /**
     * 保存到相册
     */
    private void saveViewToDisk() {
        // Renders the ticket panel to an image and saves it, then shows one of three toasts
        // depending on the result code.
        Bitmap bitmap = null;
        try {
            // Throwable is caught so that an OutOfMemoryError, or an IllegalArgumentException from
            // a zero width or height before layout, ends in the failure toast instead of a crash.
            bitmap = getBitmapFromView(mLyTicketDetail, mLyTicketDetail.getWidth(), mLyTicketDetail.getHeight());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if(bitmap == null){
            Toast.makeText(this, R.string.cinema_ticket_photo_save_failed, Toast.LENGTH_SHORT)
            .show();
            return;
        }
        // The ticket code is passed along with the image. A result of RETURN_FILE_EXISTS gets its
        // own message, separate from other failures.
        int code = Storage.saveView(this, mTicketCode, bitmap);
        if (code == Storage.RETURN_OK) {
            Toast.makeText(this, R.string.cinema_ticket_photo_save_success, Toast.LENGTH_SHORT)
            .show();
        } else if (code == Storage.RETURN_FILE_EXISTS) {
            Toast.makeText(this, R.string.cinema_ticket_photo_save_file_exists, Toast.LENGTH_SHORT)
            .show();
        } else {
            Toast.makeText(this, R.string.cinema_ticket_photo_save_failed, Toast.LENGTH_SHORT)
            .show();
        }
        // The bitmap is only used for saving, so it is recycled right away to free its pixel
        // memory.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 确认后发送取票码短信
     */
    private void pickUpTicketCode() {
        ChooseDialog.Builder builder=new ChooseDialog.Builder(this);
        // Falls back to the logged-in user's mobile when the order did not supply one. That number
        // is shown in the confirmation text and reused by sendTicketCodeToPhone.
        if(TextUtils.isEmpty(mOrderMobile))
            mOrderMobile = CinemaGlobal.getInst().mUserModel.getUser().getMobile();
        builder.setContent(getString(R.string.cinema_ticket_send_message_content,mOrderMobile));
        builder.setTitle(R.string.cinema_ticket_send_message_title);
        // Only the positive button sends the SMS. The negative button has no listener and just
        // closes the dialog.
        builder.setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {
            @Override
            public void onClick(String accountNum, String passWord) {
                sendTicketCodeToPhone();
            }
        });
        builder.setNegativeBtn(R.string.dialog_cancel, null);
        builder.build().show();
    }

    /**
     * 退款提示框
     */
    private void refundOrderShowDialog(){
        // A non-refundable order gets an information dialog with the refund rules and an OK button
        // that does nothing more.
        if(!mIsRefund){
            new OrderTipDialog.Builder(this).setContent(getString(R.string.cinema_ticket_refund_ticket_rule)).setTitle(R.string.cinema_ticket_refund_ticket_failed).setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {
                @Override
                public void onClick(String accountNum, String passWord) {
                }
            }).build().show();
        }else {
            // A refundable order must be confirmed before refundOrder sends the request.
            ChooseDialog.Builder builder=new ChooseDialog.Builder(this);
            builder.setContent(getString(R.string.cinema_ticket_refund_order_content));
            builder.setTitle(R.string.cinema_ticket_send_message_title);
            builder.setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {
                @Override
                public void onClick(String accountNum, String passWord) {
                    refundOrder();
                }
            });
            builder.setNegativeBtn(R.string.dialog_cancel, null);
            builder.build().show();
        }
    }

    /**
     * 发取票码到手机上
     */
    private void sendTicketCodeToPhone() {
        // Sends the pickup code by SMS for mOrderId to mOrderMobile, falling back to the user's
        // mobile again in case the confirmation step was skipped.
        showProgressDialog();
        if(TextUtils.isEmpty(mOrderMobile))
            mOrderMobile=CinemaGlobal.getInst().mUserModel.getUser().getMobile();
        showProgressDialog();
        // 请求发送取票码短信
        TradeAPIPickupTicketCode api = new TradeAPIPickupTicketCode(
                mOrderId,mOrderMobile);
        // Results are ignored once the activity is finishing. Failure shows the server message and
        // starts no countdown.
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (FilmTicketDetailActivity.this != null
                        && !FilmTicketDetailActivity.this.isFinishing()) {
                    dismissProgressDialog();
                    if (response.status == 0) {
                        responseMessageDialog(getString(R.string.cinema_ticket_send_message_success,mOrderMobile));
                        // Starts the button's resend countdown on the button currently shown.
                        mSendMessage.startCountDown();
                        // Records the send moment as uptime so that initCountDownTime, in a later
                        // instance of this screen, can restore the remaining wait. commit writes
                        // synchronously before the result dialog is shown.
                        MainApp.getInst().getSharedPreferences().edit().
                                putLong(COUNT_DOWN_KEY, SystemClock.uptimeMillis()).commit();
                    } else {
                        Toast.makeText(FilmTicketDetailActivity.this, response.msg,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        WandaRestClient.execute(api);
    }


    /**
     * 申请电影票退款
     */
    private void refundOrder() {
        // Requests a refund for mOrderId. On success, it marks local pickup-order data, notifies
        // listeners, and shows a dialog whose OK closes this screen.
        showProgressDialog();
        // 请求申请退款接口
        TradeAPIRefundOrder api = new TradeAPIRefundOrder(mOrderId);
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (!FilmTicketDetailActivity.this.isFinishing()) {
                    dismissProgressDialog();
                    if (response.status == 0) {
                        // 更新本地未取票订单数据并广播退款
                        ContentValues contentValues=new ContentValues();
                        // Sets CreateTime to "0" through the content provider's local URI for
                        // NoPickUpTicketOrderModel, with no selection or arguments.
                        contentValues.put("CreateTime", Integer.toString(0));
                        FilmTicketDetailActivity.this.getContentResolver().update(WanhuiCinemaProvider.getLocalUri(NoPickUpTicketOrderModel.class, false),
                                contentValues, null, null);
                        // A local broadcast with the REFUND action, sent through the application
                        // context, lets other in-process screens react to the refund.
                        LocalBroadcastManager.getInstance(MainApp.getInst().getApplicationContext()).sendBroadcast(new Intent("com.calvotor.app.REFUND"));
                        responseMessageDialog(getString(R.string.cinema_ticket_refund_ticket_success));
                    } else {
                        Toast.makeText(FilmTicketDetailActivity.this, response.msg,
                                       Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        WandaRestClient.execute(api);
    }

    /**
     * Shows a result message that cannot be cancelled. Its OK button finishes the activity, so the
     * user returns to the previous screen after a send or refund.
     */
    private void responseMessageDialog(String message) {
        Dialog builder = new TipDialog.Builder(this).setContent(message)
                                                                  .setTitle(R.string.dialog_title_tip)
                                                                  .setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {
                    @Override
                    public void onClick(String accountNum, String passWord) {
                        finish();
                    }
                }).setCancelable(false).build();
        // Cancelable is set to false both on the builder and on the built dialog, so back and
        // outside taps cannot close it.
        builder.setCancelable(false);
        builder.show();
    }

    private void showServicePhoneMenu()
    {
        // Inflated again on each tap. Its buttons are handled in onClick by the ids tv_call and
        // tv_cancel.
        mView = LayoutInflater.from(this).inflate(R.layout.cinema_dialog_service_phone, null);
        mView.findViewById(R.id.tv_call).setOnClickListener(this);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        DialogUtils.getInstance().displayDialog(this, mView, Gravity.BOTTOM);
    }

    /**
     * Creates the loading dialog lazily and shows it only if it is not already showing, so
     * repeated calls leave one dialog on screen. Nothing is shown once the activity is finishing.
     */
    private void showProgressDialog() {
        if (!isFinishing()) {
            if (mProgressiveDialog == null) {
                mProgressiveDialog = new ProgressiveDialog(this);
                mProgressiveDialog.setMessage(com.mirero.pay.R.string.loading);
            }
            if(!mProgressiveDialog.isShowing())
                mProgressiveDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
        // Clearing the reference makes the next showProgressDialog build a new dialog.
        mProgressiveDialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes every window this screen may own (bottom dialog, loading dialog, QR popup), so
        // none outlives the activity.
        DialogUtils.getInstance().dismissDialog();
        dismissProgressDialog();
        dismissPopupWindow();
    }

    /**
     * 拆分取票码
     */
    private void startAnim(){
        // 取票码外延动画
        if(mIsExecutionAnim)
        {
            // Uses the panel's measured height as the start offset, so the panel slides in from
            // exactly its own height above its final position.
            int toYDelta = mLyTicketDetail.getHeight();
            // When the height is still 0, the flag stays true and the next focus gain tries again.
            if (toYDelta > 0)
            {
                // Cleared before starting, so later focus changes, such as returning from a
                // dialog, do not replay the animation.
                mIsExecutionAnim = false;
                // 取票码下滑的动画
                TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, -toYDelta, 0f);
                // Together with the AccelerateInterpolator, the panel starts slowly and speeds up
                // over 1500 ms.
                translateAnimation.setDuration(SPIT_TICKET_ANIM_DURATION);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {

                    }
                });
                // The panel is made visible right after the animation starts, so it first appears
                // at the offset position.
                mLyTicketDetail.startAnimation(translateAnimation);
                mLyTicketDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    private void displayQRCodeWindow(){
        // Works as a toggle: a tap while the popup is showing closes it, otherwise a new popup is
        // built and centered over the screen.
        if(mPopupWindow != null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }else{
            initQRCodeWindow();
            mPopupWindow.showAtLocation(mCollectTicketQRCode,
                    Gravity.CENTER,
                    0, 0);
        }
    }
    /**
     * 初始化二维码框
     */
    @SuppressWarnings("deprecation")
    private void initQRCodeWindow()
    {
        // Builds a fresh popup each time it is opened. Tapping anywhere on its content closes it
        // and clears mPopupWindow.
        View view = LayoutInflater.from(this).inflate(R.layout.cinema_dialog_qrcode,null);
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismissPopupWindow();
            }
        });

        QRCodeView qrCode = (QRCodeView)view.findViewById(R.id.iv_qrCode);
        qrCode.setCode(mTicketCode);

        // The popup wraps its content, which holds a larger QRCodeView showing the same
        // mTicketCode.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        // Together with the background drawable set below, this lets a touch outside the popup
        // close it; on older Android versions, outside dismissal needs a background.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.CinemaMenuAnimation);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.color.hightransparent));
    }

    /**
     * 撤退二维码码框
     */
    private void dismissPopupWindow()
    {
        // Safe to call when no popup exists. Setting the field to null lets displayQRCodeWindow
        // and onBackPressed know no popup is open.
        if (mPopupWindow != null && mPopupWindow.isShowing())
        {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
    }

    /**
     * 对back键的点击响应
     */
    @Override
    public void onBackPressed(){
        // Back first closes an open QR popup and only closes the screen when no popup is showing.
        if (mPopupWindow != null && mPopupWindow.isShowing())
        {
            mPopupWindow.dismiss();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * 初始化发送取票码的倒计时
     */
    private void initCountDownTime() {
        // A stored value of 0 means no SMS is pending.
        long startTime=MainApp.getInst().getSharedPreferences().getLong(
                COUNT_DOWN_KEY, 0);
        long elapsedTime = SystemClock.uptimeMillis() - startTime;
        // The countdown resumes only within 60 s of the last send. For example, a send at uptime
        // 100000 and now 130000 gives an elapsed time of 30000.
        if(startTime !=0 && elapsedTime >= 0 &&elapsedTime< 60 * 1000)
        {
            // Continuing the example, (60000 - 30000) / 1000 = 30 seconds are left, truncated to
            // whole seconds.
            int countDownTime = (int) ((60 * 1000 - elapsedTime) / 1000);
            mSendMessage.startCountDown(countDownTime);
        }else {
            // An expired or missing start time, or one later than now (saved before a restart), is
            // removed so later checks start clean.
            MainApp.getInst().getSharedPreferences().edit().remove(COUNT_DOWN_KEY).commit();
        }
    }

    /**
     * 创建打开电影票详情的Intent
     * @param context
     * @param orderId
     * @return
     */
    public static Intent buildIntent(Context context, String orderId){
        // Stores the order id under the key that initFilmTicketDetail reads. A null or empty id
        // opens the screen without loading any order.
        Intent intent = new Intent(context, FilmTicketDetailActivity.class);
        intent.putExtra(FILM_TICKET_ORDER_ID,orderId);
        return intent;
    }

}
