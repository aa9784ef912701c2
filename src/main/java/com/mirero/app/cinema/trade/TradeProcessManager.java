/*
 * Drives one cinema ticket order from creation or resumption through discounts, snack products,
 * pay-mode lookup and payment, keeping the order's state in fields shared by every callback. Most
 * operations build a TradeAPI request, attach a WandaHttpResponseHandler whose callback treats
 * status 0 as success, then send it with WandaRestClient.execute; results arrive later through the
 * listener interfaces declared at the bottom. createOrder or resumeOrder must succeed first,
 * because later calls read mOrder.getOrderId() without a null check. Success handlers update
 * mOrder, mTotalPrice, mDiscountPrice, the applied-discount list and caches before calling the
 * listener. Creation and resumption also start a one-second TimerThread that counts mExpiredIn
 * down until stopCountDown runs.
 */
package com.mirero.app.cinema.trade;

import android.text.TextUtils;

import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.dao.CinemaProduct;
import com.mirero.app.cinema.dao.CinemaProductOrderDetail;
import com.mirero.app.cinema.dao.Coupon;
import com.mirero.app.cinema.dao.FavorActivity;
import com.mirero.app.cinema.dao.OrderDetail;
import com.mirero.app.cinema.dao.Show;
import com.mirero.app.cinema.model.util.FavorUtil.OrderFavorInfo;
import com.mirero.app.cinema.model.util.LockStatusUtil.LockStatus;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils.OrderSeat;
import com.mirero.app.cinema.model.util.ProductOrderUtil.ProductOrderParam;
import com.mirero.app.cinema.model.util.SeatLockStatusUtil.SeatLockStatus;
import com.mirero.app.cinema.net.OrderBasicResponse;
import com.mirero.app.cinema.net.TradeAPIAddProduct;
import com.mirero.app.cinema.net.TradeAPIAddProduct.TradeAPIAddProductResponse;
import com.mirero.app.cinema.net.TradeAPIAlipayApp;
import com.mirero.app.cinema.net.TradeAPIAlipayApp.TradeAPIAlipayAppResponse;
import com.mirero.app.cinema.net.TradeAPIAlipayWap;
import com.mirero.app.cinema.net.TradeAPIAlipayWap.TradeAPIAlipayWapResponse;
import com.mirero.app.cinema.net.TradeAPICancelFavor;
import com.mirero.app.cinema.net.TradeAPICancelOrder;
import com.mirero.app.cinema.net.TradeAPICancelProduct;
import com.mirero.app.cinema.net.TradeAPICreateOrder;
import com.mirero.app.cinema.net.TradeAPICyBerApp;
import com.mirero.app.cinema.net.TradeAPICyBerApp.TradeAPICyBerAppResponse;
import com.mirero.app.cinema.net.TradeAPIOrderDetail;
import com.mirero.app.cinema.net.TradeAPIOrderDetail.TradeAPIOrderDetailResponse;
import com.mirero.app.cinema.net.TradeAPIPayDebitCard;
import com.mirero.app.cinema.net.TradeAPIPayDebitCard.TradeAPIPayDebitCardResponse;
import com.mirero.app.cinema.net.TradeAPIPayFree;
import com.mirero.app.cinema.net.TradeAPIPayFree.TradeAPIPayFreeResponse;
import com.mirero.app.cinema.net.TradeAPIPickupTicketCode;
import com.mirero.app.cinema.net.TradeAPIPickupTicketCode.TradeAPIPickUpTicketCodeResponse;
import com.mirero.app.cinema.net.TradeAPIQueryFavor;
import com.mirero.app.cinema.net.TradeAPIQueryOrderPoint;
import com.mirero.app.cinema.net.TradeAPIQueryOrderPoint.TradeAPIQueryOrderPointResponse;
import com.mirero.app.cinema.net.TradeAPIQueryPaymode;
import com.mirero.app.cinema.net.TradeAPIQueryPaymode.TradeAPIQueryPaymodeResponse;
import com.mirero.app.cinema.net.TradeAPIQueryProductInfo;
import com.mirero.app.cinema.net.TradeAPIQueryProductInfo.TradeAPIQueryProductInfoResponse;
import com.mirero.app.cinema.net.TradeAPIUseFavorActivity;
import com.mirero.app.cinema.net.TradeAPIUseFavorActivity.TradeAPIUseFavorActivityResponse;
import com.mirero.app.cinema.net.TradeAPIWeChatApp;
import com.mirero.app.cinema.net.TradeAPIWeChatApp.TradeAPIWeChatAppResponse;
import com.mirero.app.cinema.trade.discount.DiscountActivityMethod;
import com.mirero.app.cinema.trade.discount.DiscountCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountCouponMethod;
import com.mirero.app.cinema.trade.discount.DiscountDebitCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountFrequencyCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethodType;
import com.mirero.app.cinema.trade.discount.DiscountPointDiscountMethod;
import com.mirero.app.cinema.trade.discount.DiscountVoucherMethod;
import com.mirero.app.cinema.trade.util.AutoApplyDiscountMethodUtil;
import com.mirero.app.cinema.trade.util.ManualApplyDiscountMethodUtil;
import com.mirero.app.cinema.trade.wallet.Wallet;
import com.mirero.app.cinema.trade.wallet.WalletUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.BasicResponse.APIFinishCallback;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 交易流程的逻辑管理，分为多种业务逻辑进行管理。
 */
public class TradeProcessManager {

	/**
	 * Handed to AutoApplyDiscountMethodUtil together with the order point values in
	 * autoApplyDiscountMethod; nothing else in this class reads it.
	 */
	public static final int MIN_POINT_TO_BUY_ONE_TICKET = 1000;

	// 实体信息
	private Show	mShow;
	/**
	 * Must be non-empty for the four-argument constructor and for createOrder; resumeOrder
	 * replaces it with the seats unboxed from the order's seat string, and voucher application
	 * sends it to the server.
	 */
	private ArrayList<OrderSeat> mSeats;
	/**
	 * Null until createOrder or resumeOrder succeeds, and set back to null when creation fails or
	 * the order is cancelled; most methods below dereference it directly, so they need a live
	 * order.
	 */
	private OrderDetail mOrder;
	
	// 订单失效时间
	private long mExpiredIn;
	/**
	 * Fifteen minutes in milliseconds (15 * 60 * 1000 = 900000), used only until a created or
	 * resumed order supplies its own lock time.
	 */
	public static final long DEFAULT_ORDER_EXPIRED_IN	= 15 * 60 * 1000;
	/**
	 * Timer and task live together: both are created when an order is created or resumed, and
	 * stopCountDown cancels and nulls both.
	 */
	private Timer mTimer;
	private TimerTask mTimeTask;
	
	// 状态码
	public static final int STATUS_CODE_POINT	= 1;

	/**
	 * Cached result of the last successful queryPayMode; set to null when a new query starts, when
	 * the order is cancelled and when all discounts are removed, so null means "not known yet".
	 */
	public List<Integer>	mPayModeList;
	/**
	 * Cache read by queryDiscountActivity: while it holds at least one entry the server is not
	 * asked again, and resumeOrder refills it from the order's activities.
	 */
	public List<DiscountActivityMethod> mDiscountActivityList;


	// 订单相关的数据
	public Map<String, CinemaProductOrderDetail> mProductOrderMap;
	/**
	 * Source of every DiscountMethod used here, looked up either by key (getDiscount) or by type
	 * (getAllDiscount); it is final and set once by the constructors.
	 */
	private final Wallet					mWallet;
	/**
	 * createOrder requires it; resumeOrder overwrites it with the mobile stored on the order, and
	 * the Alipay, WeChat, CyBer and ticket-code requests send it.
	 */
	private String mMobile;
	/**
	 * True after autoApplyDiscountMethod succeeds, false after any manual point, card, coupon or
	 * voucher application; removeAllDiscountMethods leaves it unchanged.
	 */
	public boolean mIsApplyDefaultDiscount;
	
	
	// 选择了的优惠实体类，包括优惠方案和活动
	public List<DiscountMethod> mCurrAppliedDiscountMethodList;
	/**
	 * Set by useDiscountActivity or by a checked activity found during resume, cleared by
	 * removeAllDiscountMethods; when set, queryPayMode uses its favor type instead of the applied
	 * discount's.
	 */
	public DiscountActivityMethod mCurrAppliedActivity;
	
