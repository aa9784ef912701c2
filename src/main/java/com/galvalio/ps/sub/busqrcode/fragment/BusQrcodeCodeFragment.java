/*
 * Runs the bus QR code card screen: it takes the card type and number from arguments or new
 * intents, asks its presenter for the card's code data, and shows the matching status view from
 * CardStatusViewProviderManager in a container. The needRefresh, needReset and needRecheck flags
 * set during argument handling and popup actions are consumed in onResume, which re-requests data
 * or resets the status view. A query success either goes straight to refreshCardView or, for
 * offline cards, first asks for signed code content, which arrives through onQrCodeContent.
 * Meanwhile onStartLoading resolves the current city from location so checkCitySupport can warn
 * once when the card does not cover it.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.debug.LoginManager;
import com.galvalio.o2o.business.pay.widget.CommonItemView;
import com.galvalio.o2o.common.account.manager.AccountConsolidationManager;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2o.ffcommon.utils.ShortcutUtil;
import com.galvalio.o2o.framework.util.PermissionUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.base.mvp.FFBaseMvpFragment;
import com.galvalio.ps.base.mvp.MvpView;
import com.galvalio.ps.base.mvp.Presenter;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.common.util.ShapeCreator;
import com.galvalio.ps.sub.busqrcode.activity.BusQrcodeCodeActivity;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeCardDataUtil;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeUrlUtil;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeApplyModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeQueryCodeModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeTimeRange;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeTransCardDataModel;
import com.galvalio.ps.sub.busqrcode.model.CardTypeData;
import com.galvalio.ps.sub.busqrcode.mvp.contract.BusQrcodeContract;
import com.galvalio.ps.sub.busqrcode.mvp.presenter.BusQrcodePresenter2;
import com.galvalio.ps.sub.busqrcode.provider.BaseICardStatusViewProviderImpl;
import com.galvalio.ps.sub.busqrcode.provider.CardStatusAction;
import com.galvalio.ps.sub.busqrcode.provider.CardStatusViewProviderManager;
import com.galvalio.ps.sub.busqrcode.provider.ICardStatusViewProviderParam;
import com.quanetro.qrcode.sdk.dispatch.QrCodeSignUtil;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 公交卡码界面
 */
public class BusQrcodeCodeFragment extends FFBaseMvpFragment<BusQrcodeContract.BusQrcodeContractPresenter, BusQrcodeContract.BusQrcodeContractView> implements BusQrcodeContract.BusQrcodeContractPresenter {

    private CommonItemView titleView;
    private TextView switchCardButton;
    private RelativeLayout rootLayout;

    //弹出窗
    PopupWindow popupWindow;

    /**
     * Package-private so the popup listeners can read them directly; both stay null until
     * handleArguments or onCardNoChanged sets them.
     */
    String cardType;
    String cardNo;
    /**
     * Last result applied by onQueryCodeSuccess and null before it; isOfflineCard, jumpToPayment
     * and refreshCardView dereference it without a check.
     */
    private BusQrcodeQueryCodeModel.Data queryData;
    private CardTypeData cardTypeData;
    /**
     * The card_from argument: 3 finishes the screen, 2 forces the arguments' card to replace the
     * held one, and status providers read it through the param's getCardType.
     */
    private int cardFrom;
    /**
     * True when new arguments name a different card than the held one; checkCitySupport clears it
     * after warning so the dialog shows once per change.
     */
    private boolean cardChanged = false;
    /**
     * Consumed by onResume, which then calls requestQrCode.
     */
    private boolean needRefresh = false;
    /**
     * Only acted on together with needRefresh: it makes onResume show the loading view before the
     * request.
     */
    private boolean needReset = false;
    /**
     * Set by jumpToPayment when the recheck count is at least 1; the next onResume without a
     * pending refresh switches back to the default status view.
     */
    private boolean needRecheck = false;
    //状态容器
    private FrameLayout statusContainer;
    //状态视图提供者接口
    private CardStatusViewProviderManager statusProvider;
    //当前显示的二维码状态页面
    private BaseICardStatusViewProviderImpl currentStatusProvider;

