/*
 * Builds one tag image page per image model once the image pager has been laid out and its width
 * is known. For each entry it creates a page view, wires tag clicks and page clicks to the
 * package's listener classes, sets the pins and the image URL, and stores a page height in the
 * fragment's imageHeights. Each height follows the image's aspect ratio at the pager width, with
 * 600 px as the floor. It reads and writes fragment fields directly, so tagImageViews and
 * imageHeights must already be allocated to the size of the image list.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.model.Img;
import com.galvalio.o2o.business.home2.view.TagImageViewNoFilter;

import java.util.List;

class ImagePagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RecommendDetailFragment fragment;

    final List images;

    ImagePagerLayoutListener(RecommendDetailFragment fragment, List images) {
        this.fragment = fragment;
        this.images = images;
    }

    @Override
    public void onGlobalLayout() {
        for (int i = 0; i < images.size(); i++) {
            final TagImageViewNoFilter tagImageViewNoFilter = new TagImageViewNoFilter(fragment.getContext());
            Img img = ((ImageWithTagsModel) images.get(i)).getImg();
            tagImageViewNoFilter.setTagGroupClickListener(new TagGroupClickListener(this, tagImageViewNoFilter));
            tagImageViewNoFilter.setOnClickListener(new ImageClickListener(this, tagImageViewNoFilter));
            if (images.get(i) != null && ((ImageWithTagsModel)images.get(i)).getPins() != null) {
                tagImageViewNoFilter.setTagList(((ImageWithTagsModel)images.get(i)).getPins());
            }
            fragment.tagImageViews.add(tagImageViewNoFilter);
            // Missing images or a zero width or height fall back to 600 px.
            if (((ImageWithTagsModel) images.get(i)).getImg() != null && ((ImageWithTagsModel) images.get(i)).getImg().getWidth() != 0
                    && ((ImageWithTagsModel) images.get(i)).getImg().getHeight() != 0) {
                // Example: a 1080 × 720 image on a 720 px pager gives ratio 1.5 and height 480,
                // raised to 600; a 720 × 1440 image on a 1080 px pager gives ratio 0.5 and height
                // 2160.
                int pagerWidth = fragment.imagePager.getWidth();
                try {
                    float ratio = ((float) ((ImageWithTagsModel) images.get(i)).getImg().getWidth()) / ((ImageWithTagsModel) images.get(i)).getImg().getHeight();
                    fragment.imageHeights[i] = (int) (pagerWidth / ratio);
                } catch (Exception e) {
                    fragment.imageHeights[i] = 600;
                }
                // never lower than the default height
                if (fragment.imageHeights[i] == 0 || fragment.imageHeights[i] < 600) {
                    fragment.imageHeights[i] = 600;
                }
            } else {
                fragment.imageHeights[i] = 600;
            }
            if (img != null) {
                String imgUrl = ImageUtils.convertImageMD5ToUrl(img.getName(), img.getWidth(), img.getHeight()) ;
                tagImageViewNoFilter.setImageUrl(imgUrl);
            }
        }
        // Pages are added to the list before the adapter is notified, so the pager sees every page
        // in one refresh.
        fragment.pagerAdapter.notifyDataSetChanged();
        // Unregisters after the first run so pages are not created again on later layouts;
        // removeOnGlobalLayoutListener exists from API 16, older versions only have
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.imagePager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.imagePager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // The pager starts at the first page's height; the fragment's page-change listener adjusts
        // it while swiping.
        if (fragment.imageHeights != null && fragment.imageHeights.length > 0) {
            ViewGroup.LayoutParams params = fragment.imagePager.getLayoutParams();
            params.height = fragment.imageHeights[0];
            fragment.imagePager.setLayoutParams(params);
        }
        fragment.scrollView.scrollTo(0, 0);
    }


}
