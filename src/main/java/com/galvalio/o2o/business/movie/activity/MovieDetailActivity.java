/*
 * Film detail screen with a share button in the title bar. start requires a film number and passes
 * it with the film name as extras. onCreate keeps the name as the share title and gives all extras
 * to the detail fragment. The share button starts invisible and becomes visible once setShareInfo
 * supplies an image URL while a title is set. A click records the share and opens the share screen
 * with a link built from the film number and a shortened description. New intents and activity
 * results are forwarded to the fragment.
 */
package com.galvalio.o2o.business.movie.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.movie.fragment.MovieDetailFragment;
import com.galvalio.o2o.business.movie.utils.MovieUtils;
import com.galvalio.o2o.business.share.activity.ShareActivity;
import com.galvalio.o2o.business.share.constant.ShareConstants.ShareChannel;
import com.systembar.tint.SystemBarManager;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.thememanager.ThemeManager;

import org.apache.commons.lang3.StringUtils;

/**
 * 电影的详情页面
 */
public class MovieDetailActivity extends GalvalioBaseAsyncActivity {

    /**
     * Created once in initTitleBar, and setShareInfo calls it directly.
     */
    private ImageButton shareButton;
    /**
     * Film name from the launch intent. It serves as the share title and must be non-empty before
     * the share button is shown.
     */
    private String title;
    private String imageUrl;
    /**
     * Set only by setShareInfo and read by share; until then it is null.
     */
    private String filmNo;
    private String shareDesc;

    public static void start(Context context, String filmNo, String filmName) {

        // Without a film number nothing is launched.
        if (TextUtils.isEmpty(filmNo)) {
            return;
        }

        Intent i = new Intent(context, MovieDetailActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.putExtra("movie_detail_film_no", filmNo);
        i.putExtra("movie_detail_title", filmName);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        // Missing extras close the screen without adding a fragment.
        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getStringExtra("movie_detail_title");
            contentFragment = (BaseFragment) Fragment.instantiate(this, MovieDetailFragment.class.getName(), getIntent().getExtras());
            addFragment(contentFragment);
        } else {
            finish();
        }
    }
    
    @Override
    protected void initTitleBar() {
        // The null check stops repeated calls from inflating and attaching a second share button.
        if (shareButton == null) {
            View rightTitle = getLayoutInflater().inflate(R.layout.film_title_share_button, null); 
            shareButton = (ImageButton) rightTitle.findViewById(R.id.image_button);
            setRightTitleView(rightTitle);
            shareButton.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    MovieUtils.recordShareClick();
                    // Shares the film number stored by setShareInfo, not the one from the launch
                    // intent.
                    share(filmNo);
                }
            });
            // Shown once share info with an image is available
            shareButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        contentFragment.onNewIntent(intent);
    }

    @Override
    protected String getDefaultTitle() {
        return null;
    }
    
    public void setShareInfo(String imageUrl, String filmNo, String shareDesc) {
        this.imageUrl = imageUrl;
        this.filmNo = filmNo;
        this.shareDesc = shareDesc;
        // The image URL and the title must both be non-empty. Otherwise visibility is left as it
        // was, so a later call with an empty image does not hide an already shown button.
        if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(title)) {
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    private void share(String filmNo) {
        // The film number is put into the page link with String.format; a null filmNo appears as
        // the text "null".
        String url = String.format("http://m.mall.example/#/movie/movieDetails?filmNo=%s", filmNo);
        if(!StringUtils.isEmpty(shareDesc)){
            // The filtered and shortened text is written back into the field. For example, a
            // 25-character description becomes its first 20 characters plus "...", 23 in total.
            // Sharing again truncates it to the same 23 characters.
            shareDesc = ResourceUtils.filterText(shareDesc);
            if(shareDesc.length()>20){
               shareDesc = shareDesc.substring(0, 20)+ "..."; 
            }
        }
        ShareActivity.launch(this, title, shareDesc,imageUrl
                , url, 100, ShareChannel.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, results are also passed to the fragment.
        contentFragment.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    @TargetApi(19)
    protected void setupStatusBar() {
        // From API 19 the status bar turns translucent and is tinted with the title colour read
        // from ThemeManager, not from plain resources.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarManager tintManager = new SystemBarManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        }
    }
}
