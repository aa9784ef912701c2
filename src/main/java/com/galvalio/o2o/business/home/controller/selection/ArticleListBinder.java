/*
 * Fills a two-article selection card from the model's first two items. For each item it logs an
 * exposure and shows the author avatar, cover, nickname, title and a view count. It also sets a
 * click handler that logs the click and opens the article detail page. Items beyond the second are
 * ignored, and the more entry is always hidden.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.click.NoDoubleClickListener;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionArticleModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionArticleView;
import com.galvalio.o2o.business.home2.activity.RecommendDetailActivity;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

public class ArticleListBinder extends BaseBinder<HomeSelectionArticleView, HomeSelectionArticleModel> {
    @Override
    public void bind(final HomeSelectionArticleView view, final HomeSelectionArticleModel articleModel) {
        if (articleModel == null || CollectionUtils.isEmpty(articleModel.getItems())) {
            return;
        }
        // With fewer than two items the view is left untouched, since both slots below read items
        // 0 and 1 without further checks.
        if (articleModel.getItems().size() < 2) return;

        // Exposure is logged on every bind, tagged "share" with the card's position rather than
        // the item index.
        HomeTrackUtils.trackEssayExposure("share", articleModel.getItems().get(0).getId(), articleModel.getPosition());
        view.getAuthorIv1().loadImage(articleModel.getItems().get(0).getHead_icon(), R.drawable.profile_headshot_man);


        view.getIvArticle1().setImageUrl(articleModel.getItems().get(0).getImg());

        view.getAuthorTvName1().setText(articleModel.getItems().get(0).getNick_name());
        view.getTvArticleTitle1().setText(articleModel.getItems().get(0).getTitle());

        // A zero view count hides both the eye icon and the number. Above 9999 the text is capped,
        // so 12000 shows "9999+" while 523 shows "523".
        if (articleModel.getItems().get(0).getPv() == 0) {
            view.getTvEyes1().setVisibility(View.GONE);
            view.getTvArticleInvolveNum1().setVisibility(View.GONE);
        } else {
            if (articleModel.getItems().get(0).getPv() > 9999) {
                view.getTvArticleInvolveNum1().setText("9999+");
            } else {
                view.getTvArticleInvolveNum1().setText(String.valueOf(articleModel.getItems().get(0).getPv()));
            }
            // Visibility is set back explicitly so a view last bound with a zero count shows the
            // count again.
            view.getTvEyes1().setVisibility(View.VISIBLE);
            view.getTvArticleInvolveNum1().setVisibility(View.VISIBLE);
        }

        view.getLlArticle1().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Here tracking runs before the launch, while the second slot launches first and
                // tracks after.
                HomeTrackUtils.trackEssayClick("share", articleModel.getItems().get(0).getId(), articleModel.getPosition());
                RecommendDetailActivity.launch(v.getContext(), articleModel.getItems().get(0).getId());
            }
        });

        HomeTrackUtils.trackEssayExposure("share", articleModel.getItems().get(1).getId(), articleModel.getPosition());
        view.getAuthorIv2().loadImage(articleModel.getItems().get(1).getHead_icon(), R.drawable.profile_headshot_man);


        view.getIvArticle2().setImageUrl(articleModel.getItems().get(1).getImg());

        view.getAuthorTvName2().setText(articleModel.getItems().get(1).getNick_name());
        view.getTvArticleTitle2().setText(articleModel.getItems().get(1).getTitle());

        if (articleModel.getItems().get(1).getPv() == 0) {
            view.getTvEyes2().setVisibility(View.GONE);
            view.getTvArticleInvolveNum2().setVisibility(View.GONE);
        } else {
            // Same cap as the first slot: counts over 9999 read "9999+".
            if (articleModel.getItems().get(1).getPv() > 9999) {
                view.getTvArticleInvolveNum2().setText("9999+");
            } else {
                view.getTvArticleInvolveNum2().setText(String.valueOf(articleModel.getItems().get(1).getPv()));
            }
            view.getTvEyes2().setVisibility(View.VISIBLE);
            view.getTvArticleInvolveNum2().setVisibility(View.VISIBLE);
        }

        view.getLlArticle2().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                RecommendDetailActivity.launch(v.getContext(), articleModel.getItems().get(1).getId());
                HomeTrackUtils.trackEssayClick("share", articleModel.getItems().get(1).getId(), articleModel.getPosition());
            }
        });

        // This is hidden on every bind, so this binder never shows the more entry.
        view.getHomeSelectionArticleMore().setVisibility(View.GONE);
    }
}