    /**
     * City id resolved from location; null until handleLocation finds a known city.
     */
    private String cityId;
    /**
     * Created lazily by getQrCodeModels and refilled in place by fillQrCodeList, so status
     * providers holding it through getItems keep seeing the current entries.
     */
    private List<BusQrcodeTimeRange> qrCodeModels;
    /**
     * Content from onQrCodeContent, handed to status providers through the param's getCardNo.
     */
    private String qrCodeContent;
    /**
     * Only created when no cached location exists at onStartLoading.
     */
    private LocationManager2.LocationListener2 locationListener;
    /**
     * Local System.currentTimeMillis minus the data's getCurrentTime, set in applyQueryData: 10500
     * local against 10000 gives 500. Sent as the request_code_timestamp_diff header.
     */
    private long timeDiff;

    // 供弹窗点击监听调用私有的跳转方法
    static void accessJumpToTransCard(BusQrcodeCodeFragment fragment, BusQrcodeQueryCodeModel.Data data) {
        fragment.jumpToTransCard(data);
    }

    @NonNull
    @Override
    public BusQrcodeContract.BusQrcodeContractView createPresenter() {
        // Returns a new BusQrcodePresenter2 on each call.
        return createPresenter3();
    }

    @Override
    protected BusQrcodeContract.BusQrcodeContractPresenter createView() {
        // The fragment itself serves as the view side.
        return getMvpView();
    }

    private int getCardFrom() {
        return cardFrom;
    }

    private void setCardFrom(int cardFrom) {
        this.cardFrom = cardFrom;
    }

    final BusQrcodeQueryCodeModel.Data getQueryData() {
        return queryData;
    }

    private void setQueryData(BusQrcodeQueryCodeModel.Data queryData) {
        this.queryData = queryData;
    }

    public CardTypeData getCardTypeData2() {
        return cardTypeData;
    }

    public void setCardTypeData(CardTypeData cardData) {
        this.cardTypeData = cardData;
    }

    final String getCardNo() {
        return cardNo;
    }

    private void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    final String getCardType2() {
        return cardType;
    }

    private void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public boolean isCardChanged() {
        return cardChanged;
    }

