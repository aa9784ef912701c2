/*
 * Keeps the user's discounts in a map keyed by each method's unique key. refresh fills the map
 * from the wallet API, and binding or unbinding a card or coupon changes it one entry at a time.
 * Each successful bind, unbind or refresh updates mStatus, tells the caller's listener and sends a
 * local WALLET_CHANGE broadcast. The getters build new lists from the map, most of them sorted by
 * type weight, and the auto-apply selector reads them. Network callbacks write the map directly,
 * so its contents depend on which requests have finished.
 */
package com.mirero.app.cinema.trade.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.dao.Coupon;
import com.mirero.app.cinema.dao.TicketDetail;
import com.mirero.app.cinema.net.UserApiWallet;
import com.mirero.app.cinema.trade.discount.DiscountCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountCouponMethod;
import com.mirero.app.cinema.trade.discount.DiscountDebitCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountFrequencyCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethodType;
import com.mirero.app.cinema.trade.discount.DiscountPointDiscountMethod;
import com.mirero.app.cinema.trade.discount.DiscountVoucherMethod;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.galvalio.event.utils.Md5Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * <li>功能描述 用户钱包（管理用户所有优惠策略用的类）
 */
public class Wallet {
    /**
     * 钱包状态
     */
    public static enum WalletStatus {
        /**
         * State changes: the constructor sets LOADING, refresh gives LOAD_SUCCESS or NOT_DATA,
         * clearDiscount gives NOT_DATA, and bind, unbind or needRefresh give NEED_REFRESH. refresh
         * itself never sets LOADING.
         */
        NOT_DATA, // 没有数据
        LOADING, // 正在加载数据中
        LOAD_SUCCESS, // 加载数据成功
        NEED_REFRESH, // 内部状态需要刷新
    }
    /** 内部策略列表 */
    private HashMap<String, DiscountMethod> mDiscountMethods;
    /** 用户票务列表 */
    private List<TicketDetail> mTicketList;
    /** 钱包状态 */
    private WalletStatus mStatus = WalletStatus.NOT_DATA;
    /** 钱包（计算优惠策略）提供给外部调用的一个接口 */
    public Wallet(Context context) {
        lbm = LocalBroadcastManager.getInstance(context.getApplicationContext());
        mDiscountMethods = new HashMap<String, DiscountMethod>();
        // Starts in LOADING even though no request is made until refresh is called.
        mStatus = WalletStatus.LOADING;
    }

