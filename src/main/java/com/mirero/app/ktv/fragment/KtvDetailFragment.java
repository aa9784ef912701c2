/*
 * Shows the detail page of one KTV store inside its host activity. On a search action, loadData
 * asks the data provider for the store by both city id and company id. Otherwise it reads the one
 * cached row for the company id. The rows come back through OnDataReady, which fills the title,
 * room count, phone, address and photo views. It also keeps the phone, name and coordinates that
 * onClick later uses for dialing and for opening the map. Model responses delivered to onEvent are
 * handed to the base class's response handling.
 */
package com.mirero.app.ktv.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.KtvDetail;
import com.mirero.app.ktv.model.detail.KtvStoreDetailModel;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.apps.AppBaiduWebMap;
import com.mirero.app.wanhui.fragment.BaseDetailModelFragment;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.TelephoneUtils;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;

public class KtvDetailFragment extends BaseDetailModelFragment<KtvStoreDetailModel.Response> implements
    View.OnClickListener
{

    /**
     * Column order matters: each m...ColumnIndex constant below is a position in this array, so
     * inserting or reordering a name shifts every index after it.
     */
    private static final String[] PROJECTIONS = new String[] { "_id", "CompanyName",
        "StorePhoto", "CompanyPhone", "CompanyAddress", "RoomCount", "Latitude",
        "Longitude", "HitCount", "CreateTime" };
    
    /**
     * Index 1 matches "CompanyName" in PROJECTIONS; index 0 is "_id", which is never read by
     * position.
     */
    private final int mKtvNameColumnIndex = 1;

    private final int mKtvPhotoColumnIndex = 2;

    private final int mPhoneColumnIndex = 3;
    
    private final int mKtvAddressColumnIndex = 4;
    
    private final int mRoomCountColumnIndex = 5;
    
    /**
     * Latitude and longitude sit at 6 and 7; "HitCount" and "CreateTime" are projected but not
     * read by OnDataReady.
     */
    private final int mLatitudeColumnIndex = 6;
    
    private final int mLongitudeColumnIndex = 7;
    
    private TextView mTvTitle;
    
    private ImageView mIvKtvPhoto;
    
    private TextView mIvRoomNumber;
    
    private TextView mTvPhoneNumber;
    
    private TextView mTvKtvAddress;
    
    private String mCityId;

    private String mKtvId;

    private String mPhoneNumber;

    private String mKtvName;
    
    private double mLatitude;
    
    private double mLongitude;
    
    private DisplayImageOptions mDisplayOptions;

    public void onEvent(KtvStoreDetailModel.Response response)
    {
        handleProviderResponse(response);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause()
    {
        super.onPause();

        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Views are looked up in the activity's decor view rather than in an inflated fragment
        // layout, so these ids must exist in the host activity's window.
        View rootView = getActivity().getWindow().getDecorView();

        mTvTitle = (TextView) rootView.findViewById(R.id.title_bar_title);
        mIvKtvPhoto = (ImageView) rootView.findViewById(R.id.iv_ktv_photo);
        mIvRoomNumber = (TextView) rootView.findViewById(R.id.tv_ktv_room_number);
        mTvPhoneNumber = (TextView) rootView.findViewById(R.id.tv_ktv_phone);
        mTvKtvAddress = (TextView) rootView.findViewById(R.id.tv_ktv_address);

        mTvPhoneNumber.setOnClickListener(this);
        rootView.findViewById(R.id.tv_ktv_map).setOnClickListener(this);

        mDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;

        // The arguments must carry "cityId" and "ktvId", because both feed the query selections in
        // loadData; a missing bundle here would throw.
        Bundle bundle = getArguments();
        mCityId = bundle.getString("cityId");
        mKtvId = bundle.getString("ktvId");

        return null;
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView)
    {
        // The empty view is likewise attached to the activity's decor view instead of the passed
        // fragment root.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    @Override
    protected void OnDataReady(Cursor data)
    {
        // Reads from whatever row the cursor is positioned on, by the fixed indices above.
        mKtvName = data.getString(mKtvNameColumnIndex);
        mTvTitle.setText(mKtvName);
        //kTV间数
        mIvRoomNumber.setText(getString(R.string.ktv_room_number, data.getInt(mRoomCountColumnIndex)));
        mPhoneNumber = data.getString(mPhoneColumnIndex);
        mTvPhoneNumber.setText(mPhoneNumber);
        // A value that fails the phone check stays visible as text, but it loses its icon and can
        // no longer be tapped to dial.
        if(!TelephoneUtils.isPhoneNumber(mPhoneNumber)){
            mTvPhoneNumber.setCompoundDrawables(null, null, null, null);
            mTvPhoneNumber.setClickable(false);
        }
        
        // Coordinates are kept in fields only for the map button in onClick; before this runs they
        // are 0.0.
        mLatitude = data.getDouble(mLatitudeColumnIndex);
        mLongitude = data.getDouble(mLongitudeColumnIndex);
        //kTV地址
        mTvKtvAddress.setText(data.getString(mKtvAddressColumnIndex));
        
        // The stored photo value is wrapped in NetPicture, and the URL for variant 4 is loaded
        // into the image view with the shared small rounded display options.
        PictureUtils.NetPicture picture = new PictureUtils.NetPicture(data.getString(mKtvPhotoColumnIndex));
        ImageLoader.getInstance().displayImage(picture.getUrl(4), mIvKtvPhoto,
                mDisplayOptions);
        
        
        // Requires the host activity to be KtvDetail; any other host would fail this cast.
        KtvDetail parentActivity = (KtvDetail) getActivity();
        parentActivity.switchSecondaryFragment(0);
    }

    @Override
    protected void loadData(boolean isSearchAction, boolean fetchOnlyFromLocal)
    {
        if (isSearchAction)
        {
            // Search path: both the city id and the KTV id must match, and the full row is
            // requested, with no projection or sort order.
            StringBuffer selectClause = new StringBuffer();
            selectClause.append("cityid");
            selectClause.append(" =? AND ");
            selectClause.append("companyid");
            selectClause.append(" =?");

            String[] selectArgs = new String[] { mCityId, mKtvId };

            query(isSearchAction, false,
                DataProvider.getUri(KtvStoreDetailModel.class, false), null, selectClause.toString(), selectArgs, null);
        }
        else
        {
            // Local action
            StringBuffer selectionClause = new StringBuffer();
            // Local path: matches on the KTV id alone, because the cached rows are keyed by
            // company.
            selectionClause.append("CompanyId");
            selectionClause.append(" = ?");

            String[] selectionArgs = new String[] {  mKtvId };

            // The LIMIT is appended to the sort-order string, so at most one row comes back: the
            // one with the lowest _id. For example, with cached rows _id 3 and 7 for the same
            // company, only row 3 is returned.
            StringBuffer sortOrderAndLimiterClause = new StringBuffer();
            sortOrderAndLimiterClause.append("_id");
            sortOrderAndLimiterClause.append(" ASC");
            sortOrderAndLimiterClause.append(" LIMIT 1");

            query(isSearchAction, false,
                DataProvider.getUri(KtvStoreDetailModel.class, false, fetchOnlyFromLocal), PROJECTIONS, selectionClause
                    .toString(), selectionArgs, sortOrderAndLimiterClause.toString());
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if(R.id.tv_ktv_phone == id){
            // Dialing is skipped when no phone was loaded yet or the loaded value was empty.
            if(!TextUtils.isEmpty(mPhoneNumber)){
                TelephoneUtils.dialPhoneNumber(getActivity(), mPhoneNumber);
                MobclickAgent.onEvent(getActivity(), "KTV_CALL_TEL");
            }
        } else if(R.id.tv_ktv_map == id){
            // Uses the fields filled in OnDataReady; a tap before data arrives passes a null name
            // and 0.0 coordinates.
            getActivity().startActivity(AppBaiduWebMap.buildIntent(getActivity(), mKtvName, mLatitude, mLongitude));
            MobclickAgent.onEvent(getActivity(), "KTV_STORE_MAP");
        }
    }
}