    public void setCardChanged(boolean cardChanged) {
        this.cardChanged = cardChanged;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isNeedReset() {
        return needReset;
    }

    public void setNeedReset(boolean needReset) {
        this.needReset = needReset;
    }

    @Override
    protected void onStartLoading() {
        // Loading only starts the location lookup; the code request itself is driven by the
        // refresh flags in onResume.
        requestLocation();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(R.string.qr_bus_card_name);
        // bindListeners needs the views initViews looks up, and handleArguments sets the card and
        // flags before creating the status provider manager.
        initViews();
        bindListeners();
        handleArguments(getArguments());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_qrcode_code_layout;
    }

    @Override
    public void onCreateMenu() {
        super.onCreateMenu();
        // Installs the more icon whose tap shows the popup.
        initRightMenu();
    }

    protected BusQrcodeContract.BusQrcodeContractPresenter getMvpView() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen goes to 0.8 brightness while visible and back to the system value in onPause.
        setScreenBrightness(false);
        // Statuses accepted by isCode08, isCode11 or isCode09 always refresh on resume, without
        // the loading view.
        if (!isNeedRefresh() && isCardStatusActive()) { // 卡片处于激活中等状态时刷新页面
            setNeedRefresh(true);
            setNeedReset(false);
        }
        if (isNeedRefresh()) {
            // Both flags are cleared before requesting so a later resume does not repeat the
            // request unless something sets them again.
            setNeedRefresh(false);
            if (isNeedReset()) {
                setNeedReset(false);
                showLoadingView2();
            }
            requestQrCode();
        } else if (needRecheck) {
            needRecheck = false;
            showDefaultStatus();
        } else {
            if (getCardStatusProvider() != null) {
                // With nothing to reload, the current status view just receives the resume call.
                getCardStatusProvider().onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // -1.0 is the WindowManager value for no brightness override, so the system setting
        // applies again.
        setScreenBrightness(true);
        if (getCardStatusProvider() != null) {
            getCardStatusProvider().onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // NFC tech discoveries only cancel a pending refresh; any other intent re-runs argument
        // handling with its extras, and null extras just ensure the provider manager exists.
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            setNeedRefresh(false);
        } else {
            handleArguments(intent.getExtras());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code the title click uses for card detail; an OK result closes the
        // screen.
        if (1000 == requestCode && resultCode == Activity.RESULT_OK) {
            tryFinishActivity();
        }
    }

    private void requestLocation() {
        // A cached location is used at once; otherwise the listener waits for a GPS update.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location == null) {
            createLocationListener();
            LocationManager2.getInstance().addGpsListener(locationListener);
        } else {
            handleLocation(location);
        }
    }

    private void createLocationListener() {
        locationListener = new FragmentLocationListener();
    }

    /**
     * Named class: an anonymous one would take a name of the BusQrcodeCodeFragment$N files.
     */
    private class FragmentLocationListener implements LocationManager2.LocationListener2 {
        @Override
        public void onLocationChanged(GalvalioLocation galvalioLocation) {
            // Updates can arrive after the fragment is detached, and handleLocation may show a
            // dialog on the activity, so detached updates are dropped.
            if (isAdded()) {
                handleLocation(galvalioLocation);
            }
        }
    }

    private void handleLocation(GalvalioLocation location) {
        // Returns without change on a null location, invalid coordinates, an empty city name or a
        // city PlazaManager does not know; only a found city sets cityId and runs the support
        // check.
        if (location == null) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        if (!CoordinateUtils.isValidCoordinate(latitude, longitude)) { //经纬度无效
            return;
        }
        String cityName = location.getCity();
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        // 通过地市名获取地市id
        CityItemModel cityItemModel = PlazaManager.getInstance().getCityByName(cityName);
        if (cityItemModel != null) {
            cityId = cityItemModel.getCityId();
            checkCitySupport();
        }
    }

    private boolean isOfflineCard() {
        // Any callSdk other than requestor_ffan_online, null included, counts as offline. Requires
        // query data with card type data.
        return !"requestor_ffan_online".equals(getQueryData().getCardTypeData().getCallSdk());
    }

    private void applyQueryData(BusQrcodeQueryCodeModel.Data data) {
        // Stores the result, mirrors its card type data, and for online cards turns its code list
        // into time ranges; offline cards get their content through requestSdkQrCode from
        // onQueryCodeSuccess instead.
        timeDiff = System.currentTimeMillis() - data.getCurrentTime();
        setQueryData(data);
        if (data != null) {
            setCardTypeData(data.getCardTypeData());
            if (!isOfflineCard()) {
                fillQrCodeList(data);
            }
        }
    }

    private void requestQrCode() {
        // Full query with the held card type and number, which may be null before arguments
        // arrive.
        presenter.submitQrcode(getCardType2(), getCardNo());
    }

    private void requestSdkQrCode() {
        String callSdk = getQueryData().getCardTypeData().getCallSdk();
        // QrCodeSignUtil signs card number, type and callSdk; the signature and the device headers
        // go to presenter.startScan.
        presenter.startScan(QrCodeSignUtil.sign(getCardNo(), getCardType2(), callSdk), buildRequestHeaders());
    }

    private HashMap<String, String> buildRequestHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("", DeviceInfoProvider.getDevType());
        headers.put("imei", DeviceInfoProvider.getImei());
        headers.put("", DeviceInfoProvider.getAppVersion());
        headers.put("FFClientType", "2");
        headers.put("FFClientVersion", DeviceInfoProvider.getClientVersion());
        headers.put("siedc", DeviceInfoProvider.getSiedc());
        headers.put("devInfo", DeviceInfoProvider.getDevInfo());
        headers.put("pwid", AccountConsolidationManager.getInstance().getPwid());
        headers.put("clientInfo", DeviceInfoProvider.getClientInfo());
        headers.put("deviceName", DeviceIdProvider.getDeviceName(AppContextHolder.getContext()));
        headers.put("pLoginToken", LoginManager.getInstance().getLoginToken());
        // Without a valid cached location the headers carry an empty longitude and latitude 0; a
        // valid one sends both as decimal strings.
        String longitude = "";
        String latitude = "0";
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null && CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
            longitude = String.valueOf(location.getLongitude());
            latitude = String.valueOf(location.getLatitude());
        }
        headers.put("request_code_longitude", longitude);
        headers.put("request_code_latitude", latitude);
        // A timeDiff of 500 is sent as the string 500.
        headers.put("request_code_timestamp_diff", String.valueOf(timeDiff));
        return headers;
    }

    private void refreshQrCode() {
        // Used by the status provider action and the error-tip retry, so each card kind goes back
        // through its own request path.
        if (isOfflineCard()) {
            requestSdkQrCode();
        } else {
            requestQrCode();
        }
    }

