/*
 * Drives a home screen of five tiles, whose widgets are looked up in the host activity's window
 * rather than in an inflated layout. Data comes from the detail-model base class: loadData queries
 * the content provider, and OnDataReady takes the first film advertise from the cursor to pick the
 * film tile's image. A pull-down gesture asks the parent HomeLite to reload, and loadingStart and
 * loadingFinish start and stop the refresh indicator. Tapping the film tile shows a progress
 * dialog and resolves a cinema for the current plaza asynchronously. The resolve callbacks close
 * that dialog, then open the cinema channel or show the error.
 */
package com.mirero.app.wanhui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.KtvHome;
import com.mirero.app.wanhui.LiteActivity;
import com.mirero.app.wanhui.MyProfile;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.apps.AppBrowser;
import com.mirero.app.wanhui.login.Login;
import com.mirero.app.wanhui.login.WXBindPhone;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.HomeLiteDetailModel;
import com.mirero.app.wanhui.model.util.HomeDetailUtil;
import com.mirero.app.wanhui.profile.MemberCardActivity;
import com.mirero.app.wanhui.utils.EmptyBitmapProcessor;
import com.mirero.sdk.image.display.BitmapDisplayerImpl;
import com.mirero.sdk.image.display.DisplayAnim;
import com.mirero.sdk.image.display.DisplayShape;
import com.mirero.sdk.image.display.RoundedDrawable;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.utils.IntentUtils;
import com.mirero.uicomp.fragment.DetailModelFragment;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.uicomp.widget.refreshable.RefreshableVerticalLinearLayout;
import com.calvotor.app.CinemaEntrance;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.model.RemoteModel;

import java.util.List;

/**
 * Registers itself as the click handler for the tiles, as the pull-to-refresh listener, and as the
 * listener for its own cinema lookups.
 */
