/*
 * Binds a live-stream topic model to its card. It sets the title, a cover image sized from the
 * screen width, comma-separated tag labels, a click listener and an exposure event on each bind. A
 * null model returns before anything is touched.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendLiveListModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.galvalio.o2o.business.home.view.recommend.RecommendLiveListView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;

public class RecommendLiveListController implements ItemBinder<RecommendLiveListView, RecommendLiveListModel> {

    @Override
    public void bind(final RecommendLiveListView view, final RecommendLiveListModel data) {
        if (data == null) {
            return;
        }
        view.getLiveListItemTitle().setText(data.getTitle());
        GalvalioImageView recommendImage = view.getRecommendImageView();
        LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) recommendImage.getLayoutParams();
        // image height is 35% of the screen width less 30dp
        mlp.height = (int) ((ScreenUtils.getScreenWidth(view.getContext()) - ScreenUtils.dpToPx(30)) * 0.35);
        // Setting the params back applies the height. For example, if dpToPx(30) is 90 on a
        // 1080px-wide screen, (1080 - 90) * 0.35 = 346.5, which truncates to 346.
        recommendImage.setLayoutParams(mlp);
        recommendImage.loadImage(data.getPic());
        setLiveTags(view, data.getLiveTags());
        view.setOnClickListener(new RecommendLiveListController$1(this, data));
        HomeTrackUtils.trackDiscoverTvSubjectExposure("" + data.getPosition(), data.getId());
    }

    /**
     * Clears old labels on every call, and null or empty tags leave the container empty. Otherwise
     * it adds one label per split piece: "hot,new" gives two, and because split drops trailing
     * empty pieces, "a,b," also gives two.
     */
    public void setLiveTags(RecommendLiveListView view, String tags) {
        view.getLiveLabelContainer().removeAllViews();
        if (!TextUtils.isEmpty(tags)) {
            String[] tagArray = tags.split(",");
            for (int i = 0; i < tagArray.length; i++) {
                LabelTextView textView = new LabelTextView(view.getContext());
                textView.setText(tagArray[i]);
                textView.setTextSize(10);
                textView.setLabelColor(view.getResources().getColor(R.color.recommend_tag_color));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only labels after the first get the 5dp left margin.
                if (i != 0) {
                    layoutParams.setMargins(ScreenUtils.dpToPx(5), 0, 0, 0);
                }
                view.getLiveLabelContainer().addView(textView, layoutParams);
            }
        }
    }
}
