/*
 * Shows one store's details, using the store id and category id passed as fragment arguments.
 * loadData either requests a remote refresh keyed on sid or reads the first local row by StoreId.
 * OnDataReady then fills the photo, name, title, address and description views from that row. The
 * close button asks the helper to switch the secondary fragment. The view button checks the
 * network and then opens one of two StoreDetail activities, picked by category.
 */
package com.mirero.app.wanhui.augmented_reality.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.augmented_reality.AugmentedRealityHelper;
import com.mirero.app.wanhui.food.StoreDetail;
import com.mirero.app.wanhui.fragment.BaseDetailModelFragment;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.POIStoreDetailModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.utils.NetworkUtils;

public class POIDetailFragment extends
        BaseDetailModelFragment<POIStoreDetailModel.Response> implements
        View.OnClickListener {

    /**
     * OnDataReady reads these columns by position, so the index fields below must follow this
     * order. HitCount and CreateTime are fetched but not read.
     */
    private final static String[] PROJECTIONS = new String[] {
            "_id", "Name",
            "Photo", "BusinessDescription",
            "StoreNumber",
            "HitCount", "CreateTime"
    };

    /**
     * Indexes 1 to 4 point into PROJECTIONS. Index 4 is the StoreNumber column, which is shown
     * after the address label.
     */
    private final int mNameColumnIndex                   = 1;

    private final int mPhotoColumnIndex                  = 2;

    private final int mBusinessDescriptionColumnIndex    = 3;

    private final int mAddressColumnIndex                = 4;

    private String mStoreId;

    private int mStoreCategoryId;

    private AugmentedRealityHelper mHelper;

    private DisplayImageOptions mImageDisplayOptions;

    private ImageView mPhotoView;

    private TextView mNameView;

    private TextView mTitleView;

    private TextView mAddressView;

    private TextView mDescriptionView;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_poi_detail, null);
        mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
        ImageButton ibClose = (ImageButton) fragmentView.findViewById(R.id.ib_close);
        ibClose.setOnClickListener(this);
        TextView tvView = (TextView) fragmentView.findViewById(R.id.tv_view);
        tvView.setOnClickListener(this);
        mPhotoView = (ImageView) fragmentView.findViewById(R.id.iv_poi_photo);
        mNameView = (TextView) fragmentView.findViewById(R.id.tv_poi_name);
        mTitleView = (TextView) fragmentView.findViewById(R.id.tv_poi_title);
        mAddressView = (TextView) fragmentView.findViewById(R.id.tv_poi_address);
        mDescriptionView = (TextView) fragmentView.findViewById(R.id.tv_poi_description);

        // The arguments must be non-null and carry "storeId". A missing "categoryId" yields 0,
        // which sends the view button to the non-category-1 branch.
        Bundle bundle = getArguments();
        mStoreId = bundle.getString("storeId");
        mStoreCategoryId = bundle.getInt("categoryId");
        return fragmentView;
    }

    public void onEvent(final POIStoreDetailModel.Response object) {
        handleProviderResponse(object);
    }

    /**
     * The cursor must already be on a row, since nothing here moves it. The name column fills both
     * the name and the title views.
     */
    @Override
    protected void OnDataReady(Cursor cursor) {
        // 设置查询数据
        ImageLoader.getInstance().displayImage(new PictureUtils.NetPicture(cursor.getString(mPhotoColumnIndex)).getUrl(5), mPhotoView,
                mImageDisplayOptions);
        mNameView.setText(cursor.getString(mNameColumnIndex));
        mTitleView.setText(cursor.getString(mNameColumnIndex));
        // The address text is the localized label followed by the store number; for example, the
        // label plus "A-12".
        mAddressView.setText(getString(R.string.address_label) + cursor.getString(mAddressColumnIndex));
        mDescriptionView.setText(cursor.getString(mBusinessDescriptionColumnIndex));
    }

    @Override
    public void onAttach(Activity activity) {
        if (!(activity instanceof AugmentedRealityHelper)) {
            throw new IllegalArgumentException();
        }
        mHelper = (AugmentedRealityHelper) activity;
        super.onAttach(activity);
    }

    @Override
    protected void loadData(boolean forceUpdate, boolean getLatest) {
        // A forced update requests the remote-backed URI filtered on sid, with no projection or
        // sort.
        if (forceUpdate) {
            StringBuffer selection = new StringBuffer();
            selection.append("sid");
            selection.append(" =?");
            String[] selectionArgs = { mStoreId };
            @SuppressWarnings("unchecked")
            Uri uri = DataProvider.getUri(POIStoreDetailModel.class, false);
            this.query(forceUpdate, false, uri, null, selection.toString(), selectionArgs, null);
        } else {
            // 根据Id获取门店信息
            StringBuffer selection = new StringBuffer();
            selection.append("StoreId");
            selection.append(" =?");
            String[] selectionArgs = { mStoreId };
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            // LIMIT 1 is appended to the sort clause, so the query returns at most one row. If
            // several rows share a StoreId, the one with the lowest _id is used.
            sortOrder.append(" LIMIT 1");
            @SuppressWarnings("unchecked")
            Uri uri = DataProvider.getUri(POIStoreDetailModel.class, false, getLatest);
            this.query(forceUpdate, false, uri, PROJECTIONS, selection.toString(), selectionArgs,
                    sortOrder.toString());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ib_close == id) {
            // A click on close swaps the secondary fragment through the host activity and skips
            // the other checks.
            mHelper.switchSecondaryFragment(1);
            return;
        }
        if (R.id.tv_view == id) {
            // Without a network only a short toast is shown and no activity starts.
            if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
                Toast.makeText(getActivity(), R.string.errcode_network_unavailable,
                        Toast.LENGTH_SHORT).show();
            } else {
                // Category 1 opens the food StoreDetail activity; every other category, including
                // 0 from missing arguments, opens the app-level StoreDetail.
                if (mStoreCategoryId == 1) {
                    startActivity(StoreDetail.buildIntent(getActivity(), mStoreId));
                } else {
                    startActivity(com.mirero.app.wanhui.StoreDetail.buildIntent(getActivity(), mStoreId));
                }
            }
            return;
        }
    }

}
