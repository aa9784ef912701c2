/*
 * Lets the user type a bluetooth box code, suggests matching devices in a popup below the input
 * box while typing, and submits the code through BtBoxHelper. onInflated wires the views and
 * listeners, then posts creation of the popup until the input box is measured. Each text change
 * goes through inputWatcher, which gates the search button on length and calls searchDevice.
 * searchDevice either runs a keyword search that fills the adapter and shows the popup, or
 * dismisses the popup. Picking a result writes its device id back into the input box.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.bluetoothbox.adapter.BtBoxNameAdapter;
import com.galvalio.ps.sub.bluetoothbox.helper.BtBoxHelper;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxSearchModel;
import com.galvalio.ps.sub.bluetoothbox.request.BtBoxSearchRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import io.reactivex.annotations.NonNull;

/**
 * 绑定小蓝创
 */
public class BoxCodeInputFragment extends FFBaseAsyncFragment {
    EditText searchEdit;
    private ListView resultList;
    private Button searchButton;
    private ImageView clearIcon;
    private BtBoxNameAdapter resultAdapter;
    /**
     * Null until the Runnable posted in onInflated runs; searchDevice, its result handler and the
     * item click all dismiss or show it.
     */
    private PopupWindow resultPopup;
    private View resultView;
    private int[] popupLocation = new int[2];

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        //输入框，清空图标，搜索按钮
        searchEdit = (EditText) mContentView.findViewById(R.id.buscard_bt_box_et);
        searchButton = (Button) mContentView.findViewById(R.id.buscard_bt_box_button);
        clearIcon = (ImageView) mContentView.findViewById(R.id.clear_iv);
        clearIcon.setOnClickListener(new BoxCodeInputFragment$3(this));
        searchEdit.addTextChangedListener(inputWatcher);
        searchButton.setOnClickListener(new BoxCodeInputFragment$4(this));

        //PopupWindow搜索结果列表
        resultView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_btbox_search_result, null);
        resultList = (ListView) resultView.findViewById(R.id.result_list);
        resultAdapter = new BtBoxNameAdapter(getContext(), -1);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                final String deviceId = resultAdapter.getItemAt(position).getDeviceId();
                // Setting the text runs inputWatcher again, so an id whose length is not 11 starts
                // a new search that may show the popup again when it returns.
                searchEdit.setText(deviceId);
                resultPopup.dismiss();
                searchEdit.setSelection(deviceId.length());
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        resultList.setAdapter(resultAdapter);

        // Posting defers this until after layout, so getMeasuredWidth and getLocationOnScreen
        // return real values; the popup is 30 pixels wider than the input box.
        searchEdit.post(new Runnable() {
            @Override
            public void run() {
                resultPopup = new PopupWindow(resultView, searchEdit.getMeasuredWidth() + 30, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                resultPopup.setFocusable(false);
                resultPopup.setOutsideTouchable(false);
                searchEdit.getLocationOnScreen(popupLocation);
            }
        });
    }

    final void bindDeviceCode(String toString) {

        BtBoxHelper.queryDevice(this, toString, false);
    }

    @Override
    protected int getTitleResId() {
        return R.string.bluetoothbox_input_device_code;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_boxbluetooth_code_input;
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: 10 characters disable the button, while 11 or more enable it.
            final boolean inputIsValid = (!TextUtils.isEmpty(s)
                    && s.length() >= 11);
            searchButton.setEnabled(inputIsValid);
            searchButton.setClickable(inputIsValid);
            clearIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            searchDevice(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void searchDevice(final String s) {
        // Empty text and exactly 11 characters both dismiss the popup without a request; any other
        // length, say 5 or 12, sends a keyword search.
        if (null != s && !TextUtils.isEmpty(s) && s.length() != 11) {
            new BtBoxSearchRequest().setKeyword(s).setNeedCache(true).buildObservable().compose(bindToLifecycle())
                    .subscribe(new BaseObserver() {

                @Override
                public void onNext(@NonNull Object o) {
                    handleResult((BtBoxSearchModel) o);
                }

                public void handleResult(@NonNull BtBoxSearchModel btBoxSearchModel) {
                    // A failed response or a null or empty list hides any popup left from an
                    // earlier keystroke.
                    if (!btBoxSearchModel.isSuccess()
                            || null == btBoxSearchModel.getData().getDtolist()
                            || btBoxSearchModel.getData().getDtolist().size() <= 0) {
                        resultPopup.dismiss();
                        return;
                    }
                    // The keyword goes to the adapter along with the list, and the list is capped
                    // at four rows before the popup is shown.
                    resultAdapter.setData(btBoxSearchModel.getData().getDtolist(), s);
                    limitListHeight(resultList, 4);
                    showResultPopup();
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    // Errors are only printed; the popup keeps what it showed.
                    throwable.printStackTrace();
                }
            });
        } else {
            resultPopup.dismiss();
        }
    }

    private void showResultPopup() {
        // A popup already on screen is not shown again, and nothing is shown once the fragment is
        // no longer added.
        if (!resultPopup.isShowing() && isAdded()) {
            // Places the popup 15 pixels left of the input box and 15 pixels above its bottom
            // edge, using the location captured when the popup was created.
            resultPopup.showAtLocation(searchEdit, Gravity.NO_GRAVITY,
                    popupLocation[0] - 15, popupLocation[1] + searchEdit.getMeasuredHeight() - 15);
        }
    }

    public static void limitListHeight(ListView listView, int visibleCount) {
        int totalHeight = 0;
        ListAdapter adapter = listView.getAdapter();
        if (null != adapter) {
            // With 6 results and visibleCount 4, rows 0 to 3 are measured; with 2 results, both
            // are.
            int actualNum = visibleCount > adapter.getCount() ? adapter.getCount() : visibleCount;
            for (int i = 0; i < actualNum; i++) {
                View listItem = adapter.getView(i, null, listView);
                // measure(0, 0) passes UNSPECIFIED specs, giving each row its natural height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Adds one divider between each pair of rows: four 48 px rows with 2 px dividers give
            // 192 + 2 × 3 = 198 px.
            params.height = totalHeight + listView.getDividerHeight() * (actualNum - 1);
            listView.setLayoutParams(params);
        }
    }
}
