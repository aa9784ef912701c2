package com.galvalio.o2o.business.shopping.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture gallery of GalleryActivity. The pictures come as image-server md5s in
 * "extra_md5", separated by commas, and the gallery opens at "extra_index". The page text shows
 * "position/count".
 */
public class GalleryFragment extends BaseFragment {

    private final List<String> md5List = new ArrayList<String>();
    private int initialIndex;
    private ViewPager viewPager;
    private TextView indexView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shopping_gallery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        md5List.clear();
        Bundle args = getArguments();
        if (args != null) {
            String md5s = args.getString("extra_md5");
            if (!TextUtils.isEmpty(md5s)) {
                for (String md5 : md5s.split(",")) {
                    if (!TextUtils.isEmpty(md5.trim())) {
                        md5List.add(md5.trim());
                    }
                }
            }
            initialIndex = args.getInt("extra_index", 0);
        }
        if (initialIndex < 0 || initialIndex >= md5List.size()) {
            initialIndex = 0;
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        viewPager = (ViewPager) contentView.findViewById(R.id.view_pager);
        indexView = (TextView) contentView.findViewById(R.id.tv_gallery_index);
        viewPager.setAdapter(new GalleryAdapter(md5List));
        viewPager.addOnPageChangeListener(new IndexListener(this));
        viewPager.setCurrentItem(initialIndex, false);
        showIndex(initialIndex);
    }

    void showIndex(int position) {
        if (indexView == null) {
            return;
        }
        if (md5List.isEmpty()) {
            indexView.setText("");
        } else {
            indexView.setText((position + 1) + "/" + md5List.size());
        }
    }

    /**
     * Keeps the page text in step with the shown picture.
     */
    static class IndexListener extends ViewPager.SimpleOnPageChangeListener {
        private final GalleryFragment fragment;

        IndexListener(GalleryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageSelected(int position) {
            fragment.showIndex(position);
        }
    }

    /**
     * One full-size picture per page, loaded from its md5.
     */
    static class GalleryAdapter extends PagerAdapter {
        private final List<String> md5List;

        GalleryAdapter(List<String> md5List) {
            this.md5List = md5List;
        }

        @Override
        public int getCount() {
            return md5List.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GalvalioImageView imageView = new GalvalioImageView(container.getContext());
            imageView.loadImageByMd5(md5List.get(position));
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
