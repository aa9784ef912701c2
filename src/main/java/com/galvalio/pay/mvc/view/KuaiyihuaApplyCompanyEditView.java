/*
 * Holds the employer section of an application form: five entry rows declared as this layout's XML
 * children. onFinishInflate binds the rows and attaches picker listeners to the position-level and
 * area rows. Callers pass in the position-level code data and the city data through the setters,
 * then call init to fill in the labels, prompts, hints and keyboard type. A tap on either picker
 * row lazily creates its picker handler, pushes the latest data into it and shows it.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.CityResultModel;
import com.galvalio.pay.model.KuaiyihuaInfoConfigResultModel;
import com.galvalio.pay.util.MultiplePickerHandler;
import com.galvalio.pay.util.SinglePickerHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.mvc.ViewProvider;

public class KuaiyihuaApplyCompanyEditView extends LinearLayout implements ViewProvider{

    private Context context;
    private CommonTextItemView companyEntry;//单位名称编辑框
    private CommonTextItemView addressEntry;//所在地区编辑框
    private KuaiyihuaAddressTextItemView detailAddressEntry; //详细地址
    private CommonTextItemView companyMobileEntry;//单位电话编辑框
    private CommonTextItemView positionLevelEntry;//职位编辑框

    /**
     * Each handler is created on the first tap of its row and reused for every later tap.
     */
    private SinglePickerHandler singlePickerHandler;
    private MultiplePickerHandler multiplePickerHandler;

    /**
     * Read on every tap rather than captured once, so a setter call made after the first tap still
     * reaches the existing picker.
     */
    private KuaiyihuaInfoConfigResultModel.CodeDetailDto codeDetailDto;
    private CityResultModel cityResultModel;


    View.OnClickListener singlePickerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTrace.onClickEvent(v);

            if(singlePickerHandler == null){
                singlePickerHandler = new SinglePickerHandler(getContext());
            }
            // Data and mode are set on every show, not only at creation, so the picker always
            // reflects the latest codeDetailDto.
            singlePickerHandler.setCodeDetail(codeDetailDto);
            singlePickerHandler.setModeType(SinglePickerHandler.SingleModeType.COMPANYLEVEL);
            singlePickerHandler.show();
        }
    };


    View.OnClickListener multiplePickerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTrace.onClickEvent(v);

            if(multiplePickerHandler == null){
                multiplePickerHandler = new MultiplePickerHandler(getContext());
            }
            // As with the single picker, the city data is re-pushed on each tap, so a later
            // setmCityResultModel takes effect.
            multiplePickerHandler.setCityResult(cityResultModel);
            multiplePickerHandler.setMode(MultiplePickerHandler.MultipleMode.CITY);
            multiplePickerHandler.show();
        }
    };


    public KuaiyihuaApplyCompanyEditView(Context context) {
        super(context);
        this.context = context;
    }

    public KuaiyihuaApplyCompanyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public KuaiyihuaApplyCompanyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public KuaiyihuaInfoConfigResultModel.CodeDetailDto getmPositionLevelCodeDetailDto() {
        return codeDetailDto;
    }

    public void setmPositionLevelCodeDetailDto(KuaiyihuaInfoConfigResultModel.CodeDetailDto codeDetailDto) {
        this.codeDetailDto = codeDetailDto;
    }

    public void setmCityResultModel(CityResultModel cityResultModel) {
        this.cityResultModel = cityResultModel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because bindListeners dereferences the position-level and
        // address rows.
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        companyEntry = (CommonTextItemView) findViewById(R.id.layout_company_input_entry);
        addressEntry = (CommonTextItemView) findViewById(R.id.layout_address_input_entry);
        detailAddressEntry = (KuaiyihuaAddressTextItemView)findViewById(R.id.layout_detail_address_input_entry);
        companyMobileEntry = (CommonTextItemView) findViewById(R.id.layout_company_mobile_input_entry);
        positionLevelEntry = (CommonTextItemView) findViewById(R.id.layout_position_level_input_entry);
    }

    private void bindListeners() {
        positionLevelEntry.setOnClickListener(singlePickerClickListener);
        addressEntry.setOnClickListener(multiplePickerClickListener);
    }

    public void init() {
        // Must run after onFinishInflate, since setupItems writes to the bound rows.
        setupItems();
    }

    public void setupItems() {
        // The two picker rows pass a please-select text and true as the fourth argument; the typed
        // rows pass empty text and false.
        companyEntry.bindData(context.getString(R.string.unit_name), "", "", false, false);
        addressEntry.bindData(context.getString(R.string.local_area), context.getString(R.string.please_select), "", true, false);
        detailAddressEntry.setLabel(context.getString(R.string.detail_address));
        companyMobileEntry.bindData(context.getString(R.string.unit_mobile), "", "", false, false);
        positionLevelEntry.bindData(context.getString(R.string.position_level), context.getString(R.string.please_select), "", true, false);

        //提示和输入键盘
        companyEntry.setHint(":  " + context.getString(R.string.enter_unit_name));
        // Only the three typed rows get hints; the picker rows show their please-select text
        // instead.
        companyMobileEntry.setHint(":  " + context.getString(R.string.enter_unit_mobile));
        detailAddressEntry.setHint(":  " + context.getString(R.string.detail_address));

        // The phone input type brings up a number-pad keyboard for the unit phone field.
        companyMobileEntry.getmInput().setInputType(InputType.TYPE_CLASS_PHONE);
    }


    public CommonTextItemView getmCompanyEntry() {
        return companyEntry;
    }

    public CommonTextItemView getmAddressEntry() {
        return addressEntry;
    }

    public KuaiyihuaAddressTextItemView getmDetailAddressEntry() {
        return detailAddressEntry;
    }

    public CommonTextItemView getmCompanyMobileEntry() {
        return companyMobileEntry;
    }

    public CommonTextItemView getmPositionLevelEntry() {
        return positionLevelEntry;
    }

    @Override
    public View getView() {
        return this;
    }
}