	/**
	 * Last point value returned by getOrderPoint; only a successful query changes it, and
	 * autoApplyDiscountMethod passes it on to the auto-apply helper.
	 */
	public int	mOrderPoint;
	/**
	 * Order total before discount: taken from the order on create or resume, then rebuilt by
	 * product add and remove handlers.
	 */
	public int	mTotalPrice;
	/**
	 * Amount the buyer pays after discounts; the Alipay, WeChat and CyBer requests send this
	 * value, so it must be current before those calls.
	 */
	public int  mDiscountPrice;
	

	/**
	 * Leaves show, seats and mobile null and mExpiredIn at 0, so createOrder would throw here;
	 * only resumeOrder fills show, seats and mobile from the server's order.
	 */
	public TradeProcessManager(Wallet wallet)
	{
		this.mProductOrderMap = new HashMap<String, CinemaProductOrderDetail>();
		this.mCurrAppliedDiscountMethodList = new ArrayList<DiscountMethod>();
		

		this.mWallet = wallet;
	}

	/**
	 * Throws IllegalArgumentException for a null show or a null or empty seat list; wallet and
	 * mobile are stored without checks, and createOrder later rejects a null mobile.
	 */
	public TradeProcessManager(Show show, ArrayList<OrderSeat> seats,
			String mobile, Wallet wallet) 
	{
		
		if (show == null || seats == null || seats.isEmpty()) 
		{
			throw new IllegalArgumentException();
		} 
		else 
		{
			this.mProductOrderMap = new HashMap<String, CinemaProductOrderDetail>();
			this.mCurrAppliedDiscountMethodList = new ArrayList<DiscountMethod>();
			
			this.mShow = show;
			this.mSeats = seats;
			this.mWallet = wallet;
			this.mMobile = mobile;
			this.mExpiredIn = DEFAULT_ORDER_EXPIRED_IN;
			this.mOrder = null;
		}
	}

	/**
	 * Returns the held reference, which resumeOrder may replace with a Show that has only its show
	 * and cinema IDs set.
	 */
	public final Show getShow() 
	{
		return this.mShow;
	}

	/**
	 * Returns the stored list itself, so a caller that edits it also changes the seats later sent
	 * with vouchers.
	 */
	public final List<OrderSeat> getSeats() 
	{
		return this.mSeats;
	}

	public final OrderDetail getOrder() 
	{
		return this.mOrder;
	}

	/**
	 * Milliseconds left on the order lock, lowered by 1000 on each TimerThread tick; it can read
	 * -1000 for one second before the timer clamps it to 0.
	 */
	public final long getExpiredIn()
	{
		return this.mExpiredIn;
	}
	

	public void setMobile(String mobile) 
	{
		this.mMobile = mobile;
	}
	
	/**
	 * Flattens each product order into a ProductOrderParam (serial ID, product ID, name, amount,
	 * discount price, price); returns null, not an empty list, when no product is held, and the
	 * list order follows HashMap key iteration, so callers must not rely on it.
	 */
	public final ArrayList<ProductOrderParam> getProductOrderParam()
	{
		ArrayList<ProductOrderParam> params;
		
		if (this.mProductOrderMap == null || this.mProductOrderMap.isEmpty())
		{
			params = null;
		}
		else
		{
			params = new ArrayList<ProductOrderParam>();
			
			Set<String> keys = this.mProductOrderMap.keySet();
			for (String key : keys)
			{
				CinemaProductOrderDetail order = this.mProductOrderMap.get(key);
				
				String productName = order.getProductName();
				int amount = order.getAmount().intValue();
				int disPrice = order.getDisPrice().intValue();
				int price = order.getPrice().intValue();
				
				ProductOrderParam param = new ProductOrderParam(order.getSnId(), 
						order.getProductId(), productName, amount, disPrice, price);
				
				params.add(param);
			}
		}
		
		return params;
	}
	
	/**
	 * Can be called repeatedly: each part is cancelled only if present and then nulled, and the
	 * task is cancelled before its timer.
	 */
	public void stopCountDown()
	{
		if (this.mTimeTask != null)
		{
			this.mTimeTask.cancel();
			this.mTimeTask = null;
		}
		if (this.mTimer != null)
		{
			this.mTimer.cancel();
			this.mTimer = null;
		}
	}

	
	
