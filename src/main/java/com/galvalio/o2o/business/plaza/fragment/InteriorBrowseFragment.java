package com.galvalio.o2o.business.plaza.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the plaza pictures passed in the "images" argument, one full-size picture a page.
 */
public class InteriorBrowseFragment extends BaseFragment {

    private final List<AdvertisePlanModel> images = new ArrayList<AdvertisePlanModel>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onParseArgs(Bundle args) {
        Object list = args.getSerializable("images");
        if (list instanceof List) {
            images.addAll((List<AdvertisePlanModel>) list);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager is built in code; there is no layout file.
        ViewPager pager = new ViewPager(inflater.getContext());
        pager.setBackgroundColor(Color.BLACK);
        mContentView = pager;
        mIsInflated = true;
        onInflated(pager, savedInstanceState);
        return pager;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        ((ViewPager) contentView).setAdapter(new ImagePagerAdapter(images));
    }

    static class ImagePagerAdapter extends PagerAdapter {

        private final List<AdvertisePlanModel> images;

        ImagePagerAdapter(List<AdvertisePlanModel> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GalvalioImageView imageView = new GalvalioImageView(container.getContext());
            imageView.loadImage(images.get(position).getImage());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
