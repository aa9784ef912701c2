package com.galvalio.o2o.business.home2.controller.detail;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.galvalio.o2o.business.home2.view.detail.DetailBottomContentView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * @Title: 文章底部区域视图绑定
 */

public class BottomContentViewController extends BaseBinder<DetailBottomContentView, Home2DetailModel> {

    /**
     * This is set in the constructor and read by the tip-off listener when it is clicked.
     */
    String articleId;

    public BottomContentViewController(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public void bind(DetailBottomContentView view, Home2DetailModel model) {
        // A null view or model skips binding, but model.getData() must be non-null because it is
        // dereferenced without a check.
        if (view == null || model == null) {
            return;
        }
        if (TextUtils.isEmpty(model.getData().publishDate)) {
            view.getTvPublishDate().setVisibility(View.GONE);
        } else {
            view.getTvPublishDate().setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(model.getData().originAuthor)) {
            view.getTvAuthor().setVisibility(View.GONE);
        } else {
            view.getTvAuthor().setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(model.getData().originChannel)) {
            view.getTvSource().setVisibility(View.GONE);
        } else {
            view.getTvSource().setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(model.getData().copyrights)) {
            view.getCopyrightLayout().setVisibility(View.GONE);
            view.getDisclaimerLayout().setVisibility(View.VISIBLE);
        } else {
            view.getCopyrightLayout().setVisibility(View.VISIBLE);
            view.getDisclaimerLayout().setVisibility(View.GONE);
        }
        // The texts are set even for hidden lines, so an empty field still formats into a hidden
        // label.
        view.getTvPublishDate().setText(ResourceUtils.getString(R.string.text_publish_date, new Object[]{model.getData().publishDate}));
        view.getTvAuthor().setText(ResourceUtils.getString(R.string.text_author, new Object[]{model.getData().originAuthor}));
        view.getTvSource().setText(ResourceUtils.getString(R.string.text_source, new Object[]{model.getData().originChannel}));
        view.getTvCopyright().setText(model.getData().copyrights);
        // The read count is hidden when it is empty or exactly "0", and INVISIBLE keeps its space
        // in the layout. For example, "0" hides the count while "00" shows it.
        if (TextUtils.isEmpty(model.getData().readTotal) || "0".equals(model.getData().readTotal)) {
            view.getTvReadNum().setVisibility(View.INVISIBLE);
        } else {
            view.getTvReadNum().setVisibility(View.VISIBLE);
            view.getTvReadNum().setText(ResourceUtils.getString(R.string.x_read_num, new Object[]{model.getData().readTotal}));
        }
        view.getTvTipOff().setOnClickListener(new BottomContentViewController$1(this));
    }
}
