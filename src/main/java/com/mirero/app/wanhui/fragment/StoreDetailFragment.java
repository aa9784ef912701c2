/*
 * Shows one store's detail screen and shares what it loads with the hosting StoreDetail activity.
 * onCreateFragmentView reads the requested store id and finds the views in the activity's window.
 * loadData asks the base class to query either the remote source (sync) or the local provider.
 * OnDataReady then fills the views from the returned row and copies the store id and the latest
 * coupon, activity, deal and product ids into the activity's bundle. onCreateFragmentView must run
 * before OnDataReady, because it sets mStoreId and every view field that OnDataReady uses.
 */
package com.mirero.app.wanhui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.StoreDetail;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.StoreDetailModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.rtmap.RTMap;
import com.mirero.app.wanhui.utils.TelephoneUtils;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.uicomp.widget.expandcollapse.ExpandCollapseTextView;

public class StoreDetailFragment extends BaseDetailModelFragment<StoreDetailModel.Response>
        implements View.OnClickListener {
    public static final String INTENT_EXTRA_STORE_ID = "storeId";
    public static final String INTENT_EXTRA_LATEST_CID = "latestCid";
    public static final String INTENT_EXTRA_LATEST_AID = "latestAid";
    public static final String INTENT_EXTRA_LATEST_DID = "latestDid";
    public static final String INTENT_EXTRA_LATEST_PID = "latestPid";
    
    /**
     * The order here fixes the column positions used by the index fields below: _id is 0, and
     * HitCount and CreateTime are fetched but never read. Inserting or reordering a column means
     * updating those indexes.
     */
    private static final String[] PROJECTIONS = { "_id",
        "StoreId", "Name",
        "StoreNumber", "Telephone",
        "Photo", "LatestCouponID",
        "LatestActivityID", "LatestDealID",
        "LatestProductID", "BusinessDescription",
        "StoreXPos", "StoreYPos",
        "StoreFloor", "MapStoreId",
        "HasPoint",
        "HitCount", "CreateTime"};

    
    /**
     * Each index is the column's position in PROJECTIONS, not something looked up from the cursor.
     */
    private final int mStoreIdColumnIndex = 1;
    private final int mNameColumnIndex = 2;
    private final int mStoreNumberColumnIndex = 3;
    private final int mTelephoneColumnIndex = 4;
    private final int mPhotoColumnIndex = 5;
    private final int mLastCouponIdColumnIndex = 6;
    private final int mLastActivityIdColumnIndex = 7;
    private final int mLastDealIdColumnIndex = 8;
    private final int mLastProductIdColumnIndex = 9;
    private final int mBusinessDescriptionColumnIndex = 10;
    private final int mStoreXPosColumnIndex = 11;
    private final int mStoreYPosColumnIndex = 12;
    private final int mStoreFloorColumnIndex = 13;
    private final int mMapStoreIdColumnIndex = 14;
    private final int mHasPointColumnIndex = 15;
    
    private ImageView mIvLogo;
    private TextView mTvStoreName;
    private ExpandCollapseTextView mTvDescription;
    private TextView mTvStoreNumber;
    private TextView mTvTelephone;
    private View mLlStoreNumber;
    private View mLlStoreTel;
    private RadioGroup mTab;
    private RadioButton mRbCoupon;
    private RadioButton mRbActivity;
    private RadioButton mRbProduct;
    
    /**
     * Starts as the fragment argument, which may be either a StoreId or a MapStoreId. OnDataReady
     * replaces it with the row's StoreId.
     */
    private String mStoreId;
    private String mPhoneNumber;
    private String mStoreName;
    /**
     * Kept from the last bound row so the store-number click can open the map without going back
     * to the cursor.
     */
    private double mXPos;
    private double mYPos;
    private int mFloor;
    
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        
        // Views are searched in the activity's whole decor view, not in an inflated layout, so the
        // activity must already have set a content view that contains these ids.
        View view = getActivity().getWindow().getDecorView();
        mStoreId = getArguments().getString(INTENT_EXTRA_STORE_ID);
        
        TextView tvTitle = (TextView)view.findViewById(R.id.title_bar_title);
        tvTitle.setText(R.string.store_detail);
        
        ImageButton btnLeft = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
        
        mIvLogo = (ImageView) view.findViewById(R.id.iv_store_photo);
        mTvStoreName = (TextView) view.findViewById(R.id.tv_store_name);
        mTvDescription = (ExpandCollapseTextView) view.findViewById(R.id.tv_store_description);
        mTvStoreNumber = (TextView) view.findViewById(R.id.tv_store_number);
        mTvTelephone = (TextView) view.findViewById(R.id.tv_store_phone);
        mTab = (RadioGroup) view.findViewById(R.id.rg_listheader_store);
        mRbCoupon = (RadioButton) view.findViewById(R.id.rb_coupon);
        mRbActivity = (RadioButton) view.findViewById(R.id.rb_activity);
        mRbProduct = (RadioButton) view.findViewById(R.id.rb_product);
        
        mLlStoreNumber = view.findViewById(R.id.ll_store_number);
        mLlStoreNumber.setOnClickListener(this);
        
        mLlStoreTel = view.findViewById(R.id.ll_store_tel);
        mLlStoreTel.setOnClickListener(this);
        
		return null;
	}
	
    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is started here and ended in onPause, so the two calls stay paired across
        // the lifecycle.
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
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // The decor view is passed instead of fragmentRootView, matching where the other views of
        // this screen are found.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }
    
    @Override
    protected void OnDataReady(Cursor cursor) {
        // Accepts the row if the requested id equals either its StoreId or its MapStoreId, the
        // same pair the local query matches on. An empty requested id also throws. For example, a
        // map id argument equal to the row's MapStoreId passes, and the next line replaces it with
        // the row's StoreId.
        if (TextUtils.isEmpty(mStoreId)
                || (!mStoreId.equals(cursor.getString(mStoreIdColumnIndex))
                        && !mStoreId.equals(cursor.getString(mMapStoreIdColumnIndex)))) {
            // the row does not belong to the requested store
            throw new IllegalArgumentException();
        }
        mStoreId = cursor.getString(mStoreIdColumnIndex);
        
        // The cast requires the host activity to be StoreDetail. The canonical StoreId is written
        // back so other users of that bundle never see a map id.
        Bundle mBundle = ((StoreDetail) getActivity()).getBundle();
        mBundle.putString(INTENT_EXTRA_STORE_ID, mStoreId);
        
        mPhoneNumber = cursor.getString(mTelephoneColumnIndex);
        
        mXPos = cursor.getDouble(mStoreXPosColumnIndex);
        mYPos = cursor.getDouble(mStoreYPosColumnIndex);
        mFloor = cursor.getInt(mStoreFloorColumnIndex);
        
        ImageLoader.getInstance().displayImage(new PictureUtils.NetPicture(cursor.getString(mPhotoColumnIndex)).getUrl(3),
                mIvLogo, Global.getInst().mDefaultSmallDisplayOptions);
        mStoreName = cursor.getString(mNameColumnIndex);
        mTvStoreName.setText(mStoreName);
        
        // Only the value 1 adds the right-hand mark icon to the name; any other value leaves the
        // name's drawables unchanged.
        if (cursor.getInt(mHasPointColumnIndex) == 1) {
            mTvStoreName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_point_mark, 0);
        }
        
        String description = cursor.getString(mBusinessDescriptionColumnIndex);
        // A null or empty description hides the expandable text entirely instead of showing an
        // empty block.
        if (TextUtils.isEmpty(description)) {
            mTvDescription.setVisibility(View.GONE);
        } else {
            mTvDescription.setVisibility(View.VISIBLE);
            mTvDescription.setText(description);
        }
        
        String storeNumber = cursor.getString(mStoreNumberColumnIndex);
        mTvStoreNumber.setText(storeNumber);
        // With floor 0 or no store number there is nothing to show on the map, so the row stops
        // taking clicks and loses its right-hand drawable.
        if (mFloor == 0 || TextUtils.isEmpty(storeNumber)) {
            mLlStoreNumber.setClickable(false);
            mTvStoreNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        
        mTvTelephone.setText(cursor.getString(mTelephoneColumnIndex));
        // A value that TelephoneUtils does not accept as a phone number is still shown as text,
        // but the row becomes unclickable, so onClick never dials it.
        if (!TelephoneUtils.isPhoneNumber(mPhoneNumber)) {
            mTvTelephone.setCompoundDrawables(null, null, null, null);
            mLlStoreTel.setClickable(false);
        }
        
        setTabs(cursor);
    }
    
    @Override
    protected void loadData(boolean sync, boolean fromInit) {
        // The sync path queries the remote model by "sid" with no projection or sort order. The
        // local path below matches either id and needs PROJECTIONS, because OnDataReady reads
        // columns by fixed position.
        if (sync) {
            StringBuffer selection = new StringBuffer();
            selection.append("sid");
            selection.append(" =?");

            String[] selectionArgs = new String[] { 
                    mStoreId
                    };
            query(sync, false,
                    DataProvider.getUri(StoreDetailModel.class, false),
                    null, selection.toString(), selectionArgs, null);
        } else {
            StringBuffer selection = new StringBuffer();
            selection.append("StoreId");
            selection.append(" =? OR ");
            selection.append("MapStoreId");
            selection.append(" = ?");

            String[] selectionArgs = new String[] { 
                    mStoreId,
                    mStoreId
                    };
            
            // "LIMIT 1" rides inside the sort-order string, so at most the matching row with the
            // lowest _id comes back. This only works if the provider puts the sort order at the
            // end of the SQL.
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT 1");
            
            query(sync, false,
                DataProvider.getUri(StoreDetailModel.class, false, fromInit),
                PROJECTIONS, selection.toString(), selectionArgs, sortOrder.toString());
        }
    }
    
    /**
     * Resolves the id to a button inside the tab group and checks it only if it is not already
     * checked, so an already selected tab is left alone. Any other id throws.
     */
    private void checkTab(int id) {
        RadioButton btn;
        
        switch (id) {
            case R.id.rb_coupon:
                btn = (RadioButton) mTab.findViewById(R.id.rb_coupon);
                
                break;
            case R.id.rb_activity:
                btn = (RadioButton) mTab.findViewById(R.id.rb_activity);
                
                break;
            case R.id.rb_product:
                btn = (RadioButton) mTab.findViewById(R.id.rb_product);
                
                break;
            default:
                throw new IllegalArgumentException();
        }
        
        if (btn != null && !btn.isChecked()) {
            btn.setChecked(true);
        }
    }
    
    /**
     * Picks the initially selected tab from the latest ids and stores all four ids in the activity
     * bundle.
     */
    private void setTabs(Cursor cursor) {
        Bundle mBundle = ((StoreDetail) getActivity()).getBundle();
        
        String latestCid = cursor.getString(mLastCouponIdColumnIndex);
        String latestAid = cursor.getString(mLastActivityIdColumnIndex);
        String latestDid = cursor.getString(mLastDealIdColumnIndex);
        String latestPid = cursor.getString(mLastProductIdColumnIndex);
        
        mRbCoupon.setVisibility(View.VISIBLE);
        mRbActivity.setVisibility(View.VISIBLE);
        mRbProduct.setVisibility(View.VISIBLE);
        
        // Priority is coupon, then activity, then product. An id counts only when it is non-empty
        // and not "0". The deal id never decides the tab. For example, cid "0", aid "" and pid
        // "57" select the product tab.
        int defaultCheckId = 0;
        if (!TextUtils.isEmpty(latestCid) && !latestCid.equals(Integer.toString(0))) {
            defaultCheckId = R.id.rb_coupon;
        } else if (!TextUtils.isEmpty(latestAid) && !latestAid.equals(Integer.toString(0))) {
            defaultCheckId = R.id.rb_activity;
        } else if (!TextUtils.isEmpty(latestPid) && !latestPid.equals(Integer.toString(0))) {
            defaultCheckId = R.id.rb_product;
        }
        
        // When none of the three ids is usable, the coupon tab is the fallback.
        if (defaultCheckId == 0) {
            defaultCheckId = R.id.rb_coupon;
        }
        
        // These are written before checkTab, so the ids are already in the bundle when the checked
        // tab changes.
        mBundle.putString(INTENT_EXTRA_LATEST_CID, latestCid);
        mBundle.putString(INTENT_EXTRA_LATEST_AID, latestAid);
        mBundle.putString(INTENT_EXTRA_LATEST_DID, latestDid);
        mBundle.putString(INTENT_EXTRA_LATEST_PID, latestPid);
        
        checkTab(defaultCheckId);
    }
    
    /**
     * Forwards a delivered remote response to the base class's handleProviderResponse.
     */
    public void onEvent(StoreDetailModel.Response event) {
        handleProviderResponse(event);
    }

    /**
     * The dial and map branches use mPhoneNumber and the coordinates stored by OnDataReady.
     * OnDataReady disables these rows when that data is unusable.
     */
    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        if (R.id.title_bar_left_btn == viewId) {
            getActivity().finish();
        } else if (R.id.ll_store_tel == viewId) {
            MobclickAgent.onEvent(getActivity(), "FOOD_RESTAURANT_LIST_HEADER");
            TelephoneUtils.dialPhoneNumber(getActivity(), mPhoneNumber, "FOOD_RESTAURANT_CALL_FROM_LIST_HEADER");
        } else  if (R.id.ll_store_number == viewId) {
            startActivity(RTMap.buildIntent(getActivity(), mStoreId, mStoreName, mXPos, mYPos, mFloor));
        }
    }

}
