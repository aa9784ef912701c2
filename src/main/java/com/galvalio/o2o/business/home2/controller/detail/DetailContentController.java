/*
 * Fills the detail page's sliding layout with the article: a title, then either a web fragment or
 * native rich text. Rich text is split into plain runs and #type[payload]# segments, and each part
 * goes to DetailHandleRichTextUtils with the blog parameters and the screen width. Segments whose
 * type contains img start a new TextPage, so later text goes below them. Each bind clears the
 * layout first, so binding again does not duplicate content.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.fragment.RecommendH5Fragment;
import com.galvalio.o2o.business.home2.model.DetailParamsModel;
import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.galvalio.o2o.business.home2.utils.DetailHandleRichTextUtils;
import com.galvalio.o2o.business.home2.view.TextPage;
import com.galvalio.o2o.business.home2.widget.SlidingLinearLayout;
import com.galvalio.o2o.h5.H5Loader;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DetailContentController extends BaseBinder<SlidingLinearLayout, Home2DetailModel> {

    private TextPage contentPage = null;//文章内容页面
    private DetailParamsModel params;
    private FragmentManager fragmentManager;
    private int screenWidth;

    public DetailContentController(DetailParamsModel params, FragmentManager fragmentManager) {
        this.params = params;
        this.fragmentManager = fragmentManager;
        this.screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
    }

    @Override
    public void bindView(SlidingLinearLayout view, Home2DetailModel model) {
        if (view == null || model == null || model.getData() == null) {
            return;
        }

        view.removeAllViews();

        if (model != null && model.getData() != null) {
            addTitle(view, model.getData().title);
            // contentType 2 sends the content through H5Loader.wrapContent into a
            // RecommendH5Fragment; any other value is parsed as rich text.
            if (model.getData().contentType == 2) {
                addH5Content(R.id.layout_detail_container, model.getData().content);
            } else {
                addRichContent(view, model.getData().content);
            }
        }
    }

    private void addTitle(SlidingLinearLayout view, String titleText) {
        TextView title = (TextView) TextView.inflate(view.getContext(), R.layout.home2_detail_title, null);
        title.setText(titleText);
        view.addView(title);
    }

    /**
     * Replaces any fragment in the container with a fresh RecommendH5Fragment; commit is
     * asynchronous, so the fragment appears after this method returns.
     */
    private void addH5Content(@IdRes int id, String url) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString("data", H5Loader.wrapContent(url));

        //是否显示加载进度条
        bundle.putBoolean("showProgrss", false);

        Fragment f = Fragment.instantiate(AppContextHolder.getContext(), RecommendH5Fragment.class.getName(), bundle);
        transaction.replace(id, f);
        transaction.show(f);
        transaction.commit();
    }

    private void addRichContent(SlidingLinearLayout view, String model) {
        contentPage = (TextPage) TextView.inflate(view.getContext(), R.layout.home2_detail_content, null);
        view.addView(contentPage);

        // rich segments are written as #type[payload]#
        Pattern pattern = Pattern.compile("#(.*)\\[(.*)\\]#"); //定义正则表达式
        // Splitting on ]# drops the closer, so each piece is closed again before matching.
        // Example: "a#img[u]#b" gives "a#img[u" and "b". The first becomes "a#img[u]#", which
        // matches type img and payload u, with "a" as leading text. "b]#" does not match, so "b"
        // is rendered as plain text.
        String[] str = model.split("]#");

        if (str.length <= 1 && !model.contains("]#")) {
            renderRichText(view, contentPage, model, "nothing");
        } else {
            boolean hasDeal = false;
            for (int i = 0; i < str.length; i++) {
                hasDeal = false;
                String temp = str[i] + "]#";
                Matcher matcher = pattern.matcher(temp);
                // A piece that starts with the segment splits into two empty strings, and both are
                // trailing, so the array is empty; the length check below covers that.
                String[] txtStrObjects = pattern.split(temp);

                // The only ]# in a piece is the one appended at its end, so this loop finds at
                // most one match.
                while (matcher.find()) {
                    hasDeal = true;
                    String messageType = matcher.group(1);//'#'和'['之间的值
                    String phrase = matcher.group(2);//'['和']'之间的值
                    if (txtStrObjects.length > 0) {
                        renderRichText(view, contentPage, txtStrObjects[0], "nothing");
                    }

                    renderRichText(view, contentPage, messageType, phrase);

                    if (messageType.contains("img")) {
                        contentPage = (TextPage) TextView.inflate(view.getContext(), R.layout.home2_detail_content, null);
                        view.addView(contentPage);
                    }
                }

                if (!hasDeal) {
                    renderRichText(view, contentPage, str[i], "nothing");
                }
            }
        }
    }

    /**
     * Exceptions from the rich-text helper are printed and swallowed, so only the failing part is
     * skipped and rendering goes on.
     */
    private void renderRichText(SlidingLinearLayout ll, final TextView textView, String model, String phrase) {
        try {
            DetailHandleRichTextUtils.appendRichText(ll, textView, model, phrase, params.blogId, params.blogType, params.blogCategory, params.originChannel, screenWidth);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
