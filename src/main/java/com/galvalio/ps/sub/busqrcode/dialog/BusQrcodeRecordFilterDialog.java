/*
 * Full-screen dialog that lists record filter options and reports the one the user taps. The
 * constructor sets up the window, content view and adapter, then finds the views, then wires the
 * listeners. setItems fills the list and pre-selects the first entry. Tapping an entry marks the
 * matching entries as selected, notifies the listener and dismisses the dialog. Tapping the blank
 * area only dismisses it.
 */
package com.galvalio.ps.sub.busqrcode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.o2o.framework.adapter.BaseListAdapter;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.mvc.adapter.BusQrcodeRecordFilterAdapter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRecordFilterListModel;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

/**
 * 乘车码记录筛选弹框
 */
public class BusQrcodeRecordFilterDialog extends Dialog {

    private View blankView;  //空白区域
    private TextView titleView;  //标题
    private ListView listView;  //列表

    private BusQrcodeRecordFilterAdapter adapter;  //适配器
    private OnFilterSelectListener listener;  //数据源改变listener

    private List<BusQrcodeRecordFilterListModel.Data> items;   //数据

    public BusQrcodeRecordFilterDialog(Context context) {
        this(context, R.style.AddLifePaymentAcountDialog);
    }

    public BusQrcodeRecordFilterDialog(Context context, int themeResId) {
        super(context, themeResId);

        // The order matters: initWindow sets the content view and creates the adapter, bindViews
        // needs that content view, and bindListeners needs both the adapter and blankView.
        initWindow(context);
        bindViews();
        bindListeners();
    }

    /**
     * 初始化window
     * @param context
     */
    private void initWindow(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        params.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(params);
        params.dimAmount = 0.5f;

        setCanceledOnTouchOutside(true);

        setContentView(R.layout.bus_qrcode_record_filter_data_dialog);

        adapter = new BusQrcodeRecordFilterAdapter();
    }

    /**
     * 绑定view
     */
    private void bindViews() {
        blankView = findViewById(R.id.view_blank);

        titleView = (TextView) findViewById(R.id.tv_record_filter_title);

        listView = (ListView) findViewById(R.id.qrcode_record_filter_listview);
    }

    /**
     * 获取内容
     * @return
     */
    public List<BusQrcodeRecordFilterListModel.Data> getItems() {
        return adapter.getItems();
    }

    /**
     * 设置数据
     * @param items
     */
    public void setItems(List<BusQrcodeRecordFilterListModel.Data> items) {
        this.items = items;
        // The list must be non-null and non-empty, because an empty list throws
        // IndexOutOfBoundsException here. The first entry always starts as the selected one.
        this.items.get(0).setSelect(true);

        adapter.setItems(this.items);
        // The adapter is attached only here, so the ListView shows nothing until setItems is
        // called.
        listView.setAdapter(adapter);
    }

    /**
     * 设置选中
     * @param data
     */
    private void selectItem(BusQrcodeRecordFilterListModel.Data data){
        // Selection is matched by transStatus, not by identity. Every entry whose status equals
        // the tapped one's is selected and all others are cleared. The tapped entry's status must
        // be non-null.
        final String transStatus = data.getTransStatus();
        for (BusQrcodeRecordFilterListModel.Data data1 : items) {
            if (transStatus.equals(data1.getTransStatus())) {
                data1.setSelect(true);
            } else{
                data1.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new BaseListAdapter.ItemClickListener<BusQrcodeRecordFilterListModel.Data>() {
            @Override
            public void onItemClick(View rootView, BusQrcodeRecordFilterListModel.Data data, int position) {
                // With no listener set, a tap does nothing: the selection stays the same and the
                // dialog stays open.
                if (listener != null) {
                    selectItem(data);
                    listener.onFilterSelected(data);
                    dismiss();
                }
            }
        });

        // The blank area outside the list closes the dialog through DismissClickListener.
        blankView.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped entry after the dialog's own selection state has been updated and just
     * before the dialog dismisses.
     */
    public interface OnFilterSelectListener {
        void onFilterSelected(BusQrcodeRecordFilterListModel.Data data);
    }
}
