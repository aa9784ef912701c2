/*
 * Shows one cinema's details and an auto-rotating advert banner, reading its data through the base
 * class's provider query. onCreateFragmentView binds the views, takes the current cinema id from
 * the global remote model and shows the host's progress dialog. loadData either asks for a remote
 * refresh or reads one local row limited to PROJECTIONS. OnDataReady then dismisses the dialog and
 * fills the text, logo and coordinates, and builds the banner when the activity column holds
 * adverts. The host activity must be a CinemaDetail, since several methods cast getActivity() to
 * it.
 */
package com.calvotor.app.fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.Advertise;
import com.mirero.app.cinema.model.detail.CinemaDetailModel;
import com.mirero.app.cinema.model.util.CinemaDetailModelUtil;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.app.wanhui.fragment.BaseDetailModelFragment;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.uicomp.widget.pageindicator.CirclePageIndicator;
import com.calvotor.app.CinemaDetail;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.util.DimenSetViewUtil;

import java.util.List;

public class CinemaDetailFragment extends BaseDetailModelFragment<CinemaDetailModel.Response> implements View.OnClickListener {

    private ImageView mIvCinemaPhoto;
    private TextView mTvCinemaType;
    private TextView mTvCinemaSeatNum;
    private TextView mTvCinemaPhone;

    private ViewPager mViewPager;
    private CirclePageIndicator mActivityIndicator;

    private TextView mTvAddress;
    private TextView mTvCinemaPath;
    private TextView mTvCinemaParking;
    private TextView mTvCinemaPrivilege;
    private RelativeLayout mRlActivityLayout;
    private RelativeLayout mRlAddressLayout;

    private String mCinemaId;
    private List<Advertise> mActivityList;

    /**
     * Each index is the position of its column name in PROJECTIONS, so reordering that array means
     * renumbering these fields.
     */
    private final int mAddressColumnIndex = 2;
    private final int mBusInfoColumnIndex = 3;
    private final int mParkingInfoColumnIndex = 4;
    private final int mInfoColumnIndex = 5;
    private final int mTelePhoneColumnIndex = 6;
    private final int mCinemaActivityColumnIndex = 7;
    private final int mImaxHallCountColumnIndex = 8;
    private final int mVipHassCountColumnIndex = 9;
    private final int m3DHallColumnIndex = 10;
    private final int mLogoColumnIndex = 13;
    private final int mLonColumnIndex = 15;
    private final int mlatColumnIndex = 16;
    private final int mSeatCountColumnIndex = 17;

    /**
     * These stay 0.0 until OnDataReady reads the row, so a map click before then passes zeros.
     */
    private double mLon;
    private double mLat;

    /**
     * Rotation counter that keeps growing; the runnable takes it modulo the advert count, so with
     * 3 adverts it shows pages 0, 1, 2, 0, and so on.
     */
    private int mCurrentPos;

    private static final int ADVERTISE_SWITCH_INTERVAL = 2000;

    private AdvertiseAdapter mAdvertiseAdapter;

