/*
 * Company section of the application form, with five entry rows: company name, area, detailed
 * address, company phone and position level. After inflation the rows are found and the area and
 * position rows get click listeners from this package that open the city and single-choice
 * pickers. Those listeners read the picker data fields and cache the picker handlers on this view
 * through its package-private fields. The caller supplies data through setmCityResultModel and
 * setmPositionLevelCodeDetailDto and calls bindData to fill labels and hints. The picker data is
 * read on every click, so data set after bindData is still used.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.galvalio.o2o.common.view.CommonTextItemView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaConfigModel;
import com.galvalio.pay.sub.main.model.CityResultModel;
import com.galvalio.pay.sub.main.util.MultiplePickerHandler;
import com.galvalio.pay.sub.main.util.SinglePickerHandler;
import com.mirero.mvc.ViewProvider;

/**
 * 快易花申请页面公司信息编辑界面
 */

public class KuaiyihuaApplyCompanyEditView extends LinearLayout implements ViewProvider {

    private CommonTextItemView companyEntry;
    private CommonTextItemView addressEntry;
    private KuaiyihuaAddressTextItemView detailAddressEntry;
    private CommonTextItemView companyMobileEntry;
    private CommonTextItemView positionLevelEntry;

    /**
     * Kept for the string lookups in bindData; it is the same context passed to super.
     */
    private Context context;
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

	// 职位等级数据，传给职位选择器
    KuaiyihuaConfigModel.CodeDetailDto mPositionLevelCodeDetailDto;

    public KuaiyihuaConfigModel.CodeDetailDto getmPositionLevelCodeDetailDto()
    {
        return mPositionLevelCodeDetailDto;
    }

    public void setmPositionLevelCodeDetailDto(KuaiyihuaConfigModel.CodeDetailDto positionLevelCodeDetailDto)
    {
        this.mPositionLevelCodeDetailDto = positionLevelCodeDetailDto;
    }

	//城市列表
    CityResultModel mCityResultModel;

    public void setmCityResultModel(CityResultModel cityResult) {
        this.mCityResultModel = cityResult;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // setListeners must come after bindViews because it attaches to the rows just found. The
        // listener fields are set by their initializers when the object is constructed, so they
        // are not null here.
        setListeners();
    }

    private void bindViews()
    {
        companyEntry = (CommonTextItemView) findViewById(R.id.layout_company_input_entry);
        addressEntry = (CommonTextItemView) findViewById(R.id.layout_address_input_entry);
        detailAddressEntry = (KuaiyihuaAddressTextItemView) findViewById(R.id.layout_detail_address_input_entry);
        companyMobileEntry = (CommonTextItemView) findViewById(R.id.layout_company_mobile_input_entry);
        positionLevelEntry = (CommonTextItemView) findViewById(R.id.layout_position_level_input_entry);
    }

    private void setListeners()
    {
        positionLevelEntry.setOnClickListener(pickPositionListener);
        addressEntry.setOnClickListener(pickCityListener);
    }

    public void bindData() {
        // The picker rows (area, position) pass the please-select string and true, while the typed
        // rows pass an empty string and false.
        companyEntry.bind(context.getString(R.string.unit_name),"","",false,false);
        addressEntry.bind(context.getString(R.string.local_area),context.getString(R.string.please_select),"",true,false);
        detailAddressEntry.setLabel(context.getString(R.string.detail_address));
        companyMobileEntry.bind(context.getString(R.string.unit_mobile),"","",false,false);
        positionLevelEntry.bind(context.getString(R.string.position_level),context.getString(R.string.please_select),"",true,false);

        // Every hint gets a colon and two spaces in front, so it lines up after the label.
        companyEntry.setHint(":  " + context.getString(R.string.enter_unit_name));
        companyMobileEntry.setHint(":  " + context.getString(R.string.enter_unit_mobile));
        detailAddressEntry.setHint(":  " + context.getString(R.string.detail_address));
        // Gives the company phone field a phone keypad.
        companyMobileEntry.getmInput().setInputType(EditorInfo.TYPE_CLASS_PHONE);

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

    /**
     * Both start null; the click listeners create them on first use and then reuse them.
     */
    SinglePickerHandler singlePickerHandler;
    MultiplePickerHandler multiplePickerHandler;

    /**
     * Built at construction, before onFinishInflate attaches them through setListeners.
     */
    View.OnClickListener pickPositionListener = new   PositionPickClickListener(this);

    View.OnClickListener pickCityListener =  new CityPickClickListener(this);

}
