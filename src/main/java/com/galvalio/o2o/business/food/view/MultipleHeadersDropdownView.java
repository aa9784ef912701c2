/*
 * Builds a four-tab filter bar in which each header item toggles its own panel inside a shared
 * content container, with one header and one panel active at a time. onFinishInflate first creates
 * the header items and dividers, then inflates the four panels, hidden, into the content
 * container. A header tap runs the item's own toggle, then onItemClick, which notifies the outer
 * listener, schedules the container to appear, deselects the other headers and shows or collapses
 * the matching panel. On the first expansion the container is moved from this layout into an
 * ancestor so it can overlay the page. collapse hides it and clears the header selection.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.food.activity.BaseSearchTitleActivity;
import com.galvalio.o2o.business.food.activity.title.AppSearchTitleView;
import com.galvalio.brand.food.model.FoodCateSelectorListItemModel;
import com.galvalio.brand.food.model.FoodInteliSelectorListItemModel;
import com.galvalio.brand.food.model.FoodKeyWordSearchHeaderModel;
import com.galvalio.brand.food.model.FoodKeyWordSearchModel;
import com.galvalio.o2o.business.food.model.KeyWordSearchHeaderFilterModel;
import com.galvalio.o2o.business.food.model.KeyWordSearchHeaderWholeModel;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ViewInflater;
import com.mirero.sliding.util.ViewUtils;
import com.mirero.mvc.ViewProvider;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MultipleHeadersDropdownView extends LinearLayout implements View.OnClickListener,
        MultipleHeadersDropdownViewItem.OnItemClickListener, ViewProvider {

	/**
	 * Header tabs in display order; each carries its label as both text and a tag, and onItemClick
	 * chooses the panel by that tag.
	 */
	private MultipleHeadersDropdownViewItem nearbyHeaderItem = null;
	private MultipleHeadersDropdownViewItem cateringHeaderItem = null;
	private MultipleHeadersDropdownViewItem intelligentSortHeaderItem = null;
	private MultipleHeadersDropdownViewItem filterHeaderItem = null;

	/**
	 * Panels paired with the four headers; each is added hidden and is shown by bindModel or by
	 * selecting its header.
	 */
	private FoodNearBySelectView nearBySelectView;
	private FoodCategorySelectView categorySelectView;
	private FoodIntelliSortSelectView intelliSortSelectView;
	private FoodFilterSelectView filterSelectView;
	
	
	/**
	 * headerContainer holds tabs and dividers; contentContainer holds the panels and, after the
	 * first expansion, belongs to an ancestor rather than to this view.
	 */
	private ViewGroup headerContainer = null;
	private ViewGroup contentContainer = null;

	private View dividerLine = null;
	private View backgroundView = null;

	/**
	 * Set by the delayed show and cleared by collapse; while true, further header clicks only
	 * switch panels.
	 */
	private boolean expanded = false;
	private OnHeaderItemClickListener headersItemClickListener;
	/**
	 * The filter panel takes data from the first non-null model only; later bindModel calls
	 * refresh the other three panels and leave the filter untouched.
	 */
	private boolean filterInitialized=false;
	
	/**
	 * Assigned only in the two-argument constructor and passed to ViewUtils.findParentContainer
	 * when the container is moved.
	 */
	MultipleHeadersDropdownView selfView;


	public MultipleHeadersDropdownView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MultipleHeadersDropdownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		selfView=this;
	}

	public MultipleHeadersDropdownView(Context context) {
		super(context);
	}

	public interface OnHeaderItemClickListener {
		public void onItemClick(View view);
	}

	public void setOnHeadersItemClickListener(OnHeaderItemClickListener headersItemClickListener) {
		this.headersItemClickListener = headersItemClickListener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Order matters: initHeaderItems resolves contentContainer, which initSelectViews then
		// fills.
		initHeaderItems();
		initSelectViews();
	}

	/**
	 * A null model is ignored; a non-null model must have a header, because getHeader's result is
	 * dereferenced at once.
	 */
	public void bindModel(FoodKeyWordSearchModel keyWordSearchModel) {
		if (keyWordSearchModel != null) {
			FoodKeyWordSearchHeaderModel header = keyWordSearchModel.getHeader();
			KeyWordSearchHeaderWholeModel whole = header.getWhole();
			nearBySelectView.setData(whole);
			nearBySelectView.setVisibility(View.VISIBLE);
			
			List<FoodCateSelectorListItemModel> cateList = header.getCateringList();
			categorySelectView.setData(cateList);
			categorySelectView.setVisibility(VISIBLE);
			
			List<FoodInteliSelectorListItemModel> itelli = header.getIntelligent();
			intelliSortSelectView.setData(itelli);
			intelliSortSelectView.setVisibility(View.VISIBLE);
			
			if(!filterInitialized){
			    KeyWordSearchHeaderFilterModel filter = header.getFilter();
				filterSelectView.setData(filter);
				filterSelectView.setVisibility(View.VISIBLE);
				filterInitialized=true;
			}
		}
	}

	/**
	 * Explicit indices 0 to 3 keep panel order aligned with header order and place the panels
	 * ahead of any child the layout already put in the container.
	 */
	private void initSelectViews() {
		// near by select
		nearBySelectView = FoodNearBySelectView.inflate(contentContainer);
		nearBySelectView.setVisibility(GONE);
		contentContainer.addView(nearBySelectView, 0);

		// category select
		categorySelectView = FoodCategorySelectView.inflate(contentContainer);
		categorySelectView.setVisibility(GONE);
		contentContainer.addView(categorySelectView, 1);

		// intelli sort select
		intelliSortSelectView = FoodIntelliSortSelectView.inflate(contentContainer);
		intelliSortSelectView.setVisibility(GONE);
		contentContainer.addView(intelliSortSelectView, 2);

		// filter select
		filterSelectView = FoodFilterSelectView.inflate(contentContainer);
		filterSelectView.setVisibility(GONE);
		contentContainer.addView(filterSelectView, 3);
	}
	
	/**
	 * Resolves both containers, makes the background tappable so it can collapse the dropdown,
	 * then appends the tabs so the header row reads item, divider, item, divider, item, divider,
	 * item.
	 */
	private void initHeaderItems() {

		headerContainer = (ViewGroup) findViewById(R.id.multi_headers_dropdown_view_header);
		contentContainer = (ViewGroup) findViewById(R.id.multi_headers_dropdown_view_content);
		dividerLine = findViewById(R.id.divider_line);
		backgroundView = findViewById(R.id.background_view);
		backgroundView.setOnClickListener(this);

		nearbyHeaderItem = MultipleHeadersDropdownViewItem.create(headerContainer);
		// The same label is the visible text and the tag that onItemClick compares to choose which
		// panel belongs to this tab.
		nearbyHeaderItem.getHeaderItemText().setText("\u5168\u57ce");
		nearbyHeaderItem.setTag(R.id.food_multi_headers_item_tag, "\u5168\u57ce");
		nearbyHeaderItem.setOnItemClickListener(this);
		headerContainer.addView(nearbyHeaderItem);
		addDivider();

		cateringHeaderItem = MultipleHeadersDropdownViewItem.create(headerContainer);
		cateringHeaderItem.getHeaderItemText().setText("\u5168\u90e8\u7f8e\u98df");
		cateringHeaderItem.setTag(R.id.food_multi_headers_item_tag, "\u5168\u90e8\u7f8e\u98df");
		cateringHeaderItem.setOnItemClickListener(this);
		headerContainer.addView(cateringHeaderItem);
		addDivider();

		intelligentSortHeaderItem = MultipleHeadersDropdownViewItem.create(headerContainer);
		intelligentSortHeaderItem.getHeaderItemText().setText("\u667a\u80fd\u6392\u5e8f");
		intelligentSortHeaderItem.setTag(R.id.food_multi_headers_item_tag, "\u667a\u80fd\u6392\u5e8f");
		intelligentSortHeaderItem.setOnItemClickListener(this);
		headerContainer.addView(intelligentSortHeaderItem);
		addDivider();

		filterHeaderItem = MultipleHeadersDropdownViewItem.create(headerContainer);
		filterHeaderItem.getHeaderItemText().setText("\u7b5b\u9009");
		filterHeaderItem.setTag(R.id.food_multi_headers_item_tag, "\u7b5b\u9009");
		filterHeaderItem.setOnItemClickListener(this);
		headerContainer.addView(filterHeaderItem);
	}

	/**
	 * Dividers are not MultipleHeadersDropdownViewItem instances, so onMeasure and deselectOthers
	 * skip them.
	 */
	private void addDivider() {
		View verticalDivider = ViewInflater.inflate(headerContainer, R.layout.food_vertical_divider);
		headerContainer.addView(verticalDivider);
	}
	

	/**
	 * Does nothing while expanded; otherwise, after 200 ms, it marks the dropdown expanded and
	 * shows the container.
	 */
	private void showContentDelayed() {
		if (!expanded) {
			postDelayed(new Runnable() {
				@Override
				public void run() {
					expanded = true;
					contentContainer.setVisibility(VISIBLE);
					// Only on the first expansion is the container still a direct child of this
					// view. It is then removed and re-added at full size to the container that
					// findParentContainer returns, with a top margin that places it below the
					// title and this bar. Later expansions find it already moved and only change
					// its visibility.
					if(null!=contentContainer&&null!=contentContainer.getParent()
							&&contentContainer.getParent() instanceof MultipleHeadersDropdownView){
						//change parent of content
						ViewGroup parent =ViewUtils.findParentContainer(selfView);
						removeView(contentContainer);
						if(parent instanceof FrameLayout){
							FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
							lp.topMargin=getContentViewTopMargin();
							lp.gravity=Gravity.TOP;
							parent.addView(contentContainer,lp);
						}
						if(parent instanceof RelativeLayout){
							RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
							lp.topMargin=getContentViewTopMargin();
							parent.addView(contentContainer,lp);
						}
					}
				}
			}, 200);
		}
	}
	
	
	
	/**
	 * The margin is the search title's height plus this bar's height, for example 120 px + 90 px =
	 * 210 px. The view's context must be a BaseSearchTitleActivity, or the cast throws
	 * ClassCastException.
	 */
	private int getContentViewTopMargin(){
	    int [] locationStart=new int[2];
	    ViewUtils.getLocation(locationStart, this);
	    BaseSearchTitleActivity context=(BaseSearchTitleActivity)getContext();
	    AppSearchTitleView searchView=context.getSearchTitleView();
	    
	    int []locationSearch=new int[2];
	    
	    searchView.getLocationInWindow(locationSearch);
	    
	    return searchView.getHeight()+getHeight();
	}
	
	@Override
	public View getView() {
		return this;
	}

	/**
	 * After the normal pass, header items are counted, excluding dividers, and each is remeasured
	 * to an exact equal share of this view's width. For example, a 1080 px bar with four items
	 * gives each 270 px, while dividers keep their earlier size. With no items the second loop
	 * never enters its body, so the division is never reached.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int headersCount = 0;
		int childCount = headerContainer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (headerContainer.getChildAt(i) instanceof MultipleHeadersDropdownViewItem) {
				headersCount++;
			}
		}
		for (int i = 0; i < childCount; i++) {
			View view = headerContainer.getChildAt(i);
			if (view instanceof MultipleHeadersDropdownViewItem) {
				measureChild(view, widthMeasureSpec, heightMeasureSpec);
				// AT_MOST with the height just measured keeps each item no taller than its natural
				// height.
				final int heightMeasureSpecItem = MeasureSpec.makeMeasureSpec(
						view.getMeasuredHeight(), MeasureSpec.AT_MOST);
				view.measure(
						MeasureSpec.makeMeasureSpec(getMeasuredWidth() / headersCount,
								MeasureSpec.EXACTLY), heightMeasureSpecItem);
			}
		}
	}
	
	public View getNearbyHeaderItemView() {
		return nearbyHeaderItem;
	}
	
	public View getCateringHeaderItemView() {
		return cateringHeaderItem;
	}
	
	public View getIntelligentSortHeaderItemView() {
		return intelligentSortHeaderItem;
	}
	
	public View getFilterHeaderItemView() {
		return filterHeaderItem;
	}
	
	public FoodIntelliSortSelectView getFoodIntelliSortSelectView(){
		return intelliSortSelectView;
	}
	
    public FoodFilterSelectView getFoodFilterSelectView(){
        return filterSelectView;
    }
    
    public FoodCategorySelectView getFoodCategorySelectView(){
        return categorySelectView;
    }
    
    public FoodNearBySelectView getFoodNearBySelectView(){
        return nearBySelectView;
    }

	/**
	 * Only the background view is registered with this listener, and tapping it collapses the
	 * dropdown.
	 */
	@Override
	public void onClick(View v) {
	    NBSEventTrace.onClickEvent(v);
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
	    StatTracker.aspectOf().onClick(joinPoint);
        int id = v.getId();
        switch (id) {
        case R.id.background_view:
            collapse();
            break;
        }
	}

	/**
	 * Static join-point descriptions for onClick and onItemClick, built once below and passed to
	 * StatTracker on every event.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	private static JoinPoint.StaticPart ajc$tjp_1 = null;

	static {
	    Factory factory = new Factory("MultipleHeadersDropdownView.java", MultipleHeadersDropdownView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.food.view.MultipleHeadersDropdownView", "android.view.View", "view", "", "void"), 346);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.galvalio.o2o.business.food.view.MultipleHeadersDropdownView", "android.view.View", "view", "", "void"), 365);
    }

	/**
	 * Runs after the item has already toggled itself, so getSelectedStatus returns the new state.
	 * True means the tab was just opened and its panel is shown; false means it was just closed
	 * and the whole dropdown collapses. The outer listener is told first and must already be set.
	 */
	@Override
	public void onItemClick(View view) {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
	    StatTracker.aspectOf().onClick(joinPoint);
		headersItemClickListener.onItemClick(view);
		switch (view.getId()) {
		case R.id.multi_headers_dropdown_view_header_item:
			if (view.getTag(R.id.food_multi_headers_item_tag) != null) {
				showContentDelayed();
				// Clears every other tab and leaves the clicked one in the state its own toggle
				// set.
				deselectOthers(view);
				boolean selectedStatus = ((MultipleHeadersDropdownViewItem) view)
						.getSelectedStatus();
				// Each branch pairs a header label with its panel: it shows the panel or collapses
				// the dropdown, then hides the remaining panels.
				if (view.getTag(R.id.food_multi_headers_item_tag).toString() == "\u5168\u57ce") {
					updateSelection(nearBySelectView, selectedStatus);
					hideOtherContents(nearBySelectView);
				} else if (view.getTag(R.id.food_multi_headers_item_tag).toString() == "\u5168\u90e8\u7f8e\u98df") {
				    updateSelection(categorySelectView, selectedStatus);
				    hideOtherContents(categorySelectView);
				} else if (view.getTag(R.id.food_multi_headers_item_tag).toString() == "\u667a\u80fd\u6392\u5e8f") {
					updateSelection(intelliSortSelectView, selectedStatus);
					hideOtherContents(intelliSortSelectView);
				} else if (view.getTag(R.id.food_multi_headers_item_tag).toString() == "\u7b5b\u9009") {
					updateSelection(filterSelectView, selectedStatus);
					hideOtherContents(filterSelectView);
				}
			}
			break;
		}
	}

	/**
	 * Hides the panel container and deselects every header, because a null skip view matches no
	 * item.
	 */
	public void collapse() {
		expanded = false;
		contentContainer.setVisibility(View.GONE);
		deselectOthers(null);
	}

	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * Hides every panel except the given one and leaves any child with the background_view id as
	 * it was.
	 */
	private void hideOtherContents(View item) {
		int childCount = contentContainer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = contentContainer.getChildAt(i);
			if(view.getId() == R.id.background_view || item.equals(view)) {
			    continue;
			}
			view.setVisibility(GONE);
		}
	}

	/**
	 * A true status shows the panel; a false one collapses the whole dropdown rather than hiding
	 * only this panel.
	 */
	private void updateSelection(View view, boolean selectedStatus) {
		if (selectedStatus) {
			view.setVisibility(View.VISIBLE);
		} else {
		    collapse();
		}
	}

	/**
	 * Walks the header row, skips dividers and the given item, and deselects the rest; passing
	 * null deselects every tab.
	 */
	private void deselectOthers(View skipSelectView) {
		int childCount = headerContainer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = headerContainer.getChildAt(i);
			if (view instanceof MultipleHeadersDropdownViewItem) {
				MultipleHeadersDropdownViewItem headerItem = (MultipleHeadersDropdownViewItem) view;
				if (headerItem.equals(skipSelectView)) {
					continue;
				}
				headerItem.deselect();
			}
		}
	}

}
