/*
 * Shows one coupon's detail screen: it inflates the layout, asks the inherited query for the
 * coupon row, fills the views from that cursor in OnDataReady, and dispatches every click through
 * onClick. OnDataReady stores the pay type, single price, buyable count, grade list, first store's
 * location and phone in fields that onClick reads later, so the action, map and phone clicks act
 * on the last loaded row. The action button goes through a login check, a WeChat phone binding
 * check and a member grade check before it opens an order screen or, for pay type 3, calls a
 * download API. A download result can open a phone verification dialog. Model responses arriving
 * through onEvent are handed to the inherited handleProviderResponse.
 */
package com.mirero.app.wanhui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.member.UserExtend;
import com.mirero.app.wanhui.CouponDetail;
import com.mirero.app.wanhui.MultiStoreListActivity;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.assist.BigPhoto;
import com.mirero.app.wanhui.assist.ShareSelector;
import com.mirero.app.wanhui.dao.Store;
import com.mirero.app.wanhui.login.Login;
import com.mirero.app.wanhui.login.WXBindPhone;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.CouponDetailModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.model.util.StoreListUtil;
import com.mirero.app.wanhui.net.TradeAPICouponDownload;
import com.mirero.app.wanhui.rtmap.RTMap;
import com.mirero.app.wanhui.trade.OrderSuccess;
import com.mirero.app.wanhui.trade.OrderTrade;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.mirero.app.wanhui.utils.TelephoneUtils;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.app.wanhui.utils.UserGradeUtil;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.net.http.WandaServerAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The fragment is its own click listener for the title bar, the store rows, the photo, the action
 * button and the dialog buttons, and onClick tells them apart by view id.
 */
public class CouponDetailFragment extends BaseDetailModelFragment<CouponDetailModel.Response> implements View.OnClickListener {
    /**
     * Argument key read in onCreateFragmentView; the fragment's arguments must carry the coupon id
     * under it.
     */
    public static final String INTENT_EXTRA_COUPON_ID = "couponid";
    private ImageView mPhotoView;
    private TextView mNameView, mSummaryView, mValidTimeView, mDeadlineView, mCountView, mPointView, mNoteView;
    private TextView mStoreNameView, mStoreNumberView, mExchangeConditionView, mTelephoneView;
    private Button mActionButton;
    private LinearLayout mLlDetail, mLlStoreInfo , mLlAllStore , mLlFetchCondition;
    private View mLlStoreTel, mLlStoreNumber;
    /**
     * Parsed from mListStoreString; index 0 is treated as the coupon's main store throughout.
     */
    private List<Store> mListStore;
    private String mCouponId, mName, mDescription, mImageUrl, mPhoneNumber, mStoreId, mListStoreString;
    /**
     * OnDataReady fills mCouponType from the PayType column and maps 1, 2 and 3 to the points, buy
     * and free string resources; onClick branches on the same three values.
     */
    private int mSinglePrice, mBuyableCount, mCouponType, mFloor;
    private double mXPos, mYPos;
    private TimeFormatUtil mTimeFormatUtil;
	/**
	 * Built lazily on first need, reused afterwards, and dropped in onDestroyView.
	 */
	private Dialog mUnVerifyDialog;
	/**
	 * Allowed member grades; an empty list means no grade restriction when the action button is
	 * pressed.
	 */
	private List<Integer> mGrades;
	private String mGradeNotEnough;

    /**
     * Used only by the local query. Each index constant below is a position in this array, e.g.
     * "Grades" sits at position 2, hence mCouponGradesColumnIndex = 2, so inserting or removing a
     * name shifts every later index.
     */
    private static final String[] PROJECTIONS = new String[] { "_id",
        "CouponId", "Grades", "Name", "Picture", "StartTime", "EndTime", "Price",
        "CouponCount", "Point", "Summary", "StoreList", "Description", "BuyableCount",
        "PayType", "ExpiredOffset", "CouponStatus",
        "MaxAmount", "HitCount", "CreateTime"
        };
    /**
     * _id, CouponId, HitCount and CreateTime are projected but have no index constant and are
     * never read.
     */
    private final int mCouponGradesColumnIndex = 2;
    private final int mCouponNameColumnIndex = 3;
    private final int mCouponPhotoColumnIndex = 4;
    private final int mStartTimeColumnIndex = 5;
    private final int mEndTimeColumnIndex = 6;
    private final int mPriceColumnIndex = 7;
    private final int mCouponCountColumnIndex = 8;
    private final int mCouponPointColumnIndex = 9;
    private final int mCouponSummaryColumnIndex = 10;
    private final int mStoreListColumnIndex = 11;
    private final int mDescriptionColumnIndex = 12;
    private final int mBuyableCountColumnIndex = 13;
    private final int mCouponPayTypeColumnIndex = 14;
    private final int mExpiredOffsetColumnIndex = 15;
    private final int mCouponStatusColumnIndex = 16;
	private final int mMaxAmountColumnIndex = 17;
	