	/**
	 * 创建订单
	 * @param listener
	 * @return
	 */
	public boolean createOrder(final CreateOrderStatusListener listener) 
	{
		// Checked before any request is built; a manager made with the wallet-only constructor
		// fails here because it has no show or seats.
		if (this.mShow == null || this.mSeats == null
				|| this.mSeats.isEmpty() || this.mMobile == null) 
		{
			throw new IllegalArgumentException();
		}

		TradeAPICreateOrder api = new TradeAPICreateOrder(this.mShow.getCinemaId(),
											this.mShow.getShowId(),
											this.mSeats);
		api.setMobile(this.mMobile);
		
		new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

			@Override
			public void OnRemoteApiFinish(BasicResponse obj) {
				// Status 0 is the server's success code throughout this class; any other status
				// takes the else branch below.
				if (obj.status == 0) {
					TradeAPICreateOrder.TradeAPICreateOrderResponse response = (TradeAPICreateOrder.TradeAPICreateOrderResponse) obj;
					mOrder = response.mDetail;
					
					mTotalPrice = mOrder.getTotalPrice();
					// The payable amount of a new order is ticket discount price plus service
					// price, for example 7000 + 300 = 7300; resumeOrder also adds the product
					// discount price.
					mDiscountPrice = mOrder.getTicketDisPrice().intValue() + mOrder.getServicePrice().intValue();
					// 开始计时
					mExpiredIn = mOrder.getLockTime().intValue() * 1000L;
					// Lock time arrives in seconds and is turned into milliseconds, e.g. 900
					// becomes 900000; the daemon timer runs at delay 0 with a 1000 ms period, so
					// the first tick lowers mExpiredIn at once.
					mTimer = new Timer(true);
					mTimeTask = new TimerThread();
					mTimer.schedule(mTimeTask, 0, 1000);
 
					// The caller is told of success only after the order-point query finishes,
					// whichever way it ends.
					sendCreateOrderSuccess(listener);

				} else {
					// 清除订单
					mOrder = null;
					// A failed create may still carry an order ID when the response is an
					// OrderBasicResponse; otherwise the listener gets null, as its javadoc allows.
					String orderId = null;
					if(obj instanceof OrderBasicResponse){
						OrderBasicResponse response = (OrderBasicResponse) obj;
						orderId = response.mOrderId;
					}
					if (listener != null) {
						listener.onFail(obj.status, obj.msg, orderId);
					}

				}
			}
		});

		// The return value is always true; the outcome reaches the caller only through the
		// listener.
		WandaRestClient.execute(api);

		return true;
	}

	/**
	 * 恢复订单
	 * 
	 * @param orderId
	 * @param listener
	 * @return
	 */
	public boolean resumeOrder(final String cinemaId, final String orderId,
			final CreateOrderStatusListener listener) {
		// Both IDs must be non-empty, since the cinema ID is written into mShow and the order ID
		// drives the detail query below.
		if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(cinemaId)) {
			throw new IllegalArgumentException();
		}

		this.queryOrder(orderId, new QueryOrderListener() {
			@Override
			public void onQueryOrderSuccess(OrderDetail orderDetail,
					List<CinemaProductOrderDetail> productOrderList,
					List<OrderFavorInfo> orderFavorList,
					List<FavorActivity> favorActivityList) {

				// Restores the manager's state from the server's order detail in this order: order
				// and prices, show, seats, products, applied discounts, activities, then the
				// countdown.
				mOrder = orderDetail;
				// Taken from the order because a resumed manager may have no mobile yet, and the
				// payment and ticket-code requests send mMobile.
				mMobile = mOrder.getMobile(); // 恢复订单需要先拿到手机号
				mTotalPrice = mOrder.getTotalPrice();
				// Unlike createOrder, the restored payable amount includes products: ticket
				// discount 7000 + product discount 2000 + service 300 gives 9300.
				mDiscountPrice = mOrder.getTicketDisPrice().intValue() + mOrder.getProductDisPrice().intValue()
						+ mOrder.getServicePrice().intValue();
				// A manager built with only a wallet has no Show; this one gets only the show and
				// cinema IDs, which is what queryDiscountActivity and queryPayMode read.
				if (mShow == null) {
					mShow = new Show();
				}
				mShow.setShowId(orderDetail.getShowId());
				mShow.setCinemaId(cinemaId);

				final String seatList = orderDetail.getSeatList();
				// unBoxing parses the order's seat string; its result is cast to ArrayList because
				// mSeats is declared as one.
				mSeats = (ArrayList<OrderSeat>) OrderSeatBoxingUtils.unBoxing(seatList);

				// 恢复商品
				for (CinemaProductOrderDetail order : productOrderList) {
					// Products are keyed by serial ID, matching how the product update handlers
					// fill the map; productOrderList is iterated without a null check, so it must
					// be non-null.
					mProductOrderMap.put(order.getSnId(), order);
				}
				
				// Rebuilds mCurrAppliedDiscountMethodList from wallet entries matching the order's
				// recorded favors, so queryPayMode below can see the restored discount type.
				addOrderDiscount(orderFavorList);
				
				// 恢复优惠活动
				addDiscountActivity(favorActivityList);

				// 开始计时
				mExpiredIn = mOrder.getLockTime().intValue() * 1000L;
				// Same countdown start as createOrder; the lock time read just above gives the
				// remaining seconds of the resumed order.
				mTimer = new Timer(true);
				mTimeTask = new TimerThread();
				mTimer.schedule(mTimeTask, 0, 1000);

				// The pay-mode query runs only when a checked activity was restored, and success
				// is reported whether that query succeeds or fails, because RequestEndListener
				// fires onEnd on both paths.
				if (mCurrAppliedActivity != null) { // 有活动时需要查询支付方式，没活动直接返回
					queryPayMode(new RequestEndListener() {

						@Override
						public void onEnd() {
							sendCreateOrderSuccess(listener);
						}
					});
				} else {
					sendCreateOrderSuccess(listener);
				}

			}

			// A failed detail query has no order ID to pass back, so the listener always gets null
			// here.
			@Override
			public void onFail(int status, String msg) {
				if (listener != null) {
					listener.onFail(status, msg, null);
				}
			}

		});

		return true;
	}

	// 创建订单或恢复订单涉及的调用统一在这里回调
	private void sendCreateOrderSuccess(final CreateOrderStatusListener listener) {
		// Refreshes mOrderPoint for the new or resumed order; both branches report onSuccess, so a
		// failed point query never fails the order and leaves mOrderPoint at its previous value.
		getOrderPoint(new OrderPointListener() {
			@Override
			public void onSuccess(int point) {
				if (listener != null) {
					listener.onSuccess();
				}
			}

			@Override
			public void onFail(int status, String msg) {
				if (listener != null) {
					listener.onSuccess();
				}
			}
		});
	}

	
	
	/**
	 * Maps each recorded favor type to a wallet method type and re-selects wallet methods: every
	 * point method of the wallet is added, cards match on card number and coupons or vouchers on
	 * coupon ID against the favor's items; other types add nothing, and an empty or null list
	 * leaves the current selection untouched.
	 */
	private void addOrderDiscount(List<OrderFavorInfo> favorList) {
		if (favorList != null && !favorList.isEmpty()) {
			mCurrAppliedDiscountMethodList.clear();
			for (OrderFavorInfo orderFavorInfo : favorList) {
				int favorType = orderFavorInfo.getFavortype();
				String[] favorItem = orderFavorInfo.getFavorItem();
				DiscountMethodType mType = WalletUtil.getMethodTypeByFavorType(favorType);
				if (mType != DiscountMethodType.NONE) {
					List<DiscountMethod> methodList = mWallet.getAllDiscount(mType);
					for (DiscountMethod discount : methodList) {
						if (mType == DiscountMethodType.POINT) {
							mCurrAppliedDiscountMethodList.add(discount);
						} else if (mType == DiscountMethodType.DISCOUNT_CARD || mType == DiscountMethodType.DEBIT_CARD) {
							Card card = (Card) discount.getInfo();
							for (String cardnumber : favorItem) {
								if (cardnumber.equals(card.getCardNumber())) {
									mCurrAppliedDiscountMethodList.add(discount);
								}
							}
						} else if (mType == DiscountMethodType.COUPON || mType == DiscountMethodType.VOUCHER) {
							Coupon coupon = (Coupon) discount.getInfo();
							for (String couponID : favorItem) {
								if (couponID.equals(coupon.getCouponId())) {
									mCurrAppliedDiscountMethodList.add(discount);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * 取消订单
	 * 
	 * @param listener
	 */
	public boolean cancelOrder(String orderid,
			final CancelOrderStatusListener listener) {

		// orderid is sent as given, so a caller can cancel any order ID, not only mOrder.
		TradeAPICancelOrder api = new TradeAPICancelOrder(orderid);

		new WandaHttpResponseHandler(api, new APIFinishCallback() {

			@Override
			public void OnRemoteApiFinish(BasicResponse obj) {

				if (obj.status == 0) {
					// On success the countdown stops and both mPayModeList and mOrder are cleared,
					// so methods that read mOrder cannot be used afterwards until a new order
					// exists.
					if (mTimer != null && mTimeTask != null) {
						stopCountDown();
					}

					mPayModeList = null;

					mOrder = null;

					if (listener != null) {
						listener.onSuccess();
					}
				} else {
					if (listener != null) {
						listener.onFail(obj.status, obj.msg);
					}
				}
			}
		});

		WandaRestClient.execute(api);

		return true;
	}

	/**
	 * Returns false without a request when orderid or listener is null; the listener must exist
	 * because the callback calls it with no null check.
	 */
	public boolean queryOrder(String orderid, final QueryOrderListener listener) {
		if (orderid == null || listener == null) {
			return false;
		}

		TradeAPIOrderDetail api = new TradeAPIOrderDetail(orderid);

		new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

			@Override
			public void OnRemoteApiFinish(BasicResponse obj) {
				if (obj.status == 0) {
					TradeAPIOrderDetail.TradeAPIOrderDetailResponse response = (TradeAPIOrderDetailResponse) obj;
					listener.onQueryOrderSuccess(response.mDetail,
							response.mList, response.mFavorList, response.mFavorActivityList);
				} else {
					listener.onFail(obj.status, obj.msg);
				}
			}
		});

		WandaRestClient.execute(api);

		return true;
	}

	/**
	 * 自动优惠方法
	 * 
	 * 订单中优惠活动逻辑暂时没有进行处理
	 * 
	 * @param listener
	 * @return
	 */
	public boolean autoApplyPriorityDiscount(String methodKey, final ApplyDiscountMethodListener listener) {
		// Dispatches on the wallet method's type: a coupon goes to the single-coupon path, a
		// voucher to the single-voucher path, anything else to manualApplyDiscountMethod; returns
		// false when the key is empty or not in the wallet.
		if (!TextUtils.isEmpty(methodKey)) {
			DiscountMethod method = mWallet.getDiscount(methodKey); 
			if (method != null) {
				if (method.getType() == DiscountMethodType.COUPON) {
					manualApplyCoupouMethod(methodKey, listener);
				} else if (method.getType() == DiscountMethodType.VOUCHER) {
					List<String> list = new ArrayList<String>();
					list.add(methodKey);
					manualApplyVoucherMethod(methodKey, listener);
				} else {
					manualApplyDiscountMethod(methodKey, listener);
				}
				return true;
			}
		}
		
		return false;
	}
	
	public boolean autoApplyDiscountMethod(int orderPoint, final ApplyDiscountMethodListener listener) {
		// Points are allowed only while no products are held, for example an order with one snack
		// passes false to the helper.
		boolean isApplyPoint = true;
		if (mProductOrderMap != null && mProductOrderMap.size() > 0) {
			isApplyPoint = false;
		}
		// The helper receives the orderPoint argument and the cached mOrderPoint separately, plus
		// the point threshold constant and the point flag computed above.
		AutoApplyDiscountMethodUtil autoUtil = new AutoApplyDiscountMethodUtil(mWallet, mOrder, orderPoint, MIN_POINT_TO_BUY_ONE_TICKET, isApplyPoint, mOrderPoint);
		autoUtil.autoApplyDiscountMethod(new ApplyDiscountMethodListener() {
			
			@Override
			public void onFail(int status, String msg) {
				if (listener != null) {
					listener.onFail(status, msg);
				}
			}
			
			@Override
			public void onDiscountMethodAppliedSuccess(DiscountMethod method, int latestPrice) {
				
				// 手动选择时置为false 自动优惠置为true
				mIsApplyDefaultDiscount = true;
				// Replaces the whole selection with the one method chosen; with a null method the
				// list ends up empty and mDiscountPrice is left as it was.
				mCurrAppliedDiscountMethodList.clear();
				if (method != null) {
					mDiscountPrice = latestPrice;
					mCurrAppliedDiscountMethodList.add(method);
				}
				if (listener != null) {
					listener.onDiscountMethodAppliedSuccess(method, latestPrice);
				}
			}
		});
 		return true;
	}

	/**
	 * 手动优惠方法
	 * 
	 * @param methodKey
	 * @param listener
	 * @return
	 */
	public boolean manualApplyDiscountMethod(String methodKey, final ApplyDiscountMethodListener listener) {
		// Wraps the caller's listener so that manager state is updated before the caller hears of
		// success.
		ApplyDiscountMethodListener methodListener = new ApplyDiscountMethodListener() {
			
			@Override
			public void onFail(int status, String msg) {
				if (listener != null) {
					listener.onFail(status, msg);
				}
			}
			
			@Override
			public void onDiscountMethodAppliedSuccess(DiscountMethod method, int latestPrice) {
				mIsApplyDefaultDiscount = false;
				// Unlike the auto path, the price is always taken from the result, even when no
				// method comes back.
				mDiscountPrice = latestPrice;
				mCurrAppliedDiscountMethodList.clear();
				if (method != null ) {
					mCurrAppliedDiscountMethodList.add(method);
				}
				if (listener != null) {
					listener.onDiscountMethodAppliedSuccess(method, latestPrice);
				}
			}
		};
		
		// Only point, debit card, discount card and frequency card types are dispatched here, each
		// using the current order ID; coupons and vouchers are handled by their own methods.
		DiscountMethod d = mWallet.getDiscount(methodKey);
		if (d.getType() == DiscountMethodType.POINT ) {
			manualApplyPoint(d, methodListener);
		} else if (d.getType() == DiscountMethodType.DEBIT_CARD) {
			DiscountDebitCardMethod debitCardMethod = (DiscountDebitCardMethod) d;
			ManualApplyDiscountMethodUtil.applyDebitCard(debitCardMethod, mOrder.getOrderId(), methodListener);
		} else if (d.getType() == DiscountMethodType.DISCOUNT_CARD) {
			DiscountCardMethod discountCardmethod = (DiscountCardMethod) d;
			ManualApplyDiscountMethodUtil.applyDiscountCard(discountCardmethod, mOrder.getOrderId(), methodListener);
		} else if (d.getType() == DiscountMethodType.FREQUENCY_CARD) {
			DiscountFrequencyCardMethod frequencyMethod = (DiscountFrequencyCardMethod) d;
			ManualApplyDiscountMethodUtil.applyFrequencyCard(frequencyMethod, mOrder.getOrderId(), methodListener);
		}
		return true;
	}
	
	/**
	 * 手动选择积分
	 * 
	 * @param method
	 * @param listener
	 */
	private void manualApplyPoint(final DiscountMethod method, final ApplyDiscountMethodListener listener){
		// Asks the server for the order's point value first and hands that value to the point
		// helper; mOrderPoint is not updated by this query.
		TradeAPIQueryOrderPoint api = new TradeAPIQueryOrderPoint(mOrder.getOrderId());
		new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

			@Override
			public void OnRemoteApiFinish(BasicResponse response) {

				if (response.status == 0) {
					
					mIsApplyDefaultDiscount = false;
					
					TradeAPIQueryOrderPoint.TradeAPIQueryOrderPointResponse mResponse =
							(TradeAPIQueryOrderPoint.TradeAPIQueryOrderPointResponse) response;
					int orderPoint = mResponse.mPoint;
					DiscountPointDiscountMethod pointMethod = (DiscountPointDiscountMethod) method;
					
					ManualApplyDiscountMethodUtil.appPointMethod(pointMethod, mOrder.getOrderId(), orderPoint, listener);
					
				} else {
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});

		WandaRestClient.execute(api);
	}
	
	/**
	 * Wraps a single voucher key for the list version; on success it reports the wallet method for
	 * that key together with the new price.
	 */
	private void manualApplyVoucherMethod(String methodKey, final ApplyDiscountMethodListener listener) {
		List<String> list = new ArrayList<String>();
		list.add(methodKey);
		manualApplyVoucherMethod(list, new ApplyVoucherListener() {
			
			@Override
			public void onFail(int status, String msg) {
				if (listener != null) {
					listener.onFail(status, msg);
				}
			}

			@Override
			public void onAppVoucherSuccessListener(int mLatestPrice,
					List<SeatLockStatus> mSeatStatusList,
					List<LockStatus> mVoucherStatusList) {
				if (listener != null ) {
					listener.onDiscountMethodAppliedSuccess(mWallet.getDiscount(methodKey), mLatestPrice);
				}
			}
		});
	}
	
	/**
	 * Collects the coupon IDs of the given voucher keys and returns false without a request as
	 * soon as one key is not of VOUCHER type; a null key list also returns false.
	 */
	public boolean manualApplyVoucherMethod(List<String> methodKeys, final ApplyVoucherListener listener) {
		if (methodKeys != null) {
			List<String> voucherIdList = new ArrayList<String>();
			for (int i = 0; i < methodKeys.size(); i++) {
				DiscountVoucherMethod vm = (DiscountVoucherMethod) mWallet.getDiscount(methodKeys.get(i));
				if (vm.getType() != DiscountMethodType.VOUCHER) {
					return false;
				} else {
					String id = ((Coupon)vm.getInfo()).getCouponId();
					voucherIdList.add(id);
				}
			}
			ManualApplyDiscountMethodUtil.applyVoucher(voucherIdList, mOrder.getOrderId(), mSeats, new ApplyVoucherListener() {
				
				@Override
				public void onFail(int status, String msg) {
					if (listener != null) {
						listener.onFail(status, msg);
					}
				}

				@Override
				public void onAppVoucherSuccessListener(int mLatestPrice,
						List<SeatLockStatus> mSeatStatusList,
						List<LockStatus> mVoucherStatusList) {
					// The selection is rebuilt only from vouchers the server reports as locked
					// (getLocked() == 1), matched back to the requested keys by coupon ID; with
					// keys A and B where only A is locked, only A's method is kept.
					mIsApplyDefaultDiscount = false;
					
					mDiscountPrice = mLatestPrice;
					mCurrAppliedDiscountMethodList.clear();
					
					for (LockStatus lockStatus : mVoucherStatusList) {
						if (lockStatus.getLocked() == 1) {
							for (String key : methodKeys) {
								DiscountVoucherMethod method = (DiscountVoucherMethod) mWallet.getDiscount(key);
								Coupon coupon = (Coupon) method.getInfo();
								if (coupon.getCouponId().equals(lockStatus.getCouponId())) {
									mCurrAppliedDiscountMethodList.add(method);
									break;
								}
							}
						}
					}

					if (listener != null ) {
						listener.onAppVoucherSuccessListener(mLatestPrice, mSeatStatusList, mVoucherStatusList);
					}
				}
			});
			return true;
		}
		
		return false;
	}
	
	/**
	 * Single-coupon wrapper for the list version below; on success it reports the wallet method
	 * for the key and the new price.
	 */
	private void manualApplyCoupouMethod(String methodKey, final ApplyDiscountMethodListener listener) {
		List<String> list = new ArrayList<String>();
		list.add(methodKey);
		manualApplyCoupouMethod(list, new ApplyCouponListener() {
			
			@Override
			public void onFail(int status, String msg) {
				if (listener != null) {
					listener.onFail(status, msg);
				}
			}

			@Override
			public void onApplyCouponSuccessListener(int latestPrice,
					List<LockStatus> lockStatusList) {
				if (listener != null ) {
					listener.onDiscountMethodAppliedSuccess(mWallet.getDiscount(methodKey), latestPrice);
				}
			}
		});
	}
	
	/**
	 * Builds the coupon ID list the same way as the voucher path and returns false as soon as one
	 * key is not of COUPON type.
	 */
	public boolean manualApplyCoupouMethod(List<String> methodKeys, final ApplyCouponListener listener) {
		if (methodKeys != null) {
			List<String> couponIdList = new ArrayList<String>();
			for (int i = 0; i < methodKeys.size(); i++) {
				DiscountCouponMethod cm = (DiscountCouponMethod) mWallet.getDiscount(methodKeys.get(i));
				if (cm.getType() != DiscountMethodType.COUPON) {
					return false;
				} else {
					String id = ((Coupon)cm.getInfo()).getCouponId();
					couponIdList.add(id);
				}
			}
			ManualApplyDiscountMethodUtil.applyCouponList(couponIdList, mOrder.getOrderId(), new ApplyCouponListener() {
				
				@Override
				public void onFail(int status, String msg) {
					if (listener != null) {
						listener.onFail(status, msg);
					}
				}

				@Override
				public void onApplyCouponSuccessListener(int latestPrice,
						List<LockStatus> lockStatusList) {
					// Same rebuild rule as vouchers: only coupons whose lock status is 1 are added
					// back to the applied list, in the order the server lists the statuses.
					mIsApplyDefaultDiscount = false;
					
					mDiscountPrice = latestPrice;
					mCurrAppliedDiscountMethodList.clear();
					
					for (LockStatus lockStatus : lockStatusList) {
						if (lockStatus.getLocked() == 1) {
							for (String key : methodKeys) {
								DiscountCouponMethod method = (DiscountCouponMethod) mWallet.getDiscount(key);
								Coupon coupon = (Coupon) method.getInfo();
								if (coupon.getCouponId().equals(lockStatus.getCouponId())) {
									mCurrAppliedDiscountMethodList.add(method);
									break;
								}
							}
						}
					}
					
					if (listener != null ) {
						listener.onApplyCouponSuccessListener(latestPrice, lockStatusList);
					}
				}
			});
			return true;
		}
		
		return false;
	}
	
	/**
	 * 手动清除已使用的优惠
	 * @param listener
	 * @return
	 */
	public boolean removeAllDiscountMethods(final RemoveAllDiscountListener listener){
		
		// Asks the server to drop every favor on the order; on success the local selection, the
		// activity and the pay-mode cache are all cleared and the new price comes from the
		// response.
		TradeAPICancelFavor api = new TradeAPICancelFavor(mOrder.getOrderId());

		new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				if (response.status == 0) {
					TradeAPICancelFavor.TradeAPICancelFavorResponse mResponse =
							(TradeAPICancelFavor.TradeAPICancelFavorResponse) response;

					mCurrAppliedDiscountMethodList.clear();
					mCurrAppliedActivity = null;
					mDiscountPrice = mResponse.mLatestPrice;
					mPayModeList = null;
					if (listener != null) {
						listener.onRemoveAllDiscountSuccess(mResponse.mLatestPrice);
					}
				}else{
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});

		WandaRestClient.execute(api);
		
		return true;
	}

	/**
	 * With no old product IDs it adds directly; otherwise it removes the old products first and,
	 * only after that succeeds, adds the new ones or reports a plain removal. Returns false when
	 * both lists are empty.
	 */
	public boolean updateProducts(List<String> oldProductIdList, List<String> newProductIdList, List<Integer> numberList,
									final UpdateCinemaProductListener listener){
		if ((oldProductIdList == null || oldProductIdList.isEmpty())
				&& (newProductIdList == null || newProductIdList.isEmpty())){
			return false;
		}

		AddCinemaProductListener addListener = new AddCinemaProductListener() {
			@Override
			public void onOperateCinemaProductSuccess(List<String> productIdList,
					List<Integer> productCountList,
					List<CinemaProductOrderDetail> productOrderList) {

				// The map is cleared so it holds exactly the products the server returned for this
				// call; mDiscountPrice grows from its current value, which the removal handler has
				// reset in the replace path.
				mProductOrderMap.clear();
				// The total is rebuilt from the order total plus discount price times amount for
				// each product. For example, 3000 plus two items at 1500 gives 6000. The payable
				// price keeps any applied discount and adds the same product amounts.
				mTotalPrice = mOrder.getTotalPrice();
				for (CinemaProductOrderDetail order : productOrderList) {
					mTotalPrice += order.getDisPrice().intValue() * order.getAmount().intValue();
					mDiscountPrice += order.getDisPrice().intValue() * order.getAmount().intValue();
					mProductOrderMap.put(order.getSnId(), order);
				}

				if (listener != null){
					// An add that followed no removal reports onAddSuccess; an add after removing
					// old products reports onUpdateSuccess.
					if (oldProductIdList == null || oldProductIdList.isEmpty()) {
						listener.onAddSuccess(productIdList, productCountList, productOrderList);
					} else //替换
						listener.onUpdateSuccess(productIdList, productCountList, productOrderList);
				}
			}

			@Override
			public void onFail(int status, String msg) {
				if (listener != null){
					listener.onFail(status, msg);
				}
			}
		};

		RemoveCinemaProductListener removeListener = new RemoveCinemaProductListener() {
			@Override
			public void onRemoveCinemaProductSuccess() {

				mProductOrderMap.clear();
				// Prices fall back to the stored order snapshot without products: ticket 6000 +
				// service 300 = 6300 total, ticket discount 5000 + service 300 = 5300 payable.
				mTotalPrice = mOrder.getTicketPrice().intValue() + mOrder.getServicePrice().intValue();
				mDiscountPrice = mOrder.getTicketDisPrice().intValue() + mOrder.getServicePrice().intValue();


				if (newProductIdList != null && !newProductIdList.isEmpty()) {
					// Chaining the add inside the removal callback keeps the two server calls in
					// sequence; addListener then re-adds product prices on top of the reset
					// values.
					addProducts(newProductIdList, numberList, addListener);
				} else {
					if (listener != null) {
						listener.onRemoveSuccess();
					}
				}
			}

			@Override
			public void onFail(int status, String msg) {
				if (listener != null) {
					listener.onFail(status, msg);
				}
			}
		};


		// Choosing remove first in the replace case means a failed removal never reaches
		// addProducts.
		if (oldProductIdList == null || oldProductIdList.isEmpty()) {
			//添加
			addProducts(newProductIdList, numberList, addListener);
		} else { //删除
			removeAllProducts(oldProductIdList, removeListener);
		}
		return true;
	}

	/**
	 * Counts are matched to IDs by index, so both lists must be non-empty and the same size,
	 * otherwise false is returned without a request.
	 */
	public boolean addProducts(final List<String> productIdList, final List<Integer> productCountList, final AddCinemaProductListener listener) {
		if (productIdList == null || productIdList.isEmpty()
				|| productCountList == null || productCountList.isEmpty()
				|| (productIdList.size() != productCountList.size())) {
			return false;
		}else{
			// Products are added to the current order; the success callback gets the request's own
			// ID and count lists plus the server's product orders.
			TradeAPIAddProduct api = new TradeAPIAddProduct(mOrder.getOrderId(), productIdList, productCountList);

			new WandaHttpResponseHandler(api, new APIFinishCallback() {

				@Override
				public void OnRemoteApiFinish(BasicResponse response) {
					if (response.status == 0) {
						TradeAPIAddProduct.TradeAPIAddProductResponse obj = (TradeAPIAddProductResponse) response;

						if (listener != null) {
							listener.onOperateCinemaProductSuccess(productIdList, productCountList, obj.mList);
						} 
					} else {
						if (listener != null) {
							listener.onFail(response.status, response.msg);
						}
					}
				}
			});

			WandaRestClient.execute(api);

			return true;
		}
	}

	/**
	 * 查询订单的默认商品
	 * 
	 * @param orderId
	 * @param listener
	 * @return
	 */
	public boolean queryDefaultProduct(String orderId, final QueryDefaultProductListener listener){
		// Uses the given orderId rather than mOrder, so it can run before an order has been
		// created or resumed here.
		if(orderId == null){
			return false;
		}
		
		TradeAPIQueryProductInfo api = new TradeAPIQueryProductInfo(orderId);
		new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

			@Override
			public void OnRemoteApiFinish(BasicResponse response) {

				if (response.status == 0) {
					TradeAPIQueryProductInfo.TradeAPIQueryProductInfoResponse mResponse = (TradeAPIQueryProductInfoResponse) response;

					if (listener != null) {
						listener.onQueryProductSuccess(mResponse.mProductList, mResponse.mAmout, mResponse.mIsChecked);
					}
				}else{
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});

		WandaRestClient.execute(api);
		return true; 
	}
	
	
	/**
	 * 手动清除商品
	 * @param productOrderId
	 * @param listener 
	 * @return
	 */
	public boolean removeAllProducts(List<String> productOrderId, final RemoveCinemaProductListener listener) {
		// Returns false for a null or empty ID list; on success the listener is told nothing but
		// that removal finished, and state changes are left to the caller's listener.
		if (productOrderId == null || productOrderId.isEmpty()) {
			return false;
		} else {
			TradeAPICancelProduct api = new TradeAPICancelProduct(mOrder.getOrderId(), productOrderId);

			new WandaHttpResponseHandler(api, new APIFinishCallback() {

				@Override
				public void OnRemoteApiFinish(BasicResponse response) {

					if (response.status == 0) {
						if (listener != null) {
							listener.onRemoveCinemaProductSuccess();
						}
					} else {
						if (listener != null) {
							listener.onFail(response.status, response.msg);
						}
					}
				}
			});

			WandaRestClient.execute(api);

			return true;
        }
    }

	/**
	 * 点击0元购票进行支付
	 * 
	 * @param mobile
	 * @param listener
	 */
	public boolean payFree(String mobile, final PayFreeListener listener) {
		// A free payment ends the order lock, so the countdown is stopped on success before the
		// pickup code is reported.
		TradeAPIPayFree api = new TradeAPIPayFree(mOrder.getOrderId(), mobile);
		
		new WandaHttpResponseHandler(api, new APIFinishCallback() {
			
			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				
				if(response.status == 0){
					
					// 停止倒计时
					if (mTimer != null && mTimeTask != null) {
						stopCountDown();
					}
					
					TradeAPIPayFreeResponse mResponse = (TradeAPIPayFreeResponse)response;
					if (listener != null) {
						listener.onPayFreeSuccess(mResponse.mPickupTicketCode);
					}
				}else{
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});
		
		WandaRestClient.execute(api);
		
		return true;
	}
	
	/**
	 * 万达借记卡支付
	 * 
	 * @param cardNumber
	 * @param cardPassword	卡密码不能为空
	 * @param mobile
	 * @param listener
	 * @return
	 */
	public boolean payWanDaDebitCard(String cardNumber, String cardPassword, String mobile, 
			final PayWanDaDebitCardListener listener) {
		// Both card number and password must be non-empty, otherwise false is returned and nothing
		// is sent; mobile is passed through unchecked.
		if (TextUtils.isEmpty(cardNumber) || TextUtils.isEmpty(cardPassword)) {
			return false;
		}
		
		TradeAPIPayDebitCard api = new TradeAPIPayDebitCard(mOrder.getOrderId(), cardNumber, 
				cardPassword, mobile);
		
		new WandaHttpResponseHandler(api, new APIFinishCallback() {

			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				
				if(response.status == 0){
					
					TradeAPIPayDebitCardResponse mResponse = (TradeAPIPayDebitCardResponse)response;
					
					if (listener != null) {
						listener.onSuccess(mResponse.mPickupTicketCode);
					}
				}else{
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});
		
		WandaRestClient.execute(api);
		
		return true;

	}
	
	/**
	 * 查询支付宝WAP支付链接
	 * @param listener
	 */
	public void queryAlipayWapUrl(final QueryAlipayWapUrlListener listener){
		// The amount sent is the current mDiscountPrice, so discount and product changes must have
		// finished before the payment link is requested.
		TradeAPIAlipayWap api = new TradeAPIAlipayWap(mOrder.getOrderId(), mDiscountPrice, mMobile);
		
		new WandaHttpResponseHandler(api, new APIFinishCallback() {
			
			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				
				if(response.status == 0){
					
					TradeAPIAlipayWapResponse mResponse = (TradeAPIAlipayWapResponse)response;
					if (listener != null) {
						listener.onQueryAlipayWapUrlSuccess(mResponse.mAlipayUrl);
					}
				}else{
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});
		
		WandaRestClient.execute(api);
	}
	
	/**
	 * 查询支付宝APP支付数据
	 * 
	 * @param listener
	 */
	public void queryAlipayAppData(final QueryAlipayAppDataListener listener){
		// Same inputs as the WAP request (order ID, payable amount, mobile), but the response
		// carries data for Alipay's in-app flow.
		TradeAPIAlipayApp api = new TradeAPIAlipayApp(mOrder.getOrderId(), mDiscountPrice, mMobile);
		
		new WandaHttpResponseHandler(api, new APIFinishCallback() {
			
			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				
				if(response.status == 0){
					
					TradeAPIAlipayAppResponse mResponse = (TradeAPIAlipayAppResponse)response;
					if (listener != null) {
						listener.onQueryAlipayAppDataSuccess(mResponse.mAlipayurl);
					}
				}else{
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});
		
		WandaRestClient.execute(api);
	}
	
	public void queryWeChatAppData(int source, final QueryWeChatDataListener listener){
		// source is passed through unchanged to the WeChat request; the seven response fields go
		// to the listener in the order of the callback's parameters.
		TradeAPIWeChatApp api = new TradeAPIWeChatApp(mOrder.getOrderId(), mDiscountPrice, mMobile, source);
		
		new WandaHttpResponseHandler(api, new APIFinishCallback() {
			
			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				
				if(response.status == 0){
					
					TradeAPIWeChatAppResponse mResponse = (TradeAPIWeChatAppResponse) response;
					if (listener != null) {
						listener.onSuccess(mResponse.mAppId, mResponse.mNoncestr, mResponse.mPackage, 
								mResponse.mSign, mResponse.mPartnerId, mResponse.mPrepayId, mResponse.mTimestamp);
					}
				}else{
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});
		
		WandaRestClient.execute(api);
		
	}
	
	/**
	 * 查询中信借记卡
	 * @param listener
	 */
	public void queryCyBerPayAppData(final QueryCyBerPayDataListener listener){
		// Sends order ID, current payable amount and mobile; the bank info string from the
		// response is handed back unchanged.
		TradeAPICyBerApp api = new TradeAPICyBerApp(mOrder.getOrderId(), mDiscountPrice, mMobile);
		
		new WandaHttpResponseHandler(api, new APIFinishCallback() {
			
			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				if(response.status == 0){
					
					TradeAPICyBerAppResponse mResponse = (TradeAPICyBerAppResponse)response;
					if (listener != null) {
						listener.onSuccess(mResponse.mSciticBankInfo);
					}
				}else{
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});
		
		WandaRestClient.execute(api);
		
	}
	
	/**
	 * 支付成功后查询取票码
	 * @param listener
	 * @return
	 */
	public boolean queryTicketCode(final QueryTicketCodeListener listener){
		// Looks up the pickup code by order ID and mobile, so mMobile must still match the order.
		TradeAPIPickupTicketCode api = new TradeAPIPickupTicketCode(mOrder.getOrderId(), mMobile);
	
		new WandaHttpResponseHandler(api, new APIFinishCallback() {
			
			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				
				if(response.status == 0){
					TradeAPIPickUpTicketCodeResponse mResponse = (TradeAPIPickUpTicketCodeResponse) response;
					if (listener != null) {
						listener.onQueryTicketCodeSuccess(mResponse.mPickupTicketCode);
					}
				}else{
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});

		WandaRestClient.execute(api);
		
		return true;
	}
	
	/**
	 * 查询可获取的积分
	 * @param listener
	 */
	public void getOrderPoint(final OrderPointListener listener) {
		// Caches the server's point value in mOrderPoint before notifying, so
		// autoApplyDiscountMethod can read it later.
		TradeAPIQueryOrderPoint api = new TradeAPIQueryOrderPoint(mOrder.getOrderId());
		
		new WandaHttpResponseHandler(api, new APIFinishCallback() {
			
			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				
				if(response.status == 0){
					TradeAPIQueryOrderPointResponse mResponse = (TradeAPIQueryOrderPointResponse) response;
					mOrderPoint = mResponse.mPoint;
					if (listener != null) {
						listener.onSuccess(mOrderPoint);
					}
				}else{
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});

		WandaRestClient.execute(api);
	}
	
	/**
	 * 查询支付方式
	 * @param listener
	 */
	public boolean queryPayMode(final RequestEndListener listener) {
		// Adapts the detailed listener into a single onEnd call fired on success and on failure;
		// the boolean is the inner method's result.
		return queryPayMode(new QueryPayModeListener() {
			
			@Override
			public void onSuccess(List<Integer> paymodeList) {
				if (listener != null) {
					listener.onEnd();
				}
			}
			
			@Override
			public void onFail(int status, String msg) {
				if (listener != null) {
					listener.onEnd();
				}
			}
		});
	}
	
	/**
	 * 查询支付方式
	 * 
	 * @param Listener
	 */
	public boolean queryPayMode(final QueryPayModeListener listener) {
		// favorType stays 0 when nothing is applied; otherwise the first applied method decides
		// it, and an active activity overrides that, so a coupon plus an activity queries with the
		// activity's type.
		int favorType = 0;
		
		if (mCurrAppliedDiscountMethodList != null && !mCurrAppliedDiscountMethodList.isEmpty()) {
			favorType = WalletUtil.getMethodType(mCurrAppliedDiscountMethodList.get(0));
			// A negative mapped type aborts with false before mPayModeList is reset, so the old
			// cache survives this case.
			if (favorType < 0) {
				return false;
			}
		}
		
		// 活动优先级高于优惠方式
		if (mCurrAppliedActivity != null) {
			favorType = WalletUtil.getMethodType(mCurrAppliedActivity);
			if (favorType < 0) {
				return false;
			}
		}

		// 重置当前支付方式缓存
		mPayModeList = null;
		// The query is scoped to the show's cinema, which resumeOrder sets even on a Show it
		// creates itself.
		TradeAPIQueryPaymode api = new TradeAPIQueryPaymode(mShow.getCinemaId(), favorType);
		
		new WandaHttpResponseHandler(api, new APIFinishCallback() {
			
			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				
				if(response.status == 0){
					
					TradeAPIQueryPaymodeResponse mResponse = (TradeAPIQueryPaymodeResponse) response;
					
					mPayModeList = mResponse.mPaymodeList;
					
					if (listener != null) {
						listener.onSuccess(mResponse.mPaymodeList);
					}
				}else{
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});

		WandaRestClient.execute(api);
		
		return true;
	}
	
	// 切换影院需要置为null 重新查询优惠活动
	private void addDiscountActivity(List<FavorActivity> favorActivityList) {
		// A null list leaves the cache and selection untouched; if several activities are checked
		// the last one wins, and if none is checked mCurrAppliedActivity keeps its prior value.
		if (favorActivityList != null) {
			if (mDiscountActivityList == null) {
				mDiscountActivityList = new ArrayList<DiscountActivityMethod>();
			}
			mDiscountActivityList.clear();
			// Builds Discount Information for Recovery(For TradeProcess)
			for (FavorActivity favorActivity : favorActivityList) {
				DiscountActivityMethod method = new DiscountActivityMethod(favorActivity);
				// If current favorActivity is checked, put it into current applied discount list
				if (method.getIsCheck() == 1) {
					mCurrAppliedActivity = method;
				}
				mDiscountActivityList.add(method);
			}
		}
	}
	
	/**
	 * 通过放映场ID请求优惠活动列表
	 * 
	 * @param listener
	 * @return
	 */
	public boolean queryDiscountActivity(final QueryDiscountActivityListener listener) {
		
		// A cache hit answers synchronously with the cached list itself; an empty cache, including
		// one left empty by an earlier server reply, triggers a new request.
		if (mDiscountActivityList != null && !mDiscountActivityList.isEmpty()) {	
			if (listener != null) {
				listener.onSuccess(mDiscountActivityList);
			}
		} else {
			TradeAPIQueryFavor api = new TradeAPIQueryFavor(mShow.getShowId());

			new WandaHttpResponseHandler(api, new APIFinishCallback() {

				@Override
				public void OnRemoteApiFinish(BasicResponse response) {
					if (response.status == 0) {
						TradeAPIQueryFavor.TradeAPIQueryFavorResponse favorResponse = (TradeAPIQueryFavor.TradeAPIQueryFavorResponse) response;
						if (mDiscountActivityList == null) {
							mDiscountActivityList = new ArrayList<DiscountActivityMethod>();
						}
						mDiscountActivityList.clear();
						
						// A missing server list is treated as no activities: the cache is emptied
						// and success is reported with the empty list.
						if (favorResponse.mFavorList == null) {
							if (listener != null) {
								listener.onSuccess(mDiscountActivityList);
							}
						} else {
							for (FavorActivity activity : favorResponse.mFavorList) {
								mDiscountActivityList.add(new DiscountActivityMethod(activity));
							}
							if (listener != null) {
								listener.onSuccess(mDiscountActivityList);
							}
						}
					} else {
						if (listener != null) {
							listener.onFail(response.status, response.msg);
		
						}
					}
				}
			});

			WandaRestClient.execute(api);
		}
		
		return true;
	}
	
	/**
	 * 使用活动
	 * @param listener
	 * @return
	 */
	public boolean useDiscountActivity(final DiscountActivityMethod discountActivityMethod, final UseDiscountActivityListener listener) {
		// The activity's info must be a FavorActivity; its ID and favor type go to the server with
		// the order ID.
		FavorActivity favorActivity = (FavorActivity) discountActivityMethod.getInfo();

		TradeAPIUseFavorActivity api = new TradeAPIUseFavorActivity(mOrder.getOrderId(), favorActivity.getFavorActivityId(), favorActivity.getFavorType());

		new WandaHttpResponseHandler(api, new APIFinishCallback() {

			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				if (response.status == 0) {
					TradeAPIUseFavorActivityResponse r = (TradeAPIUseFavorActivityResponse) response;
					
					// Price and activity are stored before queryPayMode runs so that the pay-mode
					// lookup uses the new activity's type; the caller then hears success whether
					// or not that lookup worked.
					mDiscountPrice = r.mLatestPrice;
					mCurrAppliedActivity = discountActivityMethod;
					queryPayMode(new RequestEndListener() {
						
						@Override
						public void onEnd() {
							if (listener != null) {
								listener.onSuccess(r.mLatestPrice);
							}							
						}
					});
					
					
				} else {
					if (listener != null) {
						listener.onFail(response.status, response.msg);
					}
				}
			}
		});

		WandaRestClient.execute(api);
		return true;
	}
	
	/**
	 * Shared failure callback: status is the server's status code and msg its message, passed
	 * through unchanged by every handler.
	 */
	public static interface BaseListener {
		/** @param status 回调返回状态码 消息提示可以根据此值匹配 */
		public abstract void onFail(int status, String msg);
	}

	/**
	 * 创建订单
	 */
	public static interface CreateOrderStatusListener {
		/**
		 * Kept apart from BaseListener because its failure callback also carries an order ID.
		 */
		public void onSuccess();

		/**
		 * @param status
		 *            回调状态码
		 * @param msg
		 *            回调状态码提示
		 * @param orderId
		 *            订单号，可能为NULL
		 */
		public void onFail(int status, String msg, String orderId);
	}

	/**
	 * 取消订单
	 */
	public static interface CancelOrderStatusListener extends BaseListener{
		/**
		 * Called after countdown, pay-mode cache and mOrder have been cleared.
		 */
		public void onSuccess();
	}

	/**
	 * 应用优惠方案过程中调用的回调
	 */
	public static interface ApplyDiscountMethodListener extends BaseListener{
		/**
		 * @param method 应用的优惠方案
		 * @param latestPrice 最新的总金额
		 */
		public void onDiscountMethodAppliedSuccess(DiscountMethod method, int latestPrice);

	}

	/**
	 * 应用优惠券的回调，lockStatusList参数中可以拿到每一个选中的优惠券Id相对应的的锁定状态，
	 * 可以根据此来进行优惠券的应用反馈
	 */
	public static interface ApplyCouponListener extends BaseListener {
		/**
		 * lockStatusList is the server's list; entries with getLocked() == 1 are the ones the
		 * manager keeps as applied.
		 */
		public void onApplyCouponSuccessListener(int latestPrice, List<LockStatus> lockStatusList);
	}

	/**
	 * 应用代金券的回调，seatStatusList中可以拿到影票的锁定状态 
	 * voucherStatusList中可以拿到每一个代金券ID所对应的的锁定状态 
	 * 可以根据此来进行优惠券的应用反馈
	 */
	public static interface ApplyVoucherListener extends BaseListener {
		/**
		 * Voucher statuses decide which vouchers stay applied; the seat statuses are passed
		 * through without being read here.
		 */
		public void onAppVoucherSuccessListener(int mLatestPrice,
				List<SeatLockStatus> mSeatStatusList,
				List<LockStatus> mVoucherStatusList);
	}

	/**
	 * 移除所有优惠方案后的回调
	 */
	public static interface RemoveAllDiscountListener extends BaseListener{
		/**
		 * @param latestPrice 最新金额
		 */
		public void onRemoveAllDiscountSuccess(int latestPrice);

	}

	/**
	 * 查询订单成功后回调
	 */
	public static interface QueryOrderListener extends BaseListener{
		/**
		 * resumeOrder iterates productOrderList directly, so the server must send a list even when
		 * empty.
		 */
		public void onQueryOrderSuccess(OrderDetail orderDetail,
				List<CinemaProductOrderDetail> productOrderList,
				List<OrderFavorInfo> orderFavorList,
				List<FavorActivity> favorActivityList);
	}

	/**
	 * 支付方式查询成功回调
	 */
	public interface QueryPayModeListener extends BaseListener {
		/**
		 * The same list is also cached in mPayModeList before this is called.
		 */
		public void onSuccess(List<Integer> paymodeList);
	}

	/**
	 * 优惠活动查询回调
	 */
	public interface QueryDiscountActivityListener extends BaseListener {
		/**
		 * Receives the manager's own cached list, so changes made by the listener change the
		 * cache.
		 */
		public void onSuccess(List<DiscountActivityMethod> methodList);
	}

	/**
	 * 添加商品，更新输除成功回调
	 */
	public interface AddCinemaProductListener extends BaseListener{
		/**
		 * @param productIdList ID主键列表
		 * @param productCountList 对于每一个ID主键对应商品数目列表
		 * @param productOrderList 对应商品列表
		 */
		public void onOperateCinemaProductSuccess(List<String> productIdList,
				List<Integer> productCountList,
				List<CinemaProductOrderDetail> productOrderList);

	}

	/**
	 * 更新商品
	 */
	public interface UpdateCinemaProductListener extends BaseListener{
		//添加成功
		public void onAddSuccess(List<String> productIdList,
				List<Integer> productCountList,
				List<CinemaProductOrderDetail> productOrderList);

		//更新成功
		public void onUpdateSuccess(List<String> productIdList,
				List<Integer> productCountList,
				List<CinemaProductOrderDetail> productOrderList);

		//删除成功
		public void onRemoveSuccess();

	}

	/**
	 * 清除商品回调
	 */
	public interface RemoveCinemaProductListener extends BaseListener{
		/**
		 * Carries no data; callers reset prices and the product map themselves, as updateProducts
		 * does.
		 */
		public void onRemoveCinemaProductSuccess();

	}

	/**
	 * 恢复订单成功回调
	 */
	public interface RecoveralbeOrderListener extends BaseListener{
		/**
		 * @param orderDetail 订单实体
		 * @param productOrderList 该订单对应商品列表
		 * @param orderFavorInfoList 该订单对应优惠列表
		 */
		public void onSuccess(OrderDetail orderDetail,
				List<CinemaProductOrderDetail> productOrderList,
				List<OrderFavorInfo> orderFavorInfoList);
	}

	/**
	 * 查询订单积分回调
	 */
	public interface OrderPointListener extends BaseListener{
		/**
		 * @param point 积分值
		 */
		public void onSuccess(int point);
	}

	/**
	 * Results of queryDefaultProduct, taken straight from the product-info response.
	 */
	public interface QueryDefaultProductListener extends BaseListener {

		/**
		 * amountList comes from the response's amount field and isChecked is its int flag, both
		 * passed through unchanged.
		 */
		public void onQueryProductSuccess(List<CinemaProduct> productList, List<Integer> amountList, int isChecked);
		
	}
	
	/**
	 * 万达借记卡支付回调
	 */
	public static interface PayWanDaDebitCardListener extends BaseListener {
		
		/**
		 * @param pickupTicketCode 取票码
		 */
		public void onSuccess(String pickupTicketCode);
	}

	/**
	 * 0元销票回调
	 */
	public static interface PayFreeListener extends BaseListener {

		/**
		 * Called only after the countdown has been stopped.
		 */
		public void onPayFreeSuccess(String pickupTicketCode);
	}
	
	/**
	 * 查询支付宝WAP支付链接回调
	 */
	public interface QueryAlipayWapUrlListener extends BaseListener {
		/**
		 * Receives the payment URL from the WAP response.
		 */
		public void onQueryAlipayWapUrlSuccess(String alipayUrl);
	}
	
	/**
	 * 查询中信借记卡支付数据回调
	 */
	public interface QueryCyBerPayDataListener extends BaseListener {
		/**
		 * Receives the bank info string from the CyBer response unchanged.
		 */
		public void onSuccess(String sciticBankInfo);
	}
	
	/**
	 * 支付宝APP支付接口返回
	 */
	public interface QueryAlipayAppDataListener extends BaseListener {
		/**
		 * Receives the string the in-app Alipay response returns.
		 */
		public void onQueryAlipayAppDataSuccess(String alipayUrl);
	}
	
	/**
	 * 微信支付APP返回接口
	 */
	public interface QueryWeChatDataListener extends BaseListener {
		/**
		 * Arguments match the fields of the WeChat app response one for one, in this order.
		 */
		public void onSuccess(String appId, String noncestr, String packageValue, String sign, 
				String partnerId, String prepayId, String timestamp);
	}
	
	/**
	 * 根据支付成功回调查询取票码
	 */
	public interface QueryTicketCodeListener extends BaseListener {

		/**
		 * Receives the pickup code for the current order and mobile.
		 */
		public void onQueryTicketCodeSuccess(String pickupTicketCode);
	}
	
	/**
	 * Carries no status: used where the caller only needs to know a request has finished, success
	 * or not.
	 */
	public static interface RequestEndListener {
		public void onEnd();
	}
	
	/**
	 * Called after the activity is stored and the pay-mode query has ended.
	 */
	public static interface UseDiscountActivityListener extends BaseListener {
		/**
		 * latestPrice is the price returned when the activity was applied, the same value stored
		 * in mDiscountPrice.
		 */
		public void onSuccess(int latestPrice);
	}

	/**
	 * Inner TimerTask that lowers the enclosing manager's mExpiredIn by one second per tick and
	 * stops the countdown once the value has gone negative.
	 */
	class TimerThread extends TimerTask {

		@Override
		public void run() {
			// The stop comes one tick after reaching zero: from 2000 the ticks give 1000, 0,
			// -1000, and the fourth tick clamps to 0 and stops.
			if (mExpiredIn < 0) {
				mExpiredIn = 0;
				stopCountDown();
			} else {
				mExpiredIn -= 1000;
			}
		}
	}

}
