/*
 * Fills one ContributionSayListItemView row from a SayInfo: main image, text, month label, like
 * and reply counts, time, and an optional linked article with a sized thumbnail. Image data
 * arrives as strings. The main image is a comma-separated URL list read by firstImageUrl; the
 * article image is a JSON array of SBImg decoded by parseFirstImage. When a field is empty or
 * cannot be parsed, the matching image view is hidden. The last step attaches two click listeners
 * that carry the model, one on the content block and one on the article block.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.business.mycontribution.model.SayInfo;
import com.galvalio.o2o.business.mycontribution.view.ContributionSayListItemView;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ContributionSayListController extends BaseBinder<ContributionSayListItemView, SayInfo> {

    @Override
    public void bindItem(ContributionSayListItemView view, final SayInfo model) {
        if (model == null) {
            return;
        }
        // An empty result hides the image instead of loading a blank URL.
        String imgUrl = firstImageUrl(model.getImg());
        if (TextUtils.isEmpty(imgUrl)) {
            view.getIv_img().setVisibility(View.GONE);
        } else {
            view.getIv_img().setVisibility(View.VISIBLE);
            view.getIv_img().loadImage(imgUrl);
        }

        view.getTv_content().setText(emptyIfNull(model.getContent()));
        if (model.isShowMonth()) {
            view.getTv_month().setVisibility(View.VISIBLE);
            view.getTv_month().setText(model.getMonth());
        } else {
            view.getTv_month().setVisibility(View.GONE);
        }

        // Missing counts show "0" rather than an empty label.
        view.getTv_upNum().setText(orZeroIfEmpty(model.getUpNum()));
        view.getTv_replyNum().setText(orZeroIfEmpty(model.getReplyNum()));
        view.getTv_time().setText(model.getCreateTsFormat());

        // The article block shows only when an article exists and has a non-empty title; its click
        // listener is still attached below.
        if (model.getArticles() == null || TextUtils.isEmpty(model.getArticles().getTitle())) {
            view.getLl_article().setVisibility(View.GONE);
        } else {
            view.getLl_article().setVisibility(View.VISIBLE);
            view.getTv_articleName().setText(emptyIfNull(model.getArticles().getTitle()));

            SBImg sbImg = parseFirstImage(model.getArticles().getImg());
            if (sbImg == null) {
                view.getIv_articleImg().setVisibility(View.GONE);
            } else {
                view.getIv_articleImg().setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getIv_articleImg()
                        .getLayoutParams();
                // Height is fixed at 38dp and width follows the image's aspect ratio.
                layoutParams.height = ScreenUtils.dipToPx(view.getContext(), 38.0F);
                if (sbImg.height != 0) {
                    // Example: a 200x100 image with the height at 114px gives width 200*114/100 =
                    // 228px; integer division truncates. A zero height skips the resize, so the
                    // view keeps its old width.
                    layoutParams.width = sbImg.width * layoutParams.height / sbImg.height;
                    view.getIv_articleImg().setLayoutParams(layoutParams);
                }
                view.getIv_articleImg().loadImage(sbImg.name);
            }
        }

        // Fresh listeners on every bind, so a reused row always routes to the model it currently
        // shows.
        view.getLl_content().setOnClickListener(new ContributionSayListController$1(this, model));
        view.getLl_article().setOnClickListener(new ContributionSayListController$2(this, model));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so null becomes "".
     */
    private String emptyIfNull(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }

    private String orZeroIfEmpty(String s) {
        if (TextUtils.isEmpty(s)) {
            return "0";
        } else {
            return s;
        }
    }

    // Picks the first non-empty entry of a comma-separated image list.
    private String firstImageUrl(String img) {
        String url = "";
        try {
            if (TextUtils.isEmpty(img)) {
                return url;
            }

            url = img;
            if (img.contains(",")) {
                String[] urls = img.split(",");
                // Example: "a.jpg,b.jpg" gives a.jpg and ",b.jpg" gives b.jpg. Input with no
                // usable entry makes the indexing throw, and the catch returns "".
                if (TextUtils.isEmpty(urls[0])) {
                    url = urls[1];
                } else {
                    url = urls[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            url = "";
        }
        return url;
    }

    /**
     * Decodes a JSON array of SBImg with Gson and returns its first element. Empty input, an empty
     * array or a parse error returns null, which hides the article image.
     */
    private SBImg parseFirstImage(String img) {
        if (!TextUtils.isEmpty(img)) {
            try {
                Type type = new TypeToken<ArrayList<SBImg>>() {
                }.getType();
                List<SBImg> imgList = GsonProvider.getGson().fromJson(img, type);
                if (!CollectionUtils.isEmpty(imgList)) {
                    return imgList.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Gson target for one article image: name is loaded as the image source, and width and height
     * set the ratio.
     */
    public static class SBImg implements BaseModel, Serializable {
        public String name;
        public int width;
        public int height;
    }

}