    @Override
    protected View onCreateFragmentView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from a container are not applied to the
        // root.
        final View view = inflater.inflate(R.layout.detail_coupon, null);
        mTimeFormatUtil = new TimeFormatUtil(getActivity());
        mCouponType = 0;
        mStoreId = "";
        mGrades = new ArrayList<Integer>();
        // getArguments() must be non-null here; otherwise this line throws before any view is set
        // up.
        mCouponId = getArguments().getString(INTENT_EXTRA_COUPON_ID);

        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.coupon_detail);
        ImageButton btnLeftBtn = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        btnLeftBtn.setVisibility(View.VISIBLE);
        btnLeftBtn.setOnClickListener(this);
        ImageButton btnRightBtn = (ImageButton) view.findViewById(R.id.title_bar_right_btn);
        btnRightBtn.setVisibility(View.VISIBLE);
        btnRightBtn.setImageDrawable(getResources().getDrawable(R.drawable.title_share_selector));
        btnRightBtn.setOnClickListener(this);

        mPhotoView = (ImageView) view.findViewById(R.id.iv_coupon_photo);
        mPhotoView.setOnClickListener(this);
        mNameView = (TextView) view.findViewById(R.id.tv_coupon_name);
        mSummaryView = (TextView) view.findViewById(R.id.tv_coupon_summary);
        mValidTimeView = (TextView) view.findViewById(R.id.tv_coupon_valid_time);
        mDeadlineView = (TextView) view.findViewById(R.id.tv_coupon_deadline);
        mCountView = (TextView) view.findViewById(R.id.tv_coupon_count);
        mPointView = (TextView) view.findViewById(R.id.tv_coupon_point);
        mNoteView =  (TextView) view.findViewById(R.id.tv_coupon_note);

        mStoreNameView = (TextView) view.findViewById(R.id.tv_store_name);
        mStoreNumberView = (TextView) view.findViewById(R.id.tv_store_number);

        mActionButton = (Button) view.findViewById(R.id.btn_coupon_action);
        // Kept hidden until OnDataReady decides between sold out, off shelf and an enabled action.
        mActionButton.setVisibility(View.GONE);

        mExchangeConditionView = (TextView) view.findViewById(R.id.tv_coupon_exchange_condition);
        mLlFetchCondition = (LinearLayout) view.findViewById(R.id.ll_coupon_fetch_condition);

        mTelephoneView = (TextView) view.findViewById(R.id.tv_store_telephone);
        mLlStoreTel = view.findViewById(R.id.ll_store_tel);
        // The phone row and the store number row are clickable at first; OnDataReady turns them
        // off when the phone or the map location is unusable.
        mLlStoreTel.setOnClickListener(this);
        view.findViewById(R.id.ll_store_name).setOnClickListener(this);
        mLlStoreNumber = view.findViewById(R.id.ll_store_number);
        mLlStoreNumber.setOnClickListener(this);
        mLlDetail = (LinearLayout) view.findViewById(R.id.ll_detail);
        mLlStoreInfo = (LinearLayout) view.findViewById(R.id.ll_store_info);
        mLlAllStore = (LinearLayout) view.findViewById(R.id.ll_detail_coupon_allstore);
        mLlAllStore.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page and session tracking is started here and ended in onPause, so each resume is paired
        // with a pause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

	@Override
	public void onDestroyView() {
		// The dialog is dismissed before the view goes away, and the reference is cleared so a
		// later showUnVerifyDialog builds a fresh one for the current activity.
		dismissUnVerifyDialog();
		mUnVerifyDialog = null;
		super.onDestroyView();
	}

    @Override
    protected void loadData(boolean updateFromRemote, boolean fetchOnlyFromLocal) {
        // The remote branch filters by the current plaza id (wpid) and the coupon id (cid), with
        // no projection and no sort order.
        if (updateFromRemote) {
            StringBuffer selection = new StringBuffer();
            selection.append("wpid").append(" =? AND ")
                .append("cid").append(" =?");
            String[] selectionArgs = new String[2];
            selectionArgs[0] = Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId();
            selectionArgs[1] = mCouponId;

            // query is inherited; the remote URI here is built without the fetchOnlyFromLocal
            // flag.
            query(updateFromRemote, false, DataProvider.getUri(CouponDetailModel.class, false), null, selection.toString(), selectionArgs, null);
        }
        else {
            // The local branch filters only on CouponId and uses PROJECTIONS, so column positions
            // match the index constants.
            StringBuffer selection = new StringBuffer();
            selection.append("CouponId").append(" =?");
            String[] selectionArgs = new String[1];
            selectionArgs[0] = mCouponId;

            StringBuffer sortOrder = new StringBuffer();
            // "LIMIT 1" is appended to the sort string, so it ends up after ORDER BY and at most
            // one row, the lowest _id, comes back.
            sortOrder.append("_id").append(" ASC").append(" LIMIT 1");

            query(updateFromRemote, false, DataProvider.getUri(CouponDetailModel.class, false, fetchOnlyFromLocal), PROJECTIONS, selection.toString(), selectionArgs, sortOrder.toString());
        }
    }

    @Override
    protected void OnDataReady(Cursor data) {
        Store store = null;
        mBuyableCount = data.getInt(mBuyableCountColumnIndex);
        
        mListStoreString = data.getString(mStoreListColumnIndex);
        // The all-stores row appears only for two or more stores, e.g. three stores give
        // all_store_number formatted with 3; a single store shows only its own row.
        mListStore = StoreListUtil.getStoreList(mListStoreString);
        if (mListStore != null && mListStore.size() > 1) {
        	mLlAllStore.setVisibility(View.VISIBLE);
        	TextView tvStoreNumber = (TextView) mLlAllStore.findViewById(R.id.tv_detail_coupon_storenumber);
        	tvStoreNumber.setText(getString(R.string.all_store_number, mListStore.size()));
        } else {
        	mLlAllStore.setVisibility(View.GONE);
        }
        if (mListStore != null && mListStore.size() > 0) {
        	store = mListStore.get(0);
        }
        // The first store supplies the map coordinates, floor, store id and phone number; with no
        // store the whole store section is hidden and those fields keep their earlier values.
        if (store != null) {
            mXPos = store.getXPos();
            mYPos = store.getYPos();
            mFloor = store.getFloor();
            mStoreId = store.getStoreId();

            mPhoneNumber = store.getTelephone();
            mStoreNameView.setText(store.getName());
            mStoreNumberView.setText(store.getStoreNumber());
            // A floor of 0 or an empty store number turns off the map jump and removes the row's
            // drawable.
            if (mFloor == 0 || TextUtils.isEmpty(store.getStoreNumber())) {
                mLlStoreNumber.setClickable(false);
                mStoreNumberView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            mTelephoneView.setText(mPhoneNumber);

        } else {
            mLlStoreInfo.setVisibility(View.GONE);
        }
        // The resulting URL is also used by share and the full-size photo click.
        mImageUrl = (new PictureUtils.NetPicture(data.getString(mCouponPhotoColumnIndex))).getUrl(1);
        ImageLoader.getInstance().displayImage(mImageUrl, mPhotoView, Global.getInst().mDefaultBigDisplayOptions);
        mName = data.getString(mCouponNameColumnIndex);
        mNameView.setText(mName);
        mDescription = data.getString(mCouponSummaryColumnIndex);
        mSummaryView.setText(data.getString(mCouponSummaryColumnIndex));

        // Grades are cleared first so a reload does not append to the previous list. If the grade
        // text is not a JSON array the list stays empty, and then no grade condition is applied
        // at the action button.
        mGrades.clear();
		try {
			JSONArray jsonArray = new JSONArray(
					data.getString(mCouponGradesColumnIndex));
			// Each element is read as an int, e.g. "[1,3]" gives mGrades [1, 3] and shows the
			// grade condition. A non-numeric element throws partway through, and the grades read
			// before it stay in the list.
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					int grade = jsonArray.getInt(i);
					mGrades.add(grade);
				}
				UserGradeUtil.getInstance(getActivity()).displayGradeBtnForCoupon(mLlFetchCondition,
						mGrades);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

        
        // When the text is not recognised as a phone number, the row loses its drawable and
        // dialing is turned off.
        if (!TelephoneUtils.isPhoneNumber(mPhoneNumber)) {
            mTelephoneView.setCompoundDrawables(null, null, null, null);
            mLlStoreTel.setClickable(false);
        }
        // The HTML note is reduced to plain text and its trailing newlines are removed, e.g. "Use
        // by Friday\n\n" becomes "Use by Friday"; if nothing is left, the detail section is
        // hidden.
        String note = Html.fromHtml(data.getString(mDescriptionColumnIndex)).toString();
        while (note.endsWith("\n")){
        	note = note.substring(0,note.length()-1);
        }
        if (!TextUtils.isEmpty(note)) {
            mNoteView.setText(note);
            mLlDetail.setVisibility(View.VISIBLE);
        } else {
            mLlDetail.setVisibility(View.GONE);
        }

        String pointText = null;
        int exchangeNumberTextResource = 0;
        // These ids stay 0 unless the pay type is 1, 2 or 3; the setText and getString calls below
        // expect one of those.
        int actionTextResourceId = 0, conditionTextResourceId = 0, notEnoughResourceId = 0;
        mGradeNotEnough = "";
        
        mCouponType = data.getInt(mCouponPayTypeColumnIndex);
        switch (mCouponType) {
        case 1:
            conditionTextResourceId = R.string.exchange_condition_points_with_colon;
            notEnoughResourceId = R.string.exchange_condition_points;
            break;
        case 2:
            conditionTextResourceId = R.string.exchange_condition_buy_with_colon;
            notEnoughResourceId = R.string.exchange_condition_buy;
            break;
        case 3:
            conditionTextResourceId = R.string.exchange_condition_free_with_colon;
            notEnoughResourceId = R.string.exchange_condition_free;
            break;
        }
        mExchangeConditionView.setText(conditionTextResourceId);
        
    	// Text for the toast shown in onClick when the user's grade is not in mGrades.
    	mGradeNotEnough = getString(R.string.user_grade_is_not_enough,
        		getString(notEnoughResourceId));
        
        mActionButton.setVisibility(View.VISIBLE);
		// 判断是否被抢光或者下架，如果抢光或者下架则设置为不可用，提示抢光或者下架
		if (data.getInt(mMaxAmountColumnIndex) <= data.getInt(mCouponCountColumnIndex)) {
			mActionButton.setBackgroundResource(R.drawable.btn_darklight_n);
			mActionButton.setText(R.string.sold_out);
			mActionButton.setEnabled(false);
		} else if (9 == data
				.getInt(mCouponStatusColumnIndex)
				|| 12 == data
						.getInt(mCouponStatusColumnIndex)) {
			mActionButton.setBackgroundResource(R.drawable.btn_darklight_n);
			mActionButton.setText(R.string.off_shelf);
			mActionButton.setEnabled(false);
		} else {
			// Otherwise the button is enabled with the label for the pay type.
			switch (mCouponType) {
			case 1:
				actionTextResourceId = R.string.coupon_exchange_immediately;
				break;
			case 2:
				actionTextResourceId = R.string.coupon_pay_immediately;
				break;
			case 3:
				actionTextResourceId = R.string.coupon_download_immediately;
				break;
			}
			mActionButton.setText(actionTextResourceId);
			mActionButton
					.setBackgroundResource(R.drawable.btn_highlight_selector);
			mActionButton.setEnabled(true);
		}
        
        // Breaking to the label acts like a plain break. Type 1 takes its price from the Point
        // column and type 2 from the Price column. Type 3 reads no price, so mSinglePrice keeps
        // its earlier value.
        static_debug:
        switch (mCouponType) {
        case 1:
            mSinglePrice = data.getInt(mCouponPointColumnIndex);
            pointText = PriceUtil.priceDescription(1, mSinglePrice);
            exchangeNumberTextResource = R.string.coupon_exchange_number;
            break static_debug;
        case 2:
            mSinglePrice = data.getInt(mPriceColumnIndex);
            pointText = PriceUtil.priceDescription(2, mSinglePrice);
            exchangeNumberTextResource = R.string.coupon_buy_number;
            break static_debug;
        case 3:
            pointText = PriceUtil.priceDescription(3, 0);
            exchangeNumberTextResource = R.string.coupon_download_number;
            break static_debug;
        }

        // A positive offset shows validity as a count relative to receipt and hides the absolute
        // deadline. Otherwise the start and end times give the range, plus a remaining-time text
        // when one is returned.
        int expiredOffset = data.getInt(mExpiredOffsetColumnIndex);
        if (expiredOffset > 0) {
            mDeadlineView.setVisibility(View.GONE);
            expiredtypes: switch (mCouponType) {
            case 1:
                mValidTimeView.setText(getString(R.string.valid_time_points_coupon, expiredOffset));
                break expiredtypes;
            case 2:
                mValidTimeView.setText(getString(R.string.valid_time_buy_coupon, expiredOffset));
                break expiredtypes;
            case 3:
                mValidTimeView.setText(getString(R.string.valid_time_free_coupon, expiredOffset));
                break expiredtypes;
            }
        } else {
            String deadline = mTimeFormatUtil.getTicketSurplus(data.getLong(mEndTimeColumnIndex));
            // An empty deadline leaves mDeadlineView as it was, so text from an earlier load can
            // stay visible.
            if (!TextUtils.isEmpty(deadline)) {
                mDeadlineView.setVisibility(View.VISIBLE);
                mDeadlineView.setText(deadline);
            }

            mValidTimeView.setText(mTimeFormatUtil.getTimeRange(data.getLong(mStartTimeColumnIndex), data.getLong(mEndTimeColumnIndex), TimeFormatUtil.Type.Coupon));
        }
        mPointView.setText(pointText);
        mCountView.setText(getString(exchangeNumberTextResource, data.getInt(mCouponCountColumnIndex)));
        // The listener is attached only once data has been bound, so onClick never sees the action
        // button with unset coupon fields.
        mActionButton.setOnClickListener(this);
    }

	private void dismissUnVerifyDialog() {
		if (mUnVerifyDialog != null && mUnVerifyDialog.isShowing()) {
			mUnVerifyDialog.dismiss();
		}
	}

	private void showUnVerifyDialog() {
		// Nothing is shown while the activity is finishing. The dialog's two buttons use this
		// fragment as their listener and are handled by id in onClick.
		if (getActivity().isFinishing()) {
			// 页面消失直接return
			return;
		}

		if (mUnVerifyDialog == null) {
			mUnVerifyDialog = new Dialog(getActivity(),
					R.style.TransparentDialogStyle);
			final View layout = getActivity().getLayoutInflater().inflate(R.layout.dialog_transparent,
					null);
			layout.findViewById(R.id.btn_action_negative).setOnClickListener(this);
			layout.findViewById(R.id.btn_action_positive).setOnClickListener(this);
			((TextView) layout.findViewById(R.id.tv_dialog_title))
					.setText(R.string.dialog_verify_phone);
			((TextView) layout.findViewById(R.id.tv_dialog_message))
					.setText(R.string.dialog_verify_phone_message);
			mUnVerifyDialog.setContentView(layout);
			// Touching outside does not close it; only the two buttons do.
			mUnVerifyDialog.setCanceledOnTouchOutside(false);
		}
		if (!mUnVerifyDialog.isShowing()) {
			mUnVerifyDialog.show();
		}
	}

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Activity activity = getActivity();
        if (R.id.title_bar_left_btn == id) {
            activity.finish();
        } else if (R.id.title_bar_right_btn == id) {
            // The share screen gets the name, summary and image URL captured by OnDataReady.
            startActivity(ShareSelector.buildIntent(getActivity(), 1, mCouponId, mName, mDescription, mImageUrl));
        } else if (R.id.btn_coupon_action == id) {
			// Gates run in order: not logged in opens Login; logged in but no bound phone opens
			// phone binding; a grade outside mGrades shows the toast. Only then does the pay type
			// choose the action.
			if (Global.getInst().mLoginModel.isLogin()) {
				if (!Global.getInst().mUserModel.isWXBindPhone()) {// 微信登录之后没有绑定手机号
					startActivity(WXBindPhone.buildIntent(getActivity()));
				} else {
					UserExtend userExtend = Global.getInst().mUserExtendModel.getUserExtend();
					// A null user extension, or an empty mGrades, skips the grade check.
					if (userExtend != null && !mGrades.isEmpty() && !mGrades.contains(userExtend.getGrade())) {
						// 会员等级不符合领取条件
						Toast.makeText(getActivity(), mGradeNotEnough, Toast.LENGTH_SHORT).show();
					} else {
						switch (mCouponType) {
						case 1:
							// The integer arguments are passed as they stand: pay type 1 sends 2
							// and pay type 2 sends 1 as the first one, each with mSinglePrice and
							// mBuyableCount.
							startActivity(OrderTrade.buildIntentForCoupon(activity, 2, mCouponId, mName, mDescription, mSinglePrice,
									1, mBuyableCount));
							break;
						case 2:
							startActivity(OrderTrade.buildIntentForCoupon(activity, 1, mCouponId, mName, mDescription, mSinglePrice,
									1, mBuyableCount));
							break;
						case 3:
							// 直接下载
							WandaServerAPI api = new TradeAPICouponDownload(
									mStoreId,
									mCouponId,
									Global.getInst().mRemoteModel.getCurrentPlaza()
											.getPlazaId());
							new WandaHttpResponseHandler(api,
									new BasicResponse.APIFinishCallback() {
										@Override
										public void OnRemoteApiFinish(
												BasicResponse basicResponse) {
											// The callback works only while the host activity is
											// alive. It closes the progress dialog, then opens the
											// success screen on status 0, shows the verify dialog
											// on 8000, or toasts the server message for any other
											// status.
											if (null != getActivity()
													&& !getActivity()
															.isFinishing()) {
												((CouponDetail) getActivity())
														.dismissProgressDialog();
												if (basicResponse.status == 0) {
													FragmentActivity activity = getActivity();
													if (null != activity
															&& !activity
																	.isFinishing()) {
														startActivity(OrderSuccess
																.buildIntent(
																		activity,
																		1));
													}
												} else if (basicResponse.status == 8000) {
													// 未验证的手机
													showUnVerifyDialog();
												} else {
													Toast.makeText(getActivity(),
															basicResponse.msg,
															Toast.LENGTH_SHORT)
															.show();
												}
											}
										}
									});
							// The progress dialog is shown right after the request starts, and the
							// callback above closes it. Both casts assume the host activity is
							// CouponDetail.
							WandaRestClient.execute(api);
							((CouponDetail) getActivity()).showProgressDialog(0);// 显示发送中
							break;
						}
					}
				}
			} else {
				startActivity(Login.buildIntent(getActivity()));
			}
        } else if (R.id.btn_action_negative == id) {
        	dismissUnVerifyDialog();
        } else if (R.id.btn_action_positive == id) {
        	((CouponDetail) getActivity()).getAuthCode();
			dismissUnVerifyDialog();
        } else if (R.id.ll_store_name == id) {
            if (null != mListStore && mListStore.size() > 0) {
                RedirectUtils.jumpToStoreDetail(getActivity(), mListStore.get(0).getStoreId(),
                		mListStore.get(0).getCategoryId());
            }
        } else if (R.id.ll_store_number == id) {
            // This row can be clicked only when the store section is visible, and that needs a
            // first store, so get(0) has an element here.
            startActivity(RTMap.buildIntent(getActivity(), mListStore.get(0).getStoreId(), mListStore.get(0).getName(), mXPos, mYPos, mFloor));
        } else if (R.id.ll_store_tel == id) {
            TelephoneUtils.dialPhoneNumber(getActivity(), mPhoneNumber);
        } else if (R.id.ll_detail_coupon_allstore == id) {
        	// The raw store list string is passed on, not the parsed list.
        	startActivity(MultiStoreListActivity.buildIntent(getActivity(), 
        			mListStoreString));
        } else if (R.id.iv_coupon_photo == id) {
			startActivity(BigPhoto.buildIntent(getActivity(), mName, mImageUrl, 0));
        }
    }

    /**
     * Model responses are handed to the inherited handler.
     */
    public void onEvent(CouponDetailModel.Response responseEvent) {
        handleProviderResponse(responseEvent);
    }
}
