/*
 * Shows one film's details. The fragment arguments supply the film id, type and name, and loadData
 * queries the cinema content provider for that film. When a row arrives, OnDataReady fills the
 * header, buy-ticket bar, activity banner, stills strip and trailer menu from the same cursor,
 * reading columns by fixed indexes that follow PROJECTIONS. Fields set while filling, such as
 * mIsPreSale, mVideos, mStills and the share values, are read later by the click handlers. Trailer
 * playback may first ask for confirmation, depending on the reported network type.
 */
package com.calvotor.app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.Advertise;
import com.mirero.app.cinema.model.detail.FilmDetailModel;
import com.mirero.app.cinema.model.util.FilmDetailModelUtil;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.assist.BigPhoto;
import com.mirero.app.wanhui.assist.ShareSelector;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.app.wanhui.constant.StatConstants;
import com.mirero.app.wanhui.fragment.BaseDetailModelFragment;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.utils.IntentUtils;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.uicomp.widget.listview.horizontal.AdapterView;
import com.mirero.uicomp.widget.listview.horizontal.HorizontalListView;
import com.mirero.uicomp.widget.pageindicator.CirclePageIndicator;
import com.calvotor.app.FilmShow;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.util.DimenSetViewUtil;
import com.calvotor.app.util.TimeUtil;
import com.calvotor.app.util.VideoUtils;
import com.calvotor.app.util.WantSeeSetLevelUtil;
import com.calvotor.app.widget.BaseDialog;
import com.calvotor.app.widget.ChooseDialog;
import com.calvotor.app.widget.CollapsibleTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click, page-change and item-click listener for its own views; it implements two
 * item-click interfaces so the horizontal still list and the platform grid in the trailer dialog
 * each reach a separate onItemClick.
 */
