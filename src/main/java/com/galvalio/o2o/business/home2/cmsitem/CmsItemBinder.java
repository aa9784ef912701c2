/*
 * Fills a category row from the model's article: title, creation time and read count go into text
 * views. A click listener is attached that routes to the article's href. The cover image is sized
 * from the screen width and loaded from a URL built from the image's name and dimensions.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import android.widget.LinearLayout;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.classify.CategoryItemModel;
import com.galvalio.o2o.business.home2.view.classify.CmsItemView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseBinder;

public class CmsItemBinder extends BaseBinder<CmsItemView, CategoryItemModel> {
	/**
	 * Screen width in pixels, read once when the binder is constructed and reused for every bind.
	 */
	private int itemWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext());

	@Override
	public void bind(CmsItemView view, CategoryItemModel model) {
		// A null view, model or article leaves the view showing whatever it was last bound with.
		if (view == null || model == null) {
			return;
		}

		CategoryItemModel.Article article = model.article;
		if (article == null) {
			return;
		}

		view.getTvShowText().setText(article.title);
		view.getTvDate().setText(article.createTime);
		view.getTvReadNum().setText(article.readTotal);

		// 设置点击事件
		try {
			view.getView().setOnClickListener(
					new CmsItemClickListener(this, model));

			// 根据宽度设置最佳高度，并对控件进行必要的设置
			int width = itemWidth * 3 / 7;
			// The image is 3/7 of the screen wide, with its height at 0.5625 of that width. On a
			// 1080-pixel screen, integer division gives 1080*3/7 = 462, and 462*0.5625 = 259.875
			// truncates to 259. The MATCH_PARENT height passed here is overwritten two lines down.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					width, LinearLayout.LayoutParams.MATCH_PARENT);
			lp.height = (int) (width * 0.5625);
			view.getImageView().setLayoutParams(lp);

			String imageUrl = ImageUtils.convertImageMD5ToUrl(
					article.img.name, article.img.width,
					article.img.height);
			view.getImageView().loadImageWithDefault(imageUrl, R.drawable.home_image_default);

		} catch (Exception e) {
			// Any exception, such as one from reading a null img on the article, is only logged.
			// The click listener is set before the image steps, so it stays attached when they
			// fail.
			e.printStackTrace();
		}
	}
}
