package com.galvalio.o2o.business.goods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.goods.fragment.GoodsDetailH5Fragment;
import com.galvalio.o2o.h5.ShadowH5Activity;

/**
 * Goods detail H5 page. The title bar starts transparent and is faded in by the fragment while
 * the page scrolls; it carries the page's share button and a native like button.
 */
public class GoodsDetailH5Activity extends ShadowH5Activity {

    private ImageView likeButton;
    private ImageView shareButton;

    /**
     * Opens the goods detail page at url (the page reads goodsCode, plazaId and storeId from it).
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, GoodsDetailH5Activity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        context.startActivity(intent);
    }

    @Override
    public BaseFragment createFragment() {
        return (GoodsDetailH5Fragment) Fragment.instantiate(this, GoodsDetailH5Fragment.class.getName(),
                getIntent().getExtras());
    }

    @Override
    protected CustomTitleView createTitleView() {
        CustomTitleView view = super.createTitleView();
        likeButton = new ImageView(this);
        likeButton.setImageResource(R.drawable.icon_native_like);
        shareButton = new ImageView(this);
        shareButton.setImageResource(R.drawable.home_base_title_share_shadow);
        titleView.setRightViews(shareButton, likeButton);
        return view;
    }

    /**
     * The page hands over its share view here; it takes the share button's place, and the like
     * button stays beside it.
     */
    @Override
    public void setRightTitleView(View view) {
        if (titleView == null) {
            super.setRightTitleView(view);
            return;
        }
        if (view instanceof ImageView) {
            shareButton = (ImageView) view;
        }
        titleView.setRightViews(view, likeButton);
    }

    public ImageView getShareButton() {
        return shareButton;
    }

    public ImageView getLikeButton() {
        return likeButton;
    }

    /** 0 is transparent, 255 opaque. */
    public void setTitleBarBackgroundAlpha(int alpha) {
        setBackgroundAlpha(alpha);
    }
}