public class FilmDetailFragment extends BaseDetailModelFragment<FilmDetailModel.Response> implements
        ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener,
        android.widget.AdapterView.OnItemClickListener {

    /**
     * Initial banner page handed to the indicator; with it, mCurrPos starts on index 1, the second
     * page, rather than the first.
     */
    public static final int BANNER_START_POSITION = 1;

    /**
     * Column list for the local query; its order fixes the indexes below, e.g. Name is at 2 and
     * IsPresale at 19, so inserting or reordering a name here shifts every index after it. The
     * refresh query passes no projection, so its cursor lines up with these indexes only if its
     * columns come back in this same order.
     */
    private static final String[] PROJECTIONS = new String[] { "_id", "FilmId", "Name", "ShowDate", "Description",
            "MainPoster", "Starring", "Director", "Type", "Area", "Duration", "Status", "Dimen", "StillList",
            "FilmActivity", "LikeCount", "VoteCount", "VideoList", "FollowCount", "IsPresale", "HitCount",
            "CreateTime" };

    /**
     * Positions into PROJECTIONS read by the OnDataReady helpers; _id, FilmId, HitCount and
     * CreateTime are fetched but have no index here.
     */
    private final int mNameColumnIndex = 2;
    private final int mShowDateColumnIndex = 3;
    private final int mDescriptionColumnIndex = 4;
    private final int mMainPosterColumnIndex = 5;
    private final int mStarringTakeoutColumnIndex = 6;
    private final int mDirectorColumnIndex = 7;
    private final int mTypeColumnIndex = 8;
    private final int mAreaColumnIndex = 9;
    private final int mDurationColumnIndex = 10;
    private final int mStatusColunmIndex = 11;
    private final int mDimensColumnIndex = 12;
    private final int mStillListColumnIndex = 13;
    private final int mFilmActivityColumnIndex = 14;
    private final int mLikeCountColumnIndex = 15;
    private final int mVoteCountColumnIndex = 16;
    private final int mVideoListColumnIndex = 17;
    private final int mFollowCountColumnIndex = 18;
    private final int mIsPresaleColumnIndex = 19;

    private ViewPager mViewPager;
    private AdvertiseAdapter mAdvertiseAdapter;
    private CirclePageIndicator mIndicator;
    /**
     * Last selected banner page, updated by onPageSelected and seeded with BANNER_START_POSITION
     * when the indicator is attached.
     */
    private int mCurrPos = BANNER_START_POSITION;

    /**
     * Banner entries decoded from the FilmActivity column; the same list object is handed to
     * mAdvertiseAdapter.
     */
    private ArrayList<Advertise> mAdvertises;

    private TextView mShowDateView;
    private TextView mTypeView;
    private TextView mAreaView;
    private TextView mDurtionView;
    private TextView mDimenView;
    private TextView mCountView;

    private TextView mDirectorView;
    private TextView mStarringView;

    private ImageView mPosterView;
    private ImageView mPlayIV;

    private CollapsibleTextView mDescriptionView;

    private TextView mTitleTextView;
    private ImageButton mShareBtn;

    /**
     * Filled by setFilmInfo and read when the share button is tapped; before data arrives the URL
     * and content are null and mFilmName holds the name from the arguments.
     */
    private String mShareImageUrl;
    private String mShareContent;
    private String mFilmName;
    /**
     * Taken from the arguments, then overwritten from the Status column when that is 0 or 1; it
     * picks which label layout setFilmInfo uses.
     */
    private int mFilmType;

    private String mFilmId;

    private HorizontalListView mStillistView;
    private StillAdapter mStillAdapter;
    /**
     * Decoded trailer list; VideoAdapter holds this same list, so a grid position is also an index
     * into mVideos for playVideo.
     */
    private ArrayList<FilmDetailModelUtil.Video> mVideos;
    /**
     * Raw still identifiers; the still click handler turns them into full-size URLs for the photo
     * viewer.
     */
    private ArrayList<String> mStills;

    /**
     * Trailer menu dialog built once by initMenu; its grid gets a new VideoAdapter each time data
     * arrives.
     */
    private Dialog mAlertDialogMenu;
    private TextView mDialogTitleTV;
    private GridView mGridView;
    private Button mMenuCancelBtn;

    private View mBuyTicketView;
    private Button mBuyTicketBtn;
    /**
     * Set from the IsPresale column; decides the buy button text and which analytics event the
     * buy-ticket click records.
     */
    boolean mIsPreSale;

    /**
     * Reads the film id, type and name from the arguments, so getArguments must not be null, then
     * binds every view and listener. The title shows the argument name until setFilmInfo replaces
     * it with the Name column. initMenu runs here because setVideoes later sets an adapter on the
     * dialog grid it creates.
     */
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        mFilmId = bundle.getString("film_id");
        mFilmType = bundle.getInt("film_type");
        mFilmName = bundle.getString("film_name");

        View view = inflater.inflate(R.layout.cinema_fragment_film_detail, null);

        mTitleTextView = (TextView) view.findViewById(R.id.title_bar_title);
        mTitleTextView.setText(mFilmName);
        ImageButton backBtn = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        mShareBtn = (ImageButton) view.findViewById(R.id.title_bar_right_btn);
        mShareBtn.setOnClickListener(this);
        mShareBtn.setImageResource(R.drawable.title_share_selector);

        mDescriptionView = (CollapsibleTextView) view.findViewById(R.id.tv_film_detail_description_valuse);
        mShowDateView = (TextView) view.findViewById(R.id.tv_film_detail_left_show);
        mTypeView = (TextView) view.findViewById(R.id.tv_film_detail_type_value);
        mAreaView = (TextView) view.findViewById(R.id.tv_film_detail_area_value);
        mDimenView = (TextView) view.findViewById(R.id.tv_film_detail_dimens_value);
        mDurtionView = (TextView) view.findViewById(R.id.tv_film_detail_duration_value);
        mDirectorView = (TextView) view.findViewById(R.id.tv_film_detail_director_value);
        mStarringView = (TextView) view.findViewById(R.id.tv_film_detail_starring_value);

        mPosterView = (ImageView) view.findViewById(R.id.iv_film_detial_main_poster);
        mCountShowView = (ImageView) view.findViewById(R.id.iv_film_detail_like_or_wanne_count);
        mCountView = (TextView) view.findViewById(R.id.tv_film_detail_count);
        mPlayIV = (ImageView) view.findViewById(R.id.iv_film_detial_main_play);

        mStillistView = (HorizontalListView) view.findViewById(R.id.hlv_film_detail_still);
        mStillAdapter = new StillAdapter(getActivity());
        mStillistView.setAdapter(mStillAdapter);
        // A fully transparent selector drawable, so a tapped still shows no highlight.
        mStillistView.setSelector(new ColorDrawable(0));
        mStillistView.setOnItemClickListener(this);

        mViewPager = (ViewPager) view.findViewById(R.id.banner_film_detail);
        mAdvertiseAdapter = new AdvertiseAdapter(getActivity());
        mViewPager.setAdapter(mAdvertiseAdapter);
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator_film_detail);
        // The indicator wraps the pager and starts at mCurrPos; page changes then reach this
        // fragment through the indicator's listener set below, not through the pager directly.
        mIndicator.setViewPager(mViewPager, mCurrPos);

        mIndicator.setSnap(false);

        mIndicator.setOnPageChangeListener(this);
        mBuyTicketView = view.findViewById(R.id.rl_film_detail_buy_ticket);
        mBuyTicketBtn = (Button) view.findViewById(R.id.btn_film_detail_buy_ticket);
        mBuyTicketBtn.setOnClickListener(this);
        initMenu();
        return view;
    }

    /**
     * Builds the bottom trailer dialog from its own layout with the menu style; the cancel button
     * and grid clicks come back to this fragment, where onClick and the platform onItemClick route
     * them by view id.
     */
    private void initMenu() {
        mAlertDialogMenu = new Dialog(getActivity(), R.style.CinemaMenuDialog);
        LayoutInflater factory = LayoutInflater.from(getActivity());
        View view = factory.inflate(R.layout.cinema_dialog_menu_film_detail, null);

        mGridView = (GridView) view.findViewById(R.id.gv_film_menu);
        mDialogTitleTV = (TextView) view.findViewById(R.id.tv_dialog_menu_title);
        mDialogTitleTV.setText(getString(R.string.cinema_film_video));
        mMenuCancelBtn = (Button) view.findViewById(R.id.btn_dialog_menu_cancel);
        mAlertDialogMenu.setContentView(view);

        mMenuCancelBtn.setOnClickListener(this);
        mGridView.setOnItemClickListener(this);
        mGridView.setSelector(new ColorDrawable(0));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); // 统计页面
        MobclickAgent.onResume(getActivity()); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    /**
     * No helper moves the cursor, so it must already sit on the film row. Order matters:
     * setFilmInfo settles mFilmType first, and setBuyTicketStatus sets mIsPreSale before any
     * buy-ticket click reads it.
     */
    @Override
    protected void OnDataReady(Cursor cursor) {
        setFilmInfo(cursor);
        setBuyTicketStatus(cursor);
        setFilmActivities(cursor);
        setStills(cursor);
        setVideoes(cursor);
    }

    /**
     * Status 1 always shows the buy bar with its layout text; any other status shows it only when
     * IsPresale is non-zero, then with the pre-sale label, and hides it otherwise. Example: status
     * 0 with IsPresale 1 gives a visible bar and mIsPreSale true.
     */
    private void setBuyTicketStatus(Cursor cursor) {
        int filmStatus = cursor.getInt(mStatusColunmIndex);
        int isPresale = cursor.getInt(mIsPresaleColumnIndex);
        mIsPreSale = isPresale != 0;
        if (filmStatus == 1) {
            mBuyTicketView.setVisibility(View.VISIBLE);
        } else {
            if (mIsPreSale) {
                mBuyTicketView.setVisibility(View.VISIBLE);
                mBuyTicketBtn.setText(R.string.cinema_coming_soon_list_pre_sale_buy_ticket);
            } else {
                mBuyTicketView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Status 0 or 1 overrides the argument type and reveals the share button; any other status
     * keeps the argument value and leaves the button as the layout had it. Both types fill the
     * same five views with differently ordered labels, and the count area shows a like percentage
     * for type 1 and a follow count otherwise.
     */
    private void setFilmInfo(Cursor cursor) {
        switch (cursor.getInt(mStatusColunmIndex)) {
        case 1:
            mFilmType = 1;
            mShareBtn.setVisibility(View.VISIBLE);
            break;
        case 0:
            mFilmType = 0;
            mShareBtn.setVisibility(View.VISIBLE);
            break;
        }

        // For type 1 the five views take, in order, type, area, dimension (detail variant),
        // duration and release date, so each view holds a different field than in the other
        // branch.
        if (mFilmType == 1) {
            mShowDateView.setText(formatTextView(getString(R.string.cinema_film_type), cursor.getString(mTypeColumnIndex)));
            mTypeView
                    .setText(formatTextView(getString(R.string.cinema_film_area), cursor.getString(mAreaColumnIndex)));
            mAreaView.setText(formatTextView(getString(R.string.cinema_film_dimen),
                    DimenSetViewUtil.getFilmDimenString(cursor.getInt(mDimensColumnIndex),
                            DimenSetViewUtil.DIMEN_FILM_DETIAL_TYPE)));

            mDimenView.setText(formatTextView(getString(R.string.cinema_film_duration),
                    cursor.getString(mDurationColumnIndex) + getString(R.string.cinema_min)));
            mDurtionView.setText(formatTextView(getString(R.string.cinema_film_show_date), TimeUtil
                    .getYearMonthAndDay(cursor.getLong(mShowDateColumnIndex) * 1000, 1)));

            // Like percentage is likes times 100 over votes with integer division, e.g. 45 likes
            // of 60 votes gives 4500 / 60 = 75, and 2 of 3 gives 66; with no votes it stays 0, so
            // there is no division by zero.
            int voteCount = cursor.getInt(mVoteCountColumnIndex);
            int likeCount = 0;
            if (voteCount > 0) {
                likeCount = (cursor.getInt(mLikeCountColumnIndex) * 100 / voteCount);
            }
            // The number plus percent sign comes first so formatStyleTextView italicizes only it,
            // e.g. 75% followed by the like label.
            mCountView.setText(formatStyleTextView(likeCount + getString(R.string.cinema_percent_sign),
                    getString(R.string.cinema_hot_list_like)));

            mCountShowView.setImageResource(R.drawable.cinema_icon_like_level_list);
            // The same percentage becomes the level of the level-list drawable, so 75 selects
            // whichever item in that drawable covers level 75.
            mCountShowView.setImageLevel(likeCount);
        } else {
            // Other types start with the release date; the stored ShowDate is multiplied by 1000
            // before formatting, so a value of 86400 is passed as 86400000.
            mShowDateView.setText(formatTextView(getString(R.string.cinema_film_show_date), TimeUtil
                    .getYearMonthAndDay(cursor.getLong(mShowDateColumnIndex) * 1000, 1)));
            mTypeView.setText(formatTextView(getString(R.string.cinema_film_type), cursor.getString(mTypeColumnIndex)));
            mAreaView.setText(formatTextView(getString(R.string.cinema_film_area), cursor.getString(mAreaColumnIndex)));
            mDimenView.setText(formatTextView(getString(R.string.cinema_film_dimen),
                    DimenSetViewUtil.getFilmDimenString(cursor.getInt(mDimensColumnIndex),
                            DimenSetViewUtil.DIMEN_FILM_TYPE)));
            mDurtionView.setText(formatTextView(getString(R.string.cinema_film_duration),
                    cursor.getString(mDurationColumnIndex) + getString(R.string.cinema_min)));

            // The follow count is shown as a plain number and mapped to a drawable level through
            // WantSeeSetLevelUtil instead of being used directly.
            int wantNum = cursor.getInt(mFollowCountColumnIndex);
            mCountView.setText(formatStyleTextView(Integer.toString(wantNum),
                    getString(R.string.cinema_coming_soon_list_wanne_see)));
            mCountShowView.setImageResource(R.drawable.cinema_icon_want_level_list);
            mCountShowView.setImageLevel(WantSeeSetLevelUtil.getImageLevel(wantNum));
        }

        // The description column is parsed as HTML and reduced to plain text, with surrounding
        // whitespace trimmed, before the collapsible view gets it.
        String description = Html.fromHtml(cursor.getString(mDescriptionColumnIndex)).toString().trim();
        mDescriptionView.setDesc(description, TextView.BufferType.NORMAL);

        String director = cursor.getString(mDirectorColumnIndex);
        // Slash-separated starring names become space-separated, both for display and for the
        // share text below.
        String starring = spliteStarring(cursor.getString(mStarringTakeoutColumnIndex));

        mDirectorView.setText(director);
        mStarringView.setText(starring);

        // Share text is formatted from the director and the reformatted starring string through
        // the string resource's placeholders.
        mShareContent = getString(R.string.share_content_film, director, starring);

        mFilmName = cursor.getString(mNameColumnIndex);
        mTitleTextView.setText(mFilmName);

        // The full-size poster URL is kept for sharing and also loaded into the poster view with
        // the small default placeholder.
        mShareImageUrl = ImageModelUtil.getImageUrl(cursor.getString(mMainPosterColumnIndex),
                ImageModelUtil.PictureScale.NONE);
        ImageLoader.getInstance().displayImage(
                ImageModelUtil.getImageUrl(cursor.getString(mMainPosterColumnIndex), ImageModelUtil.PictureScale.NONE),
                mPosterView,
                CinemaGlobal.getInst().getDisplayImageOptions(R.drawable.default_photo_small_layer));

        // The poster becomes clickable and the play icon visible only once data has loaded;
        // onClick treats a poster tap as the trailer trigger.
        mPosterView.setOnClickListener(this);
        mPlayIV.setVisibility(View.VISIBLE);
    }

    /**
     * An empty decoded list hides both the banner pager and its indicator; otherwise both are
     * shown and the list goes to the pager adapter, whose page count follows its size.
     */
    private void setFilmActivities(Cursor cursor) {
        mAdvertises = (ArrayList<Advertise>) FilmDetailModelUtil
                .filmActivityUnboxing(cursor.getString(mFilmActivityColumnIndex));

        if (mAdvertises.size() == 0) {
            mViewPager.setVisibility(View.GONE);
            mIndicator.setVisibility(View.GONE);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.VISIBLE);
            mAdvertiseAdapter.setData(mAdvertises);
        }
    }

    /**
     * A null or empty still list hides the strip; otherwise the adapter takes the list object
     * itself, and the same object stays in mStills for the click handler.
     */
    private void setStills(Cursor cursor) {
        mStills = (ArrayList<String>) FilmDetailModelUtil.stillUnboxing(cursor.getString(mStillListColumnIndex));
        if (mStills == null || mStills.size() == 0) {
            mStillistView.setVisibility(View.GONE);
        } else {
            mStillistView.setVisibility(View.VISIBLE);
            mStillAdapter.setStillList(mStills);
        }
    }

    /**
     * A fresh VideoAdapter is installed on the dialog grid on each data delivery, sharing the
     * mVideos list.
     */
    private void setVideoes(Cursor cursor) {
        mVideos = (ArrayList<FilmDetailModelUtil.Video>) FilmDetailModelUtil
                .videoUnboxing(cursor.getString(mVideoListColumnIndex));
        mGridView.setAdapter(new VideoAdapter(getActivity(), mVideos));

    }

    /**
     * Both branches filter on the film id passed as a selection argument. A refresh queries the
     * plain model URI with no projection or sort order. Otherwise the URI also carries
     * onlyLoadLocal, only the PROJECTIONS columns are requested, and the sort string appends LIMIT
     * 1, so at most one row comes back, the one with the lowest _id.
     */
    @Override
    protected void loadData(boolean refresh, boolean onlyLoadLocal) {
        if (refresh) {
            StringBuffer selection = new StringBuffer();
            selection.append("filmid");
            selection.append(" =?");
            String[] selectionArgs = { mFilmId };
            query(refresh, false, WanhuiCinemaProvider.getUri(FilmDetailModel.class, false), null, selection.toString(),
                    selectionArgs, null);
        } else {

            StringBuffer selection = new StringBuffer();
            selection.append("FilmId");
            selection.append(" =?");
            String[] selectionArgs = { mFilmId };

            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC LIMIT 1");

            query(refresh, false,
                    WanhuiCinemaProvider.getUri(FilmDetailModel.class, false, onlyLoadLocal),
                    PROJECTIONS, selection.toString(), selectionArgs, sortOrder.toString());
        }

    }

    /**
     * Routes clicks from the title bar, poster, buy button and dialog cancel button by view id;
     * any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_bar_left_btn) {
            getActivity().finish();
        } else if (id == R.id.title_bar_right_btn) {
            // Share opens with the film id, name, share text and poster URL last set by
            // setFilmInfo.
            startActivity(
                    ShareSelector.buildIntent(getActivity(), 5, mFilmId, mFilmName, mShareContent,
                            mShareImageUrl));
        } else if (id == R.id.iv_film_detial_main_poster || id == R.id.iv_film_detial_main_play) {
            MobclickAgent.onEvent(getActivity(), StatConstants.FILM_DETAIL_CLICK_TRAILER);
            // More than one trailer opens the choice dialog, exactly one plays at once, and none
            // does nothing.
            if (mVideos.size() > 1) {
                // Gravity and animation are set before show, while the full-width layout
                // attributes are read and applied after show.
                Window window = mAlertDialogMenu.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.CinemaMenuAnimation);
                mAlertDialogMenu.show();

                // 获得window窗口的属性
                WindowManager.LayoutParams mParams = mAlertDialogMenu.getWindow().getAttributes();
                // 设置窗口宽度为充满全屏
                Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
                // Width becomes the full display width in pixels; multiplying by 1.0 leaves it
                // unchanged, e.g. 1080 stays 1080.
                mParams.width = (int) (mDisplay.getWidth() * 1.0);
                // 设置生效
                mAlertDialogMenu.getWindow().setAttributes(mParams);
            } else if (mVideos.size() == 1) {
                playVideo(0);
            }
        } else if (id == R.id.btn_film_detail_buy_ticket) {
            // Both branches open the same show-selection screen; only the analytics event differs
            // by mIsPreSale.
            if (mIsPreSale) {
                MobclickAgent.onEvent(getActivity(), StatConstants.FILM_DETAIL_CLICK_PRESALE);
            } else {
                MobclickAgent.onEvent(getActivity(), "film_detail_click_select_show");
            }
            startActivity(FilmShow.buildIntent(getActivity(), mFilmName, mFilmId));
        } else if (id == R.id.btn_dialog_menu_cancel) {
            mAlertDialogMenu.dismiss();
        }
    }

    /**
     * Hands a FilmDetailModel response to the base class's handleProviderResponse.
     */
    public void onEvent(FilmDetailModel.Response event) {
        handleProviderResponse(event);
    }

    // viewpager
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only records the selected page; the two scroll callbacks above are no-ops.
     */
    @Override
    public void onPageSelected(int position) {
        mCurrPos = position;
    }

    /**
     * Handles taps in the horizontal still strip. The poster-view event is logged for any list of
     * this type before the id check. For the still strip, each raw still becomes a full-size URL
     * and the photo viewer opens at the tapped position, e.g. the third still gives position 2.
     */
    @Override
    public void onItemClick(com.mirero.uicomp.widget.listview.horizontal.AdapterView<?> adapterView, View view,
            int position, long rowId) {
        int id = adapterView.getId();
        MobclickAgent.onEvent(getActivity(), StatConstants.FILM_DETAIL_VIEW_POSTER);
        if (id == R.id.hlv_film_detail_still) {
            ArrayList<String> array = new ArrayList<String>();
            for (String str : mStills) {
                array.add(ImageModelUtil.getImageUrl(str, ImageModelUtil.PictureScale.NONE));
            }
            getActivity().startActivity(BigPhoto.buildIntent(getActivity(), mFilmName, array, position));
        }
    }

    /**
     * Like-or-want icon whose drawable and level setFilmInfo sets per film type.
     */
    private ImageView mCountShowView;

    /**
     * Builds label plus value and colors only the label; e.g. a five-character label followed by a
     * value colors characters 0 to 4, the span end being exclusive.
     */
    private SpannableStringBuilder formatTextView(String fristStr, String secondStr) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            builder.append(fristStr);
            builder.append(secondStr);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cinema_color4)), 0, fristStr
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (NullPointerException ex) {
            // a missing label leaves the builder as far as it got
        }

        return builder;
    }

    /**
     * Joins two strings and italicizes only the first, the count, with a span that does not grow
     * when text is inserted at either edge.
     */
    private SpannableStringBuilder formatStyleTextView(String fristStr, String secondStr) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(fristStr);
        builder.append(secondStr);

        builder.setSpan(new StyleSpan(Typeface.ITALIC), 0, fristStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Banner pager adapter; each page is a freshly inflated view that doubles as the page key.
     */
    class AdvertiseAdapter extends PagerAdapter {
        private final LayoutInflater mInflater;
        private List<Advertise> mList;
        private final DisplayImageOptions mImageDisplayOptions;

        public AdvertiseAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            mImageDisplayOptions = CinemaGlobal.getInst().getDisplayImageOptions(
                    R.drawable.default_photo_adverse_small_layer);
        }

        @Override
        public int getCount() {
            // Zero before setData runs, so the pager shows no pages until banner data arrives.
            return (mList != null) ? mList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity comparison matches a
            // page to its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Positions past the current list size are rejected with an exception.
            if (position >= getCount()) {
                throw new IllegalArgumentException();
            }

            View itemView = mInflater.inflate(R.layout.cinema_listitem_advertise, null);
            // The holder is attached as the view's tag and read back on the next line.
            ViewHolder.findAndCacheViews(itemView);

            ViewHolder mHolder = (ViewHolder) itemView.getTag();

            // Banner photos load at small scale with the banner placeholder.
            ImageLoader.getInstance().displayImage(
                    ImageModelUtil.getImageUrl(mList.get(position).getPhoto(), ImageModelUtil.PictureScale.SMALL),
                    mHolder.mPhotoView, mImageDisplayOptions);

            view.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        /**
         * Keeps the caller's list object, not a copy, then asks the pager to refresh.
         */
        public void setData(List<Advertise> list) {
            mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the banner image view on the item view's tag.
     */
    static class ViewHolder {
        ImageView mPhotoView;

        public static ViewHolder findAndCacheViews(View view) {
            ViewHolder holder = new ViewHolder();
            holder.mPhotoView = (ImageView) view.findViewById(R.id.iv_advertise);
            view.setTag(holder);
            return holder;
        }
    }

    /**
     * Still strip adapter; it starts with an empty list, so getCount is 0 before setStillList
     * runs.
     */
    class StillAdapter extends BaseAdapter {
        private final Context mContext;
        private final LayoutInflater mInflater;
        private List<String> mList;
        private final DisplayImageOptions mImageDisplayOptions;

        public StillAdapter(Context context) {
            mContext = context;
            mList = new ArrayList<String>();
            mInflater = LayoutInflater.from(mContext);
            mImageDisplayOptions = CinemaGlobal.getInst().getDisplayImageOptions(R.drawable.default_photo_small_layer);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; clicks are resolved by position instead.
            return 0;
        }

        /**
         * Reuses convertView when given; a newly inflated view gets its holder as a tag. The
         * divider is hidden for the last item and shown for every other, and it is set both ways
         * because recycled views keep their old state, e.g. with 4 stills positions 0 to 2 show it
         * and 3 hides it.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            if (convertView == null) {
                view = mInflater.inflate(R.layout.cinema_listitem_film_detail_still, null);
                StillViewHolder.findAndCacheView(view);
            } else {
                view = convertView;
            }
            StillViewHolder holder = (StillViewHolder) view.getTag();
            if (position == mList.size() - 1) {
                holder.mView.setVisibility(View.GONE);
            } else {
                holder.mView.setVisibility(View.VISIBLE);
            }
            // Stills load at middle scale into the strip.
            ImageLoader.getInstance().displayImage(
                    ImageModelUtil.getImageUrl(mList.get(position), ImageModelUtil.PictureScale.MIDDLE),
                    holder.mIvIcon, mImageDisplayOptions);
            return view;
        }

        /**
         * Replaces the list with the caller's object and redraws.
         */
        public void setStillList(List<String> mStills) {
            mList = mStills;
            notifyDataSetChanged();
        }

    }

    /**
     * Holds the still image and the divider view that is hidden on the last item.
     */
    private static class StillViewHolder {
        ImageView mIvIcon;
        View mView;

        public static StillViewHolder findAndCacheView(View view) {
            StillViewHolder holder = new StillViewHolder();
            holder.mView = view.findViewById(R.id.view_listitem_driver);
            holder.mIvIcon = (ImageView) view.findViewById(R.id.iv_listitem_film_detail_still);
            view.setTag(holder);
            return holder;
        }
    }

    /**
     * Platform list clicks; only the dialog grid reacts, playing the trailer at the tapped
     * position, which matches mVideos order.
     */
    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long rowId) {
        int id = parent.getId();
        if (id == R.id.gv_film_menu) {
            playVideo(position);
        }

    }

    /**
     * Does nothing once the activity is gone or finishing. When NetworkUtils reports type 0, a
     * confirmation dialog asks first; any other type logs the play event and starts playback
     * directly.
     */
    public void playVideo(int position) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (NetworkUtils.getNetworkType(getActivity()) == 0) {
            showMobileNetDialog(position);
        } else {
            MobclickAgent.onEvent(getActivity(), StatConstants.FILM_DETAIL_PLAY_TRAILER);
            IntentUtils.startIntentSafe(getActivity(), getPlayVideoIntent(mVideos.get(position).videoUrl), 0);
        }
    }

    /**
     * MIME type set on every playback intent alongside the video URI.
     */
    private static final String VIDEO_TYPE = "video/mp4";

    /**
     * Builds an ACTION_VIEW intent whose data is the URL as returned by VideoUtils.getVideoUrl,
     * typed as MP4 so only apps that accept that type are offered.
     */
    private Intent getPlayVideoIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(VideoUtils.getVideoUrl(url));
        intent.setDataAndType(uri, VIDEO_TYPE);
        return intent;
    }

    /**
     * Trailer thumbnails for the dialog grid; it keeps the list it was given, the same one held in
     * mVideos.
     */
    class VideoAdapter extends BaseAdapter {
        private final Context mContext;
        private final LayoutInflater mInflater;
        private ArrayList<FilmDetailModelUtil.Video> mList;
        private final DisplayImageOptions mImageDisplayOptions;

        public VideoAdapter(Context context, ArrayList<FilmDetailModelUtil.Video> videos) {
            mContext = context;
            mList = videos;
            mInflater = LayoutInflater.from(mContext);
            mImageDisplayOptions = CinemaGlobal.getInst().getDisplayImageOptions(R.drawable.default_photo_small_layer);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses convertView or inflates a menu item with a cached holder, then loads the trailer
         * image at full scale.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            if (convertView == null) {
                view = mInflater.inflate(R.layout.cinema_listitem_film_detail_menu, null);
                VideoViewHolder.findAndCacheView(view);
            } else {
                view = convertView;
            }

            VideoViewHolder holder = (VideoViewHolder) view.getTag();
            ImageLoader.getInstance().displayImage(
                    ImageModelUtil.getImageUrl(mList.get(position).videoImage, ImageModelUtil.PictureScale.NONE),
                    holder.mIvVideo, mImageDisplayOptions);

            return view;
        }

    }

    /**
     * Splits on slashes and appends a space after each part, e.g. A/B/C becomes A B C with a
     * trailing space; null or empty input gives an empty string.
     */
    private String spliteStarring(String starring) {
        String starrings = "";
        if (!TextUtils.isEmpty(starring)) {
            String[] starring_array = starring.split("/");
            for (String entity : starring_array) {
                starrings += entity;
                starrings += " ";
            }
        }
        return starrings;
    }

    /**
     * Caches the thumbnail view of a trailer grid item.
     */
    private static class VideoViewHolder {
        ImageView mIvVideo;

        public static VideoViewHolder findAndCacheView(View view) {
            VideoViewHolder holder = new VideoViewHolder();
            holder.mIvVideo = (ImageView) view.findViewById(R.id.iv_listitem_video);
            view.setTag(holder);
            return holder;
        }

    }

    /**
     * Shows a confirmation dialog whose no button has no listener and whose ok button logs its own
     * play event and starts the trailer at the captured position; the callback ignores its two
     * string arguments.
     */
    private void showMobileNetDialog(final int position) {
        new ChooseDialog.Builder(getActivity()).setTitle(R.string.dialog_title_warm_prompt)
                .setContent(R.string.cinema_dialog_2g_or_3g_tip).setNegativeBtn(R.string.dialog_no, null)
                .setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {

                    @Override
                    public void onClick(String accountNum, String passWord) {
                        MobclickAgent.onEvent(getActivity(),
                                StatConstants.FILM_DETAIL_PLAY_TRAILER_WITHOUT_WIFI);
                        IntentUtils.startIntentSafe(getActivity(),
                                getPlayVideoIntent(mVideos.get(position).videoUrl), 0);
                    }
                }).build().show();
    }
}
