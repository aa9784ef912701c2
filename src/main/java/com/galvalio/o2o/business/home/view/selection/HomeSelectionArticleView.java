/*
 * A selection card showing a more entry and two article slots, each with a cover image, title,
 * author avatar and name, an eye icon and an involvement count. Once the card is inflated from its
 * layout, onFinishInflate caches each child view, and the getters hand them to callers, which fill
 * in the content themselves. Until onFinishInflate runs, every getter apart from getView returns
 * null. getView returns the card itself for the ViewProvider contract.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class HomeSelectionArticleView extends RelativeLayout implements ViewProvider {

	private LinearLayout moreLayout;

	private LinearLayout article1Layout;

	private GalvalioImageView article1Image;

	private TextView article1Title;

	private GalvalioImageView article1AuthorImage;

	private TextView article1AuthorName;

	private ImageView article1Eyes;

	private TextView article1InvolveNum;

	private LinearLayout article2Layout;

	private GalvalioImageView article2Image;

	private TextView article2Title;

	private GalvalioImageView article2AuthorImage;

	private TextView article2AuthorName;

	private ImageView article2Eyes;

	private TextView article2InvolveNum;


	public HomeSelectionArticleView(Context context) {
		super(context);
	}

	public HomeSelectionArticleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeSelectionArticleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The cast holds only if the layout's root element is this class, and the fields below are
	 * looked up inside that layout.
	 */
	public static HomeSelectionArticleView inflate(Context context) {
		return (HomeSelectionArticleView) ViewInflater.inflate(
				context,
				R.layout.home_selection_article_view);
	}

	/**
	 * Children exist only once inflation finishes, so the lookups happen here rather than in the
	 * constructors; an id absent from the layout leaves its field, and its getter, null.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		moreLayout = (LinearLayout)findViewById(R.id.home_selection_article_more);
		// Slot one: container, cover image, title, author avatar and name, eye icon and count, all
		// with ids ending in 1.
		article1Layout = (LinearLayout) findViewById(R.id.ll_article1);
		article1Image = (GalvalioImageView)findViewById(R.id.iv_article1);
		article1Title = (TextView)findViewById(R.id.tv_article_title1);
		article1AuthorImage = (GalvalioImageView)findViewById(R.id.author_iv1);
		article1AuthorName = (TextView)findViewById(R.id.author_tv_name1);
		article1Eyes = (ImageView) findViewById(R.id.tv_eyes1);
		article1InvolveNum = (TextView) findViewById(R.id.tv_article_involve_num1);

		// Slot two repeats the same views under ids ending in 2, so the two sets of ids must stay
		// in step in the layout.
		article2Layout = (LinearLayout)findViewById(R.id.ll_article2);
		article2Image = (GalvalioImageView)findViewById(R.id.iv_article2);
		article2Title = (TextView)findViewById(R.id.tv_article_title2);
		article2AuthorImage = (GalvalioImageView)findViewById(R.id.author_iv2);
		article2AuthorName = (TextView)findViewById(R.id.author_tv_name2);
		article2Eyes = (ImageView) findViewById(R.id.tv_eyes2);
		article2InvolveNum = (TextView) findViewById(R.id.tv_article_involve_num2);
	}

	public LinearLayout getHomeSelectionArticleMore(){
		return moreLayout;
	}

	/**
	 * Getters come in matching pairs for slot 1 and slot 2 and return the cached views themselves.
	 */
	public LinearLayout getLlArticle1() {
		return article1Layout;
	}

	public GalvalioImageView getIvArticle1() {
		return article1Image;
	}

	public TextView getTvArticleTitle1() {
		return article1Title;
	}

	public GalvalioImageView getAuthorIv1() {
		return article1AuthorImage;
	}

	public TextView getAuthorTvName1() {
		return article1AuthorName;
	}

	public ImageView getTvEyes1() {
		return article1Eyes;
	}

	public TextView getTvArticleInvolveNum1() {
		return article1InvolveNum;
	}

	public LinearLayout getLlArticle2() {
		return article2Layout;
	}

	public GalvalioImageView getIvArticle2() {
		return article2Image;
	}

	public TextView getTvArticleTitle2() {
		return article2Title;
	}

	public GalvalioImageView getAuthorIv2() {
		return article2AuthorImage;
	}

	public TextView getAuthorTvName2() {
		return article2AuthorName;
	}

	public ImageView getTvEyes2() {
		return article2Eyes;
	}

	public TextView getTvArticleInvolveNum2() {
		return article2InvolveNum;
	}


	/**
	 * Returns the card itself, so a ViewProvider caller adds this view directly.
	 */
	@Override
	public View getView() {
		return this;
	}
}
