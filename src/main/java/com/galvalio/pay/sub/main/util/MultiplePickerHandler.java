/*
 * A dialog anchored to the bottom of the screen, with three linked wheels for picking a province,
 * a city in it, and an area in that city from a CityResultModel. The caller sets the mode and the
 * data, then calls show. show resets the three indices, fills each wheel from the first entry of
 * the level above, and binds the listeners. Turning a wheel stores its index and refills the
 * wheels below it. The done and cancel listeners, MultiplePickerHandler$4 and
 * MultiplePickerHandler$5, read dialog2, the data, the indices and the selected fields, which is
 * why those fields are package-private.
 */
package com.galvalio.pay.sub.main.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.basecore.commonUI.datepicker.OnWheelChangedListener;
import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.CityResultModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiplePickerHandler extends BasePicker {
    private MultipleMode mode;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;
    private int padding;
    Dialog dialog2;

    public enum MultipleMode {
        CITY
    }

    CityResultModel cityResult;
    CityResultModel.ProModel selectedProvince;
    CityResultModel.City selectedCity;
    CityResultModel.Area selectedArea;

    int provinceIndex;
    int cityIndex;
    int areaIndex;

    public void setMode(MultipleMode mode) {
        this.mode = mode;
    }

    public MultiplePickerHandler(Context context) {
        super(context);
    }

    public void setCityResult(CityResultModel cityResult) {
        this.cityResult = cityResult;
    }

    /**
     * Returns null only when cityResult or its data is missing, which makes show stop. A null
     * province list gives an empty array instead.
     */
    private String[] getProvinceNames() {
        List<String> provinceList = new ArrayList<String>();
        if (cityResult != null && cityResult.getData() != null) {
            if (cityResult.getData().getListPro() != null) {
                for (CityResultModel.ProModel proModel : cityResult.getData().getListPro()) {
                    provinceList.add(proModel.getProvince());
                }
            }

        } else
            return null;

        return provinceList.toArray(new String[provinceList.size()]);
    }

    /**
     * Both name helpers return an empty array for a null list and keep list order, so wheel
     * position i matches element i of the list.
     */
    private String[] getCityNames(List<CityResultModel.City> listCity) {
        List<String> cityNames = new ArrayList<String>();
        if (listCity != null) {
            for (CityResultModel.City city : listCity) {
                cityNames.add(city.getCity());
            }
        }
        return cityNames.toArray(new String[cityNames.size()]);
    }

    private String[] getAreaNames(List<CityResultModel.Area> areaList) {
        List<String> areaNames = new ArrayList<String>();
        if (areaList != null) {
            for (CityResultModel.Area area : areaList) {
                areaNames.add(area.getDistrict());
            }
        }
        return areaNames.toArray(new String[areaNames.size()]);
    }

    /**
     * setMode must have been called first, since switching on a null mode throws
     * NullPointerException.
     */
    public void show() {
        provinceIndex = 0;
        cityIndex = 0;
        areaIndex = 0;
        float dens = context.getResources().getDisplayMetrics().density;
        // Twenty density-independent pixels: density 2.0 gives 40 pixels, and 1.5 gives 30.
        padding = (int) (20 * dens);

        // Create dialog
        dialog2 = new Dialog(context, R.style.SquaredShareMenuStyle);
        // The dialog is created before the data check, so if the check fails the dialog is simply
        // never shown.
        dialog2.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        // Perform initialization
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_city_picker, null);
        // The minimum width is the screen width, so the sheet spans the display.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        provinceWheel = (WheelView) view.findViewById(R.id.wheel_province);
        cityWheel = (WheelView) view.findViewById(R.id.wheel_city);
        areaWheel = (WheelView) view.findViewById(R.id.wheel_area);
        switch (mode) {
            case CITY:
                items = getProvinceNames();
                if (items == null)
                    return;

                setupWheel(provinceWheel, "", padding, items, 5, 0);
                if (!CollectionUtils.isEmpty(cityResult.getData().getListPro())) {
                    // The first wheels show province 0's cities and the areas of province 0, city
                    // 0, matching the indices just reset to zero.
                    setupWheel(cityWheel, "", padding, getCityNames(cityResult.getData().getListPro().get(0).getListCity()), 5, 0);
                    if (!CollectionUtils.isEmpty(cityResult.getData().getListPro().get(0).getListCity())) {
                        setupWheel(areaWheel, "", padding, getAreaNames(cityResult.getData().getListPro().get(0).getListCity().get(0).getArea()), 5, 0);
                    }

                }
                break;

        }
        // Listeners are bound only after the wheels are filled. dialog2 must already exist here,
        // because the cancel listener is set on it.
        bindListeners(view);

        dialog2.setContentView(view);
        dialog2.show();

    }

    private void bindListeners(final View view) {
        // When first wheel changed, we should update center wheel
        OnWheelChangedListener provinceListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int old, int selection) {
                // The indices are written before the data check. cityIndex and areaIndex drop to 0
                // because the lower wheels are about to be refilled for the new province.
                provinceIndex = selection;
                cityIndex = 0;
                areaIndex = 0;
                if (cityResult == null || cityResult.getData() == null || CollectionUtils.isEmpty(cityResult.getData().getListPro()) || cityResult.getData().getListPro().size() <= selection) {
                    return;
                }

                List<CityResultModel.City> listCity = cityResult.getData().getListPro().get(selection).getListCity();
                items = getCityNames(listCity);
                if (items == null)
                    return;

                setupWheel(cityWheel, "", padding, items, 5, 0);
                // When the new province has no cities, the area wheel keeps its previous entries,
                // and the done handler then sends null for both city and area.
                if (!CollectionUtils.isEmpty(listCity)) {
                    items = getAreaNames(listCity.get(0).getArea());
                    if (items == null)
                        return;

                    setupWheel(areaWheel, "", padding, items, 5, 0);
                }

            }
        };

        OnWheelChangedListener cityListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int old, int selection) {
                cityIndex = selection;
                areaIndex = 0;
                // This relies on provinceIndex already matching the province wheel, which the
                // province listener keeps up to date.
                if (cityResult == null || cityResult.getData() == null || CollectionUtils.isEmpty(cityResult.getData().getListPro()) || cityResult.getData().getListPro().size() <= provinceIndex || CollectionUtils
                        .isEmpty(cityResult.getData().getListPro().get(provinceIndex).getListCity()) || cityResult.getData().getListPro().get(provinceIndex).getListCity().size() <= selection) {
                    return;
                }


                List<CityResultModel.Area> listArea = cityResult.getData().getListPro().get(provinceIndex).getListCity().get(selection).getArea();
                items = getAreaNames(listArea);
                if (items == null)
                    return;

                setupWheel(areaWheel, "", padding, items, 5, 0);

            }
        };

        OnWheelChangedListener areaListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int old, int selection) {
                // Only the index is kept; the area object is resolved when done is pressed.
                areaIndex = selection;

            }
        };

        provinceWheel.addChangingListener(provinceListener);

        cityWheel.addChangingListener(cityListener);
        areaWheel.addChangingListener(areaListener);

        // Set action buttons
        view.findViewById(R.id.action_done).setOnClickListener(new MultiplePickerHandler$4(this));

        view.findViewById(R.id.action_cancel).setOnClickListener(new MultiplePickerHandler$5(this));

        // Cancelling, for example with the back key, only closes the dialog and sends no
        // selection.
        dialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        });

    }
}
