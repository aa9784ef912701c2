/*
 * Shows one plaza in a list: its picture, name, address, optional distance, a single line of
 * service tags, and up to four summary rows for an activity, a film, a brand and a limited offer.
 * A view is created by inflate, onFinishInflate caches its children, and bindItem then fills them
 * from a StoreSquareModel.Item and hands the summary rows to bindContent. Each click target gets
 * its own listener holding the item: the whole row uses PlazaHomeItemView$1 and the four summary
 * rows use PlazaHomeItemView$2 to $5. Binding clears the tag and content containers first, so the
 * same view can be bound again to another item.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.movie.widget.TagLayout;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.shopping.NewShoppingActivityTagContainer;
import com.galvalio.o2o.business.home.view.shopping.NewShoppingMovieTagContainer;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class PlazaHomeItemView extends LinearLayout implements ViewProvider {
	/**
	 * Every child view below is null until onFinishInflate runs, so bindItem must not be called on
	 * a view built directly with a constructor.
	 */
	private GalvalioImageView squareImage;
    private TextView squareName;
    private TextView squareAddress;
    private TextView squareType;
    private RelativeLayout serveTagLayout;
    private TextView shoppingLocation;
    private TagLayout tagLayout;
    private View divisionView;
    private LinearLayout contentLayout;
    private View squareDivision;
    private RelativeLayout infoLayout;
    private ImageView arrowView;
    
    /**
     * The three constructors only pass through to LinearLayout; the children come from the XML
     * layout, not from here.
     */
    public PlazaHomeItemView(Context context) {
        super(context);
    }

    public PlazaHomeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaHomeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public static PlazaHomeItemView inflate(Context context) {
        // The cast holds only while the root of this layout is a PlazaHomeItemView.
        return (PlazaHomeItemView) ViewInflater.inflate(context, R.layout.plaza_home_plaza_container_item);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each view is looked up once here; if an id is missing from the inflated layout, its
        // field stays null and binding fails.
        this.squareImage = (GalvalioImageView) findViewById(R.id.iv_shopping_square);
        this.squareName = (TextView) findViewById(R.id.tv_square_name);
        this.squareAddress = (TextView) findViewById(R.id.tv_square_address);
        this.squareType = (TextView) findViewById(R.id.tv_square_type);
        this.serveTagLayout = (RelativeLayout) findViewById(R.id.rl_serve_tag);
        this.shoppingLocation = (TextView) findViewById(R.id.tv_new_shopping_location);
        this.tagLayout = (TagLayout) findViewById(R.id.tl_new_shopping_tag);
        this.divisionView = findViewById(R.id.new_shopping_division);
        this.squareDivision = findViewById(R.id.new_shopping_square_division);
        this.contentLayout = (LinearLayout) findViewById(R.id.ll_new_shopping_content);
        this.infoLayout = (RelativeLayout) findViewById(R.id.rl_new_shopping_info);
        this.arrowView = (ImageView)findViewById(R.id.tv_new_right_arrow);
    }
    
    public void bindItem(final StoreSquareModel.Item item){
        // A new listener replaces any earlier one, so a re-bound view always opens the item it was
        // last bound to.
        setOnClickListener(new PlazaHomeItemView$1(this, item));
        
        this.squareImage.loadImage(item.getPic());
        this.squareName.setText(item.getPlazaName());
        this.squareAddress.setText(item.getPlazaAddress());
        // The type label is hidden on every bind, whatever the item holds.
        this.squareType.setVisibility(View.GONE);
        
        // The distance is shown only when it is non-empty; an empty or null string hides the label
        // instead of leaving an empty gap.
        if (TextUtils.isEmpty(item.getDistance())) {
            this.shoppingLocation.setVisibility(View.GONE);
        } else {
            this.shoppingLocation.setVisibility(View.VISIBLE);
            this.shoppingLocation.setText(item.getDistance());
        }

        // Old tags are removed first so that tags from an earlier item don't pile up when the view
        // is re-bound.
        this.tagLayout.removeAllViews();
        this.tagLayout.setIsSingleLine(true);
        // A 4 dp right margin separates the tags, converted to pixels for the tag layout's screen.
        this.tagLayout.setChildRightMargin(ScreenUtils.dip2px(tagLayout.getContext(), 4.0F));
        List<StoreSquareModel.Item.IconBean> icons = item.getIcon();
        // With no icons the whole tag line is hidden; otherwise each icon title becomes one tag
        // view inflated into tagLayout.
        if (CollectionUtils.isEmpty(icons)) {
            this.tagLayout.setVisibility(View.GONE);
        } else {
            this.tagLayout.setVisibility(View.VISIBLE);
            for (StoreSquareModel.Item.IconBean model : icons) {
                TextView tagTextView = (TextView) ViewUtils.newInstance(tagLayout, R.layout.new_shopping_serve_tag);
                tagTextView.setText(model.getTitle());
                tagTextView.setBackgroundResource(R.drawable.shape_new_shopping_serve_tag);
                tagLayout.addView(tagTextView);
            }
        }
        
        bindContent(item);
    }

    private void bindContent(final StoreSquareModel.Item item) {
        // The summary may be null; that case takes the else branch and hides the content area
        // together with its divider.
        final StoreSquareModel.Item.ContentModel contentModel = item.getSummary();
        // A single 8 dp gap, in pixels, used as the top margin of every summary row added below.
        int margins = Utils.dip2px(AppContextHolder.getContext(), 8.0F);
        // Cleared before the check so that an item with no summary never shows rows left over from
        // a previous bind.
        this.contentLayout.removeAllViews();
        // The area is shown when at least one of the four entries exists; each entry then adds at
        // most one row, in the fixed order activity, film, brand, limited offer.
        if (null != contentModel && (contentModel.getActivities() != null 
                || contentModel.getFilms() != null
                || contentModel.getBrand() != null
                || contentModel.getFlashbuys() != null
                )) {
            this.contentLayout.setVisibility(View.VISIBLE);
            this.divisionView.setVisibility(View.VISIBLE);
            
            if (contentModel.getActivities() != null) {
                // The show event is sent during binding, so it fires again every time this view is
                // bound to the item.
                HomeTrackUtils.trackActivityShow(""+item.mIndex, item.getPlazaId());
                
                final StoreSquareModel.Item.ContentItemModel activitiesModel = contentModel.getActivities();
                NewShoppingActivityTagContainer view = NewShoppingActivityTagContainer.inflate(this.contentLayout.getContext());
                view.getActivityContentTv().setText(activitiesModel.getJoinName());
                this.contentLayout.addView(view);
                
                // Only this row opens the activity URL; the child's own listener takes the click,
                // so it does not reach the whole-row listener.
                view.setOnClickListener(new PlazaHomeItemView$2(this, activitiesModel, item));

                // The cast relies on the row having been added to contentLayout first, which gives
                // it LinearLayout parameters.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.setMargins(0, margins, 0, 0);
                view.setLayoutParams(layoutParams);
            }
            
            
            
            if (contentModel.getFilms() != null) {
                final StoreSquareModel.Item.ContentItemModel filmModel = contentModel.getFilms();
                
                // The film show event also carries the film id, unlike the activity and brand
                // events.
                HomeTrackUtils.trackFilmShow(""+item.mIndex, item.getPlazaId(), filmModel.getId());
                NewShoppingMovieTagContainer view = NewShoppingMovieTagContainer.inflate(this.contentLayout.getContext());
                // The film, brand and limited-offer rows share the movie tag container and differ
                // only in tag colour, text and background, which are set here from resources.
                view.getActivityTagTv().setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.new_shopping_ff514a));
                view.getActivityTagTv().setBackgroundResource(R.drawable.shape_new_shopping_content_movie_tag);
                view.getActivityTagTv().setText(ResourceUtils.getString(R.string.new_shopping_tag_movie));
                view.getActivityContentTv().setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.new_shopping_424246));
                view.getActivityContentTv().setText(filmModel.getJoinName());
                this.contentLayout.addView(view);
                
                view.setOnClickListener(new PlazaHomeItemView$3(this, filmModel, item));
                
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.setMargins(0, margins, 0, 0);
                view.setLayoutParams(layoutParams);
            }
            
            
            if (contentModel.getBrand() != null) {
                final StoreSquareModel.Item.ContentItemModel brandModel = contentModel.getBrand();
                
                HomeTrackUtils.trackBrandShow("" + item.mIndex, item.getPlazaId());
                NewShoppingMovieTagContainer view = NewShoppingMovieTagContainer.inflate(this.contentLayout.getContext());
                view.getActivityTagTv().setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.new_shopping_00bddf));
                view.getActivityTagTv().setText(ResourceUtils.getString(R.string.new_shopping_tag_brand));
                view.getActivityTagTv().setBackgroundResource(R.drawable.shape_new_shopping_content_brand_tag);
                view.getActivityContentTv().setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.new_shopping_424246));
                view.getActivityContentTv().setText(brandModel.getJoinName());
                this.contentLayout.addView(view);
                
                // The brand listener receives only the item, not brandModel, so its click opens
                // the plaza detail rather than anything from the brand entry.
                view.setOnClickListener(new PlazaHomeItemView$4(this, item));
                
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.setMargins(0, margins, 0, 0);
                view.setLayoutParams(layoutParams);
            }
            
            
            if (contentModel.getFlashbuys() != null) {
                final StoreSquareModel.Item.FlashBuyModel flashBuy = contentModel.getFlashbuys();
                
                NewShoppingMovieTagContainer view = NewShoppingMovieTagContainer.inflate(this.contentLayout.getContext());
                
                // The show event depends on the flash type: for "flashbuy" the id is sent as the
                // offer id with no coupon id, and for "coupon" it is sent as the coupon id with no
                // offer id. An empty or other type sends no event, although the row is still
                // shown.
                if (!TextUtils.isEmpty(flashBuy.getFlashType())) {
                    if ("flashbuy".equals(flashBuy.getFlashType())) {
                        HomeTrackUtils.trackFlashBuyShow("" + item.mIndex, item.getPlazaId(), flashBuy.getId(), flashBuy.getPromotionCode(), null);
                    } else if ("coupon".equals(flashBuy.getFlashType())){
                        HomeTrackUtils.trackFlashBuyShow("" + item.mIndex, item.getPlazaId(), null, flashBuy.getPromotionCode(), flashBuy.getId());
                    }
                }
                
                view.getActivityTagTv().setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.new_shopping_f69900));
                view.getActivityTagTv().setText(ResourceUtils.getString(R.string.new_shopping_limit));
                view.getActivityTagTv().setBackgroundResource(R.drawable.shape_new_shopping_content_limit_tag);
                view.getActivityContentTv().setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.new_shopping_424246));
                view.getActivityContentTv().setText(flashBuy.getJoinName());
                this.contentLayout.addView(view);
                
                view.setOnClickListener(new PlazaHomeItemView$5(this, flashBuy, item));
                
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.setMargins(0, margins, 0, 0);
                view.setLayoutParams(layoutParams);
            }
            
        } else {
            // Hiding both together keeps the divider from showing above an empty content area.
            this.contentLayout.setVisibility(View.GONE);
            this.divisionView.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView() {
        // The view provides itself, so a ViewProvider caller gets this row directly.
        return this;
    }

}
