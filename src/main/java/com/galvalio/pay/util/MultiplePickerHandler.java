/*
 * Runs a bottom dialog with three linked wheels for province, city and area, fed from a
 * CityResultModel. setMode and setCityResult are expected before show, which seeds the wheels with
 * the province names, the first province's cities and that city's areas. Wheel listeners keep the
 * three selected indices and rebuild the lower wheels when a higher one scrolls. The done button
 * turns the indices back into model objects and hands them to KuaiyihuaPickerHelper.onCityPicked.
 * The dialog, wheels and indices are rebuilt on each show, while the last picked province and city
 * are kept across picks.
 */
package com.galvalio.pay.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.basecore.commonUI.datepicker.OnWheelChangedListener;
import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.pay.R;
import com.galvalio.pay.helper.KuaiyihuaPickerHelper;
import com.galvalio.pay.sub.main.model.CityResultModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiplePickerHandler extends PickerHandler{

	public enum MultipleMode {
		CITY
	}

	/**
	 * show switches on this value, so it must be set first; switching on a null enum throws
	 * NullPointerException.
	 */
	private MultipleMode mode;

	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView areaWheel;

	/**
	 * Source for all three wheels; the listeners and the done button look entries up in it again
	 * by index instead of keeping their own copies of the lists.
	 */
	private CityResultModel cityResult;
	/**
	 * Written only by the done button, along with city and area, as the result of the most recent
	 * pick.
	 */
	private CityResultModel.ProModel proModel;
	private CityResultModel.City city;
	private CityResultModel.Area area;

	/**
	 * These are reset to 0 in show and otherwise change only through the wheel listeners, so a
	 * user who never scrolls selects the first entry of each level.
	 */
	private int provinceIndex;
	private int cityIndex;
	private int areaIndex;

	private Dialog cityDialog;

	/**
	 * Wheel item padding in pixels, converted from 20 dp in show, so 60 px at a density of 3.
	 */
	private int itemPadding;

	public void setMode(MultipleMode mode) {
		this.mode = mode;
	}


	public MultiplePickerHandler(Context context) {
		super(context);
	}

	public void setCityResult(CityResultModel cityResult) {
		this.cityResult = cityResult;
	}

	private String[] getProvinceNames() {
		String[] items = null;
		List<String> names = new ArrayList<>();
		if (cityResult != null && cityResult.getData() != null) {
			if (cityResult.getData().getListPro() != null) {
				for (CityResultModel.ProModel pro : cityResult.getData().getListPro()) {
					names.add(pro.getProvince());
				}
			}
			items = names.toArray(new String[names.size()]);
		}
		return items;
	}

	private String[] getCityNames(List<CityResultModel.City> cities) {
		List<String> names = new ArrayList<>();
		if (cities != null) {
			for (CityResultModel.City city : cities) {
				names.add(city.getCity());
			}
		}
		return names.toArray(new String[names.size()]);
	}

	private String[] getAreaNames(List<CityResultModel.Area> areas) {
		List<String> names = new ArrayList<>();
		if (areas != null) {
			for (CityResultModel.Area area : areas) {
				names.add(area.getDistrict());
			}
		}
		return names.toArray(new String[names.size()]);
	}

	@Override
	public void show() {
		provinceIndex = 0;
		cityIndex = 0;
		areaIndex = 0;
		itemPadding = (int)(20 * context.getResources().getDisplayMetrics().density);

		// A new dialog replaces the field on every call, and the listeners bound below act on that
		// new instance.
		cityDialog = new Dialog(context, R.style.SquaredShareMenuStyle);
		cityDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_city_picker, null);
		rootView.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);

		provinceWheel = (WheelView) rootView.findViewById(R.id.wheel_province);
		cityWheel = (WheelView) rootView.findViewById(R.id.wheel_city);
		areaWheel = (WheelView) rootView.findViewById(R.id.wheel_area);

		// CITY is the only mode; it sets every wheel to index 0 of its level so the wheels agree
		// with the indices that were just reset.
		switch (mode) {
			case CITY:{
				items = getProvinceNames();
				if (items != null) {
					setupWheel(provinceWheel, "", itemPadding, items, 5, 0);

					int size = cityResult.getData().getListPro().size();
					if (size > 0) {
						setupWheel(cityWheel, "", itemPadding, getCityNames(cityResult.getData().getListPro().get(0).getListCity()), 5, 0);

						// A null city list of the first province counts as empty, as in getCityNames.
						size = cityResult.getData().getListPro().get(0).getListCity() == null ? 0 : cityResult.getData().getListPro().get(0).getListCity().size();
						if (size > 0) {
							setupWheel(areaWheel, "", itemPadding, getAreaNames(cityResult.getData().getListPro().get(0).getListCity().get(0).getArea()), 5, 0);
						}
					}
				} else {
					// Without data there are no province names, so the method leaves before
					// binding listeners, and the dialog built above is never shown.
					return;
				}
				break;
			}
		}

		bindListeners(rootView);
		cityDialog.setContentView(rootView);
		cityDialog.show();
	}

	private void bindListeners(View root) {
		// Moving the province rebuilds both lower wheels at their first entry, so the city and
		// area indices go back to 0 to match. The new index is stored before the bounds checks, so
		// it is kept even when that province has no city data.
		OnWheelChangedListener provinceWheelListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				provinceIndex = newValue;
				cityIndex = 0;
				areaIndex = 0;

				if (cityResult == null || cityResult.getData() == null){
					return;
				}
				if (CollectionUtils.isEmpty(cityResult.getData().getListPro())) {
					return;
				}
				if (cityResult.getData().getListPro().size() <= newValue) {
					return;
				}

				List<CityResultModel.City> cities = cityResult.getData().getListPro().get(newValue).getListCity();
				items = getCityNames(cities);
				if (items != null) {
					setupWheel(cityWheel, "", itemPadding, items, 5, 0);
					// The area wheel is rebuilt only when the new province has cities; otherwise
					// it keeps the entries it already had.
					if (cities != null && cities.size() > 0) {
						items = getAreaNames(cities.get(0).getArea());
						if (items != null) {
							setupWheel(areaWheel, "", itemPadding, items, 5, 0);
						}
					}
				}
			}
		};

		// Uses the provinceIndex stored by the province listener to find which city list newValue
		// points into; each guard returns without rebuilding the area wheel.
		OnWheelChangedListener cityWheelListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				cityIndex = newValue;
				areaIndex = 0;

				if (cityResult == null || cityResult.getData() == null){
					return;
				}
				if (CollectionUtils.isEmpty(cityResult.getData().getListPro())) {
					return;
				}
				if (cityResult.getData().getListPro().size() <= provinceIndex) {
					return;
				}
				if (CollectionUtils.isEmpty(cityResult.getData().getListPro().get(provinceIndex).getListCity())) {
					return;
				}
				if (cityResult.getData().getListPro().get(provinceIndex).getListCity().size() <= newValue) {
					return;
				}

				List<CityResultModel.Area> areas = cityResult.getData().getListPro().get(provinceIndex).getListCity().get(newValue).getArea();
				items = getAreaNames(areas);
				if (items != null) {
					setupWheel(areaWheel, "", itemPadding, items, 5, 0);
				}
			}
		};

		// The area wheel has no wheels below it, so only its index is tracked.
		OnWheelChangedListener areaWheelListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				areaIndex = newValue;
			}
		};

		provinceWheel.addChangedListener(provinceWheelListener);
		cityWheel.addChangedListener(cityWheelListener);
		areaWheel.addChangedListener(areaWheelListener);
		root.findViewById(R.id.action_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				// The dialog is dismissed before the selection is resolved, so onCityPicked runs
				// with the picker already closed.
				if (cityDialog != null) {
					cityDialog.dismiss();
				}

				// Area is cleared first, so a city without areas reports null instead of an
				// earlier area. The levels are resolved top-down, each only when the list above it
				// is non-empty.
				area = null;
				if(cityResult != null && cityResult.getData().getListPro() != null
						&& cityResult.getData().getListPro().size() > 0) {
					proModel = cityResult.getData().getListPro().get(provinceIndex);
					if(cityResult.getData().getListPro().get(provinceIndex).getListCity() != null && cityResult.getData().getListPro().get(provinceIndex).getListCity().size() > 0) {
						city = cityResult.getData().getListPro().get(provinceIndex).getListCity().get(cityIndex);
						if (cityResult.getData().getListPro().get(provinceIndex).getListCity().get(cityIndex).getArea() != null && cityResult.getData().getListPro().get(provinceIndex).getListCity().get(cityIndex).getArea().size() > 0) {
							area = cityResult.getData().getListPro().get(provinceIndex).getListCity().get(cityIndex).getArea().get(areaIndex);
						}
					}
				}

				// Province and city persist between picks, so a level that could not be resolved
				// this time passes its previous value, or null if none was ever set; an unresolved
				// area is passed as null.
				KuaiyihuaPickerHelper.onCityPicked(proModel, city, area);

			}
		});
		// Cancel closes the dialog without calling onCityPicked, so the stored province, city and
		// area stay as they were.
		root.findViewById(R.id.action_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				if (cityDialog != null) {
					cityDialog.dismiss();
				}
			}
		});
		// Covers cancelling the dialog, for example with the back key, which also skips
		// onCityPicked.
		cityDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (MultiplePickerHandler.this.cityDialog != null) {
					MultiplePickerHandler.this.cityDialog.dismiss();
				}
			}
		});
	}

}