    private void initViews() {
        titleView = (CommonItemView) mContentView.findViewById(R.id.bus_qrcode_code_title_view);
        switchCardButton = (TextView) mContentView.findViewById(R.id.buscard_qrcode_switch_card_btn);
        rootLayout = (RelativeLayout) mContentView.findViewById(R.id.buscard_qrcode_root_layout);

        //设置标题文字和图片大小
        titleView.getMajorText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        ViewGroup.LayoutParams viewParams = titleView.getImageItem().getLayoutParams();
        // 28dp becomes pixels through display density and the cast truncates: at density 2.0 that
        // is 56, at 2.625 it is 73.5, truncated to 73.
        viewParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        viewParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        titleView.getImageItem().setLayoutParams(viewParams);
        titleView.getImageItem().setScaleType(ImageView.ScaleType.FIT_CENTER);

        statusContainer = (FrameLayout) mContentView.findViewById(R.id.buscard_qrcode_status_layout_container);

        // Building the popup here means popupWindow is set before any of its entry listeners or
        // the more icon can run.
        initPopupWindow();
    }

    private void bindListeners() {
        // Title taps open card detail for a result; the button launches the card switcher.
        titleView.setOnClickListener(new BusQrcodeCodeFragment$6(this));

        switchCardButton.setOnClickListener(new BusQrcodeCodeFragment$7(this));

        observeFinishEvent();
    }

    private void handleArguments(Bundle args) {
        if (args != null) {
            String cardType = args.getString("card_type");
            String cardNo = args.getString("card_no", null);
            int cardFrom = args.getInt("card_from", 0);
            // 3 closes the screen at once; the status provider manager is not created on this
            // path.
            if (3 == cardFrom) {
                tryFinishActivity();
                return;
            }
            // Both checks compare against the held card, so they must run before it is overwritten
            // below.
            markCardChanged(cardType, cardNo);
            checkCardChanged(cardType, cardNo);
            // cardFrom 2 always overwrites, nulls included; otherwise both values must be present
            // and one must differ. Example: held A/1 with arguments A/2 sets needRefresh,
            // needReset and cardChanged, and the card becomes A/2.
            if ((2 == cardFrom) || ((cardType != null && cardNo != null) && (!cardType.equals(getCardType2()) || !cardNo.equals(getCardNo())))) {
                setCardType(cardType);
                setCardNo(cardNo);
            }
            setCardFrom(cardFrom);
        }
        // Also runs when the arguments are null.
        initStatusProvider();
    }

    private void markCardChanged(String cardType, String cardNo) {
        // No card in the arguments, or the same card, leaves needRefresh off; any other case,
        // including only one of the two present, asks for a refresh with the loading view.
        // needReset is never cleared here.
        if ((cardType == null) && (cardNo == null)) {
            setNeedRefresh(false);
        } else if ((cardType != null && cardType.equals(getCardType2())) && (cardNo != null && cardNo.equals(getCardNo()))) {
            setNeedRefresh(false);
        } else {
            setNeedRefresh(true);
            setNeedReset(true);
        }
    }

    private void checkCardChanged(String cardType, String cardNo) {
        // No held card means no change; otherwise a held value that differs from its argument
        // counts, null arguments included. Example: held type null and number 1 against arguments
        // A and 1 gives false, since only non-null held values are compared.
        if ((getCardType2() == null) && (getCardNo() == null)) {
            setCardChanged(false);
        } else if ((getCardType2() != null && !getCardType2().equals(cardType)) || (getCardNo() != null && !getCardNo().equals(cardNo))) {
            setCardChanged(true);
        } else {
            setCardChanged(false);
        }
    }

