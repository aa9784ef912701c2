/*
 * Lets the user enter a car's plate, engine number and body frame number, then looks up untreated
 * traffic tickets for that car. Province and city rules come from a city-info request; the parsed
 * result is also stored as JSON with a time record and is reused while that record is valid. The
 * chosen province sets the shared fields `cities`, `carNumberPrefix`, `carCodeLength` and
 * `carEngineLength`, which decide which inputs are shown and how many characters are sent. A
 * successful lookup binds the car for a logged-in user, or otherwise opens the tab activity with
 * the car details, and then finishes the host activity.
 */
package com.galvalio.o2o.business.illegalpay.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.AppConfig;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.illegalpay.activity.IllegalTabActivity;
import com.galvalio.o2o.business.illegalpay.request.BindCarRequest;
import com.galvalio.o2o.business.illegalpay.request.CityInfoRequest;
import com.galvalio.o2o.business.illegalpay.request.UntreatedTicketRequest;
import com.galvalio.o2o.business.illegalpay.model.IllegalCityInfoDetailModel;
import com.galvalio.o2o.business.illegalpay.model.IllegalCityInfoResultModel;
import com.galvalio.o2o.business.illegalpay.model.UntreatedTicketResultModel;
import com.galvalio.o2o.business.illegalpay.utils.IllegalPayCacheHelper;
import com.galvalio.o2o.business.illegalpay.view.IllegalBodyFrameView;
import com.galvalio.o2o.business.illegalpay.view.IllegalBottomView;
import com.galvalio.o2o.business.illegalpay.view.IllegalCarNumberView;
import com.galvalio.o2o.business.illegalpay.view.IllegalConfirmDialog;
import com.galvalio.o2o.business.illegalpay.view.IllegalEngineNoView;
import com.galvalio.o2o.business.illegalpay.view.TipDialog;
import com.galvalio.o2o.business.smartlife.cache.CacheTimeManager;
import com.google.gson.Gson;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IllegalAddCarFragment extends AsyncLoadFragment {
    /**
     * Popup content built from `cityInfo`; reassigned each time `setupPopupWindow` runs.
     */
    private IllegalBottomView view;
    private IllegalCarNumberView carNumberView;
    private IllegalEngineNoView engineNoView;
    private IllegalBodyFrameView bodyFrameView;
    private TextView errorInfoView;
    private Button queryButton;
    /**
     * Plate prefix of the city matched in the car-number text listener; the query click reads it,
     * and `queryIllegal` sends only its first character.
     */
    private String carNumberPrefix;
    /**
     * Body-frame length rule of that city: "0" means not required, "99" means the whole number,
     * any other value is read as a count of trailing characters.
     */
    private String carCodeLength;
    /**
     * Engine-number length rule, using the same encoding as `carCodeLength`.
     */
    private String carEngineLength;
    private PopupWindow popupWindow;
    /**
     * Last city-info result, whether from the cache or the network; it can be non-null with empty
     * data after a network response.
     */
    private IllegalCityInfoResultModel cityInfo;
    /**
     * City list of the selected province, set by `applyCityInfo` or by a popup item click; the
     * car-number listener matches against it.
     */
    private List<IllegalCityInfoDetailModel> cities;
    private LinearLayout serviceLayout;
    /**
     * Read from the "hasdata" argument; after a successful bind it chooses between returning
     * RESULT_OK and launching the tab activity.
     */
    private boolean hasData;

    @Override
    protected int getLayoutResId() {
        return R.layout.illegal_add_car_layout;
    }

    @Override
    protected void onStartLoading() {
        // While the cache time is valid the stored JSON is tried first; a null parse result falls
        // back to the network, like an expired cache.
        if(CacheTimeManager.isValid("cache_time")) {
            cityInfo = getCachedCityInfo();
            if(cityInfo == null) {
                fetchCityInfo();
            } else {
                // Same three steps, in the same order, as a successful network response;
                // `setupPopupWindow` needs `cityInfo` already set to build its grid.
                applyCityInfo(cityInfo);
                bindInputListeners();
                setupPopupWindow();
            }
        } else {
            fetchCityInfo();
        }

    }

    private void fetchCityInfo() {
        final CityInfoRequest request = new CityInfoRequest();
        request.setCallback(new ResponseCallback<IllegalCityInfoResultModel>() {
            @Override
            public void onResponse(IllegalCityInfoResultModel response) {
                // The response can arrive after the fragment is removed; without this check the
                // view calls below would run on a detached fragment.
                if (isAdded()) {
                    cityInfo = response;
                    // An empty or null result leaves the views untouched and writes no cache, so
                    // the next start requests again.
                    if (cityInfo != null && !CollectionUtils.isEmpty(cityInfo.getData())) {
                        applyCityInfo(cityInfo);
                        bindInputListeners();
                        setupPopupWindow();
                        Gson gson = GsonProvider.getGson();
                        // Stored under the key that `readCachedCityInfo` reads back, and only then
                        // is the time recorded, so a valid time implies a stored value.
                        AppConfig.putString("cityinfo", gson.toJson(cityInfo, IllegalCityInfoResultModel.class));
                        CacheTimeManager.recordTime("cache_time");
                    }
                }
            }
        });
        request.build().execute();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Arguments are read before any listener exists, so `hasData` is set by the time a bind
        // callback can use it.
        readArguments();
        bindViews();
        bindClickListeners();
        bindImageClicks();
    }

    private void bindViews() {
        carNumberView = (IllegalCarNumberView) mContentView.findViewById(R.id.layout_car_number);
        engineNoView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_engine_no);
        bodyFrameView = (IllegalBodyFrameView) mContentView.findViewById(R.id.layout_body_frame);
        errorInfoView = (TextView) mContentView.findViewById(R.id.enter_error_info);
        queryButton = (Button) mContentView.findViewById(R.id.btn_nquire);
        serviceLayout = (LinearLayout) mContentView.findViewById(R.id.illegal_service);
    }

    private void bindClickListeners() {
        carNumberView.getCityName().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first so the bottom popup is not covered.
                InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                // `popupWindow` is created only on the paths that found data, so this check also
                // keeps the click from touching a null popup.
                if (cityInfo != null && !CollectionUtils.isEmpty(cityInfo.getData())) {
                    popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    errorInfoView.setVisibility(View.INVISIBLE);
                }
            }
        });
        setupQueryClick();
    }

    private void bindImageClicks() {
        engineNoView.getImageInfo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTipImage(view.getContext(), R.drawable.tishi_engine);
            }
        });

        bodyFrameView.getImageInfo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTipImage(view.getContext(), R.drawable.tishi_bodyframe);
            }
        });

        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final IllegalConfirmDialog dialog = new IllegalConfirmDialog(view.getContext());
                dialog.show();
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void showTipImage(Context context, int resId) {
        final TipDialog tipDialog = new TipDialog(context);
        tipDialog.getImageView().setImageResource(resId);
        tipDialog.show();
        tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
    }

    private void setupQueryClick() {
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The helper's cache is cleared on every tap, even when validation below stops the
                // query.
                IllegalPayCacheHelper.clearCache();
                String engineNo = null;
                String bodyFrame = null;
                // If the selected city name is not part of the matched prefix, no length rule
                // applies and the query runs with both values null.
                if (carNumberPrefix.contains(carNumberView.getCityNameValue())) {
                    // For the default prefix only the full engine number is sent, and the body
                    // frame stays null.
                    if (carNumberPrefix.equals(ResourceUtils.getString(R.string.illegal_jing))) {
                        engineNo = engineNoView.getEngineNumber();
                    } else {
                        // "99": the whole number, "0": not required, otherwise the last N characters
                        if (carCodeLength.equals("99")) {
                            bodyFrame = bodyFrameView.getBodyNumber();
                        } else if (carCodeLength.equals("0")) {
                            bodyFrame = null;
                        } else {
                            // With carCodeLength "6", a 17-character input passes and
                            // `substring(11)` keeps its last 6 characters; a 5-character input
                            // shows the error and stops.
                            if (bodyFrameView.getBodyNumber().length() < Integer.valueOf(carCodeLength)) {
                                errorInfoView.setVisibility(View.VISIBLE);
                                errorInfoView.setText(R.string.lllegal_input_body_frame);
                                return;
                            } else {
                                bodyFrame = bodyFrameView.getBodyNumber().substring(
                                        bodyFrameView.getBodyNumber().length() - Integer.valueOf(carCodeLength));
                            }
                        }

                        if (carEngineLength.equals("99")) {
                            engineNo = engineNoView.getEngineNumber();
                        } else if (carEngineLength.equals("0")) {
                            // no engine number required
                        } else if (engineNoView.getEngineNumber().length() < Integer.valueOf(carEngineLength)) {
                            errorInfoView.setVisibility(View.VISIBLE);
                            errorInfoView.setText(R.string.lllegal_engine_number);
                            return;
                        } else {
                            // Same trailing cut as the body frame: with "6" and an input of 10
                            // characters, `substring(4)` keeps the last 6.
                            engineNo = engineNoView.getEngineNumber().substring(
                                    engineNoView.getEngineNumber().length() - Integer.valueOf(carEngineLength));
                        }
                    }
                }
                queryIllegal(bodyFrame, engineNo);
            }
        });
    }

    private void queryIllegal(final String bodyFrame, final String engineNo) {
        final UntreatedTicketRequest request = new UntreatedTicketRequest();
        // The loading view is dismissed at the start of the callback, before the `isAdded` check,
        // so it is hidden even when the fragment is gone.
        showLoadingView();
        // Only the first character of the prefix is kept and joined to the typed number, so prefix
        // "XY" with input "12345" gives "X12345".
        final String carNumber = carNumberPrefix.substring(0, 1) + carNumberView.getCarNumber();
        request.setBodyFrame(bodyFrame).setCarNumber(carNumber).setEngineNo(engineNo).setCallback(new ResponseCallback<UntreatedTicketResultModel>() {
            @Override
            public void onResponse(UntreatedTicketResultModel response) {
                dismissLoadingView();
                if (isAdded()) {
                    if (response != null) {
                        // A failed status shows the server's message, and a null response shows
                        // the network-error text.
                        if (ResponseUtils.isSuccess(response.getStatus())) {
                            if (GalvalioAccountManager.getInstance().isLogin()) {
                                // A logged-in user gets the car bound to the account before
                                // leaving; a failed bind leaves the screen open without a message.
                                BindCarRequest bindCarRequest = new BindCarRequest();
                                bindCarRequest.setCarNumber(carNumber).setBodyFrame(bodyFrame)
                                        .setEngineNo(engineNo).setCallback(new ResponseCallback<BaseErrorModel>() {
                                    @Override
                                    public void onResponse(BaseErrorModel response) {
                                        if (isAdded() && response != null && ResponseUtils.isSuccess(response.getStatus())) {
                                            // When the caller passed "hasdata", it gets RESULT_OK
                                            // back; otherwise the tab activity is opened fresh.
                                            if (hasData) {
                                                // This nested callback checks isAdded, so
                                                // getActivity() is not null here even if the
                                                // fragment was detached while binding.
                                                getActivity().setResult(Activity.RESULT_OK);
                                                getActivity().finish();
                                            } else {
                                                IllegalTabActivity.launch(getContext());
                                                getActivity().finish();
                                            }
                                        }
                                    }
                                });
                                bindCarRequest.build().execute();
                            } else {
                                // Without login nothing is bound, and the tab activity receives
                                // the plate, engine number and body frame directly.
                                IllegalTabActivity.launchWithCar(getContext(), carNumber, engineNo, bodyFrame);
                                getActivity().finish();
                            }
                        } else {
                            ToastUtils2.show(response.getMessage());
                        }
                    } else {
                        ToastUtils2.show(R.string.network_error);
                    }
                }
            }
        });
        request.build().execute();
    }

    private void setupPopupWindow() {
        // Can be null when `cityInfo` has no data; callers reach this only after checking for
        // data.
        view = createCityPopupView();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable and focusable, so a touch
        // outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    private IllegalBottomView createCityPopupView() {
        IllegalBottomView view = IllegalBottomView.inflate(getContext(), R.layout.illegal_bottom_view);
        String[] from = {"text"};
        int[] to = {R.id.park_bottom_sheet_text};
        CharSequence[] mData;
        List<CharSequence> module = new ArrayList<CharSequence>();
        // The check comes after the inflate, so with no data the inflated view is dropped and null
        // is returned.
        if (cityInfo == null || CollectionUtils.isEmpty(cityInfo.getData())) {
            return null;
        }
        for (int i = 0; i < cityInfo.getData().size(); i++) {
            // Grid cells show province prefixes in the order of `cityInfo.getData()`; the click
            // handler relies on this array.
            module.add(cityInfo.getData().get(i).getProvincePrefix());
        }
        mData = module.toArray(new CharSequence[module.size()]);
        // Final copy so the click listener can map a clicked position back to its prefix text.
        final CharSequence[] data = mData;
        final SimpleAdapter adapter = new SimpleAdapter(getContext(), buildAdapterData(mData),
                R.layout.park_bottom_sheet_item, from, to);
        view.getGridView().setAdapter(adapter);

        view.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < cityInfo.getData().size(); j++) {
                    for (int k = 0; k < cityInfo.getData().get(j).getCities().size(); k++) {
                        // The match is by prefix text, not by position. The check does not depend
                        // on k, so it repeats with the same effect for each city of the matched
                        // province; a province with no cities is never selected.
                        if (data[i].equals(cityInfo.getData().get(j).getProvincePrefix())) {
                            cities = cityInfo.getData().get(j).getCities();
                            carNumberView.getCityName().setText(cityInfo.getData().get(j).getProvincePrefix());
                            // Visibility follows the province's first city until the plate text
                            // picks a specific city.
                            setViewHidden(bodyFrameView, cityInfo.getData().get(j).getCities().get(0).getCarCodeLen().equals("0"));
                            setViewHidden(engineNoView, cityInfo.getData().get(j).getCities().get(0).getCarEngineLen().equals("0"));
                        }
                    }
                }
                // Listeners are re-bound so they see the new `cities`; then the three inputs are
                // cleared, which fires the text listeners with empty text.
                bindInputListeners();
                carNumberView.getEditCarNumber().setText("");
                bodyFrameView.getBodyEdit().setText("");
                engineNoView.getEditEngine().setText("");
                popupWindow.dismiss();
            }
        });
        return view;
    }

    private void bindInputListeners() {
        carNumberView.setOnTextChangedListener(new IllegalCarNumberView.OnTextChangedListener() {
            @Override
            public void onTextChanged(Editable s) {
                String location = "";
                // Only the first typed character is used to find the city: with city name "P" and
                // text "A123" the location is "PA".
                if (s.length() > 0) {
                    if (s.charAt(0) >= '0' && s.charAt(0) <= '9') {
                        // Clearing the text fires this listener again with empty text, and that
                        // call recomputes the prefix from the city name alone.
                        carNumberView.getEditCarNumber().setText("");
                        errorInfoView.setVisibility(View.VISIBLE);
                        errorInfoView.setText(R.string.input_carnumber);
                        return;
                    } else {
                        errorInfoView.setVisibility(View.INVISIBLE);
                        location = carNumberView.getCityNameValue() + s.toString().substring(0, 1);
                    }
                } else {
                    location = carNumberView.getCityNameValue() + s.toString();
                }
                // With no selected province the prefix falls back to the default string, and the
                // length fields and button state are left as they were.
                if (CollectionUtils.isEmpty(cities)) {
                    carNumberPrefix = ResourceUtils.getString(R.string.illegal_jing);
                } else {
                    // The loop stops at a match, so the three fields hold the matched city's
                    // values; without a match they hold the last city's values.
                    for (int i = 0; i < cities.size(); i++) {
                        carNumberPrefix = cities.get(i).getCarNumberPrefix();
                        carCodeLength = cities.get(i).getCarCodeLen();
                        carEngineLength = cities.get(i).getCarEngineLen();
                        if (carNumberPrefix.equals(location)) {
                            setViewHidden(bodyFrameView, carCodeLength.equals("0"));
                            setViewHidden(engineNoView, carEngineLength.equals("0"));
                            break;
                        }
                    }
                    // Runs after the visibility changes above, since the validators skip hidden
                    // fields.
                    updateQueryButton();
                }
            }
        });

        // The engine and body listeners only refresh the button; the length rules are checked when
        // the query button is tapped.
        engineNoView.setOnTextChangedListener(new IllegalEngineNoView.OnTextChangedListener() {
            @Override
            public void onTextChanged(Editable s) {
                updateQueryButton();
            }
        });

        bodyFrameView.setOnTextChangedListener(new IllegalBodyFrameView.OnTextChangedListener() {
            @Override
            public void onTextChanged(Editable s) {
                updateQueryButton();
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so a hidden input also takes no space in the layout.
     */
    private void setViewHidden(View view, boolean hidden) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * A hidden field counts as valid, so only visible fields must be filled; the two checks below
     * follow the same rule.
     */
    private boolean isCarNumberValid(IllegalCarNumberView cnv) {
        if (cnv.getVisibility() == View.VISIBLE && TextUtils.isEmpty(cnv.getCarNumber())) {
            return false;
        }
        return true;
    }

    private boolean isEngineNoValid(IllegalEngineNoView ilEnView) {
        if (ilEnView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(ilEnView.getEngineNumber())) {
            return false;
        }
        return true;
    }

    private boolean isBodyFrameValid(IllegalBodyFrameView ilBodyView) {
        if (ilBodyView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(ilBodyView.getBodyNumber())) {
            return false;
        }
        return true;
    }

    /**
     * Also hides any error text, so the next edit after a failed check clears the message.
     */
    private void updateQueryButton() {
        if (isCarNumberValid(carNumberView) && isEngineNoValid(engineNoView) && isBodyFrameValid(bodyFrameView)) {
            queryButton.setBackgroundResource(R.drawable.selector_btn_common_blue);
            queryButton.setEnabled(true);
        } else {
            queryButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
            queryButton.setEnabled(false);
        }
        errorInfoView.setVisibility(View.INVISIBLE);
    }

    private void applyCityInfo(IllegalCityInfoResultModel cityModel){
        if (!CollectionUtils.isEmpty(cityModel.getData())) {
            // Starts from the default prefix with only the engine input shown, which matches the
            // default-prefix branch of the query click.
            carNumberView.getCityName().setText(ResourceUtils.getString(R.string.illegal_jing));
            engineNoView.setVisibility(View.VISIBLE);
            bodyFrameView.setVisibility(View.GONE);
            List<IllegalCityInfoDetailModel> city;
            for (int i = 0; i < cityModel.getData().size(); i++) {
                city = cityModel.getData().get(i).getCities();
                // An empty city list in any province stops the whole scan, so later provinces are
                // never checked.
                if(CollectionUtils.isEmpty(city)){
                    break;
                }
                for (int j = 0; j < city.size(); j++) {
                    // With no current location name, or a city without a name, the method returns
                    // at once and the defaults above stay.
                    String city_name = PlazaManager.getInstance().getCurrentCityName();
                    if (TextUtils.isEmpty(city_name) || TextUtils.isEmpty(city.get(j).getName())) {
                        return;
                    }
                    // Matching is by containment, and the scan goes on after a match, so the last
                    // province with a matching city wins.
                    if (city_name.contains(city.get(j).getName())) {
                        cities = city;
                        carNumberView.getCityName().setText(cityModel.getData().get(i).getProvincePrefix());
                        // Visibility is changed only when both length rules are present; otherwise
                        // the default visibility stays.
                        if (!TextUtils.isEmpty(city.get(0).getCarCodeLen()) && !TextUtils.isEmpty(city.get(0).getCarEngineLen())) {
                            setViewHidden(bodyFrameView, city.get(0).getCarCodeLen().equals("0"));
                            setViewHidden(engineNoView, city.get(0).getCarEngineLen().equals("0"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Each label goes under the key "text", which is the single `from` key passed to the
     * SimpleAdapter, so every map fills one cell.
     */
    public List<Map<String, Object>> buildAdapterData(CharSequence[] mData) {
        List<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < mData.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("text", mData[i]);
            mList.add(map);
        }
        return mList;
    }

    public IllegalCityInfoResultModel getCachedCityInfo() {
        return readCachedCityInfo();
    }

    private IllegalCityInfoResultModel readCachedCityInfo() {
        // An absent entry gives the empty default, and the parse result may then be null, which
        // `onStartLoading` treats as a cache miss.
        String json = AppConfig.getString("cityinfo", "");
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(json, IllegalCityInfoResultModel.class);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if(arguments != null){
            // When the key is absent `getBoolean` returns false; when there are no arguments the
            // field keeps its default of false.
            hasData = arguments.getBoolean("hasdata");
        }
    }
}
