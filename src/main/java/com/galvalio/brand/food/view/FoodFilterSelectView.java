/*
 * Shows a filter panel with three grids of toggle buttons (coupons, services and price) built from
 * a KeyWordSearchHeaderFilterModel, plus reset and confirm buttons. The view must be inflated, for
 * example through inflate(parent), so that onFinishInflate binds the grids before bindFilterModel
 * fills them. Coupon and service buttons toggle on their own, while price buttons act as a single
 * choice tracked in selectedPriceButton. Reset deselects every button in all three grids. Confirm
 * gathers the selected buttons into a list of one-entry maps and passes it to the registered
 * OnFilterConfirmButtonClickListener.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.food.model.FoodFilterSelectViewCouponAndServiceModel;
import com.galvalio.brand.food.model.FoodFilterSelectViewPriceModel;
import com.galvalio.brand.food.model.KeyWordSearchHeaderFilterModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.aspectj.lang.JoinPoint;

public class FoodFilterSelectView extends LinearLayout {
	private GridLayout couponContainer;
	private GridLayout serviceContainer;
	private GridLayout priceContainer;
	private Button resetButton;
	private Button confirmButton;

	/**
	 * Last price button clicked. It can still point to a button that a second click deselected,
	 * which is why getSelecteParamsMap also checks isSelected. It is cleared whenever renderPrices
	 * rebuilds the price grid.
	 */
	private FoodFilterSelectViewButton selectedPriceButton = null;

	private OnFilterConfirmButtonClickListener filterConfirmListener;

	/**
	 * Only the (Context, AttributeSet) constructor, the one XML inflation calls, assigns this; the
	 * render methods pass it to FoodFilterSelectViewButton.inflate.
	 */
	private Context context;

	public FoodFilterSelectView(Context context) {
		super(context);
	}

	public FoodFilterSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public FoodFilterSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FoodFilterSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// filter the touch event from other views
		return true;
	}

	public static interface OnFilterConfirmButtonClickListener {
		/**
		 * Each map in the list holds exactly one entry, from a button's type to its filter id,
		 * ordered as coupons first, then services, then price.
		 */
		public void onFilterConfirmed(List<Map<String, String>> selectedParamsMap);
	}

	public void setOnFilterConfirmButtonClickListner(OnFilterConfirmButtonClickListener listener) {
		this.filterConfirmListener = listener;
	}

	public static FoodFilterSelectView inflate(ViewGroup parent) {
		return (FoodFilterSelectView) ViewInflater.inflate(parent,
				R.layout.food_filter_select_view);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// The child grids and buttons exist only once inflation finishes, so binding happens here
		// rather than in a constructor.
		bindViews();
	}

	private void bindViews() {
		couponContainer = (GridLayout) findViewById(R.id.coupon_container);
		serviceContainer = (GridLayout) findViewById(R.id.service_container);
		priceContainer = (GridLayout) findViewById(R.id.price_container);
		resetButton = (Button) findViewById(R.id.reset);
		resetButton.setOnClickListener(new OnResetButtonClickListener());
		confirmButton = (Button) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(new OnConfirmButtonClickListener());
	}

	/**
	 * Each section is rebuilt independently from its own list in the header model.
	 */
	public void bindFilterModel(KeyWordSearchHeaderFilterModel headerModel) {
		renderCoupons(headerModel.getDiscount());
		renderServices(headerModel.getService());
		renderPrices(headerModel.getAvgPrice());
	}

	private void renderCoupons(List<FoodFilterSelectViewCouponAndServiceModel> coupons) {
		if (!CollectionUtils.isEmpty(coupons)) {
			// The grid is cleared only for a non-empty list, so a null or empty coupon list leaves
			// the previously rendered coupon buttons in place.
			couponContainer.removeAllViews();
			FoodFilterSelectViewButton button;
			for (int i = 0; i < coupons.size(); i++) {
				FoodFilterSelectViewCouponAndServiceModel coupon = coupons.get(i);
				button = FoodFilterSelectViewButton.inflate(context);
				// This is FoodFilterSelectViewButton's String overload, which stores the filter id
				// read back by getFilterId; it does not set the View id.
				button.setId(coupon.getId());
				button.setText(coupon.getName());
				button.setType(coupon.getType());
				couponContainer.addView(button);
			}
		}
	}

	private void renderServices(List<FoodFilterSelectViewCouponAndServiceModel> services) {
		if (!CollectionUtils.isEmpty(services)) {
			serviceContainer.removeAllViews();
			FoodFilterSelectViewButton button;
			for (int i = 0; i < services.size(); i++) {
				FoodFilterSelectViewCouponAndServiceModel service = services.get(i);
				button = FoodFilterSelectViewButton.inflate(context);
				button.setId(service.getId());
				button.setText(service.getName());
				button.setType(service.getType());
				serviceContainer.addView(button);
			}
		}
	}

	private void renderPrices(List<FoodFilterSelectViewPriceModel> prices) {
		View priceTag = findViewById(R.id.price_ll);
		if (CollectionUtils.isEmpty(prices)) {
			// Unlike coupons and services, an empty or null price list hides the whole price
			// section.
			priceTag.setVisibility(GONE);
		} else {
			priceTag.setVisibility(VISIBLE);
			priceContainer.removeAllViews();
			// The old buttons were just removed, so the remembered selection must not outlive
			// them.
			selectedPriceButton = null;
			FoodFilterSelectViewButton button;
			for (int i = 0; i < prices.size(); i++) {
				FoodFilterSelectViewPriceModel price = prices.get(i);
				button = FoodFilterSelectViewButton.inflate(context);
				button.setId(price.getId());
				button.setText(price.getName());
				button.setType(price.getType());
				// The button has already toggled itself before this runs. Clicking price A then
				// price B deselects A and records B. Clicking B again deselects B, but B stays
				// recorded with isSelected false.
				button.setOnFilterButtonClickListener(new FoodFilterSelectViewButton.OnFilterButtonClickListener() {
					@Override public void onButtonClicked(FoodFilterSelectViewButton button) {
						resetOtherButtons(priceContainer, button);
						selectedPriceButton = button;
					}
				});

				priceContainer.addView(button);
			}
		}
	}

	class OnResetButtonClickListener implements View.OnClickListener {
		/** Click body as run by FoodFilterSelectOtherClickClosure. */
		static void resetAll(OnResetButtonClickListener listener, View v, JoinPoint joinPoint) {
			listener.onClick(v);
		}

		@Override public void onClick(View v) {
			// Passing null as the button to keep deselects every child, because equals(null) is
			// false for each of them.
			resetOtherButtons(couponContainer, null);
			resetOtherButtons(serviceContainer, null);
			resetOtherButtons(priceContainer, null);
		}
	}

	class OnConfirmButtonClickListener implements View.OnClickListener {
		/** Click body as run by FoodFilterSelectInnerClickClosure. */
		static void notifyConfirm(OnConfirmButtonClickListener listener, View v, JoinPoint joinPoint) {
			listener.onClick(v);
		}

		@Override public void onClick(View v) {
			// Assumes setOnFilterConfirmButtonClickListner was called beforehand, as the listener
			// is used without a null check.
			filterConfirmListener.onFilterConfirmed(getSelecteParamsMap());
		}
	}

	/* helpers */
	private void resetOtherButtons(GridLayout container, FoodFilterSelectViewButton button) {
		// Casts every child, so the grids must contain only FoodFilterSelectViewButton instances;
		// the kept button is left untouched in whatever state it has.
		for (int i = 0; i < container.getChildCount(); i++) {
			FoodFilterSelectViewButton buttonChild = (FoodFilterSelectViewButton) container.getChildAt(i);
			if(!buttonChild.equals(button))
				buttonChild.deselect();
		}
	}

	private List<Map<String, String>> getSelecteParamsMap() {
		// With one selected coupon of type T and id 5, no selected service and a selected price of
		// type P and id 2, the result is [{T=5}, {P=2}].
		List<Map<String, String>> selectedParamsMap = new ArrayList<>();
		for(int i = 0; i < couponContainer.getChildCount(); i++) {
			FoodFilterSelectViewButton buttonChild = (FoodFilterSelectViewButton) couponContainer.getChildAt(i);
			// A map is created for every child, but only the maps of selected buttons are added to
			// the result.
			Map<String, String> singleParam = new HashMap<>();
			if(buttonChild.isSelected()) {
				singleParam.put(buttonChild.getType(), buttonChild.getFilterId());
				selectedParamsMap.add(singleParam);
			}
		}
		for(int i = 0; i < serviceContainer.getChildCount(); i++) {
			FoodFilterSelectViewButton buttonChild = (FoodFilterSelectViewButton) serviceContainer.getChildAt(i);
			Map<String, String> singleParam = new HashMap<>();
			if(buttonChild.isSelected()) {
				singleParam.put(buttonChild.getType(), buttonChild.getFilterId());
				selectedParamsMap.add(singleParam);
			}
		}
		// get price parameter
		if(selectedPriceButton != null && selectedPriceButton.isSelected()) {
			Map<String, String> singleParam = new HashMap<>();
			singleParam.put(selectedPriceButton.getType(), selectedPriceButton.getFilterId());
			selectedParamsMap.add(singleParam);
		}

		return selectedParamsMap;
	}

}