    private void initStatusProvider() {
        if (statusProvider == null) {
            // Created once per fragment. The param links providers back to the fragment, and
            // several methods map to actions other than their names: refresh launches recharge,
            // showLoading goes to payment, hideLoading opens card detail, onRecharge shows the
            // default status, getCardType returns cardFrom and getCardNo returns the code content.
            statusProvider = new CardStatusViewProviderManager(new ICardStatusViewProviderParam() {
                @NonNull
                @Override
                public Context getContext() {
                    return BusQrcodeCodeFragment.this.getContext();
                }

                @Override
                public FragmentActivity getActivity() {
                    return BusQrcodeCodeFragment.this.getActivity();
                }

                @Override
                public BusQrcodeQueryCodeModel.Data getCardData() {
                    return BusQrcodeCodeFragment.this.getQueryData();
                }

                @Override
                public CardStatusAction getCardAction() {
                    return new CardStatusAction() {
                        @Override
                        public void execute() {
                            // Offline cards re-sign through the SDK path; online ones re-query.
                            refreshQrCode();
                        }
                    };
                }

                @Override
                public void close() {
                    tryFinishActivity();
                }

                @Override
                public int getCardType() {
                    return BusQrcodeCodeFragment.this.getCardFrom();
                }

                @Override
                public void refresh() {
                    BusQrcodeRouter.launchRecharge(BusQrcodeCodeFragment.this.getActivity(), getCardType2(), BusQrcodeCodeFragment.this.getCardNo());
                }

                @Override
                public void showLoading() {
                    jumpToPayment();
                }

                @Override
                public void hideLoading() {
                    openCardDetail();
                }

                @Override
                public void onRecharge() {
                    showDefaultStatus();
                }

                @Override
                public List<BusQrcodeTimeRange> getItems() {
                    return getQrCodeModels();
                }

                @Override
                public String getCardNo() {
                    return qrCodeContent;
                }

                @Override
                public boolean isOffline() {
                    return isOfflineCard();
                }
            });
        }
    }

    private void showDefaultStatus() {
        // Replacing the provider destroys the previous one if it is a different instance; a null
        // provider leaves the container as it was.
        setCardStatusProvider(statusProvider.getProviderByStatus("01"));
        if (getCardStatusProvider() != null) {
            showStatusView(getCardStatusProvider().getView());
        }
    }

    private void jumpToPayment() {
        BusQrcodeQueryCodeModel.Data data = getQueryData();
        // Any recheck count of 1 or more flags needRecheck so the next resume returns to the
        // default status.
        if (data.getReCheckNums() >= 1) {
            needRecheck = true;
        }
        // One unpaid record opens its record URL; otherwise exactly one recheck opens the detail
        // URL with line and card number; anything else opens the records list. Example: unpaid 2
        // and recheck 2 sets needRecheck and goes to jumpToTransCard.
        if (data.getUnpayNums() == 1) {
            BusQrcodeRouter.launchRecordDetail(getContext(), getCardNo(), data.getFirstId(), cardType, getCityCode2(), getCardTypeData2().getCardId(), data.getJumpType(), BusQrcodeUrlUtil.buildRecordUrl(data.getJumpURL(), data.getRecordId()), "");
        } else if (data.getReCheckNums() == 1) {
            BusQrcodeRouter.launchRecordDetail(getContext(), getCardNo(), data.getFirstId(), cardType, getCityCode2(), getCardTypeData2().getCardId(), data.getJumpType(), BusQrcodeUrlUtil.buildRecordDetailUrl(data.getJumpURL(), data.getRecordId(), data.getLineId(), getCardNo()), "");
        } else {
            jumpToTransCard(data);
        }
    }

    //更新服务设置项显隐
    final void updateServiceSetupVisibility() {
        View contentView = popupWindow.getContentView();
        View mmServiceUpLine = contentView.findViewById(R.id.service_setup_up_line);//服务设置上面线
        View mmServiceSetup = contentView.findViewById(R.id.service_setup);//服务设置
        // With no query data the entries keep their previous visibility; with data, getAcType 1 or
        // 2 shows them and anything else hides them.
        if (getQueryData() != null) {
            if ("1".equals(getCardTypeData2().getAcType()) || "2".equals(getCardTypeData2().getAcType())) {
                mmServiceUpLine.setVisibility(View.VISIBLE);//显示服务设置上面线
                mmServiceSetup.setVisibility(View.VISIBLE);//显示服务设置
            } else {
                mmServiceUpLine.setVisibility(View.GONE);//隐藏服务设置上面线
                mmServiceSetup.setVisibility(View.GONE);//隐藏服务设置
            }
        }
    }

