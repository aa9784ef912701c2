/*
 * Title bar with a back button, a title and a round avatar, whose background, title and avatar
 * fade in as a caller passes alpha values. After inflation it looks up its child views, makes back
 * finish the hosting Activity, and starts fully transparent. Callers then drive setBackgroundAlpha
 * and the float alpha setters, typically from scroll progress; the float setters switch only above
 * 0.8. setTopHeader reloads the avatar once user data is available.
 */
package com.galvalio.o2o.business.home2.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.BlogUserDetailDataModel;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;

public class Home2CommonTitleView extends RelativeLayout implements ViewProvider {
    
    private TextView titleView;
    private ImageView backButton;
    private CircleAsyncImageView topHeaderImage;


    public Home2CommonTitleView(Context context) {
        super(context);
    }

    public Home2CommonTitleView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Order matters: the listener and alpha steps dereference the fields that bindViews
        // assigns.
        bindViews();
        bindListeners();
        resetAlphas();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.img_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        topHeaderImage = (CircleAsyncImageView) findViewById(R.id.img_top_header);
        // Initial avatar load made before any user data exists; setTopHeader later reloads it with
        // the user's avatar and gender.
        AvatarLoader.loadAvatar(topHeaderImage, "", -1);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context may be a wrapper around the Activity, so it is unwrapped
                // before finishing.
                Activity activity = findActivity(v);
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Walks down the ContextWrapper chain until it finds an Activity. For example, a
     * ContextThemeWrapper around an Activity resolves in one step. It returns null when the chain
     * ends at a context that is not a wrapper.
     */
    public static Activity findActivity(View view) {
        Context context = view.getContext();

        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }

            context = ((ContextWrapper)context).getBaseContext();
        }

        return null;
    }

    public ImageView getImgBack() {
        return backButton;
    }

    public TextView getTvTitle() {
        return titleView;
    }

    /**
     * Empty or null titles are ignored, so the previous text stays.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        titleView.setText(title);
    }

    public void setTopHeader(BlogUserDetailDataModel userDetail) {
        if (userDetail != null) {
            AvatarLoader.loadAvatar(topHeaderImage, userDetail.getAvatar(), userDetail.getGender());
        }
    }

    private void resetAlphas () {
        // Starts fully transparent; callers raise the alphas later.
        this.setBackgroundAlpha(0);
        this.setTitleAlpha(0);
        this.setTopHeaderAlpha(0);
    }

    /**
     * alpha is the 0–255 drawable scale. mutate() stops the change from reaching other views that
     * share the same background drawable state.
     */
    public void setBackgroundAlpha(int alpha) {
        if (this.getBackground() != null) {
            this.getBackground().mutate().setAlpha(alpha);
        }
    }

    /**
     * Works as a threshold, not a fade: 0.5 hides the title (0), while 0.9 shows it at 0.9.
     */
    public void setTitleAlpha(float alpha) {
        if (alpha > .8f) {
            titleView.setAlpha(alpha);
        }else{
            titleView.setAlpha(0);
        }
    }

    /**
     * Swaps between two back icons at the same 0.8 threshold instead of changing transparency.
     */
    public void setImgBackAlpha(float alpha) {
        if (alpha > .8f) {
           backButton.setImageResource(R.drawable.home2_img_back);
        }else {
            backButton.setImageResource(R.drawable.home2_img_back1);
        }
    }

    public void setTopHeaderAlpha(float alpha) {
        if (alpha > .8f) {
            topHeaderImage.setAlpha(alpha);
        }else{
            topHeaderImage.setAlpha(0f);
        }
    }

    /**
     * Returns -1 when the system "status_bar_height" dimension cannot be found.
     */
    private int getStatusBarHeight() {
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
