/*
 * Lets the user add a car for traffic-violation lookup. It loads per-province city rules, presets
 * the plate region from the current location city, checks the plate, frame and engine numbers
 * against the chosen city's length rules, then checks for unprocessed violations and saves the
 * car. Loading starts in onStartLoading. Only a successful, non-empty result fills the form,
 * installs the text listeners and builds the province popup. The car-number listener is the only
 * writer of carNumberPrefix, carCodeLen and carEngineLen, and submitQuery reads them. A successful
 * save either posts the new car on the bus or opens a page, and then closes the activity.
 */
package com.galvalio.ps.sub.illegalquery.fragment;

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
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.illegalquery.dialog.PromptDialog;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarRecordModel;
import com.galvalio.ps.sub.illegalquery.model.IllegalCitySupportDetailModel;
import com.galvalio.ps.sub.illegalquery.model.IllegalCitySupportResultModel;
import com.galvalio.ps.sub.illegalquery.model.UntreatedIllegalResultModel;
import com.galvalio.ps.sub.illegalquery.request.CarInfoUpdateRequest;
import com.galvalio.ps.sub.illegalquery.request.IllegalInfoRequest;
import com.galvalio.ps.sub.illegalquery.request.IllegalRuleRequest;
import com.galvalio.ps.sub.illegalquery.view.IllegalBottomView;
import com.galvalio.ps.sub.illegalquery.view.IllegalCarNoView;
import com.galvalio.ps.sub.illegalquery.view.IllegalEngineNoView;
import com.galvalio.ps.sub.illegalquery.view.IllegalFrameNoView;
import com.galvalio.ps.sub.lifepayment.views.AutoScrollAdvertiseView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IllegalAddCarFragment extends FFBaseAsyncFragment {
    private IllegalCarNoView carNoView;
    private IllegalFrameNoView frameNoView;
    private IllegalEngineNoView engineNoView;
    private Button queryButton;

    private AutoScrollAdvertiseView advertiseView;

    /**
     * Cities of the province currently in use. It is set either by matching the location city in
     * applyCitySupport or by a pick in the province popup, and the car-number listener scans it
     * for a matching plate prefix.
     */
    private List<IllegalCitySupportDetailModel> cities;
    /**
     * Latest rule response. The region click handler and the popup builder check it for data
     * before touching the popup.
     */
    IllegalCitySupportResultModel citySupportResult;
    /**
     * Created only on the successful load path, after the data check in onResult.
     */
    PopupWindow popupWindow;
    private IllegalBottomView bottomView;
    /**
     * Plate prefix, frame-number length and engine-number length of a city, written only by the
     * car-number listener. A length of "99" accepts any input, "0" hides the field and sends null,
     * and any other value demands that exact length.
     */
    private String carNumberPrefix;
    private String carCodeLen;
    private String carEngineLen;
    /**
     * Read from the "hasdata" argument. After a successful save it chooses between posting the car
     * on the bus and launching a page.
     */
    private boolean hasData ;
    /**
     * First plate letter seen at the last prefix match, so the frame and engine fields are cleared
     * only when that letter changes.
     */
    private String lastCarNoSuffix;

    @Override
    protected int getLayoutResId() {
        return R.layout.illegal_query_add_car_fragment;
    }

    @Override
    protected void onStartLoading() {
        loadCitySupport();
    }

    /**
     * Fetches the supported provinces and cities. The form is built only when the response
     * succeeds with a non-empty list; otherwise a toast and a retry view are shown. Lifecycle
     * binding and the loading indicator are composed in before subscribing.
     */
    private void loadCitySupport() {
        IllegalRuleRequest citySupportRequest = new IllegalRuleRequest();
        citySupportRequest.buildObservable()
                .compose(bindToLifecycle())
                .compose(RxLoadings.handleLoading(this))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(Object response) {
                        onResult((IllegalCitySupportResultModel) response);
                    }

                    public void onResult(IllegalCitySupportResultModel response) {
                        citySupportResult = response;
                        if (citySupportResult.isSuccess() && citySupportResult.getData() != null && !CollectionUtils.isEmpty((Collection<?>) citySupportResult.getData())) {
                            mContentView.setVisibility(View.VISIBLE);
                            // applyCitySupport runs first so a preselected cities list exists when
                            // the listeners are installed, and the popup is built from the
                            // citySupportResult stored just above.
                            applyCitySupport(citySupportResult);
                            setupInputListeners();   //设置输入框的监听器
                            setupPopupWindow();      //设置PopupWindow弹出框
                        } else {
                            showErrorMessage(citySupportResult.getMessage());
                            showEmptyState();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.show(R.string.overtime_network);
                        showEmptyState();
                    }
                });

         // Runs right after subscribing, without waiting for the rule response.
         advertiseView.loadAdvertise(4);
    }

    private void showEmptyState(){
        // Used both for a failed rule response and for a network error; retry hands control back
        // to the base class through requestLoad.
        EmptyTipsHelper.showEmpty(mContentView,
                getString(R.string.base_default_no_network_message),
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        requestLoad();
                    }
                });
    }

    //绑定视图，设置监听器
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(ResourceUtils.getString(R.string.illegal_car_add_title));
        readArguments();
        bindViews();
        bindListeners();

    }

    private void readArguments() {
        // Without arguments hasData stays false, so a successful save launches a page.
        Bundle arguments = getArguments() ;
        if(arguments != null) {
            hasData = arguments.getBoolean("hasdata");
        }
    }

    private void bindViews() {
        carNoView = (IllegalCarNoView) mContentView.findViewById(R.id.layout_car_no);
        frameNoView = (IllegalFrameNoView) mContentView.findViewById(R.id.layout_car_frame_no);
        engineNoView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_car_engine_no);
        queryButton = (Button) mContentView.findViewById(R.id.btn_query);
        // Kept hidden until the rule load succeeds, so the form can't be used without rules.
        mContentView.setVisibility(View.GONE);

        advertiseView = (AutoScrollAdvertiseView) mContentView.findViewById(R.id.astv_notice);
    }
    private void bindListeners() {
        carNoView.getCarRegion().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // The popup exists only after a successful load; this data check keeps an early
                // tap from reaching it.
                if (citySupportResult != null && !CollectionUtils.isEmpty((Collection<?>) citySupportResult.getData())) {

                    popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        frameNoView.getImageInfo().setOnClickListener(new View.OnClickListener() {//点击车架号的提示信息
            @Override
            public void onClick(View view) {

                showConfirmDialog(view.getContext());
            }
        });
        engineNoView.getImageInfo().setOnClickListener(new View.OnClickListener() {//点击发动机号的提示信息
            @Override
            public void onClick(View v) {
                showConfirmDialog(v.getContext());
            }
        });
        queryButton.setOnClickListener(new View.OnClickListener() {//查询按钮
            @Override
            public void onClick(View v) {
                submitQuery();
            }
        });
    }

    /**
     * Checks the form against the current city's rules and starts the violation check only if
     * every check passes. Nothing happens when the chosen region is not part of carNumberPrefix.
     * For the default city only the engine number is sent. Otherwise each length rule applies:
     * "99" sends the field as typed, "0" sends null, and any other value needs that exact length.
     * For example, carCodeLen "6" accepts "AB1234" but rejects "AB123" with a toast naming 6.
     */
    final void submitQuery() {
        hideKeyboard();

        String carCode = null;
        String carDriveNumber = null;

        if (carNumberPrefix.contains(carNoView.getCarRegionValue())) {

            // Plates shorter than six characters only get a toast; no request is made.
            if (carNoView.getCarNoValue().length() < 6) {
                ToastUtils2.show(R.string.illegal_input_car_number_error);

            } else {
                // The default-city case skips both length rules and leaves carCode null.
                if (ResourceUtils.getString(R.string.illegal_default_city).equals(carNumberPrefix)) {

                    carDriveNumber = engineNoView.getEngineNoValue();
                } else {

                    if (isNotRequiredCode(carCodeLen)) {
                        carCode = frameNoView.getFrameNoValue();
                    } else if (isEmptyLength(carCodeLen)) {
                        carCode = null;
                    } else {
                        if (frameNoView.getFrameNoValue().length() != Integer.valueOf(carCodeLen)) {
                            ToastUtils2.show(ResourceUtils.getString(R.string.illegal_input_body_frame_part, carCodeLen));
                            return;
                        }

                        carCode = frameNoView.getFrameNoValue();
                    }

                    // Same three-way rule as the frame number, applied to the engine number.
                    if (isNotRequiredCode(carEngineLen)) {
                        carDriveNumber = engineNoView.getEngineNoValue();
                    } else if (isEmptyLength(carEngineLen)) {
                        carDriveNumber = null;
                    } else {
                        if (engineNoView.getEngineNoValue().length() != Integer.valueOf(carEngineLen)) {
                            ToastUtils2.show(ResourceUtils.getString(R.string.illegal_engine_number_part, carEngineLen));
                            return;
                        }
                        carDriveNumber = engineNoView.getEngineNoValue();
                    }
                }
                checkUntreatedIllegal(carCode, carDriveNumber);
            }
        }
    }

    private boolean isNotRequiredCode(String codeLen) {
        return "99".equals(codeLen);
    }

    private boolean isEmptyLength(String codeLen) {
        return "0".equals(codeLen);
    }

    /**
     * Uses the window token of the fragment's root view, so the view must already exist.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    //检测是否有未处理违章
    private void checkUntreatedIllegal(final String carCode, final String carDriveNumber) {

        // The full plate is the first character of the city prefix plus everything typed. For
        // example, prefix "PQ" and input "Q12345" give "PQ12345". Only a successful check goes on
        // to save the car; a failed one shows the server message.
        final String carNumber = carNumberPrefix.substring(0, 1) + this.carNoView.getCarNoValue();
        IllegalInfoRequest untreatedIllegalRequest = new IllegalInfoRequest();
        untreatedIllegalRequest.setCarNumber(carNumber).setCarCode(carCode).setCarDriveNumber(carDriveNumber).buildObservable()
                .compose(bindToLifecycle())
                .compose(RxLoadings.handleLoading(this))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull Object untreatedIllegal) {
                        onResult((UntreatedIllegalResultModel) untreatedIllegal);
                    }

                    public void onResult(@NonNull UntreatedIllegalResultModel untreatedIllegal) {

                        if (!untreatedIllegal.isSuccess()) {
                            showErrorMessage(untreatedIllegal.getMessage());
                        } else {
                            addCarRecord(carNumber, carCode, carDriveNumber);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.show(R.string.overtime_network);
                    }

                });
    }

    //增加车辆记录
    private void addCarRecord(final String carNumber, final String carCode, final String carDriveNumber) {
        // Saves the car. On success, the plate, frame and engine numbers are posted on the
        // car-record bus when the screen was opened with existing data; otherwise a page is
        // launched. In both cases the activity is finished, while a failed response keeps the
        // screen open with the message.
        CarInfoUpdateRequest carInfoUpdateRequest = new CarInfoUpdateRequest();
        carInfoUpdateRequest.setCarNumber(carNumber).setCarCode(carCode).setCarDriveNumber(carDriveNumber).buildObservable()
                .compose(bindToLifecycle())
                .compose(RxLoadings.handleLoading(this))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull Object response) {
                        onResult((StatusModel) response);
                    }

                    public void onResult(@NonNull StatusModel response) {
                        if (!response.isSuccess()) {
                            showErrorMessage(response.getMessage());
                        } else {
                        if(hasData) {
                                IllegalCarRecordModel.Data data = new IllegalCarRecordModel.Data();
                                data.setCarNumber(carNumber);
                                data.setCarCode(carCode);
                                data.setCarDriveNumber(carDriveNumber);
                                ServiceProvider.getRxBus().getCarRecordEvent().post(data);
                            } else {
                            ServiceProvider.getCommonService().getPageLauncher().launch(getContext());
                        }
                            tryFinishActivity();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.show(R.string.overtime_network);
                    }
                });
    }


    /**
     * Falls back to the network timeout text when the server gives no message.
     */
    private void showErrorMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils2.show(R.string.overtime_network);
        } else {
            ToastUtils2.show(message);
        }
    }

    //点击提示图标，弹出的提示框
    private void showConfirmDialog(Context context) {
        // The close view is hidden, so tapping the image is the way to dismiss this dialog.
        final PromptDialog dialog = new PromptDialog(context);
        dialog.getCloseView().setVisibility(View.GONE);

        dialog.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //初始化PopupWindow弹出框
    private void setupPopupWindow() {
        // Full-width popup sized to its content. A background drawable is set along with
        // outside-touchable and focusable so that taps outside the popup close it.
        bottomView = buildCityPopupView();
        popupWindow = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

    }

    //绑定底部弹出框视图，设置监听器
    private IllegalBottomView buildCityPopupView() {

        // The adapter key "text" must match the key buildPopupItems puts in each row map.
        String str = "text";
        String[] from = {str};
        int[] to = {R.id.illegal_query_bottom_item_text};
        IllegalBottomView bottomViewTmp = IllegalBottomView.inflate(getContext());
        final List<IllegalCitySupportResultModel.Data> data;
        // Province prefixes are collected in response order, so a grid position maps back to an
        // entry of items.
        if (null != citySupportResult && !CollectionUtils.isEmpty(data = citySupportResult.getData())) {
            List<CharSequence> provincePrefixList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                provincePrefixList.add(data.get(i).getProvincePrefix());
            }
            final CharSequence[] items = provincePrefixList.toArray(new CharSequence[provincePrefixList.size()]);

            SimpleAdapter adapter = new SimpleAdapter(getContext(), buildPopupItems(items), R.layout.illegal_query_bottom_item_view, from, to);
            bottomViewTmp.getmGridView().setAdapter(adapter);
            bottomViewTmp.getmGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Finds the province whose prefix was tapped, adopts its cities and shows the
                    // hints of its first city. The inner loop repeats this once per city, so a
                    // province with no cities is never adopted.
                    for (int j = 0; j < data.size(); j++) {
                        for (int k = 0; k < data.get(j).getCities().size(); k++) {
                            if (items[position].equals(data.get(j).getProvincePrefix())) {
                                cities = data.get(j).getCities();
                                carNoView.getCarRegion().setText(data.get(j).getProvincePrefix());
                                //设置车架号，发动机号输入框的提示内容
                                updateFrameAndEngineHints(data.get(j).getCities().get(0).getCarCodeLen(),
                                        data.get(j).getCities().get(0).getCarEngineLen());
                            }

                        }
                    }
                    // Listeners are installed again and all three fields are cleared, so the new
                    // province's rules start from empty input.
                    setupInputListeners();   //设置输入框正确性

                    //清除内容
                    carNoView.getCarNo().setText("");
                    frameNoView.getFrameNo().setText("");
                    engineNoView.getEngineno().setText("");
                    popupWindow.dismiss();
                }

            });
            // Cancel closes the popup only if it is showing.
            bottomViewTmp.getBtnCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });

        } else {
            // With no rule data there is nothing to list and null is returned; setupPopupWindow is
            // reached only after a non-empty load.
            bottomViewTmp = null;
        }

        return bottomViewTmp;
    }

    //构建显示省份简称列表
    private List<Map<String, Object>> buildPopupItems(CharSequence[] items) {
        // One map per prefix, keyed "text" to match the adapter's from array.
        List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>();
        for (CharSequence str : items) {
            Map<String, Object> entry = new HashMap<String, Object>();
            entry.put("text", str);
            entries.add(entry);
        }
        return entries;
    }
    //输入框的正确性
    private void setupInputListeners() {
        // On each plate edit, a leading digit clears the field and shows a toast. Otherwise the
        // region plus the first typed letter is compared with every city prefix; for example,
        // region "P" and input "Q12" give "PQ". The matching city's rules are stored and its hints
        // shown, and the frame and engine fields are cleared when that letter differs from
        // lastCarNoSuffix.
        carNoView.setOnTextChangedListener(new IllegalCarNoView.OnTextChangedListener() {
            @Override
            public void onTextChanged(Editable s) {
                String carNumber;
                String carNo = "";
                if (s.length() > 0) {
                    if (s.charAt(0) >= '0' && s.charAt(0) <= '9') {
                        carNoView.getCarNo().setText("");
                        ToastUtils2.show(R.string.illegal_error_car_number);
                        return;
                    }
                    carNo = s.toString().substring(0, 1);
                    carNumber = carNoView.getCarRegionValue() + carNo;
                } else {
                    // Empty input compares the region alone with the prefixes.
                    carNo = s.toString();
                    carNumber = carNoView.getCarRegionValue() + carNo;
                }
                // Without a city list the default city becomes the prefix, which submitQuery
                // treats as the engine-number-only case.
                if (!CollectionUtils.isEmpty(cities)) {
                    for (int n = 0; n < cities.size(); n++) {
                        // Each iteration overwrites the shared fields, so if nothing matches they
                        // keep the last city's values.
                        carNumberPrefix = cities.get(n).getCarNumberPrefix();
                        carCodeLen = cities.get(n).getCarCodeLen();
                        carEngineLen = cities.get(n).getCarEngineLen();

                        if (carNumber.equals(carNumberPrefix)) {
                            updateFrameAndEngineHints(carCodeLen, carEngineLen);
                            // Empty input never clears the other two fields.
                            if ((!TextUtils.isEmpty(carNo)) && (!carNo.equals(lastCarNoSuffix))) {
                                lastCarNoSuffix = carNo;
                                frameNoView.getFrameNo().setText("");
                                engineNoView.getEngineno().setText("");
                            }
                            break;
                        }
                    }
                    updateQueryButtonState();
                } else {
                    carNumberPrefix = ResourceUtils.getString(R.string.illegal_default_city);
                }

            }

        });

        // Frame and engine edits only refresh the button state.
        engineNoView.setOnTextChangedListener(new IllegalEngineNoView.OnTextChangedListener() {
            @Override
            public void onTextChanged(Editable s) {
                updateQueryButtonState();
            }
        });
        frameNoView.setOnTextChangedListener(new IllegalFrameNoView.OnTextChangedListener() {
            @Override
            public void onTextChanged(Editable s) {
                updateQueryButtonState();
            }
        });
    }

    /**
     * Enabled only when every field is either filled or not visible, so a hidden field never
     * blocks the query.
     */
    private void updateQueryButtonState() {
        if (isCarNoFilled(carNoView) && isEngineNoFilled(engineNoView) && isFrameNoFilled(frameNoView)) {
            queryButton.setBackgroundResource(R.drawable.selector_btn_common_blue);
            queryButton.setEnabled(true);
        } else {
            queryButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
           queryButton.setEnabled(false);
        }

    }


    /**
     * Starts with the default city region, the engine field shown and the frame field hidden. It
     * then looks for a city whose name appears in the current location city name. A match adopts
     * that province's cities and prefix, and also its first city's hints when both lengths are
     * given; a later match overrides an earlier one.
     */
    private void applyCitySupport(IllegalCitySupportResultModel citySupportResult) {
        if (!CollectionUtils.isEmpty((Collection<?>) citySupportResult.getData())) {
            carNoView.getCarRegion().setText(getString(R.string.illegal_default_city));
            engineNoView.setVisibility(View.VISIBLE);
            frameNoView.setVisibility(View.GONE);

            for (int i = 0; i < citySupportResult.getData().size(); i++) {
                List<IllegalCitySupportDetailModel> cities = citySupportResult.getData().get(i).getCities();
                if (CollectionUtils.isEmpty(cities)) {
                    continue;
                }
                for (int j = 0; j < cities.size(); j++) {

                    String city = PlazaManager.getInstance().getCurrentCityName();
                    if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(cities.get(j).getName())) {
                        if (city.contains(cities.get(j).getName())) {
                            this.cities = cities;
                            carNoView.getCarRegion().setText(citySupportResult.getData().get(i).getProvincePrefix());

                            if (!TextUtils.isEmpty(cities.get(0).getCarCodeLen())
                                    && !TextUtils.isEmpty(cities.get(0).getCarEngineLen())) {
                                updateFrameAndEngineHints(cities.get(0).getCarCodeLen(), cities.get(0).getCarEngineLen());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For each field, "99" shows it with a general hint, "0" clears and hides it, and any other
     * value shows a hint naming that length; for example, "17" puts 17 into the frame hint.
     */
    private void updateFrameAndEngineHints(String carCodeLen, String carEngineLen) {

        if (isNotRequiredCode(carCodeLen)) {
            frameNoView.getFrameNo().setHint(ResourceUtils.getString(R.string.illegal_input_body_frame));
            frameNoView.setVisibility(View.VISIBLE);
        } else if (isEmptyLength(carCodeLen)) {
            frameNoView.getFrameNo().setText("");
            frameNoView.setVisibility(View.GONE);
        } else {
            frameNoView.getFrameNo().setHint(ResourceUtils.getString(R.string.illegal_input_body_frame_part, carCodeLen));
            frameNoView.setVisibility(View.VISIBLE);
        }

        if (isNotRequiredCode(carEngineLen)) {
            engineNoView.getEngineno().setHint(ResourceUtils.getString(R.string.illegal_engine_number));
            engineNoView.setVisibility(View.VISIBLE);
        } else if (isEmptyLength(carEngineLen)) {
            engineNoView.getEngineno().setText("");
            engineNoView.setVisibility(View.GONE);
        } else {
            engineNoView.getEngineno().setHint(ResourceUtils.getString(R.string.illegal_engine_number_part, carEngineLen));
            engineNoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts as filled when it has text or is not visible.
     */
    private boolean isCarNoFilled(IllegalCarNoView carNoView) {

        return !TextUtils.isEmpty(carNoView.getCarNoValue()) || carNoView.getVisibility() != View.VISIBLE;
    }

    /**
     * A hidden frame field, as for length "0", counts as filled.
     */
    private boolean isFrameNoFilled(IllegalFrameNoView frameNoView) {

        return !TextUtils.isEmpty(frameNoView.getFrameNoValue()) || frameNoView.getVisibility() != View.VISIBLE;
    }

    /**
     * A hidden engine field counts as filled, matching the null that submitQuery sends for it.
     */
    private boolean isEngineNoFilled(IllegalEngineNoView engineNoView) {

        return !TextUtils.isEmpty(engineNoView.getEngineNoValue()) || engineNoView.getVisibility() != View.VISIBLE;
    }


}
