/*
 * Shows the result screen after a paid ticket order and offers follow-up actions. The caller
 * builds the arguments with buildBundle, and onCreate reads them back before onCreateView binds
 * the views and calls loadData. loadData fills in the pickup code and its QR image, the joined
 * seat labels, the products grouped by name, and the price breakdown. When the pay type is 4 it
 * also sends a WeChat message through the open API. The buttons save the ticket area as an image,
 * return to Home, or open the ticket list. Arguments must be set before onCreate, because loadData
 * reads mData without a null check.
 */
package com.calvotor.app.trade.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.app.cinema.model.util.ProductOrderUtil;
import com.mirero.app.openapi.OpenAPISendWeixinMessage;
import com.mirero.app.openapi.message.FilmTicketWexinMessage;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.zxing.widget.QRCodeView;
import com.mirero.uicomp.widget.iconview.IconTextView;
import com.calvotor.app.Home;
import com.calvotor.app.MemberRelation;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.trade.PaySuccess;
import com.calvotor.app.util.AmountUtils;
import com.calvotor.app.util.Storage;
import com.calvotor.app.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 支付成功页
 */
public class PaySuccessFragment extends Fragment implements View.OnClickListener {

    /**
     * Renders the pickup code as a QR image. Its drawing cache is switched on in loadData and off
     * again in onDestroy.
     */
    private QRCodeView mCvScanCode;

    private Button mBtnSaveScanCode;

    private Button mBtnHome;

    private Button mBtnTicket;

    private TextView mTvCinemaName;

    private TextView mTvPickupTicketCode;

    private TextView mTvFriendlyReminder;

    private ImageView mIvHallVipIcon;

    private TextView mTvHallName;

    private TextView mTvStartTime;

    private TextView mTvFilmName;

    private TextView mTvFilmType;

    private TextView mTvSeat;

    private IconTextView mItvTitle;

    private TextView mTvPackage;

    /**
     * The ticket area that saveViewToDisk draws into a bitmap, at its current on-screen size.
     */
    private RelativeLayout mRlTicketInformation;

    private TextView mTvTicketPackagePrices;

    private TextView mIvPackageTotalPrice;

    private TextView mTvServicePrice;

    /**
     * Filled from the arguments in getBundleData. loadData and saveViewToDisk read its fields
     * directly, so the arguments must contain it.
     */
    private PaySuccess.PaySuccesParam mData;

    /**
     * May be null. loadData then shows an empty seat text and a service count of 0.
     */
    private ArrayList<OrderSeatBoxingUtils.OrderSeat> mSeatList;

    /**
     * Holds one entry per product unit, so a repeated name means a larger quantity. The bundle key
     * for this list is "packageNameList".
     */
    private ArrayList<ProductOrderUtil.ProductOrderParam> mProductOrderParams;

    /**
     * Read with getInt, so it is 0 if the key is missing. The value 4 is the only one that
     * triggers the WeChat message in loadData.
     */
    private int mPayType;

