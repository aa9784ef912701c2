/*
 * Shows the current account's blog header: four counters, an avatar, a background image and red
 * dots for unread fans, praise and comments. onFinishInflate looks up every child by id and
 * registers this view as their click listener, so the layout must contain those ids before any
 * other method runs. bindUserDetail fills the counters and avatar and can only turn dots on,
 * posting "blog_remind_event_tag" with -1. Entry clicks and clearRedDots turn dots off and post
 * the same tag with 0. Entry clicks log a stat and open their list screen, and profile clicks open
 * the profile or, when logged out, the login screen.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.MyBlogBePraisedActivity;
import com.galvalio.o2o.business.home2.activity.MyBlogCommentsActivity;
import com.galvalio.o2o.business.home2.activity.MyBlogFansActivity;
import com.galvalio.o2o.business.home2.activity.MyBlogFollowActivity;
import com.galvalio.o2o.business.home2.model.BlogUserDetailDataModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.ai.ProfileService;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;

/**
 * 用户详情header
 */
@NBSInstrumented
public class BlogHeaderView extends FrameLayout implements View.OnClickListener {
    private View llFollow;
    private View llFans;
    private View llBePraised;
    private View llComments;
    private View llProfile;
    private View flProfile;
    private TextView gzNum;
    private TextView bzNum;
    private TextView plNum;
    private TextView fsNum;
    private View redDotFollow;
    private View redDotFans;
    private View redDotBePraised;
    private View redDotComments;
    private CircleAsyncImageView headerImage;
    private GalvalioImageView headerBg;

    public BlogHeaderView(@NonNull Context context) {
        super(context);
    }

    public BlogHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlogHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        llFollow = findViewById(R.id.ll_follow);
        llFans = findViewById(R.id.ll_fans);
        llBePraised = findViewById(R.id.ll_bePraised);
        llComments = findViewById(R.id.ll_comments);
        llProfile = findViewById(R.id.ll_profile);
        flProfile = findViewById(R.id.fl_profile);
        gzNum = (TextView) findViewById(R.id.home2_blog_gz_num);
        bzNum = (TextView) findViewById(R.id.home2_blog_bz_num);
        plNum = (TextView) findViewById(R.id.home2_blog_pl_num);
        fsNum = (TextView) findViewById(R.id.home2_blog_fs_num);
        redDotFollow = findViewById(R.id.view_red_dot_gz);
        redDotFans = findViewById(R.id.view_red_dot_fs);
        redDotBePraised = findViewById(R.id.view_red_dot_bz);
        redDotComments = findViewById(R.id.view_red_dot_pl);
        headerImage = (CircleAsyncImageView) findViewById(R.id.home2_blog_header);
        headerBg =(GalvalioImageView) findViewById(R.id.home2_blog_header_bg);

