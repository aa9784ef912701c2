/*
 * Builds the personal-information section of the Kuaiyihua application form from seven item views
 * found in the inflated layout, labels them in fillEntries, and opens pickers when the
 * marital-status, education and city rows are tapped. Option data is pushed in through the setters
 * and is read only at tap time, when it is handed to a lazily created picker handler. The two
 * single-choice rows share one SinglePickerHandler, and the city row uses a MultiplePickerHandler.
 * Callers read input back through the entry getters, and getView hands this view to the HasView
 * contract.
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
import com.mirero.mvc.HasView;

/**
 *申请快易花页面-个人信息组件
 *
 */
public class KuaiyihuaApplyInfoEditView extends LinearLayout implements HasView {

    /* 姓名 */
    private CommonTextItemView nameEntry;
    /* 手机号码 */
    private CommonTextItemView mobileEntry;
    /* 婚姻状态 */
    private CommonTextItemView marryEntry;
    /* 教育程度 */
    private CommonTextItemView educationEntry;
    /* 所在城市 */
    private CommonTextItemView cityEntry;
    /* 家庭住址 */
    private KuaiyihuaAddressTextItemView addressEntry;
    /* 居住电话 */
    private CommonTextItemView residenceMobileEntry;

    /**
     * Kept from whichever constructor ran. It is the same object that getContext() returns, and
     * fillEntries uses it to resolve string resources.
     */
    private Context context;
    /**
     * Created on the first tap of the marital-status or education row and then reused by both
     * rows, so its code detail and mode are overwritten on every tap rather than kept per row.
     */
    private SinglePickerHandler singlePickerHandler;
    /**
     * Created on the first tap of the city row and reused afterwards.
     */
    private MultiplePickerHandler multiplePickerHandler;

    /**
     * Option lists for the two single-choice pickers. They are read only when the matching row is
     * tapped, so setting them any time before that tap is enough, and a later set takes effect on
     * the next tap.
     */
    private KuaiyihuaInfoConfigResultModel.CodeDetailDto merryCodeDetailDto;
    private KuaiyihuaInfoConfigResultModel.CodeDetailDto educationCodeDetailDto;
    /**
     * City data passed to the city picker on each tap. Like the code details, it is read only at
     * click time.
     */
    private CityResultModel cityResultModel;

    public KuaiyihuaApplyInfoEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public KuaiyihuaApplyInfoEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public KuaiyihuaApplyInfoEditView(Context context) {
        super(context);
        this.context = context;
    }

    public void setmCityResultModel(CityResultModel cityResultModel) {
        this.cityResultModel = cityResultModel;
    }

    public KuaiyihuaInfoConfigResultModel.CodeDetailDto getmMerryCodeDetailDto() {
        return merryCodeDetailDto;
    }

    public void setmMerryCodeDetailDto(KuaiyihuaInfoConfigResultModel.CodeDetailDto merryCodeDetailDto) {
        this.merryCodeDetailDto = merryCodeDetailDto;
    }

    public KuaiyihuaInfoConfigResultModel.CodeDetailDto getmEducationCodeDetailDto() {
        return educationCodeDetailDto;
    }

    public void setmEducationCodeDetailDto(KuaiyihuaInfoConfigResultModel.CodeDetailDto educationCodeDetailDto) {
        this.educationCodeDetailDto = educationCodeDetailDto;
    }

    /**
     * Returns null until the city row has been tapped once.
     */
    public MultiplePickerHandler getmMultiplePickerHandler() {
        return multiplePickerHandler;
    }

    /**
     * Returns null until the marital-status or education row has been tapped once.
     */
    public SinglePickerHandler getmSinglePickerHandler() {
        return singlePickerHandler;
    }

    /**
     * Child views exist only once inflation finishes, so lookups and listener binding happen here
     * rather than in the constructors. findEntryViews must run first because bindClickListeners
     * dereferences the entries it assigns.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findEntryViews();
        bindClickListeners();
    }

    /**
     * 绑定view,eg：findViewById
     *
     */

    private void findEntryViews() {
        // Each cast requires the layout to declare that id with the matching type,
        // CommonTextItemView or KuaiyihuaAddressTextItemView for the address. A different type
        // throws ClassCastException, and a missing id leaves the field null.
        nameEntry = (CommonTextItemView) findViewById(R.id.layout_name_input_entry);
        mobileEntry = (CommonTextItemView) findViewById(R.id.layout_mobile_input_entry);
        marryEntry = (CommonTextItemView) findViewById(R.id.layout_marry_input_entry);
        educationEntry = (CommonTextItemView) findViewById(R.id.layout_education_input_entry);
        cityEntry = (CommonTextItemView) findViewById(R.id.layout_city_input_entry);
        addressEntry = (KuaiyihuaAddressTextItemView) findViewById(R.id.layout_address_input_entry);
        residenceMobileEntry = (CommonTextItemView) findViewById(R.id.layout_residence_mobile_input_entry);
    }