    /**
     * 创建Fragment对应的bundle
     * 
     * @param payType 支付类型
     * @param data 创建订单成功返回数据类
     * @param seatList 座位信息
     * @param productOrderParams 产品信息
     * @return
     */
    public static Bundle buildBundle(int payType, PaySuccess.PaySuccesParam data,
            ArrayList<OrderSeatBoxingUtils.OrderSeat> seatList, ArrayList<ProductOrderUtil.ProductOrderParam> productOrderParams) {
        // The keys must match the ones getBundleData reads. The result is meant to be passed to
        // setArguments before the fragment is created.
        Bundle bundle = new Bundle();
        bundle.putInt("payType", payType);
        bundle.putParcelable("paySuccessParam", data);
        bundle.putParcelableArrayList("seatList", seatList);
        bundle.putParcelableArrayList("packageNameList", productOrderParams);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here ensures mData and the lists are ready before onCreateView
        // calls loadData.
        getBundleData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cinema_fragment_order_pay_success, null);
        mBtnSaveScanCode = (Button) v.findViewById(R.id.btn_save_scan_code);
        mBtnSaveScanCode.setOnClickListener(this);
        mBtnHome = (Button) v.findViewById(R.id.btn_home);
        mBtnHome.setOnClickListener(this);
        mBtnTicket = (Button) v.findViewById(R.id.btn_my_ticket);
        mBtnTicket.setOnClickListener(this);
        mTvCinemaName = (TextView) v.findViewById(R.id.tv_cinema_name);
        mTvPickupTicketCode = (TextView) v.findViewById(R.id.tv_pickup_ticket_code);
        mTvFriendlyReminder = (TextView) v.findViewById(R.id.tv_friendly_reminder);
        mTvHallName = (TextView) v.findViewById(R.id.tv_hall_name);
        mTvStartTime = (TextView) v.findViewById(R.id.tv_time);
        mTvFilmName = (TextView) v.findViewById(R.id.tv_film_name);
        mTvFilmType = (TextView) v.findViewById(R.id.tv_film_type);
        mTvSeat = (TextView) v.findViewById(R.id.tv_seat);
        mCvScanCode = (QRCodeView) v.findViewById(R.id.scan_code);
        mItvTitle = (IconTextView) v.findViewById(R.id.title_bar_title);
        mItvTitle.setText(R.string.cinema_pay_page_title);
        mTvPackage = (TextView) v.findViewById(R.id.tv_package);
        mRlTicketInformation = (RelativeLayout) v.findViewById(R.id.rl_ticket_information);
        mTvTicketPackagePrices = (TextView) v.findViewById(R.id.tv_ticket_package_prices);
        mIvPackageTotalPrice = (TextView) v.findViewById(R.id.iv_package_total_price);
        mIvHallVipIcon = (ImageView) v.findViewById(R.id.iv_hall_vip_icon);
        mTvServicePrice = (TextView) v.findViewById(R.id.tv_service_price);
        // Called only after every view is bound, because loadData writes to nearly all of these
        // fields.
        loadData();
        return v;
    }

    /**
     * load data
     * 
     * @return void
     */
    private void loadData() {
        // 影院名称
        mTvCinemaName.setText(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getName());
        // 取票码
        mTvPickupTicketCode.setText(mData.mPickupTicketCode);
        // 取票提醒
        mTvFriendlyReminder.setText(String.format(getResources().getString(R.string.cinema_pay_friendly_reminder), mData.mMobile));
        // 场次类型
        setHallName(mData.mHallType, mData.mHallName);
        // 放映时间
        String showTime = TimeUtil.getFormatTime(mData.mStartTime, "MM月dd日 HH:mm");
        // Shows only month, day and time. The WeChat message formats the same start time again
        // with the year included.
        mTvStartTime.setText(showTime);
        // 电影名称
        mTvFilmName.setText(mData.mFilmName);
        // 电影类型
        mTvFilmType.setText(mData.mFilmType);
        // 座位
        StringBuffer seatBuffer = null;
        // The format takes a row and a column. Each seat's labels are formatted and the results
        // joined with commas, with the separator added before every item except the first. For
        // seats (5,7) and (5,8) this gives "format(5,7),format(5,8)". A null or empty list leaves
        // seatBuffer null, which gives "".
        String format = getString(R.string.cinema_seat_n_row_n_column);
        if (mSeatList != null) {
            for (OrderSeatBoxingUtils.OrderSeat seat : mSeatList) {
                if (seatBuffer == null) {
                    seatBuffer = new StringBuffer();
                } else {
                    seatBuffer.append(",");
                }
                seatBuffer.append(String.format(format, seat.rowname, seat.colname));
            }
        }
        // The same seat text is reused as the seat field of the WeChat message.
        String seatInfo = seatBuffer != null ? seatBuffer.toString() : "";
        mTvSeat.setText(seatInfo);
        // 二维码
        mCvScanCode.setDrawingCacheEnabled(true);
        // The QR image encodes the same pickup code that is shown as text.
        mCvScanCode.setCode(mData.mPickupTicketCode);
        // 套餐
        StringBuffer productBuilder = null;
        if (mProductOrderParams != null) {
            // Counts entries by product name. For example, [A, B, A] becomes A→2, B→1 and is
            // rendered as "Ax2" and "Bx1" on separate lines. HashMap iteration order is not
            // insertion order, so the line order can vary.
            Map<String, Integer> productMap = new HashMap<String, Integer>();
            for (ProductOrderUtil.ProductOrderParam param : mProductOrderParams) {
                if (productMap.containsKey(param.mProductName)) {
                    int count = productMap.get(param.mProductName);
                    productMap.put(param.mProductName, count + 1);
                } else {
                    productMap.put(param.mProductName, 1);
                }
            }
            Set<String> set = productMap.keySet();
            for (String name : set) {
                if (productBuilder == null) {
                    productBuilder = new StringBuffer();
                } else {
                    productBuilder.append("\n");
                }
                productBuilder.append(name);
                productBuilder.append("x");
                productBuilder.append(productMap.get(name));
            }
            // An empty but non-null list leaves productBuilder null, so tv_package keeps its
            // current text until the zero-price check below.
            if (productBuilder != null) {
                mTvPackage.setText(productBuilder.toString());
            }
        }
        // 套餐金额
        int productPrice = 0;
        // Adds up the integer value of each entry's mDisPrice. The sum is added to mTotalPrice and
        // mServicePrice below, so all three are treated as the same unit before toYuan converts
        // them.
        if (mProductOrderParams != null) {
            for (ProductOrderUtil.ProductOrderParam param : mProductOrderParams) {
                productPrice += param.mDisPrice.intValue();
            }
        }
        // Builds "ticket + products + service = sum". For example, ticket 7000, products 2000 and
        // service 500 give a sum of 9500, and each value passes through AmountUtils.toYuan.
        StringBuffer sbf = new StringBuffer();
        sbf.append(getString(R.string.cinema_ticket_prices, AmountUtils.toYuan(mData.mTotalPrice)));
        sbf.append(getString(R.string.cinema_cinema_product_plus));
        sbf.append(getString(R.string.cinema_ticket_package_prices, AmountUtils.toYuan(productPrice)));
        sbf.append(getString(R.string.cinema_cinema_product_plus));
        sbf.append(getString(R.string.cinema_ticket_service_price, AmountUtils.toYuan(mData.mServicePrice)));
        sbf.append("=");
        sbf.append(getString(R.string.cinema_ticket_sum_prices, AmountUtils.toYuan(mData.mTotalPrice + productPrice + mData.mServicePrice)));
        mTvTicketPackagePrices.setText(sbf.toString());
        // The check uses the price sum, not the list. Products whose discounted prices add up to 0
        // are still shown as empty, and the grouped product text is replaced.
        if (productPrice == 0) {
            mTvPackage.setText(getString(R.string.cinema_ticket_package_is_empty));
            mIvPackageTotalPrice.setText("");
        } else {
            mIvPackageTotalPrice.setText(getString(R.string.cinema_rmb_money, AmountUtils.toYuan(productPrice)));
        }
        // The service line is driven by the seat count. A null or empty list passes 0, which
        // setServicePrice shows as the empty text.
        if (mSeatList != null && !mSeatList.isEmpty()) {
            setServicePrice(mSeatList.size(), mData.mServicePrice);
        } else {
            setServicePrice(0, mData.mServicePrice);
        }
        // 微信支付
        if (4 == mPayType) {
            // Uses the grouped, newline-separated product text, or "" when there were no products.
            String productInfo = productBuilder != null ? productBuilder.toString() : "";
            sendWeChatPaySuccessMsg(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getName(), mData.mHallName, mData.mFilmName,
                    mData.mFilmType, TimeUtil.getFormatTime(mData.mStartTime, "yyyy-MM-dd HH:mm"), seatInfo, productInfo,
                    mData.mPickupTicketCode);
        }
    }

    /**
     * 服务费
     * 
     * @param seatCount 座位数
     * @param servicePrice 服务费
     */
    private void setServicePrice(int seatCount, int servicePrice) {
        // If either the seat count or the fee is 0, the empty-package string is shown. Otherwise
        // only the seat count is formatted into the service text; the fee amount is not.
        if (0 == seatCount || 0 == servicePrice) {
            mTvServicePrice.setText(R.string.cinema_ticket_package_is_empty);
        } else {
            mTvServicePrice.setText(this.getString(R.string.cinema_ticket_service_price_number, seatCount));
        }
    }

    /**
     * set hall name
     * 
     * @param type hall type
     * @param name hall name
     * @return void
     */
    private void setHallName(int type, String name) {
        // type 1: VIP hall, shown as an icon
        if (type == 1) {
            // The hall name text is hidden and the name argument is not used.
            mTvHallName.setVisibility(View.GONE);
            mIvHallVipIcon.setVisibility(View.VISIBLE);
        } else {
            mIvHallVipIcon.setVisibility(View.GONE);
            // The else branch does not set mTvHallName to visible, so it keeps the visibility from
            // the layout.
            mTvHallName.setText(name);
        }
    }

    /**
     * 支付成功后向微信端发送消息
     */
    private void sendWeChatPaySuccessMsg(String cinemaName, String hallName, String filmName, String filmType, String time, String seat,
            String concessions, String code) {
        // Joins cinema, hall, film, film type and seats with commas. The seat text already
        // contains commas when there are several seats.
        StringBuilder descriptionSb = new StringBuilder();
        descriptionSb.append(cinemaName).append(",").append(hallName).append(",").append(filmName).append(",").append(filmType).append(",")
                .append(seat);

        StringBuilder urlBuilder = new StringBuilder();
        // The pickup code is appended directly to the QR-generation base URL, with no encoding.
        urlBuilder.append(NetConstants.getWeChatPayQRGenerateUrl()).append(code);

        FilmTicketWexinMessage msg = new FilmTicketWexinMessage(getString(R.string.film_weixin_message_title), descriptionSb.toString(), code,
                time, concessions, getString(R.string.film_weixin_message_remark));
        // request deadline is 24 hours from now
        long now = System.currentTimeMillis();
        // 3600 * 24 * 1000L is 86,400,000 ms, so the expiry time is now plus one day and now is
        // passed as the start time.
        OpenAPISendWeixinMessage api = new OpenAPISendWeixinMessage("YOUR_WECHAT_ACCESS_ID",
                "wanda_film", Global.getInst().mLoginModel.getUid(), 1, 2, msg,
                urlBuilder.toString(), 0, now + 3600 * 24 * 1000L, now);
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                // The reply can arrive after the fragment has left its activity. Returning early
                // avoids building a Toast with a null or finishing context.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // Only status 0 produces feedback. Any other status is ignored without a message.
                if (response.status == 0) {
                    Toast.makeText(getActivity(), R.string.film_weixin_message_send_success, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        });
        // Sends the request after the response callback has been set up.
        WandaRestClient.execute(api);
    }

    /**
     * get bundle data
     */
    private void getBundleData() {
        // Returns null if the fragment was created without arguments, and the next line would then
        // throw.
        Bundle bundle = getArguments();
        mData = (PaySuccess.PaySuccesParam) bundle.getParcelable("paySuccessParam");
        mSeatList = bundle.getParcelableArrayList("seatList");
        mProductOrderParams = bundle.getParcelableArrayList("packageNameList");
        mPayType = bundle.getInt("payType");
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id. Any other id does nothing.
        int id = v.getId();
        if (id == R.id.btn_save_scan_code) {
            saveViewToDisk();
        } else if (id == R.id.btn_home) {
            Intent it = new Intent(getActivity(), Home.class);
            // With CLEAR_TOP, if Home is already in the task, the activities above it are closed.
            // The host activity is not finished here explicitly.
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(it);
        } else if (id == R.id.btn_my_ticket) {
            // Opens the ticket list with argument 0 and finishes the host activity, so pressing
            // Back does not return to this screen.
            getActivity().startActivity(MemberRelation.buildIntent(getActivity(), 0));
            getActivity().finish();
        }
    }

    /**
     * convert view to bitmap
     * 
     * @param v measure view
     * @param width measure width
     * @param height measure height
     * @return Bitmap
     */
    private Bitmap getBitmapFromView(View v, int width, int height) {
        // EXACTLY specs force the view to the given size. It is then measured, laid out at the
        // origin and drawn, and that order is needed for draw to use these bounds.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, width, height);
        // RGB_565 uses two bytes per pixel and has no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.TRANSPARENT);
        // Clears no paint flags and adds anti-aliasing and bitmap filtering to every paint used
        // while the view draws.
        c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        v.draw(c);

        return bitmap;
    }

    /**
     * save view to disk
     */
    private void saveViewToDisk() {
        Bitmap bmp = null;
        try {
            // Uses the area's current size. If it has not been laid out, width or height is 0 and
            // createBitmap throws. The catch then leaves bmp null, which leads to the failure
            // toast.
            bmp = getBitmapFromView(mRlTicketInformation, mRlTicketInformation.getWidth(), mRlTicketInformation.getHeight());
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

        if (null == bmp) {
            Toast.makeText(getActivity(), R.string.cinema_ticket_photo_save_failed, Toast.LENGTH_SHORT).show();
        } else {
            // The pickup code is passed as the name to save under, and the returned code is
            // compared with Storage's constants.
            int resultCode = Storage.saveView(getActivity(), mData.mPickupTicketCode, bmp);
            if (resultCode == Storage.RETURN_OK) {
                Toast.makeText(getActivity(), R.string.cinema_ticket_photo_save_success, Toast.LENGTH_SHORT).show();
            } else if (resultCode == Storage.RETURN_FILE_EXISTS) {
                Toast.makeText(getActivity(), R.string.cinema_ticket_photo_save_file_exists, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), R.string.cinema_ticket_photo_save_failed, Toast.LENGTH_SHORT).show();
            }
            // The bitmap is not kept after saving, so its pixel memory is released right away.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Turns off the drawing cache that loadData enabled on the QR view.
        mCvScanCode.setDrawingCacheEnabled(false);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        /* 友盟统计 */
        MobclickAgent.onPageStart(getClass().getSimpleName());
        // The page-start call comes before the session resume, and onPause ends them in the same
        // order.
        MobclickAgent.onResume(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        /* 友盟统计 */
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        // Closes the page named in onResume, then the session, before the superclass pauses.
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }

}