public class HomeLiteIndex extends DetailModelFragment<HomeLiteDetailModel.Response> implements
        android.view.View.OnClickListener, PullToRefreshBase.OnRefreshListener2<LinearLayout>,
        RemoteModel.OnCinemaResolveListener {
    
    /**
     * Used only by the cached, non-forced query. The forced query passes a null projection, so its
     * column order comes from the provider.
     */
    private static final String[] PROJECTIONS = {
            "_id",
            "FilmList",
            "HitCount",
            "CreateTime",
    };
    
    /**
     * Position of "FilmList" in PROJECTIONS. Reordering the array without changing this makes
     * OnDataReady read the wrong column.
     */
    private final int mFilmColumnIndex = 1;
    
    /**
     * Built once in onCreateFragmentView. RGB_565 keeps no alpha and uses 2 bytes per pixel
     * instead of 4.
     */
    private DisplayImageOptions mFilmDisplayOptions;
    
    /**
     * Corner radius in pixels, applied to the four static tile icons.
     */
    private int mRoundRadius;
    
    private RefreshableVerticalLinearLayout mRefreshableLinearLayout;

    private ProgressiveDialog mProgressiveDialog;
    
    private HomeDetailUtil.Advertise mFilmAdvertise;
    
    private ImageView mIvFilm;
    
    private ImageView mIvKtv;
    
    private ImageView mIvMemberCard;
    
    private ImageView mIvActivity;
    
    private ImageView mIvMine;

    
    /*
     * Home Index View.
     */
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        // The views are looked up from the activity's decor view, so the pull-refresh layout and
        // tile ids must exist in the activity's window.
        View view = getActivity().getWindow().getDecorView();
        
        // init refresh view.
        mRefreshableLinearLayout = (RefreshableVerticalLinearLayout)view.findViewById(R.id.pull_refresh_linearlayout);
        // Only pull-down is enabled, so onPullUpToRefresh never has work to do.
        mRefreshableLinearLayout.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        mRefreshableLinearLayout.setOnRefreshListener(this);

        // init display options.        
        BitmapDisplayerImpl bitmapDisplayer = new BitmapDisplayerImpl(DisplayShape.DEFAULT,
                DisplayAnim.NONE, 0);
        // Film images are cached in memory and on disc, and run through EmptyBitmapProcessor
        // before display.
        mFilmDisplayOptions = new DisplayImageOptions.Builder().displayer(bitmapDisplayer)
                .showImageOnLoading(0).showImageForEmptyUri(0).cacheInMemory(true)
                .cacheOnDisc(true).postProcessor(new EmptyBitmapProcessor())
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // This must be read before initView, because setRoundDrawable uses mRoundRadius when
        // wrapping the icons.
        mRoundRadius = getResources().getDimensionPixelSize(R.dimen.home_lite_item_rounded_corner_radius);
        
        initView(view);
        
        return null;
    }
    
    /**
     * Wires all five tiles to onClick. The film icon is left unset here, because OnDataReady fills
     * it from data.
     */
    private void initView(View view) {
        view.findViewById(R.id.rl_membercard).setOnClickListener(this);
        view.findViewById(R.id.rl_ktv).setOnClickListener(this);
        view.findViewById(R.id.rl_film).setOnClickListener(this);
        view.findViewById(R.id.rl_myprofile).setOnClickListener(this);
        view.findViewById(R.id.rl_activity).setOnClickListener(this);
        
        mIvFilm = (ImageView) view.findViewById(R.id.iv_film);
        mIvKtv = (ImageView) view.findViewById(R.id.iv_ktv);
        mIvMemberCard = (ImageView) view.findViewById(R.id.iv_membercard);
        mIvActivity = (ImageView) view.findViewById(R.id.iv_activity);
        mIvMine = (ImageView) view.findViewById(R.id.iv_myprofile);
        
        setRoundDrawable(mIvKtv, R.drawable.icon_home_lite_ktv);
        setRoundDrawable(mIvMemberCard, R.drawable.icon_home_lite_card);
        setRoundDrawable(mIvActivity, R.drawable.icon_home_lite_activity);
        setRoundDrawable(mIvMine, R.drawable.icon_home_lite_mine);
    }
    
    /**
     * Only bitmap resources are rounded. Any other drawable type is skipped, and the ImageView
     * keeps whatever image it already had.
     */
    private void setRoundDrawable(ImageView iv, int resourceId) {
        Drawable drawable = getResources().getDrawable(resourceId);
        if (drawable instanceof BitmapDrawable) {
            RoundedDrawable roundDrawable = new RoundedDrawable(((BitmapDrawable) drawable)
                    .getBitmap(), mRoundRadius, 0);
            iv.setImageDrawable(roundDrawable);
        }
    }
    
    /*
     * Subscriber handling home details provider response.
     */
    public void onEvent(HomeLiteDetailModel.Response response) {
        handleProviderResponse(response);
    }

    /*
     * No empty view is needed.
     */
    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
    }

    /*
     * Dismiss progress dialog if still shown whenever onDestroyView() called.
     */
    @Override
    public void onDestroyView() {
        // Closes a dialog still on screen before the reference is dropped. A later
        // showProgressDialog then builds a new dialog for the current activity.
        dismissProgressDialog();
        mProgressiveDialog = null;
        super.onDestroyView();
    }

    private void showProgressDialog() {
        // A dialog cannot be shown once the fragment is detached or its activity is finishing, so
        // the call is ignored.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Created lazily on the first film tap and reused for later taps.
        if (mProgressiveDialog == null) {
            mProgressiveDialog = new ProgressiveDialog(getActivity());
            mProgressiveDialog.setMessage(R.string.loading);
        }
        // Repeated film taps while a lookup is pending do not stack a second show.
        if (!mProgressiveDialog.isShowing()) {
            mProgressiveDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }

    /*
     * 如果DB有数据，则会回调此次接口，进行UI刷新
     * Called by LoaderManager on main thread, can handle UI data.
     */
    @Override
    protected void OnDataReady(Cursor data) {
        // The FilmList column holds a serialized advertise list, which HomeDetailUtil unboxes.
        // Only the first advertise is kept.
        List<HomeDetailUtil.Advertise> advertises = HomeDetailUtil.unBoxingAdvertiseList(data.getString(mFilmColumnIndex));
        // A null or empty list clears mFilmAdvertise, so the film tile falls back to the bundled
        // icon.
        if (advertises == null || advertises.isEmpty()) {
            mFilmAdvertise = null;
        } else {
            mFilmAdvertise = advertises.get(0);
        }
        
        if (mFilmAdvertise != null) {
            // A missing picture, or one with an empty name, also uses the bundled icon instead of
            // a network load.
            if (mFilmAdvertise.mPicture == null || TextUtils.isEmpty(mFilmAdvertise.mPicture.mName)) {
                mIvFilm.setImageResource(R.drawable.icon_home_lite_flim);
            } else {
                // Loads asynchronously with mFilmDisplayOptions, so the bitmap may come from the
                // memory or disc cache.
                ImageLoader.getInstance().displayImage(
                        mFilmAdvertise.mPicture.getUrl(2), 
                        mIvFilm,
                        mFilmDisplayOptions);
            }
        } else {
            mIvFilm.setImageResource(R.drawable.icon_home_lite_flim);
        }
    }

    /*
     * Load data from ContentProvider or Remote.
     * @param force: true, query the current plaza's data.
     *               false, query the first cached row.
     * @param fetchOnlyFromLocal: used for the cached query only.
     */
    @Override
    protected void loadData(boolean force, boolean fetchOnlyFromLocal) {
        // A forced load selects the rows whose wpid equals the current plaza id, with the
        // selection built as "wpid =?".
        if (force) {
            StringBuffer selection = new StringBuffer();
            selection.append("wpid");
            selection.append(" =?");
            String[] selectionArgs = {
                    Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId()};
            
            query(force, false,
                    DataProvider.getUri(HomeLiteDetailModel.class, false),
                    null, selection.toString(), selectionArgs, null);
        } else {
            // This builds "_id ASC LIMIT 1". The limit rides on the sort clause so that only the
            // lowest-_id cached row comes back.
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT 1");
            
            // fetchOnlyFromLocal affects only this branch, where it is passed into the provider
            // URI.
            query(force, false,
                    DataProvider.getUri(HomeLiteDetailModel.class, false, fetchOnlyFromLocal),
                    PROJECTIONS, null, null, sortOrder.toString());

        }
    }    

    /*
     * Fragment Refreshable LinearLayout interface implementation. 
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<LinearLayout> refreshView) {
        // refresh view on top when pull down to refresh.
        if (getParentFragment() != null && getParentFragment() instanceof HomeLite) {
            ((HomeLite) getParentFragment()).loadData();
        }
    }
    
    /**
     * Left empty because the refresh mode allows only pull-down.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<LinearLayout> refreshView) {
    }
    
    /*
     * DetailModelFragment member load data stub implementation
     */
    @Override
    protected void loadingStart() {
        // Loading may begin before the view is set up, so the refresh indicator is touched only
        // once it exists.
        if (mRefreshableLinearLayout != null) {
            mRefreshableLinearLayout.setRefreshing();
        }
    }

    @Override
    protected void loadingFinish() {
        if (mRefreshableLinearLayout != null) {
            mRefreshableLinearLayout.onRefreshComplete();
        }
    }

    /*
     * Reloads the current plaza's data.
     */
    public void loadData() {
        // Public entry point that always runs the forced plaza query and never the local-only one.
        loadData(true, false);
    }
    
    /*
     * Click listener.
     */
    @Override
    public void onClick(View v) {
        Context context = getActivity();
        int viewId = v.getId();
        // Member card order: not logged in goes to Login; logged in without a bound phone goes to
        // WXBindPhone; otherwise the card opens. Only the card path logs the analytics event.
        if (R.id.rl_membercard == viewId) {
            if (Global.getInst().mLoginModel.isLogin()) {
                if (!Global.getInst().mUserModel.isWXBindPhone()){
                    startActivity(WXBindPhone.buildIntent(context));
                } else {
                    startActivity(MemberCardActivity.buildIntent(context));
                    MobclickAgent.onEvent(context, "JHOME_MEMBER_CARD");
                }
            } else {
                startActivity(Login.buildIntent(context));
            }
        } else if (R.id.rl_myprofile == viewId) {
            startActivity(MyProfile.buildIntent(context));
            MobclickAgent.onEvent(context, "JHOME_MY");
        } else if (R.id.rl_ktv == viewId) {
            startActivity(KtvHome.buildIntent(context));
            MobclickAgent.onEvent(context, "JHOME_KTV");  
        } else if (R.id.rl_film == viewId) {
            // The film tile does not open directly. The dialog stays up until the cinema lookup
            // for the current plaza reports back to this fragment.
            showProgressDialog();
            CinemaGlobal.getInst().mRemoteModel.resolveCinemaByPlazaId(Global.getInst().mRemoteModel
                    .getCurrentPlaza().getPlazaId(), this);
        } else if (R.id.rl_activity == viewId) {
            startActivity(LiteActivity.buildIntent(context));
            MobclickAgent.onEvent(context, "JHOME_ACTIVITY");
        }
    }
    
    /*
     * Opens the installed app by package name, or the url in the in-app browser otherwise.
     */
    private void openWandaApp(String packageName, String url) {
        Activity activity = getActivity();
        Intent appIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (appIntent != null && IntentUtils.startIntentSafe(activity, appIntent, 0)) {
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            startActivity(appIntent);
        } else {
            startActivity(AppBrowser.buildIntent(getActivity(), url, null, null));
        }
    }

    /*
     * Film click -> RemoteModel set cinema.
     * Cinema callback handling.
     * Open film channel if cinema set ok or toast.
     */
    @Override
    public void onCinemaResolvedSuccess(boolean nearby) {
        // The dialog is dismissed before the activity check, so it is closed even when the result
        // is then ignored.
        dismissProgressDialog();
        // The lookup is asynchronous, so the fragment may have been detached or its activity
        // finished by the time this runs.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        startActivity(CinemaEntrance.buildCinemaChannelIntent(getActivity()));
        MobclickAgent.onEvent(getActivity(), "JHOME_CALVOTOR");
    }

    @Override
    public void onCinemaResolvedFail(String errMsg) {
        // Same as the success path: close the dialog first, then skip the UI work if the fragment
        // is gone.
        dismissProgressDialog();
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        // An empty error message closes the dialog without showing a toast.
        if (!TextUtils.isEmpty(errMsg)) {
            Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
        }
    }
    
}