        // Runs only after every lookup above, because it dereferences six of those fields; a
        // layout missing one of their ids makes this call throw a NullPointerException.
        bindClickListeners();
    }

    /**
     * Sends all six clickable areas to onClick, which hands them to handleClick; ll_profile and
     * fl_profile end in the same branch.
     */
    void bindClickListeners(){
        llFollow.setOnClickListener(this);
        llFans.setOnClickListener(this);
        llBePraised.setOnClickListener(this);
        llComments.setOnClickListener(this);
        llProfile.setOnClickListener(this);
        flProfile.setOnClickListener(this);
    }

    /**
     * Puts "0" in all four counters (String.valueOf on a String gives the same text back) and
     * reloads the avatar with an empty url and gender -1; the background image and the red dots
     * are left untouched.
     */
    public void resetCounts() {
        fsNum.setText(String.valueOf("0"));
        plNum.setText(String.valueOf("0"));
        bzNum.setText(String.valueOf("0"));
        gzNum.setText(String.valueOf("0"));
        AvatarLoader.loadAvatar(headerImage,"", -1);
    }


    /**
     * Passes the four counts to setText exactly as the model returns them, so any formatting is
     * the model's job. The model must not be null: it is read here before updateRedDots gets to
     * its own null check.
     */
    public void bindUserDetail(BlogUserDetailDataModel model, boolean isUpdateimage) {
        fsNum.setText(model.getFans());
        gzNum.setText(model.getAttention());
        bzNum.setText(model.getLike());
        plNum.setText(model.getComment());
        AvatarLoader.loadAvatar(headerImage,model.getAvatar(), model.getGender());

        // Reloads the background only when asked, so callers can refresh the counts and avatar
        // repeatedly without reloading the background image.
        if(isUpdateimage){
            headerBg.loadImage(model.getBackgroundImage(), -1);
        }

        updateRedDots(model);
    }

    /**
     * Can only show dots, never hide them: a dot turns on when it is currently GONE and its unread
     * count is above zero, and a dot set to INVISIBLE is left alone. Example: with unread fans 3,
     * likes 0 and comments 2 and all dots gone, the fans and comments dots appear and one -1 event
     * is posted; calling again with the same model posts nothing, since both dots are already
     * visible.
     */
    private void updateRedDots(BlogUserDetailDataModel model) {
        if (model != null) {
            boolean sendBlogReadEvent = false;
            if (View.GONE == redDotFans.getVisibility() && model.getUnReadFansNum() > 0) {
                redDotFans.setVisibility(View.VISIBLE);
                sendBlogReadEvent = true;
            }

            if (View.GONE == redDotBePraised.getVisibility() && model.getUnReadLikedNum() > 0) {
                redDotBePraised.setVisibility(View.VISIBLE);
                sendBlogReadEvent = true;
            }

            if (View.GONE == redDotComments.getVisibility() && model.getUnReadCommentNum() > 0) {
                redDotComments.setVisibility(View.VISIBLE);
                sendBlogReadEvent = true;
            }


            // Posts one event per call no matter how many dots were turned on, and none if nothing
            // changed.
            if(sendBlogReadEvent){
                EventBus.getInstance().post("blog_remind_event_tag", -1);
            }
        }
    }

    public GalvalioImageView getHeaderBg() {
        return headerBg;
    }

    // Dispatches clicks on the header entries
    static final void handleClick(BlogHeaderView blogHeaderView, View view) {

        // Fans, praised and comments each hide their dot and post 0 right after launching their
        // screen, while follow only logs and launches; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.ll_follow:
                HomeStatTracker.clickMyFeedAttention();
                MyBlogFollowActivity.launch(view.getContext(),
                        true,
                        true,
                        WandaAccountManager.getInstance().getPlatformUserId());
                break;
            case R.id.ll_fans:
                HomeStatTracker.clickMyFeedFans();
                MyBlogFansActivity.launch(view.getContext(),
                        true,
                        true,
                        WandaAccountManager.getInstance().getPlatformUserId());
                // The dot comes back only if a later bindUserDetail finds it GONE with unread fans
                // above zero.
                blogHeaderView.redDotFans.setVisibility(GONE);
                EventBus.getInstance().post("blog_remind_event_tag", 0);
                break;
            case R.id.ll_bePraised:
                HomeStatTracker.clickMyFeedLike();
                MyBlogBePraisedActivity.launch(view.getContext(), true);
                blogHeaderView.redDotBePraised.setVisibility(GONE);
                EventBus.getInstance().post("blog_remind_event_tag", 0);
                break;
            case R.id.ll_comments:
                HomeStatTracker.clickMyFeedComments();
                MyBlogCommentsActivity.launch(view.getContext(), true);

                blogHeaderView.redDotComments.setVisibility(GONE);
                EventBus.getInstance().post("blog_remind_event_tag", 0);
                break;
            case R.id.ll_profile:
            case R.id.fl_profile:
                // A stat is logged only for logged-in users; logged-out users go straight to the
                // login screen.
                if(WandaAccountManager.getInstance().isLogin()) {
                    HomeStatTracker.clickMyFeedAvatar();
                    ProfileService.getInstance().getProfileOperations().launchProfile(view.getContext());
                }else{
                    ServiceLocator.getService().getNavigator().startLogin(view.getContext());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Passes this header in so the static handleClick can reach the red-dot fields.
        handleClick(this, v);
    }

    /**
     * Hides the three dots that updateRedDots can show and posts 0 every time, even when none was
     * visible.
     */
    public void clearRedDots() {
        redDotFans.setVisibility(View.GONE);
        redDotBePraised.setVisibility(View.GONE);
        redDotComments.setVisibility(View.GONE);
        EventBus.getInstance().post("blog_remind_event_tag", 0);
    }

    public View getFlProfile() {
        return flProfile;
    }

    /**
     * Returns the avatar view that resetCounts and bindUserDetail load into.
     */
    public CircleAsyncImageView getAvartor() {
        return headerImage;
    }

    // Same click body under the form its around-closure calls.
    static final void handleClick(BlogHeaderView blogHeaderView, View view, JoinPoint joinPoint) {
        handleClick(blogHeaderView, view);
    }
}
