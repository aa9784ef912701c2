package com.galvalio.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.fragment.MovieDetailFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.share.activity.ShareActivity;
import com.systembar.tint.SystemBarManager;
import com.mirero.thememanager.ThemeManager;

/**
 * 影片详情. The title bar lies over the page: the fragment fades the title in and the bar and
 * status bar out as the header scrolls away. The share button shows once the film's poster is
 * known.
 */
public class MovieDetailActivity extends GalvalioBaseAsyncActivity {

    public static final String EXTRA_FILM_NO = "movie_detail_film_no";
    public static final String EXTRA_TITLE = "movie_detail_title";

    private static final String SHARE_URL = "http://m.mall.example/#/movie/movieDetails?filmNo=%s";

    private CommonTitleView titleView;
    private ImageView shareButton;
    private SystemBarManager statusBarTint;

    private String title;
    private String imageUrl;
    private String shareDesc;
    /** The film number the share button shares; set with the share data. */
    String filmDetail;

    /**
     * Without a film number nothing opens.
     */
    public static void launch(Context context, String filmNo, String filmName) {
        if (context == null || TextUtils.isEmpty(filmNo)) {
            return;
        }
        Intent intent = new Intent(context, MovieDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_FILM_NO, filmNo);
        intent.putExtra(EXTRA_TITLE, filmName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        title = getIntent().getStringExtra(EXTRA_TITLE);
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setTitle(title);
        }
        contentFragment = (BaseFragment) Fragment.instantiate(this, MovieDetailFragment.class.getName(),
                getIntent().getExtras());
        addFragment(contentFragment);
    }

    @Override
    protected CustomTitleView getMyTitleContainer() {
        titleView = CommonTitleView.create(this);
        titleView.getBackImageView().setImageResource(R.drawable.home_base_title_back_shadow);
        titleView.getBackImageView().setOnClickListener(new MovieDetailActivity$1(this));
        shareButton = new ImageView(this);
        shareButton.setImageResource(R.drawable.home_base_title_share_shadow);
        shareButton.setOnClickListener(new MovieDetailActivity$2(this));
        // Shown once share data with a poster arrives.
        shareButton.setVisibility(View.INVISIBLE);
        titleView.setRightViews(shareButton, null);
        return titleView;
    }

    @Override
    protected void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && statusBarTint == null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            statusBarTint = new SystemBarManager(this);
            statusBarTint.setStatusBarTintEnabled(true);
            statusBarTint.setStatusBarTintColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        }
    }

    /** The bar over the page; its height is where the header starts fading. */
    public View getTopView() {
        return titleView;
    }

    /** Alpha of the title text, 0 (hidden) to 255. */
    public void setTitleAlpha(int alpha) {
        if (titleView != null && titleView.getTitle() != null) {
            titleView.getTitle().setAlpha(clamp(alpha) / 255f);
        }
    }

    /** Alpha of the bar's background, 0f to 1f. */
    public void setToolbarAlpha(float alpha) {
        setToolbarAlpha((int) (alpha * 255));
    }

    /** Alpha of the bar's background, 0 to 255. */
    public void setToolbarAlpha(int alpha) {
        if (titleView != null && titleView.getBackground() != null) {
            titleView.getBackground().mutate().setAlpha(clamp(alpha));
        }
    }

    /** Alpha of the status bar tint, 0f to 1f; nothing below KitKat. */
    public void setStatusBarAlpha(float alpha) {
        if (statusBarTint != null) {
            statusBarTint.setStatusBarAlpha(Math.max(0f, Math.min(1f, alpha)));
        }
    }

    /** Alpha of the status bar tint, 0 to 255. */
    public void setStatusBarAlpha(int alpha) {
        setStatusBarAlpha(clamp(alpha) / 255f);
    }

    private static int clamp(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }

    /**
     * The film's poster, number and description for sharing. The share button shows when a poster
     * and a title are known.
     */
    public void setShareData(String imageUrl, String filmNo, String shareDesc) {
        this.imageUrl = imageUrl;
        this.filmDetail = filmNo;
        this.shareDesc = shareDesc;
        if (shareButton != null && !TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(title)) {
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    static void share(MovieDetailActivity activity, String filmNo) {
        activity.share(filmNo);
    }

    /**
     * Shares the film's page; the description is cut to 20 characters.
     */
    private void share(String filmNo) {
        if (TextUtils.isEmpty(filmNo)) {
            return;
        }
        String url = String.format(SHARE_URL, filmNo);
        String text = shareDesc;
        if (!TextUtils.isEmpty(text) && text.length() > 20) {
            text = text.substring(0, 20) + "...";
        }
        if (TextUtils.isEmpty(text)) {
            text = title;
        }
        ShareActivity.launch(this, title, text, imageUrl, url, 100, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (contentFragment != null) {
            contentFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