    /**
     * Used only by the local query in loadData, so its order must match the cursor indexes read in
     * OnDataReady and getDimen.
     */
    private static final String[] PROJECTIONS = new String[] {
        "_id", // 0
        "CinemaId", // 1
        "Address", // 2
        "BusInfo", // 3
        "ParkingInfo", // 4
        "Info", // 5
        "TelePhone", // 6
        "CinemaActivity", // 7
        "IMAXHallCount", // 8
        "VIPHallCount", // 9
        "ThreeDimenHallCount", // 10
        "CinemaName", // 11
        "ShortName", // 12
        "Logo", // 13
        "SaleStatus", // 14
        "Lon", // 15
        "Lat", // 16
        "SeatCount", // 17
        "HitCount", // 18
        "CreateTime", // 19
    };

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cinema_fragment_cinema_detail, null);
        // The id is read once per view creation, and both branches of loadData filter on it.
        mCinemaId = CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getCinemaId();
        mIvCinemaPhoto = (ImageView) view.findViewById(R.id.iv_cinema_photo);
        mTvCinemaType = (TextView) view.findViewById(R.id.tv_cinema_type);
        mTvCinemaSeatNum = (TextView) view.findViewById(R.id.tv_cinema_seat_num);
        mTvCinemaPhone = (TextView) view.findViewById(R.id.tv_cinema_phone);

        mViewPager = (ViewPager) view.findViewById(R.id.banner_activity);
        mActivityIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator_activity);
        mTvAddress = (TextView) view.findViewById(R.id.tv_cinema_address);
        mTvCinemaPath = (TextView) view.findViewById(R.id.tv_cinema_path);
        mTvCinemaParking = (TextView) view.findViewById(R.id.tv_cinema_park);
        mTvCinemaPrivilege = (TextView) view.findViewById(R.id.tv_cinema_discount_info);
        mRlActivityLayout = (RelativeLayout) view.findViewById(R.id.rl_activity_layout);
        mRlAddressLayout = (RelativeLayout) view.findViewById(R.id.rl_cinema_detail_map);
        mRlAddressLayout.setOnClickListener(this);

        ((CinemaDetail) getActivity()).showProgressDialog();
        return view;
    }

    @Override
    protected void OnDataReady(Cursor cursor) {
        ((CinemaDetail) getActivity()).dismissProgressDialog();
        // OnDataReady reads the cursor row directly and never moves it, so the base class must
        // hand the cursor over already positioned on a row.
        final String cinemaPhone = cursor.getString(mTelePhoneColumnIndex);

        // Each label string goes through formatTextView, which colours only the label and leaves
        // the value in the default colour.
        mTvCinemaSeatNum.setText(formatTextView(getString(R.string.cinema_cinema_seat_num),
                cursor.getString(mSeatCountColumnIndex)));
        mTvCinemaPhone.setText(formatTextView(getString(R.string.cinema_cinema_detail_phone),
                cinemaPhone));
        // getDimen packs the three hall counts into bit flags, and DimenSetViewUtil turns that
        // number into display text.
        mTvCinemaType.setText(formatTextView(getString(R.string.cinema_cinema_hall_type),
                DimenSetViewUtil.getHallDimenString(getDimen(cursor))));

        ImageLoader.getInstance()
                .displayImage(
                        ImageModelUtil.getImageUrl(cursor.getString(mLogoColumnIndex), ImageModelUtil.PictureScale.NONE),
                        mIvCinemaPhoto,
                        CinemaGlobal.getInst().getDisplayImageOptions(R.drawable.default_photo_small_layer));
        mTvAddress.setText(cursor.getString(mAddressColumnIndex));
        // The bus info is HTML, so it is converted and trimmed to plain text, dropping the blank
        // lines that block tags leave at the ends. The privilege text below keeps the Spanned
        // result, so its formatting survives.
        mTvCinemaPath.setText(Html.fromHtml(cursor.getString(mBusInfoColumnIndex)).toString().trim());
        mTvCinemaParking.setText(cursor.getString(mParkingInfoColumnIndex));
        mTvCinemaPrivilege.setText(Html.fromHtml(cursor.getString(mInfoColumnIndex)));

        mLon = cursor.getDouble(mLonColumnIndex);
        mLat = cursor.getDouble(mlatColumnIndex);
        String activity = cursor.getString(mCinemaActivityColumnIndex);
        // When the column is null or empty, mActivityList and the banner visibility are left as
        // they were.
        if(!TextUtils.isEmpty(activity)){
            mActivityList = CinemaDetailModelUtil.cinemaActivityUnboxing(cursor.getString(mCinemaActivityColumnIndex));
            // An empty decoded list hides the whole banner area.
            if(mActivityList.size() == 0){
                mRlActivityLayout.setVisibility(View.GONE);
            }else{
                mRlActivityLayout.setVisibility(View.VISIBLE);
                readyActivity();
            }
        }

    }

    /**
     * Pager adapter that makes one stretched ImageView per advert. Each page's key object is that
     * view itself, which is why isViewFromObject compares identities and destroyItem removes the
     * object directly.
     */
    class AdvertiseAdapter extends PagerAdapter{
        private List<Advertise> mList;
        private DisplayImageOptions mImageOption;

        public AdvertiseAdapter(Context mContext, List<Advertise> list){
            this.mList = list;
            mImageOption = Global.getInst().mDefaultMiddleDisplayOptions;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (View)object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position){
            ImageView iv = new ImageView(getActivity());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // Adverts use the SMALL picture scale and the global middle display options.
            ImageLoader.getInstance().displayImage(
                ImageModelUtil.getImageUrl(mList.get(position).getPhoto(), ImageModelUtil.PictureScale.SMALL),
                    iv,
                    mImageOption
                );
            container.addView(iv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
    
    /**
     * Binds the adapter and indicator, then starts rotation only when there are at least two
     * adverts. The first tick comes 100 ms later and each later one comes every
     * ADVERTISE_SWITCH_INTERVAL.
     */
    private void readyActivity() {
        if(mActivityList == null || mActivityList.size() == 0){
            return;
        }
        mAdvertiseAdapter = new AdvertiseAdapter(getActivity(), mActivityList);
        mViewPager.setAdapter(mAdvertiseAdapter);
        mActivityIndicator.setViewPager(mViewPager);
        mActivityIndicator.setSnap(false);
        if(mActivityList.size() > 1){
            mViewPager.postDelayed(mAdvertiseSwitchRunnale,100);
        }
    }
    
    /**
     * Self-repeating tick that is posted on the pager. Each run advances the indicator and posts
     * itself again, and the loop only ends when onDestroyView removes it.
     */
    private Runnable mAdvertiseSwitchRunnale = new Runnable(){        
        @Override
        public void run() {
            getActivity().runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    if(mAdvertiseAdapter.getCount() > 0){
                        // Setting the indicator's item moves the bound pager. With a count of 3
                        // and mCurrentPos of 4, item 1 is shown and the counter becomes 5.
                        mActivityIndicator.setCurrentItem((mCurrentPos++) % mAdvertiseAdapter.getCount());
                        mViewPager.postDelayed(mAdvertiseSwitchRunnale, ADVERTISE_SWITCH_INTERVAL);
                    }
                }
            });

        }
    };

    /**
     * The refresh branch uses the URI without the local flag and passes no projection or sort
     * order. The other branch passes fetchOnlyFromLocal through to the URI and reads only
     * PROJECTIONS.
     */
    @Override
    protected void loadData(boolean update, boolean fetchOnlyFromLocal) {
        if (update) {
            StringBuffer selection = new StringBuffer();
            selection.append("cinemaid");
            selection.append(" =? ");

            String[] selectionArgs = new String[] {
                mCinemaId
            };

            query(update, false,
                    WanhuiCinemaProvider.getUri(CinemaDetailModel.class, false), null,
                    selection.toString(), selectionArgs, null);
        }
        else {
            StringBuffer selection = new StringBuffer();
            selection.append("CinemaId");
            selection.append(" =? ");

            String[] selectionArgs = new String[] {
                mCinemaId
            };

            // The limit rides in the sort-order string, so at most the single lowest-_id row for
            // this cinema comes back.
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT 1");


            query(update, false,
                    WanhuiCinemaProvider.getUri(CinemaDetailModel.class, false, fetchOnlyFromLocal),
                    PROJECTIONS, selection.toString(), selectionArgs,
                    sortOrder.toString());
        }
    }

    /**
     * Responses of this type go to the base class, which presumably leads to loadData or
     * OnDataReady.
     */
    public void onEvent(CinemaDetailModel.Response event) {
        handleProviderResponse(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page and session tracking, paired with the matching end and pause calls in
        // onPause.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cinema_detail_map:
                ((CinemaDetail) getActivity()).toBaiDuMap(Double.toString(mLat),
                        Double.toString(mLon));
                break;

            default:
                break;
        }
    }
    
    /**
     * Colours the first string's characters and appends the second plainly. For example, a
     * 7-character label followed by a number colours positions 0 through 6 only.
     */
    private SpannableStringBuilder formatTextView(String fristStr, String secondStr){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(fristStr);
        builder.append(secondStr);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cinema_color4)),
                0, fristStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        return builder;
    }
    
    // Hall types as bit flags: 1 = IMAX, 2 = 3D, 4 = VIP
    private int getDimen(Cursor mCursor) {

        int dimen = 0;

        // Each count sets its flag when it is 1 or more. IMAX plus VIP gives 1 + 4 = 5.
        if (mCursor.getInt(mImaxHallCountColumnIndex) >= 1) {
            dimen = 1;
        }

        if (mCursor.getInt(m3DHallColumnIndex) >= 1) {
            dimen += 2;
        }

        if (mCursor.getInt(mVipHassCountColumnIndex) >= 1) {
            dimen += 4;
        }
        // The result ranges from 0 to 7, and 0 means none of the three hall types is present.
        return dimen;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending banner tick so the rotation loop does not outlive the view.
        mViewPager.removeCallbacks(mAdvertiseSwitchRunnale);
    }

}