    //更新记录项订单状态
    final void updateRecordDrawable() {
        // A null drawable clears any dot left from an earlier showing.
        GradientDrawable drawable = null;
        if (getQueryData() != null) {
            if (BusQrcodeRouter.isFlagOneAlt3(getQueryData().getIsHandler())) {
                // A 5 by 5 oval in the order status color, only when isFlagOneAlt3 accepts
                // getIsHandler.
                drawable = new ShapeCreator().setSize(5, 5).setShape(GradientDrawable.OVAL).
                        setColor(getResources().getColor(R.color.bus_qrcode_record_order_status)).build();
            }
        }
        TextView record = (TextView) popupWindow.getContentView().findViewById(R.id.tv_record);
        record.setCompoundDrawablePadding(ScreenUtils.dp2px(3));//记录文本的padding
        record.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//记录文本的右上角红点
    }

    //更新使用限制项文本
    final void updateLimitText() {
        CardTypeData cardData = getCardTypeData2();
        if (cardData != null) {
            TextView limitText = (TextView) popupWindow.getContentView().findViewById(R.id.tv_limit);
            // More than one supported city shows the use-range text; a list of one, an empty list
            // or none shows the limit text. No card data leaves the text unchanged.
            if (cardData.getCitySupportList() != null && cardData.getCitySupportList().size() > 1) {
                limitText.setText(R.string.qr_bus_card_userange);
            } else {
                limitText.setText(R.string.qr_bus_card_limit);
            }
        }
    }

    //初始化右上角菜单
    private void initRightMenu() {
        ImageView rightImageView = TitleBarUtil.getRightMoreImageView(getContext());
        rightImageView.setOnClickListener(new BusQrcodeCodeFragment$9(this));
        setRightTitleView(rightImageView);
    }

