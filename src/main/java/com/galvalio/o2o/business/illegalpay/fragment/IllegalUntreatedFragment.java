/*
 * Lists a car's unprocessed traffic violations, fetched from the server for the plate, frame and
 * engine numbers passed in the fragment arguments. The user can pick the records that can be
 * processed while a running fine total and point total are kept on screen, and the picks are then
 * turned into an order. Loading goes through the DataLoader, which drops status "1" records, posts
 * the result to the header over the event bus and keeps the list in records. The select-all row,
 * the adapter's per-item callback and the go button all share records, the two totals and
 * selectedMap, which is keyed by each chosen record's secondary unique code. The go button creates
 * an order from those codes, fetches the material rules for the returned order number and opens
 * either the confirm-order screen or the supplementary-material screen; when the user is logged
 * out it opens login instead and binds the car after a successful login.
 */
package com.galvalio.o2o.business.illegalpay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.illegalpay.activity.IllegalConfirmOrderActivity;
import com.galvalio.o2o.business.illegalpay.activity.SuppleMaterialActivity;
import com.galvalio.o2o.business.illegalpay.adapter.UntreatedListAdapter;
import com.galvalio.o2o.business.illegalpay.request.BindCarRequest;
import com.galvalio.o2o.business.illegalpay.request.IllegalOrderRequest;
import com.galvalio.o2o.business.illegalpay.request.SupplyMaterialRequest;
import com.galvalio.o2o.business.illegalpay.model.CreateOrderDetailModel;
import com.galvalio.o2o.business.illegalpay.model.CreateOrderModel;
import com.galvalio.o2o.business.illegalpay.model.IllegalOrdersResultModel;
import com.galvalio.o2o.business.illegalpay.model.RefreshModeHeader;
import com.galvalio.o2o.business.illegalpay.model.SupplyMaterialExtraModel;
import com.galvalio.o2o.business.illegalpay.model.SupplyMaterialResultModel;
import com.galvalio.o2o.business.illegalpay.model.UntreatedTicketDetailModel;
import com.galvalio.o2o.business.illegalpay.model.UntreatedTicketResultModel;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.illegalpay.utils.IllegalPayCacheHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 未处理违章列表
 */
public class IllegalUntreatedFragment extends AsyncLoadListFragment<UntreatedTicketDetailModel> {

    /**车牌号**/
    private String carName;
    
    /**车架号**/
    private String bodyFrameNum;
    
    /**发动机号**/
    private String engineNum;
    
    /**List适配器**/
    private UntreatedListAdapter adapter;
    
    /**listview**/
    private RefreshableListView listView;
    
    /**全选按钮**/
    private CheckBox selectAllCheckBox;
    
    /**未处理违章总金额**/
    private TextView finesTotalView;
    
    /**未处理违章总扣分**/
    private TextView degreeTotalView;
    
    /**全选**/
    private LinearLayout allLayout;
    
    /**去处理(生成账单按钮)**/
    private TextView goDoingView;
    
    /**被勾选违章code的集合**/
    private Set<String> selectedKeys;
    
    /**初始罚款总金额**/
    private int totalFines = 0;
    
    /**初始扣分总值**/
    private int totalDegree = 0;
    
    /**存储选中item的hashmap,选中key,value为item中需要传递的code**/
    private Map<String, String> selectedMap = new HashMap<String, String>();
    
    /**违章列表数据源**/
    private List<UntreatedTicketDetailModel> records;

