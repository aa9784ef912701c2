/*
 * Shows the detail screen for one activity, identified by an id passed in the fragment arguments.
 * onCreateFragmentView inflates the layout, caches the widgets and routes every tap to onClick.
 * loadData builds one of two queries: a remote one filtered by the current plaza and the activity,
 * or a local one that reads columns in PROJECTIONS order. OnDataReady reads such a cursor, fills
 * the views and caches the store list, first-store position, phone, name, short name and image
 * URL. onClick later reads those cached fields to open the share, photo, store, map, dial and
 * store-list screens.
 */
package com.mirero.app.wanhui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.MultiStoreListActivity;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.assist.BigPhoto;
import com.mirero.app.wanhui.assist.ShareSelector;
import com.mirero.app.wanhui.dao.Store;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.ActivityDetailModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.model.util.StoreListUtil;
import com.mirero.app.wanhui.rtmap.RTMap;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.mirero.app.wanhui.utils.TelephoneUtils;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.uicomp.widget.squareimage.SquareImage;

import java.util.List;

public class ActivityDetailFragment extends BaseDetailModelFragment<ActivityDetailModel.Response>
                                    implements View.OnClickListener {
    /**
     * Argument key read in onCreateFragmentView; the id it holds goes into both query branches and
     * into the share intent.
     */
    public static final String INTENT_EXTRA_ACTIVITY_ID = "activityId";

    /**
     * Column order of the local query. The index fields below hardcode positions in this array, so
     * reordering it silently shifts what OnDataReady reads. "_id", "HitCount" and "CreateTime" are
     * requested but not read here.
     */
    private static final String[] PROJECTIONS = new String[] {
        "_id",              // 0
        "Name",             // 1
        "Photo",            // 2
        "StartTime",        // 3
        "EndTime",          // 4
        "StoreList",        // 5
        "Description",      // 6
        "ShortName",        // 7
        "Status",           // 8
        "HitCount",         // 9
        "CreateTime"        //10
    };

    /**
     * Each of these index fields is a fixed position in PROJECTIONS; for example "Name" is element
     * 1.
     */
    private final int mActivityNameColumnIndex = 1;

    private final int mActivityPhotoColumnIndex = 2;

    private final int mStartTimeColumnIndex = 3;

    private final int mEndTimeColumnIndex = 4;

    private final int mStoreListColumnIndex = 5;

    private final int mActivityDescriptionColumnIndex = 6;

    private final int mActivityShortNameColumnIndex = 7;

    private final int mActivityStatusColumnIndex = 8;

    private String mActivityId;

    private SquareImage mPhotoView;

    private TextView mNameView;

    private TextView mDescriptionView;

    private TextView mValidTimeView;

    private TextView mStoreNameView;

    private TextView mStoreNumberView;

    private TextView mDetailView;

    private TextView mStatusView;

    private LinearLayout mLlStoreInfo;

    private LinearLayout mLlDetail;

    /**
     * Map coordinates and floor of the first store, set in OnDataReady and handed to RTMap when
     * the store-number row is tapped. A floor of 0 makes that row unclickable.
     */
    private double mXPos;
    private double mYPos;
    private int mFloor;

    /**
     * Telephone of the first store; it stays null if the first load had no store. It is dialled
     * from the telephone row only while that row is clickable.
     */
    private String mPhoneNumber;

    private View mLlStoreTel;

    private View mLlStoreNumber;

    private TextView mTelephoneView;

    /**
     * 图片的URL
     */
    private String mImageUrl;

    /**
     * handle time format.
     */
    private TimeFormatUtil mTimeFormatUtil;

    /**
     * Parsed from mListStoreString. Element 0 drives the store rows, while the raw string itself
     * is what MultiStoreListActivity receives.
     */
    private List<Store> mStoreList;

    private String mListStoreString;

    /**
     * Activity name, reused as the share title and the big-photo title.
     */
    private String mName;

    /**
     * Holds the "ShortName" column (index 7), not "Description", and is sent as the share text.
     */
    private String mDescription;

    private LinearLayout mLlAllStore;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the root's layout_ attributes are not resolved against
        // container.
        View rootView = inflater.inflate(R.layout.detail_activity, null);
        // The fragment must be created with arguments; without them getArguments() is null and
        // this line throws, and a missing key leaves the id null.
        mActivityId = this.getArguments().getString(INTENT_EXTRA_ACTIVITY_ID);

        mTimeFormatUtil = new TimeFormatUtil(getActivity());

        // Title bar
        TextView barTitle = (TextView) rootView.findViewById(R.id.title_bar_title);
        barTitle.setText(R.string.activity_detail);
        ImageButton btnLeftBtn = (ImageButton)rootView.findViewById(R.id.title_bar_left_btn);
        btnLeftBtn.setVisibility(View.VISIBLE);
        btnLeftBtn.setOnClickListener(this);
        ImageButton btnRightBtn = (ImageButton)rootView.findViewById(R.id.title_bar_right_btn);
        btnRightBtn.setImageDrawable(getResources().getDrawable(R.drawable.title_share_selector));
        btnRightBtn.setVisibility(View.VISIBLE);
        btnRightBtn.setOnClickListener(this);

        // widget.
        mPhotoView = (SquareImage) rootView.findViewById(R.id.iv_activity_photo);
        // All listeners set here point at this fragment, and onClick tells them apart by view id.
        mPhotoView.setOnClickListener(this);
        mNameView = (TextView) rootView.findViewById(R.id.tv_activity_name);
        mDescriptionView = (TextView) rootView.findViewById(R.id.tv_activity_description);
        mValidTimeView = (TextView) rootView.findViewById(R.id.tv_activity_valid_time);
        mStoreNameView = (TextView) rootView.findViewById(R.id.tv_store_name);
        mStoreNumberView = (TextView) rootView.findViewById(R.id.tv_store_number);
        mDetailView = (TextView) rootView.findViewById(R.id.tv_activity_detail);
        mStatusView = (TextView) rootView.findViewById(R.id.tv_activity_status);
        mTelephoneView = (TextView) rootView.findViewById(R.id.tv_store_telephone);

        View llStoreName = rootView.findViewById(R.id.ll_store_name);
        llStoreName.setOnClickListener(this);

        mLlStoreNumber = rootView.findViewById(R.id.ll_store_number);
        mLlStoreNumber.setOnClickListener(this);

        mLlStoreTel = rootView.findViewById(R.id.ll_store_tel);
        mLlStoreTel.setOnClickListener(this);

        mLlDetail = (LinearLayout) rootView.findViewById(R.id.ll_detail);
        mLlStoreInfo = (LinearLayout) rootView.findViewById(R.id.ll_store_info);
        mLlAllStore = (LinearLayout) rootView.findViewById(R.id.ll_detail_activity_allstore);
        mLlAllStore.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd/onPause in onPause so each visible period of the page is reported
        // once.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    protected void loadData(final boolean forceFetch, final boolean fetchOnlyFromLocal) {
        // The remote branch filters on "wpid" and "aiid", and whereArgs must keep the same order:
        // plaza id first, then activity id. Its projection is null.
        if (forceFetch) {
            // Fetch activity detail from remote api
            StringBuffer whereClause = new StringBuffer();
            whereClause.append("wpid");
            whereClause.append(" =? AND ");
            whereClause.append("aiid");
            whereClause.append(" =?");

            String[] whereArgs = {Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId(),
                    mActivityId};

            super.query(forceFetch, false, DataProvider.getUri(ActivityDetailModel.class, false),
                    null, whereClause.toString(), whereArgs, null);
        } else {
            // Fetch activity detail from local database
            StringBuffer whereClause = new StringBuffer();
            // The local table keys the activity by "ActivityId" rather than the remote "aiid".
            whereClause.append("ActivityId");
            whereClause.append(" =?");

            String[] whereArgs = {mActivityId};

            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            // The limit rides inside the sort-order string, so at most one row comes back; if
            // several rows share the id, the lowest _id wins.
            sortOrder.append(" LIMIT 1");

            // fetchOnlyFromLocal is used only in this branch, where it goes to getUri.
            super.query(forceFetch, false, DataProvider.getUri(ActivityDetailModel.class, false,
                    fetchOnlyFromLocal), PROJECTIONS,
                    whereClause.toString(), whereArgs, sortOrder.toString());
        }
    }

    @Override
    protected void OnDataReady(Cursor data) {
        mListStoreString = data.getString(mStoreListColumnIndex);
        mStoreList = StoreListUtil.getStoreList(mListStoreString);
        // The all-stores row needs two or more stores. With 3 stores it is shown and 3 is
        // formatted into all_store_number; with 1 store, or none, it is hidden.
        if (mStoreList != null && mStoreList.size() > 1) {
            mLlAllStore.setVisibility(View.VISIBLE);
            TextView tvStoreNumber = (TextView) mLlAllStore.findViewById(
                    R.id.tv_detail_activity_storenumber);
            tvStoreNumber.setText(getString(R.string.all_store_number, mStoreList.size()));
        } else {
            mLlAllStore.setVisibility(View.GONE);
        }
        Store store = null;
        // Only the first store is shown. A null or empty list hides the whole store block and
        // leaves the cached position and phone untouched.
        if (mStoreList != null && mStoreList.size() > 0) {
            store = mStoreList.get(0);
        }
        if (store != null) {
            mXPos = store.getXPos();
            mYPos = store.getYPos();
            mFloor = store.getFloor();
            mPhoneNumber = store.getTelephone();
            mStoreNameView.setText(store.getName());
            mStoreNumberView.setText(store.getStoreNumber());
            // When the floor is 0 or the store number is empty, the number row stops responding to
            // taps and loses all four compound drawables. Nothing here turns them back on.
            if (mFloor == 0 || TextUtils.isEmpty(store.getStoreNumber())) {
                mLlStoreNumber.setClickable(false);
                mStoreNumberView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            mTelephoneView.setText(mPhoneNumber);
        } else {
            mLlStoreInfo.setVisibility(View.GONE);
        }
        // Runs even when there is no store, in which case mPhoneNumber is still null or an earlier
        // value.
        if (!TelephoneUtils.isPhoneNumber(mPhoneNumber)) {
            mTelephoneView.setCompoundDrawables(null, null, null, null);
            mLlStoreTel.setClickable(false);
        }
        // Builds the URL from the "Photo" column with getUrl(1). It is cached so the share and
        // big-photo screens use the same image.
        mImageUrl = new PictureUtils.NetPicture(data.getString(mActivityPhotoColumnIndex)).getUrl(1);
        ImageLoader.getInstance().displayImage(mImageUrl, mPhotoView,
                Global.getInst().mDefaultBigDisplayOptions);
        // The short name, not the "Description" column, fills the description view.
        mDescription = data.getString(mActivityShortNameColumnIndex);
        mDescriptionView.setText(mDescription);
        // status 1 shows the status label
        if (1 == data.getInt(mActivityStatusColumnIndex)) {
            mStatusView.setVisibility(View.VISIBLE);
        } else {
            mStatusView.setVisibility(View.GONE);
        }

        mName = data.getString(mActivityNameColumnIndex);
        mNameView.setText(mName);
        // Start and end are read as longs from columns 3 and 4 and formatted as one activity
        // range.
        mValidTimeView.setText(mTimeFormatUtil.getTimeRange(data.getLong(mStartTimeColumnIndex),
                data.getLong(mEndTimeColumnIndex), TimeFormatUtil.Type.Activity));
        // A null "Description" becomes "". Otherwise its HTML is converted to plain text, which
        // can end in newlines left by block tags. For example "<p>Note</p>" may give "Note\n\n",
        // and the loop trims that to "Note".
        String buyNote = data.isNull(mActivityDescriptionColumnIndex) ? ""
                : Html.fromHtml(data.getString(mActivityDescriptionColumnIndex)).toString();
        while (buyNote.endsWith("\n")) {
            buyNote = buyNote.substring(0, buyNote.length() - 1);
        }
        // The detail block appears only if text remains after trimming; a null description or one
        // that is only newlines hides it.
        if (!TextUtils.isEmpty(buyNote)) {
            mDetailView.setText(buyNote);
            mLlDetail.setVisibility(View.VISIBLE);
        } else {
            mLlDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            getActivity().finish();
        } else if (R.id.title_bar_right_btn == id) {
            // The name, short name and image URL are null until OnDataReady has run, so an early
            // tap shares only the id.
            startActivity(ShareSelector.buildIntent(getActivity(), 2,
                    mActivityId, mName, mDescription, mImageUrl));
        } else if (R.id.ll_store_name == id) {
            // Guards against tapping before a non-empty store list has loaded; otherwise nothing
            // happens.
            if (mStoreList != null && mStoreList.size() > 0) {
                RedirectUtils.jumpToStoreDetail(getActivity(), mStoreList.get(0).getStoreId(),
                        mStoreList.get(0).getCategoryId());
            }
        } else if (R.id.iv_activity_photo == id) {
            startActivity(BigPhoto.buildIntent(getActivity(), mName, mImageUrl, 0));
        } else if (R.id.ll_store_number == id) {
            if (mStoreList != null && mStoreList.size() > 0) {
                // Uses the position and floor cached from the first store in OnDataReady.
                startActivity(RTMap.buildIntent(getActivity(), mStoreList.get(0).getStoreId(),
                        mStoreList.get(0).getName(), mXPos, mYPos, mFloor));
            }
        } else if (R.id.ll_store_tel == id) {
            // Once data is loaded, this row stays clickable only if the number passed
            // TelephoneUtils.isPhoneNumber.
            TelephoneUtils.dialPhoneNumber(getActivity(), mPhoneNumber);
        } else if (R.id.ll_detail_activity_allstore == id) {
            startActivity(MultiStoreListActivity.buildIntent(getActivity(), mListStoreString));
        }
    }

    /**
     * Passes a response for this model to the base class's handleProviderResponse.
     */
    public void onEvent(ActivityDetailModel.Response event) {
        handleProviderResponse(event);
    }
}
