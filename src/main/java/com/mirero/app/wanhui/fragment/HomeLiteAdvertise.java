/*
 * Runs the ad pager of the lite home screen, loading PlazaLiteAdvertiseModel responses through the
 * AbstractAdvertise base into a looping pager with a circle indicator. It keeps two banner areas
 * in step. When the base asks for the ad banner, the top container fl_banner_container is shown
 * and the bottom container fl_banner_container2 is hidden; when the base asks to hide it, the
 * reverse happens. A successful plaza change shows the bottom banner.
 */
package com.mirero.app.wanhui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.list.PlazaLiteAdvertiseModel;
import com.mirero.app.wanhui.utils.EmptyBitmapProcessor;
import com.mirero.sdk.image.display.BitmapDisplayerImpl;
import com.mirero.sdk.image.display.DisplayAnim;
import com.mirero.sdk.image.display.DisplayShape;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.model.AbstractModel;
import com.mirero.uicomp.widget.pageindicator.CirclePageIndicator;
import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;

public class HomeLiteAdvertise extends AbstractAdvertise<PlazaLiteAdvertiseModel.Response> {

    protected FrameLayout mBottomBannerContainer;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // After the base setup, views are found in the activity's decor view, and null is returned
        // because nothing is inflated here.
        super.onCreateFragmentView(inflater, container, savedInstanceState);

        View stubView = getActivity().getWindow().getDecorView();

        // 不需要分页
        mPageSize = 100;

        mViewPager = (LoopViewPager) stubView.findViewById(R.id.viewpager);
        mIndicator = (CirclePageIndicator) stubView.findViewById(R.id.indicator);
        mAdapter = new AdvertiseAdapter(getActivity(), null, false);
        mCursorAdapterImpl = mAdapter;

        mIndicator.setSnap(true);
        mIndicator.setOnPageChangeListener(this);

        mBottomBannerContainer = (FrameLayout) stubView.findViewById(R.id.fl_banner_container2);

        return null;
    }

    public void onEvent(PlazaLiteAdvertiseModel.Response event) {
        handleProviderResponse(event);
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return PlazaLiteAdvertiseModel.class;
    }

    @Override
    protected void onAdClickEvent() {
        MobclickAgent.onEvent(getActivity(), "JHOME_AD");
    }

    public void loadData() {
        // Public entry point, called by HomeLite: always requests an update, never an append,
        // remove-all or database-only load.
        loadData(true, false, false, false);
    }

    @Override
    protected DisplayImageOptions getAdapterDisplayImageOptions() {
        // Rounded corners use the default_rounded_corner_radius dimension with no display
        // animation. RGB_565 stores 2 bytes per pixel instead of 4, and both the memory and disc
        // caches are on.
        BitmapDisplayerImpl displayer = new BitmapDisplayerImpl(DisplayShape.ROUND, DisplayAnim.NONE, 0);
        displayer.setRoundPixels(getResources().getDimensionPixelSize(R.dimen.default_rounded_corner_radius));
        return new DisplayImageOptions.Builder().displayer(displayer)
                .showImageOnLoading(R.drawable.default_photo_adverse_round_small_layer)
                .showImageForEmptyUri(R.drawable.default_photo_adverse_round_small_layer).cacheInMemory(true)
                .cacheOnDisc(true).postProcessor(new EmptyBitmapProcessor()).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    protected void showAdvertiseBanner(boolean display) {
        // Skips all work once the activity is gone, since both containers are looked up through
        // its window.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Looked up lazily here when the field is still null.
        if (mBannerContainer == null) {
            mBannerContainer = (FrameLayout) getActivity().getWindow().getDecorView()
                    .findViewById(R.id.fl_banner_container);
        }
        if (mBannerContainer != null) {
            if (display) {
                mBannerContainer.setVisibility(View.VISIBLE);
            } else {
                mBannerContainer.setVisibility(View.GONE);
            }
        }

        // The bottom banner always takes the opposite state, so only one of the two is visible:
        // display true shows the top banner and hides the bottom one.
        showBottomBanner(!display);
    }

    private void showBottomBanner(boolean display) {
        // Resolved lazily the same way as the top container, for the case where the field is still
        // null.
        if (mBottomBannerContainer == null) {
            mBottomBannerContainer = (FrameLayout) getActivity().getWindow().getDecorView()
                    .findViewById(R.id.fl_banner_container2);
        }
        if (mBottomBannerContainer != null) {
            if (display) {
                mBottomBannerContainer.setVisibility(View.VISIBLE);
            } else {
                mBottomBannerContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPlazaChangedSuccess() {
        showBottomBanner(true);
    }
}