    /**
     * 绑定点击事件
     *
     */
    private void bindClickListeners() {
        // Only the three choice rows get click listeners. Name, mobile, address and residence
        // phone have none here.
        marryEntry.setOnClickListener(merryClickListener);
        educationEntry.setOnClickListener(educationClickListener);
        cityEntry.setOnClickListener(cityClickListener);

    }

    /**
     * Listener fields are initialised during construction, before onFinishInflate binds them, so
     * they already exist when bindClickListeners runs.
     */
    View.OnClickListener merryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reports the click to the NBS event tracing agent before the picker is configured.
            NBSEventTrace.onClickEvent(view);
            // Created lazily with the view's Context; the same instance is then shared with the
            // education listener.
            if (null == singlePickerHandler) {
                singlePickerHandler = new SinglePickerHandler(getContext());
            }
            // Data and mode are set again on each tap because the education row may have
            // reconfigured the same handler since this row last used it.
            singlePickerHandler.setCodeDetail(merryCodeDetailDto);
            singlePickerHandler.setModeType(SinglePickerHandler.SingleModeType.MERRY);
            singlePickerHandler.show();
        }
    };

    View.OnClickListener educationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTrace.onClickEvent(view);
            if (null == singlePickerHandler) {
                singlePickerHandler = new SinglePickerHandler(getContext());
            }
            singlePickerHandler.setCodeDetail(educationCodeDetailDto);
            singlePickerHandler.setModeType(SinglePickerHandler.SingleModeType.EDUACATION);
            singlePickerHandler.show();
        }
    };

    View.OnClickListener cityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTrace.onClickEvent(view);
            // Separate handler type for the city row, created once on the first tap.
            if (null == multiplePickerHandler) {
                multiplePickerHandler = new MultiplePickerHandler(getContext());
            }
            // Hands over whatever cityResultModel holds at this moment, which is null if
            // setmCityResultModel has not been called yet.
            multiplePickerHandler.setCityResult(cityResultModel);
            multiplePickerHandler.setMode(MultiplePickerHandler.MultipleMode.CITY);
            multiplePickerHandler.show();
        }
    };

    /**
     * 填充数据
     *
     */
    public void fillEntries() {
        // Call only after inflation has finished: every entry field is null until onFinishInflate
        // runs, and this first bindData would throw NullPointerException. The three choice rows
        // pass ":  " plus the please-select text as the second argument and true as the fourth;
        // the other rows pass false as the fourth.
        nameEntry.bindData(context.getString(R.string.kyh_name), " ", "", false, false);
        mobileEntry.bindData(context.getString(R.string.mobile), "", "", false, true);
        marryEntry.bindData(context.getString(R.string.marital_status), ":  " + context.getString(R.string.please_select), "", true, false);
        educationEntry.bindData(context.getString(R.string.highest_degree), ":  " + context.getString(R.string.please_select), "", true, true);
        cityEntry.bindData(context.getString(R.string.local_area), ":  " + context.getString(R.string.please_select), "", true, false);
        residenceMobileEntry.bindData(context.getString(R.string.residential_telephone), "", "", false, true);

        // Name and mobile hints are cleared. The residence phone shows an optional marker, and the
        // address gets a detail-address hint through its own EditText.
        nameEntry.setHint("");
        mobileEntry.setHint("");
        residenceMobileEntry.setHint(":  (" + context.getString(R.string.optional) + ")");
        addressEntry.getEditText().setHint(":  " + context.getString(R.string.detail_address));
        //  设置键盘
        mobileEntry.getmInput().setInputType(InputType.TYPE_CLASS_PHONE);
        residenceMobileEntry.getmInput().setInputType(InputType.TYPE_CLASS_PHONE);
    }

    //=========================getters================================

    public CommonTextItemView getmNameEntry() {
        // These getters return the entry views themselves, so callers read values through them.
        // All return null before inflation completes.
        return nameEntry;
    }

    public CommonTextItemView getmMobileEntry() {
        return mobileEntry;
    }

    public CommonTextItemView getmMarryEntry() {
        return marryEntry;
    }

    public CommonTextItemView getmEducationEntry() {
        return educationEntry;
    }

    public CommonTextItemView getmCityEntry() {
        return cityEntry;
    }

    public KuaiyihuaAddressTextItemView getmAddressEntry() {
        return addressEntry;
    }

    public CommonTextItemView getmResidenceMobileEntry() {
        return residenceMobileEntry;
    }

    //========================end of getters===================


    @Override
    public View getView() {
        // Satisfies HasView by returning this container itself.
        return this;
    }
}