    /**
     * 添加优惠卡
     * @param cardNumber 优惠卡号
     * @param passWord 密码
     * @param cardType 优惠卡类型
     * @param listener 添加优惠卡监听
     * @return 请求是否发送
     */
    public boolean addCardDiscount(String cardNumber, String passWord, int cardType, final AddDiscountListener listener) {
        boolean result = false;
        // Card number and password must be non-empty; the password is replaced by the result of
        // Md5Utils.md5 before bind sees it.
        if (!TextUtils.isEmpty(cardNumber) && !TextUtils.isEmpty(passWord)) {
            passWord = Md5Utils.md5(passWord);
            result = true;
            // One bind listener serves all three card types. On success it stores the method under
            // its unique key, replacing any entry with the same key, then marks NEED_REFRESH,
            // tells the caller and broadcasts.
            DiscountMethod.BindListener linister = new DiscountMethod.BindListener() {
                @Override
                public void onBindSuccess(DiscountMethod method) {
                	mDiscountMethods.put(method.getUniqueKey(), method);
                    mStatus = WalletStatus.NEED_REFRESH;
                    if (listener != null) {
                        // The caller gets the new entry's key, which it can later pass to
                        // getDiscount or removeDiscount.
                        listener.onAddDiscountSuccess(method.getUniqueKey());
                    }
                    lbm.sendBroadcast(new Intent("com.mirero.app.cinema.WALLET_CHANGE"));
                }

                @Override
                public void onBindFail(int state, String msg) {
                    if (listener != null) {
                        // A failure leaves the map and status untouched and sends no broadcast.
                        listener.onAddDiscountFail(state, msg);
                    }
                }
            };
            // cardType picks the method class: 1 discount card, 2 debit card, 3 frequency card.
            // Any other value, e.g. 4, sends nothing and returns false even though the inputs
            // passed.
            if (cardType == 1) {
                DiscountCardMethod card = new DiscountCardMethod();
                card.bind(cardNumber, passWord, cardType, linister);
            } else if (cardType == 2) {
                DiscountDebitCardMethod card = new DiscountDebitCardMethod();
                card.bind(cardNumber, passWord, cardType, linister);
            } else if (cardType == 3) {
                DiscountFrequencyCardMethod card = new DiscountFrequencyCardMethod();
                card.bind(cardNumber, passWord, cardType, linister);
            } else {
                result = false;
            }
        }
        return result;
    }
    /**
     * 添加优惠券
     * @param couponid 优惠券id
     * @param code 优惠券号码
     * @param pwd 验证码
     * @param type 1兑换券2优惠券
     * @param listener 添加优惠券监听
     * @return 请求是否发送
     */
    public boolean addCouponDiscount(String cinemaId, String couponid, String code, String pwd, int type, final AddDiscountListener listener) {
        boolean result = false;
        // pwd may be empty; only the cinema id, coupon id and code are required.
        if (!TextUtils.isEmpty(couponid)
                && !TextUtils.isEmpty(code)
                && !TextUtils.isEmpty(cinemaId)) {
            result = true;
            DiscountMethod.BindListener linister = new DiscountMethod.BindListener() {
                @Override
                public void onBindSuccess(DiscountMethod method) {
                    mStatus = WalletStatus.NEED_REFRESH;
                    mDiscountMethods.put(method.getUniqueKey(), method);
                    if (listener != null) {
                        listener.onAddDiscountSuccess(method.getUniqueKey());
                    }
                    lbm.sendBroadcast(new Intent("com.mirero.app.cinema.WALLET_CHANGE"));
                }

                @Override
                public void onBindFail(int state, String msg) {
                    if (listener != null) {
                        listener.onAddDiscountFail(state, msg);
                    }
                }
            };
            // A type other than 1 or 2 returns false without a request, though the listener object
            // was already built.
            if (type == 1) {
                DiscountVoucherMethod card = new DiscountVoucherMethod();
                card.bind(cinemaId, couponid, code, type, pwd, linister);
            } else if (type == 2) {
                DiscountCouponMethod coupon = new DiscountCouponMethod();
                coupon.bind(cinemaId, couponid, code, type, pwd, linister);
            } else {
                result = false;
            }
        }
        return result;
    }
    /**
     * 清空策略列表
     */
    public void clearDiscount() {
        // Only the local map is emptied: no server call or broadcast happens, and mTicketList is
        // kept.
        if (mDiscountMethods != null) {
            mDiscountMethods.clear();
            mStatus = WalletStatus.NOT_DATA;
        }
    }
    /**
     * 删除优惠策略
     * @param discountMethodKey 需要删除的优惠策略的唯一标识
     * @param removeListener 删除优惠策略监听
     * @return 请求是否发送
     */
    public boolean removeDiscount(String discountMethodKey, final RemoveDiscountListener removeListener) {
        boolean result = false;
        // On unbind success the entry is removed by the key the method reports, not by
        // discountMethodKey; status, caller and broadcast then follow as for binding.
        DiscountMethod.UnBindListener listener = new DiscountMethod.UnBindListener() {
            @Override
            public void onUnBindSuccess(String methodKey) {
                mStatus = WalletStatus.NEED_REFRESH;
                mDiscountMethods.remove(methodKey);
                if (removeListener != null) {
                    removeListener.onRemoveDiscountSuccess();
                }
                lbm.sendBroadcast(new Intent("com.mirero.app.cinema.WALLET_CHANGE"));
            }

            @Override
            public void onUnBindFail(int state, String msg) {
                if (removeListener != null) {
                    removeListener.onRemoveDiscountFail(state, msg);
                }
            }
        };
        // An unknown key returns false with no request; a type without a case reaches default and
        // also returns false.
        if (mDiscountMethods.containsKey(discountMethodKey)) {
            DiscountMethod method = mDiscountMethods.get(discountMethodKey);
            // Each case casts to the method class this class creates for that type and calls its
            // unBind; result is true once the request is handed off.
            switch (method.getType()) {
                case DISCOUNT_CARD:
                    result = true;
                    DiscountCardMethod discountCard = (DiscountCardMethod) method;
                    discountCard.unBind(listener);
                    break;
                case DEBIT_CARD:
                    result = true;
                    DiscountDebitCardMethod debitCard = (DiscountDebitCardMethod) method;
                    debitCard.unBind(listener);
                    break;
                case FREQUENCY_CARD:
                    result = true;
                    DiscountFrequencyCardMethod frequencyCard = (DiscountFrequencyCardMethod) method;
                    frequencyCard.unBind(listener);
                    break;
                case VOUCHER:
                    result = true;
                    DiscountVoucherMethod voucher = (DiscountVoucherMethod) method;
                    voucher.unBind(listener);
                    break;
                case COUPON:
                    result = true;
                    DiscountCouponMethod coupon = (DiscountCouponMethod) method;
                    coupon.unBind(listener);
                    break;
                default:
                    break;
            }
        }
        return result;
    }
    /**
     * 获得优惠策略对象 
     * @param discountMethodKey 优惠策略唯一标识
     * @return 优惠策略对象
     */
    public DiscountMethod getDiscount(String discountMethodKey) {
        // Returns null for an unknown key.
        return mDiscountMethods.get(discountMethodKey);
    }
    /**
     * 获得某种类型的优惠策略
     * @param type 优惠策略类型
     * @return 获得某种类型的优惠策略列表(不包括影票)
     */
    public List<DiscountMethod> getAllDiscount(DiscountMethodType type) {
        // Filters by exact type. The result is not sorted: it follows HashMap iteration order, and
        // it is empty when nothing matches.
        Set<String> discountMethods = mDiscountMethods.keySet();
        List<DiscountMethod> discountList = new ArrayList<DiscountMethod>();
        for (String string : discountMethods) {
            DiscountMethod method = mDiscountMethods.get(string);
            if (method.getType() == type) {
                discountList.add(method);
            }
        }
        return discountList;
    }
    /**
     * 按权重从小到大获得优惠策略列表(不包括影票)
     * @return 优惠策略列表(不包括影票)
     */
    public List<DiscountMethod> getEffectiveAllDiscount() {
        // Builds a new list of every method, any point method included, then sorts ascending by
        // type weight. Collections.sort is stable, so entries of equal weight keep HashMap
        // iteration order.
        Set<String> discountMethods = mDiscountMethods.keySet();
        List<DiscountMethod> discountList = new ArrayList<DiscountMethod>();
        for (String string : discountMethods) {
            DiscountMethod method = mDiscountMethods.get(string);
            discountList.add(method);
        }
        Collections.sort(discountList, new Comparator<DiscountMethod>() {
            @Override
            public int compare(DiscountMethod lhs, DiscountMethod rhs) {
                //默认是升序
                return (lhs.getType().getWeight().compareTo(rhs.getType().getWeight()));
            }
        });
        return discountList;
    }
    public String mPriorityDiscountKey;
    /**
     * 获取全部优惠
     * @return 优惠列表
     */
    public List<DiscountMethod> getAllDiscount() {
        // Same result as getEffectiveAllDiscount: a new list of all methods, sorted ascending by
        // type weight.
        Set<String> discountMethods = mDiscountMethods.keySet();
        List<DiscountMethod> discountList = new ArrayList<DiscountMethod>();
        for (String string : discountMethods) {
            DiscountMethod method = mDiscountMethods.get(string);
            discountList.add(method);
        }
        Collections.sort(discountList, new Comparator<DiscountMethod>() {
            @Override
            public int compare(DiscountMethod lhs, DiscountMethod rhs) {
                //默认是升序
                return (lhs.getType().getWeight().compareTo(rhs.getType().getWeight()));
            }
        });
        return discountList;
    }
    /**
     * 获得所有票
     * @return 所有票列表
     */
    public List<TicketDetail> getAllTicket() {
        // Returns null, not an empty list, when there are no tickets; otherwise a copy, so
        // changing it does not touch mTicketList.
        List<TicketDetail> list = null;
        if (mTicketList != null && !mTicketList.isEmpty()) {
            list = new ArrayList<TicketDetail>();
            list.addAll(mTicketList);
        }
        return list;
    }
    /**
     * 设置卡优惠
     * @param cardList 卡优惠列表（包含所有卡种类型）
     */
    private void setCardDiscount(List<Card> cardList) {
        // Card types 1, 2 and 3 become discount, debit and frequency card methods, and other types
        // are skipped; a repeated unique key overwrites the earlier entry.
        if (cardList != null && !cardList.isEmpty()) {
            for (Card card : cardList) {
                switch (card.getType()) {
                    case 1:
                        DiscountMethod method = new DiscountCardMethod(card);
                        mDiscountMethods.put(method.getUniqueKey(), method);
                        break;
                    case 2:
                        DiscountMethod method1 = new DiscountDebitCardMethod(card);
                        mDiscountMethods.put(method1.getUniqueKey(), method1);
                        break;
                    case 3:
                        DiscountMethod method2 = new DiscountFrequencyCardMethod(card);
                        mDiscountMethods.put(method2.getUniqueKey(), method2);
                        break;
                    default:
                        break;
                }
            }
        }
    }
    /**
     * 设置优惠券折扣信息
     * @param couponList 优惠券列表（包含所有优惠券类型）
     */
    private void setCouponDiscount(List<Coupon> couponList) {
        // Coupon types other than 1 and 2 are skipped, and an equal unique key overwrites the
        // earlier entry.
        if (couponList != null && !couponList.isEmpty()) {
            for (Coupon coupon: couponList) {
                switch (coupon.getCouponType()) {
                    case 1:
                        //添加兑换券
                        DiscountMethod voucher = new DiscountVoucherMethod(coupon);
                        mDiscountMethods.put(voucher.getUniqueKey(), voucher);
                        break;
                    case 2:
                        //添加优惠券
                        DiscountMethod coupon2 = new DiscountCouponMethod(coupon);
                        mDiscountMethods.put(coupon2.getUniqueKey(), coupon2);
                        break;
                    default:
                        break;
                }
            }
        }
    }
    /**
     * 刷新钱包
     * @param point 用户积分（不为0时加入积分优惠）
     * @param listener 刷新监听
     * @return 请求是否发送
     */
    public boolean refresh(final int point, final RefreshListener listener) {
        // Always returns true. The map is cleared at once, before any reply, so lookups while the
        // request runs see an empty wallet.
        boolean result = true;
        if (mDiscountMethods != null) {
            mDiscountMethods.clear();
        }
        UserApiWallet api = new UserApiWallet();
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                // On success, cards then coupons are added, then a point method only for a
                // non-zero point. E.g. point 0 leaves points out of every list, while a negative
                // value is still added.
                if (response.status == 0) {
                    UserApiWallet.UserApiWalletResponse r = (UserApiWallet.UserApiWalletResponse) response;
                    setCardDiscount(r.mCards);
                    setCouponDiscount(r.mCoupons);
                    if (point != 0) {
	                    DiscountPointDiscountMethod mMethod = new DiscountPointDiscountMethod(point);
		            	mDiscountMethods.put(mMethod.getUniqueKey(), mMethod);
                    }
                    // Tickets are replaced by the server list as given; if that is null,
                    // getAllTicket returns null.
                    mTicketList = r.mTickets;
                    mStatus = WalletStatus.LOAD_SUCCESS;
                    if (listener != null) {
                        listener.onRefreshSuccessListener();
                    }
                    lbm.sendBroadcast(new Intent("com.mirero.app.cinema.WALLET_CHANGE"));
                } else {
                    // On failure the map stays empty from the clear above, and no broadcast is
                    // sent.
                    mStatus = WalletStatus.NOT_DATA;
                    if (listener != null) {
                        listener.onRefreshFailListener(response.status, response.msg);
                    }
                }
            }
        });
        WandaRestClient.execute(api);
        return result;
    }

    /**
     * 添加优惠监听
     */
    public interface AddDiscountListener {
        /**
         * 添加成功
         * @param methodKey 优惠到的唯一标志
         */
        void onAddDiscountSuccess(String methodKey);
        /**
         * 添加失败
         * @param state 失败代码
         * @param msg 错误信息
         */
        void onAddDiscountFail(int state, String msg);
    }
    /**
     * 删除优惠监听
     */
    public interface RemoveDiscountListener {
        /**
         * 删除成功
         */
        void onRemoveDiscountSuccess();
        /**
         * 删除失败
         * @param state 失败代码
         * @param msg 错误信息
         */
        void onRemoveDiscountFail(int state, String msg);
    }
    /**
     * 刷新监听
     */
    public interface RefreshListener {
        /**
         * 刷新成功
         */
        void onRefreshSuccessListener();
        /**
         * 刷新失败
         * @param state 失败代码
         * @param msg 错误信息
         */
        void onRefreshFailListener(int state, String msg);
    }
    /**
     * 获得钱包状态
     */
    public WalletStatus getWalletStatus() {
        return mStatus;
    }
    /**
     * 标记内部状态需要刷新
     */
    public void needRefresh() {
        // Only the status changes; the map stays as it is until refresh runs.
        mStatus = WalletStatus.NEED_REFRESH;
    }
    /**
     * Every success path uses it to send WALLET_CHANGE; it is set once in the constructor from the
     * application context.
     */
    LocalBroadcastManager lbm;
}