    /**
     * Registered by the go-button handler only while the user is logged out. On login success it
     * binds the current car with the three identifiers held in the fields at that moment. When the
     * bind response arrives it posts "refresh_data" with a new RefreshModeHeader without looking
     * at the response. Login failure and cancel do nothing.
     */
    private LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginSuccess(WandaAccountModel pWfanAccountModel) {
            BindCarRequest bindCarRequest = new BindCarRequest();
            bindCarRequest.setCarName(carName).setBodyFrameNum(bodyFrameNum).setEngineNum(engineNum).setDataCallback(new ResponseCallback<BaseErrorModel>() {
                @Override
                public void onDataArrived(BaseErrorModel pResponse) {
                    EventBus.getInstance().post("refresh_data", new RefreshModeHeader());
                }
            });
            bindCarRequest.build().start();
        }
        @Override
        public void onLoginFailed(String pError) {

        }
        @Override
        public void onLoginCanceled() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The identifier fields are filled once here; they stay null when the fragment has no
        // arguments bundle.
        readArguments();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Must run before resetTotals, which writes to finesTotalView, degreeTotalView and
        // selectAllCheckBox and would hit null views otherwise.
        initViews();
        resetTotals();
        bindSelectAllClick();
        bindGoDoingClick();
    }

    private void initViews() {
        listView = (RefreshableListView) mContentView.findViewById(R.id.common_fragment_listview);
        allLayout = (LinearLayout) mContentView.findViewById(R.id.all_ll);
        selectAllCheckBox = (CheckBox) mContentView.findViewById(R.id.select_all);
        finesTotalView = (TextView) mContentView.findViewById(R.id.fines_all);
        degreeTotalView = (TextView) mContentView.findViewById(R.id.degree_all);
        goDoingView = (TextView) mContentView.findViewById(R.id.go_doing);
    }

    /**
     * 初始化/重置总量数据
     */
    private void resetTotals() {
        // Zeroes the totals, both total views, the selection map and the select-all box, but
        // leaves each record's isSeleted flag and the go button's clickability as they are.
        totalFines = 0;
        totalDegree = 0;
        finesTotalView.setText(0 + "");
        degreeTotalView.setText(0 + "");
        selectedMap.clear();
        selectAllCheckBox.setChecked(false);
    }

    private void bindSelectAllClick() {
        // The whole row toggles, and the current checkbox state picks the direction. Totals are
        // rebuilt from zero on every click, so select-all sums every processable row again. For
        // example, rows with count 200 plus poundage 10 and count 100 plus poundage 0, carrying 3
        // and 0 points, give totalFines 310 and totalDegree 3. When records is null or empty the
        // click changes nothing, not even the checkbox.
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //初始化选中罚款总额
                totalFines = 0;
                //初始化选中扣分总值
                totalDegree = 0;
                if (!CollectionUtils.isEmpty(records)) {//部位空列表
                    if (selectAllCheckBox.isChecked()) {//已经选中状态，变更为未选中
                        selectAllCheckBox.setChecked(false);
                        for (int i = 0; i < records.size(); i++) {
                            // Only rows whose canProcess is "1" are touched; other rows keep their
                            // flag and never enter selectedMap.
                            if (records.get(i).getCanProcess().equals("1")) {//未处理
                                records.get(i).isSeleted = false;
                                //选择item时添加处理id，删除时清除id
                                selectedMap.remove(records.get(i).getSecondaryUniqueCode());
                            }
                        }
                        finesTotalView.setText(0 + "");
                        degreeTotalView.setText(0 + "");
                        goDoingView.setClickable(false);
                    } else {//未选中状态，变更为选中
                        selectAllCheckBox.setChecked(true);
                        for (int i = 0; i < records.size(); i++) {
                            if (records.get(i).getCanProcess().equals("1")) {//未处理
                                records.get(i).isSeleted = true;
                                totalDegree += records.get(i).getDegree();
                                totalFines += records.get(i).getCount() + records.get(i).getCooperPoundge();
                                //选择item时添加处理id，删除时清除id
                                selectedMap.put(records.get(i).getSecondaryUniqueCode(), records.get(i).getSecondaryUniqueCode());
                            }
                        }
                        // A zero total is shown as a bare "0"; any other total goes through the
                        // lllegal_all_money format string with the number as its argument.
                        if (totalFines == 0) {//金额为0的时候
                            finesTotalView.setText(0 + "");
                        } else {//部位0的时候
                            finesTotalView.setText(ResourceUtils.getFormattedString(R.string.lllegal_all_money, totalFines + ""));
                        }
                        degreeTotalView.setText(totalDegree + "");
                        goDoingView.setClickable(true);
                    }
                    // The isSeleted flags written above reach the row checkboxes only through this
                    // redraw.
                    adapter.notifyDataSetChanged();//这个方法会自动跑bindata
                }
            }
        });
    }

    private void bindGoDoingClick() {
        goDoingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清楚掉缓存
                IllegalPayCacheHelper.clearCache();
                // The cache is cleared before the login check, so it is cleared even when the user
                // is sent to log in.
                if (GalvalioAccountManager.getInstance().isLogin()) {
                    // With nothing selected, the click ends here without showing a loader or
                    // sending a request.
                    if (selectedMap == null || CollectionUtils.isMapEmpty(selectedMap)) {//选中空或者没有选中就不执行任何操作
                        return;
                    }
                    //上面做了判断这里已经拿到selectedJson
                    selectedKeys = selectedMap.keySet();
                    showLoadingView();
                    IllegalOrderRequest illegalOrderRequest = new IllegalOrderRequest();
                    illegalOrderRequest.setCarName(carName).setEngineNum(engineNum).setBodyFrameNum(bodyFrameNum).setTempIds(buildSelectedJson(selectedKeys)).setDataCallback(new ResponseCallback<IllegalOrdersResultModel>() {
                        @Override
                        public void onDataArrived(IllegalOrdersResultModel data) {
                            // If the fragment has been detached, the callback returns before any
                            // view or context use; the loading view is not dismissed in that case.
                            if (!isAdded()) return;
                            dismissLoadingView();
                            if (data != null) {
                                // A success status moves on to the material lookup, a failure
                                // status shows the server message, and a null response shows the
                                // network error text.
                                if (ResponseUtils.isSuccess(data.getStatus())) {
                                    handleOrderResult(data);
                                } else {
                                    ToastUtils2.showToast(data.getMessage());
                                }
                            } else {
                                ToastUtils2.showToastRes(R.string.network_error);
                            }
                        }
                    });
                    illegalOrderRequest.build().start();
                } else {
                    //没有登录的处理逻辑
                    LoginActivity.start(v.getContext());
                    GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
                }
            }
        });
    }

    /**
     * 根据传过来的数据，拼接出来这样的json
     *[{"TempID": "024A976C114746129BB3F2E961A505AB"},{"TempID": "024A976C114746129BB3F2E961A505AB"},{"TempID": "6EB2AFA42D3141669830CC8254BEBEAC"}]
     *selectedMap数据格式
     *{6EB2AFA42D3141669830CC8254BEBEAC=6EB2AFA42D3141669830CC8254BEBEAC, 024A976C114746129BB3F2E961A505AB=024A976C114746129BB3F2E961A505AB}
     */
    private String buildSelectedJson(Set<String> selectedKeys) {
        // Each key becomes one {"TempID": value} object. The map values equal their keys, so keys
        // A and B yield [{"TempID":"A"},{"TempID":"B"}], ordered by hash-set iteration rather than
        // list position.
        JsonArray array = new JsonArray();
        for(String key : selectedKeys){
            JsonObject object = new JsonObject();
            object.addProperty("TempID", selectedMap.get(key));
            array.add(object);
        }
        return array.toString();
    }

    /**
     * 违章订单业务逻辑处理
     */
    private void handleOrderResult(IllegalOrdersResultModel response) {
        // A second loading phase starts while the new order number is used to fetch the
        // supplementary-material rules.
        showLoadingView();
        SupplyMaterialRequest supplyMaterialRequest = new SupplyMaterialRequest();
        supplyMaterialRequest.setOrderNo(response.getData().getOrderNo()).setDataCallback(new ResponseCallback<SupplyMaterialResultModel>() {
            @Override
            public void onDataArrived(SupplyMaterialResultModel result) {
                // A null result returns silently after the loader is dismissed, and a non-success
                // status shows nothing at all.
                if (!isAdded()) return;
                dismissLoadingView();
                if (result == null) return;
                if (ResponseUtils.isSuccess(result.getStatus())) {
                    // Built at response time from the current records and selectedKeys, not from
                    // the state when the button was pressed.
                    CreateOrderModel createOrderModel = buildCreateOrderModel();
                    SupplyMaterialExtraModel supplyMaterialExtraModel = result.getData().getExtraInfoRuleVo();
                    // A null rule object leaves the user on this screen with no navigation.
                    if(supplyMaterialExtraModel != null){
                        // 如果不需要补材料，则直接进入确认订单页面
                        if (supplyMaterialExtraModel.getCarOwnerLen().equals("0")
                                && supplyMaterialExtraModel.getCarOwnerPhoneLen().equals("0")
                                && supplyMaterialExtraModel.getCheliangZhengShuLen().equals("0")
                                && supplyMaterialExtraModel.getDanganBianHaoLen().equals("0")
                                && supplyMaterialExtraModel.getDrivingLicense().equals("0")
                                && supplyMaterialExtraModel.getCarOwnerLen().equals("0")
                                && supplyMaterialExtraModel.getFilePhoneLen().equals("0")
                                && supplyMaterialExtraModel.getJashiZhengHaoLen().equals("0")
                                && supplyMaterialExtraModel.getMajorViolation().equals("0")
                                && supplyMaterialExtraModel.getOwnerCardLen().equals("0")
                                && supplyMaterialExtraModel.getTiaoXingMaLen().equals("0")
                                && supplyMaterialExtraModel.getXingShiZhengHaoLen().equals("0")) {
                            // Reached only when every checked rule field is the string "0"; a
                            // single other value sends the user to the material screen.
                            IllegalConfirmOrderActivity.start(getContext(), createOrderModel, response.getData());
                            // 需要补材料则先跳到补材料页面
                        } else {
                            // The material screen receives the whole rule result, the plate name,
                            // the built order model and the order data.
                            SuppleMaterialActivity.start(getContext(), result, carName, createOrderModel, response.getData());
                        }
                    }
                }
            }
        });

        supplyMaterialRequest.build().start();
    }

    private CreateOrderModel buildCreateOrderModel() {
        // For each selected key it scans every record and copies time, count, poundage (taken from
        // cooperPoundge), degree, location and reason from each processable row whose secondary
        // code matches. A key with no match adds nothing, and a code shared by two rows adds both
        // of them. The list order follows key-set iteration.
        CreateOrderModel createOrderModel = new CreateOrderModel();
        List<CreateOrderDetailModel> list = new ArrayList<CreateOrderDetailModel>();
        for(String key : selectedKeys){
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).getCanProcess().equals("1") && records.get(i).getSecondaryUniqueCode().equals(key)) {
                    CreateOrderDetailModel item = new CreateOrderDetailModel();
                    item.setTime(records.get(i).getTime());
                    item.setCount(records.get(i).getCount());
                    item.setPoundage(records.get(i).getCooperPoundge());
                    item.setDegree(records.get(i).getDegree());
                    item.setLocation(records.get(i).getLocation());
                    item.setReason(records.get(i).getReason());
                    list.add(item);
                }
            }
        }
        createOrderModel.setOrderListModels(list);
        return createOrderModel;
    }

    @Override
    protected DataLoader<UntreatedTicketDetailModel> createDataLoader() {
        return new DataLoader<UntreatedTicketDetailModel>() {
            @Override
            protected List<UntreatedTicketDetailModel> loadData(int pPage, int pPageSize) {
                List<UntreatedTicketDetailModel> result = null;
                // A detached fragment yields a null result without any request.
                if (!isAdded())
                    return result;
                // resetTotals writes to views, so it is posted to the UI thread instead of being
                // called here; it can therefore run after the request below has started.
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //请求列表之前进行，总金额和总违章数量的初始化
                        resetTotals();
                    }
                });
                UntreatedTicketResultModel ticketsModel = ApiClient.getUntreatedTickets(carName,engineNum,bodyFrameNum);
                if (ticketsModel != null  && ticketsModel.getData() != null && !CollectionUtils.isEmpty(ticketsModel.getData().getRecords())) {
                    // records refers to the server's own list, which is filtered in place and then
                    // written back into the model.
                    records = ticketsModel.getData().getRecords();
                    //服务器给的全部的未处理和已经处理的集合，这里把已经处理的规则外的剔除
                    for (int i = records.size() - 1; i >= 0; i--) {
                        if (records.get(i).getStatus().equals("1")) {//已经处理的规则之外的
                            records.remove(i);
                        }
                    }
                    // When every record was filtered out, the empty view is shown, but the header
                    // event is still posted and an empty list rather than null is returned.
                    if (CollectionUtils.isEmpty(records)) { //展示空页面
                        showEmptyView();
                    }
                    ticketsModel.setCarName(carName);
                    //剩下的就是全部的页面需要显示的数据,赋值到data.records
                    ticketsModel.getData().setRecords(records);
                    //发送数据到头部
                    EventBus.getInstance().post("refresh_header", ticketsModel);
                    result = records;
                } else {//空页面填充
                    //发送数据到头部
                    EventBus.getInstance().post("refresh_header", ticketsModel);
                    showEmptyView();
                }
                return result;
            }
        };
    }

    @Override
    protected BaseListAdapter<UntreatedTicketDetailModel> createAdapter() {
        // The adapter gets the same three identifiers that this fragment read from its arguments.
        adapter = new UntreatedListAdapter(carName, engineNum, bodyFrameNum);
        adapter.setOnSelectChangeListener(new UntreatedListAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int pTotalFines, int pTotalDegree, String pKey) {

                //选中之后加添加当前item值
                totalFines = totalFines + pTotalFines;
                totalDegree = totalDegree + pTotalDegree;

                if (totalFines == 0) {//金额为0的时候
                    finesTotalView.setText(0 + "");
                } else {//部位0的时候
                    finesTotalView.setText(ResourceUtils.getFormattedString(R.string.lllegal_all_money, totalFines + ""));
                }

                degreeTotalView.setText(totalDegree + "");
                // Re-registering the click listener also marks the go view clickable again under
                // Android's setOnClickListener behavior.
                bindGoDoingClick();
                //如果没有选中的就删除掉，选中的就添加上
                if(pTotalFines <= 0 && pTotalDegree <= 0){//没选中
                    selectedMap.remove(pKey);
                }else {//选中
                    selectedMap.put(pKey, pKey);
                }

                //改变全选按钮的选中逻辑
                int totalCanProcess = 0;
                // The select-all box is checked when the number of processable rows equals the
                // number of selected keys. With three processable rows, three keys check it and
                // two uncheck it; zero rows with an empty map also checks it.
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).getCanProcess().equals("1")) {
                        totalCanProcess++;
                    }
                }

                if (totalCanProcess == selectedMap.keySet().size()) {
                    selectAllCheckBox.setChecked(true);
                } else {
                    selectAllCheckBox.setChecked(false);
                }

            }
        });
        return adapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.untreated_list_view;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            carName = arguments.getString("carName");
            engineNum = arguments.getString("engineNum");
            bodyFrameNum = arguments.getString("bodyFrameNum");
        }
    }

    @Override
    protected void resetOnRefresh() {
        super.resetOnRefresh();
        // Clearing the key-set view removes the entries from selectedMap itself.
        selectedMap.keySet().clear();
        resetTotals();
    }

    /**
     * 获取当前显示列表个数
     */
    @Override
    protected int getPageSize() {
        // loadData ignores the page arguments, so this value has no effect on what it fetches.
        return 1000;
    }

    /**
     * 展示空页面的提示用圖
     */
    @Override
    protected void showEmptyView(){
        // Posted to the UI thread because loadData calls it. Retry reloads through requestLoad.
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EmptyTipsHelper.showEmptyTips(listView, ResourceUtils.getString(R.string.untreated_empty), R.drawable.no_chuli, new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        requestLoad();
                    }
                });
            }
        });
    }

    @Override
    protected void checkNetworkAndLoad() {
        // When the device is offline, a retry tip with the no-network message replaces the load
        // and super is not called; retry goes through requestLoad.
        if (!NetworkUtils.isNetworkAvailable()) {
            EmptyTipsHelper.showRetryTips(listView,getString(R.string.base_default_no_network_message), new GalvalioEmptyView.OnRetryListener() {

                @Override
                public void onRetry() {
                    requestLoad();
                }
            });
        }else {
            super.checkNetworkAndLoad();
        }
    }
}