    //初始化弹出窗
    private void initPopupWindow() {
        View contentView = ViewInflater.inflate(getContext(), R.layout.bus_qrcode_code_popwindow_view);
        TextView mmRecord = (TextView) contentView.findViewById(R.id.tv_record);//记录
        TextView mmLimit = (TextView) contentView.findViewById(R.id.tv_limit);//使用限制
        TextView mmShortcut = (TextView) contentView.findViewById(R.id.tv_shortcut);//原生桌面一键添加
        TextView mmHelp = (TextView) contentView.findViewById(R.id.tv_help);//帮助中心
        mmRecord.setOnClickListener(new BusQrcodeCodeFragment$10(this));
        //使用限制
        mmLimit.setOnClickListener(new BusQrcodeCodeFragment$11(this));
        //帮助中心
        mmHelp.setOnClickListener(new BusQrcodeCodeFragment$12(this));
        //原生桌面一键添加
        mmShortcut.setOnClickListener(new BusQrcodeCodeFragment$13(this));
        //服务设置
        TextView mmServiceSetup = (TextView) contentView.findViewById(R.id.service_setup);
        mmServiceSetup.setOnClickListener(new BusQrcodeCodeFragment$2(this));
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set, the focusable and outside-touchable flags let an outside touch or
        // the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    //跳转到交通卡
    private void jumpToTransCard(BusQrcodeQueryCodeModel.Data data) {
        BusQrcodeTransCardDataModel transCard = BusQrcodeCardDataUtil.buildTransCardData(getCardNo(), getCardType2(), data);
        // Opens the records list in its consumption view with a model built from the held card and
        // the given data.
        BusQrcodeRouter.launchRecords(getActivity(), transCard, "consumption");
    }

    final void openCardDetail() {
        // Uses the card type data's own type and city code rather than the held cardType; requires
        // card type data.
        BusQrcodeRouter.launchHandleService(getContext(), getCardTypeData2().getCardType(), getCardTypeData2().getCityCode());
    }

    private void showCardInfo(CardTypeData cardData) {
        // Null card data leaves the title as it was; the small picture loads through Glide with a
        // gray placeholder.
        if (cardData != null) {
            titleView.getMajorText().setText(cardData.getCardTypeName());
            com.bumptech.glide.Glide.with(getActivity())
                    .load(cardData.getCardSmallPicUrl())
                    .placeholder(R.drawable.buscard_qrcode_item_default_gray_icon)
                    .into(titleView.getImageItem());
        }
    }

    private void setTitleEnabled(boolean enabled) {
        // Arrow and clickability change together, so a disabled title shows no arrow.
        titleView.getRightArrow().setVisibility(enabled ? View.VISIBLE : View.GONE);
        titleView.setEnabled(enabled);
    }

    private void setScreenBrightness(boolean useDefLight) {
        // getActivity is null once the fragment is detached, so the resulting exception is caught
        // and only printed.
        try {
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            if (useDefLight) {
                params.screenBrightness = -1.0f;
            } else {
                params.screenBrightness = 0.8f;
            }
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //添加二维码到桌面
    final void addShortcut() {
        if (getCardType2() != null && getCardTypeData2() != null) {
            // Without the install permission only a toast is shown; an existing shortcut with the
            // card type name means nothing is added.
            if (!PermissionUtils.hasPermission(getActivity(), "com.android.launcher.permission.INSTALL_SHORTCUT")) {
                ToastUtils2.show(getString(R.string.bus_qrcode_card_shortcut_permission_toast));
            } else if (!ShortcutUtil.hasShortcut(getActivity(), getCardTypeData2().getCardTypeName())) {
                // The intent carries the card type, a null number and 2; its action is set to
                // ACTION_MAIN before ShortcutUtil receives it.
                Intent shortcutIntent = BusQrcodeCodeActivity.createIntent(getActivity(), getCardType2(), null, 2);
                shortcutIntent.setAction(Intent.ACTION_MAIN);
                ShortcutUtil.addShortcut(getActivity(), shortcutIntent, getCardTypeData2().getCardTypeName(), R.drawable.bus_qrcode_shortcut_icon);
                ToastUtils2.showSuccess(getResources().getString(R.string.bus_qrcode_card_shortcut_success_toast));
            }
        }
    }

    /**
     * 根据状态码更改按钮标题是否可用
     *
     * @param status 卡状态码
     */
    private void updateButtonState(String status) {
        // isCode02, isCode07 or isCode99 statuses disable the title and hide its arrow; all others
        // enable it.
        if (BusQrcodeRouter.isCode02(status) || BusQrcodeRouter.isCode07(status) ||
            BusQrcodeRouter.isCode99(status)) {
            setTitleEnabled(false);
        } else {
            setTitleEnabled(true);
        }
    }

    private void clearStatusView() {
        statusContainer.removeAllViews();
    }

    private void showStatusView(View view) {
        clearStatusView();
        statusContainer.addView(view);
    }

    private boolean isCardStatusActive() {
        BusQrcodeQueryCodeModel.Data data = getQueryData();
        // Without data, the null status goes to each check.
        String status = data == null ? null : data.getCardStatus();
        return BusQrcodeRouter.isCode08(status) || BusQrcodeRouter.isCode11(status) ||
               BusQrcodeRouter.isCode09(status);
    }

    private void refreshCardView() {
        // Order: dismiss loading, fill the title, set the title state, pick and show the provider,
        // then reveal the root layout. Needs query data.
        refresh();
        showCardInfo(getCardTypeData2());
        updateButtonState(getQueryData().getCardStatus());
        setCardStatusProvider(statusProvider.getProvider());
        if (getCardStatusProvider() != null) {
            showStatusView(getCardStatusProvider().getView());
        }
        //显示二维码
        rootLayout.setVisibility(View.VISIBLE);
    }

    private void checkCitySupport() { // 当前卡是否支持所在城市

        CardTypeData cardTypeData = getCardTypeData2();
        // Called from both location handling and query success, since either can arrive first; it
        // acts only once both cityId and card data exist after a card change. A null city list
        // gives no warning and keeps cardChanged set.
        if (cityId != null && cardTypeData != null && isCardChanged()) {
            ArrayList<String> cityList = cardTypeData.getCitySupportList();
            if (cityList != null && !cityList.contains(cityId)) {
                // 当前地市不支持
                setCardChanged(false);
                CitizenCardDialogs.showDialog(getActivity(), R.string.bus_qrcode_card_not_support_tip, R.string.i_know, false);
            }
        }
    }

    @Override
    public void onQueryCodeSuccess(BusQrcodeQueryCodeModel.Data data) {
        applyQueryData(data);
        if ("".equals(getQueryData().getIsNeedUpgrade())) {
            // The upgrade branch stops here: no city check and no status view.
            refresh();
            CitizenCardDialogs.showDialog(getActivity(), R.string.bus_qrcode_card_curr_version_not_support_btn_tip, R.string.i_know, true);
            return;
        }
        checkCitySupport();
        // Offline cards whose status isCode01 accepts first request signed content;
        // refreshCardView then runs from onQrCodeContent.
        if (isOfflineCard() && BusQrcodeRouter.isCode01(data.getCardStatus())) {
            requestSdkQrCode();
        } else {
            refreshCardView();
        }
    }

    @Override
    public void onQueryCodeError(String msg) {
        // Dismisses loading, then shows an empty tip whose retry shows loading and repeats the
        // full query.
        refresh();
        // Lambdas here: anonymous classes would take names of the BusQrcodeCodeFragment$N files.
        EmptyTipsHelper.showEmpty(mContentView, msg, () -> {
            showLoadingView2();
            requestQrCode();
        });
    }

    @Override
    public void onCardNoChanged(String cardNo) {
        setCardNo(cardNo);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils2.showRes(resId);
    }

    @Override
    public void onApplyCard(BusQrcodeApplyModel model) {
        ServiceProvider.getCommonService().getApplyHandler().handleApply(getContext(), model);
        // The apply handler receives the model, then this screen closes.
        tryFinishActivity();
    }

    @Override
    public void refresh() {
        dismissLoadingView();
    }

    @Override
    public void onQrCodeContent(String content) {
        qrCodeContent = content;
        refreshCardView();
    }

    @Override
    public void onRequestError(int code, String msg) {
        refresh();
        // 5003 repeats the full query and suppresses the tip; -104, -105 and -100 replace the
        // message with the network timeout text; other codes keep the given message. Example: -105
        // with any message shows overtime_network.
        if (5003 == code) {
            requestQrCode();
            msg = null;
        } else if (-104 == code || -105 == code || -100 == code) {//网络错误
            msg = ResourceUtils.getString(R.string.overtime_network);
        }
        // An empty or null message shows no tip, so the 5003 path ends here.
        if (!TextUtils.isEmpty(msg)) {
            EmptyTipsHelper.showEmpty(mContentView, msg, () -> {
                showLoadingView2();
                // Retry uses refreshQrCode, so offline cards re-sign rather than re-query.
                refreshQrCode();
            });
        }
    }

    @NonNull
    public BusQrcodeContract.BusQrcodeContractView createPresenter3() {
        return new BusQrcodePresenter2();
    }

    final String getCityCode2() {
        CardTypeData cardData = getCardTypeData2();
        // Empty string instead of null when no card type data is loaded.
        return cardData == null ? "" : cardData.getCityCode();
    }

    public BaseICardStatusViewProviderImpl getCardStatusProvider() {
        return currentStatusProvider;
    }

    public void setCardStatusProvider(BaseICardStatusViewProviderImpl provider) {
        // A different or null new provider destroys the old one; setting the same instance again
        // keeps it alive.
        if ((getCardStatusProvider() != null) && (getCardStatusProvider() != provider)) {
            getCardStatusProvider().onDestroy();
        }
        currentStatusProvider = provider;
    }

    public List<BusQrcodeTimeRange> getQrCodeModels() {
        if (qrCodeModels == null) {
            qrCodeModels = new ArrayList<>();
        }
        return qrCodeModels;
    }

    private void fillQrCodeList(BusQrcodeQueryCodeModel.Data data) {
        if (data != null) {
            List<BusQrcodeTimeRange> models = getQrCodeModels();
            // Cleared even when the new list is empty, so stale entries never survive a new
            // result.
            models.clear();
            List<BusQrcodeQueryCodeModel.BusQrcodeModel> list = data.getQrCodeList();
            if (!CollectionUtils.isEmpty(list)) {
                Long currTime;
                Long expire;
                Long validStart;
                // Each entry's expire is shifted by local now minus its currTime: currTime 10000,
                // expire 12000 and now 10300 give an offset of 300 and a start of 12300. The end
                // value is the data's shared getExptime.
                for (BusQrcodeQueryCodeModel.BusQrcodeModel model : list) {
                    currTime = Long.valueOf(model.getCurrTime());
                    expire = Long.valueOf(model.getExpire());
                    long startTimeOffset = System.currentTimeMillis() - currTime;
                    validStart = expire + startTimeOffset;
                    models.add(new BusQrcodeTimeRange(model.getQrCode(), validStart, Long.valueOf(data.getExptime())));
                }
            }
        }
    }

    private void observeFinishEvent() {
        // bindToLifecycle ends the subscription with the fragment's lifecycle; only a true event
        // closes the screen.
        ServiceProvider.getRxBus().getFinishEvent().toObservable().compose(bindToLifecycle()).subscribe((Consumer<Boolean>) finish -> {
            if (finish) {
                tryFinishActivity();
            }
        });
    }
}
