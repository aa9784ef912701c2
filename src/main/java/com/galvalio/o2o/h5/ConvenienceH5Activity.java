/*
 * Shows a web page through a ConvenienceH5Fragment built from the intent extras. launch packs the
 * url, title and an optional RightViewCreator into the intent, then either starts it directly or
 * hands it to the account manager to start after login. The creator builds a scan icon whose click
 * listener receives the merchant and store ids. That icon is kept in a static field, so
 * getRightViewIcon returns the icon most recently built by any instance.
 */
package com.galvalio.o2o.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;

/**
 * Web页
 */
public class ConvenienceH5Activity extends ShadowH5Activity {

    /**
     * Static and shared by all instances: getCustomView overwrites it and getRightViewIcon reads
     * it.
     */
    private static ImageView rightViewIcon;

    @Override
    public BaseFragment createFragment() {
        // The intent extras become the fragment arguments, which carries the "url", "title" and
        // "right_view_creator" keys over to the fragment.
        return (ConvenienceH5Fragment) Fragment.instantiate(this, ConvenienceH5Fragment.class.getName(),
                getIntent().getExtras());
    }

    public static void launch(Context context, String url, boolean needLogin, String title,
                              RightViewCreator creator) {
        Intent intent = new Intent(context, ConvenienceH5Activity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (creator != null) {
            intent.putExtra("right_view_creator", creator);
        }
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }

        // With needLogin set, the account manager receives the prepared intent instead of it being
        // started here.
        if (needLogin) {
            // 登录 ，然后跳转
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void launchWithoutLogin(Context context, String url, RightViewCreator creator) {
        // The empty title means no title extra is put.
        launch(context, url, false, "", creator);
    }

    public static class RightViewCreator extends H5Activity.RightViewCreator {

        private String mMerchantId;

        private int mStoreId;

        public RightViewCreator(String merchantId, int storeId) {
            mMerchantId = merchantId;

            mStoreId = storeId;
        }

        @Override
        public int describeContents() {
            return 0;
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public RightViewCreator(Parcel parcel) {

        }

        /**
         * Parcelable requires this so the creator can be rebuilt from the intent extras.
         */
        public static final Parcelable.Creator<RightViewCreator> CREATOR = new Parcelable.Creator<RightViewCreator>() {

            @Override
            public RightViewCreator[] newArray(int size) {
                return new RightViewCreator[size];
            }

            @Override
            public RightViewCreator createFromParcel(Parcel source) {
                return new RightViewCreator(source);
            }
        };

        @Override
        public View getCustomView(Context context) {

            // Each call builds a new icon, adds only right padding equal to the default horizontal
            // margin, and replaces the shared field.
            rightViewIcon = new ImageView(context);
            rightViewIcon.setImageResource(R.drawable.icon_codescanner_tran);
            rightViewIcon.setPadding(
                    0,
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin),
                    0);

            rightViewIcon.setOnClickListener(new ConvenienceRightViewClickListener(mMerchantId, mStoreId));

            return rightViewIcon;

        }
    }

    public ImageView getRightViewIcon() {
        return rightViewIcon;
    }

    @Override
    protected CustomTitleView createTitleView() {
        titleView = CommonTitleView.create(this);
        setBackIcon(R.drawable.home_base_title_back_shadow); 
        // The title starts with no right views.
        titleView.setRightViews(null, null);
        return titleView;
    }
}
