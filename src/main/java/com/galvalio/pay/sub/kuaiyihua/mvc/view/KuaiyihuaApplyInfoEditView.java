/*
 * Builds the personal-details form of the application. After inflation it looks up seven entry
 * rows by id and attaches pickers to the marital-status, education and city rows. The caller must
 * call bindEntryData afterwards to fill in labels, hints and phone keyboards. The caller should
 * also pass in the code lists and city result through the setters before the user taps a selector
 * row, because each listener reads them only at click time. The two picker handlers are created on
 * the first click and then reused. The marital and education rows share one single-choice handler
 * and switch its mode before every show.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.common.view.CommonTextItemView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaConfigModel;
import com.galvalio.pay.sub.main.model.CityResultModel;
import com.galvalio.pay.sub.main.util.MultiplePickerHandler;
import com.galvalio.pay.sub.main.util.SinglePickerHandler;
import com.mirero.mvc.ViewProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KuaiyihuaApplyInfoEditView extends LinearLayout implements ViewProvider {
    /**
     * Kept so bindEntryData can resolve string resources.
     */
    private Context context;
    private CommonTextItemView nameEntry;
    private CommonTextItemView mobileEntry;
    private CommonTextItemView marryEntry;
    private CommonTextItemView educationEntry;
    private CommonTextItemView cityEntry;
    private KuaiyihuaAddressTextItemView addressEntry;
    private CommonTextItemView residenceMobileEntry;

    /**
     * Stays null until the first marital or education click creates it. It is package-private so
     * the nested listeners can assign it, and one instance serves both rows.
     */
    SinglePickerHandler singlePickerHandler;
    MultiplePickerHandler multiplePickerHandler;
    /**
     * Both code lists are read on every click, so a list replaced through a setter shows up the
     * next time the picker opens.
     */
    KuaiyihuaConfigModel.CodeDetailDto merryCodeDetailDto;
    KuaiyihuaConfigModel.CodeDetailDto educationCodeDetailDto;
    /**
     * Handed to the city picker on every click, not at setup time.
     */
    CityResultModel cityResultModel;

    public void setmCityResultModel(CityResultModel cityResultModel) {
        this.cityResultModel = cityResultModel;
    }

    public KuaiyihuaConfigModel.CodeDetailDto getmMerryCodeDetailDto() {
        return merryCodeDetailDto;
    }

    public void setmMerryCodeDetailDto(KuaiyihuaConfigModel.CodeDetailDto merryCodeDetailDto) {
        this.merryCodeDetailDto = merryCodeDetailDto;
    }

    public KuaiyihuaConfigModel.CodeDetailDto getmEducationCodeDetailDto() {
        return educationCodeDetailDto;
    }

    public void setmEducationCodeDetailDto(KuaiyihuaConfigModel.CodeDetailDto educationCodeDetailDto) {
        this.educationCodeDetailDto = educationCodeDetailDto;
    }

    /**
     * Each constructor stores the context for later string lookups. Inflating from XML goes
     * through the two-argument form.
     */
    public KuaiyihuaApplyInfoEditView(Context context) {
        super(context);
        this.context = context;
    }

    public KuaiyihuaApplyInfoEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public KuaiyihuaApplyInfoEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public MultiplePickerHandler getmMultiplePickerHandler() {
        return multiplePickerHandler;
    }

    public SinglePickerHandler getmSinglePickerHandler() {
        return singlePickerHandler;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        bindClickListeners();
    }

    private void initViews() {
        nameEntry = (CommonTextItemView) findViewById(R.id.layout_name_input_entry);
        mobileEntry = (CommonTextItemView) findViewById(R.id.layout_mobile_input_entry);
        marryEntry = (CommonTextItemView) findViewById(R.id.layout_marry_input_entry);
        educationEntry = (CommonTextItemView) findViewById(R.id.layout_education_input_entry);
        cityEntry = (CommonTextItemView) findViewById(R.id.layout_city_input_entry);
        addressEntry = (KuaiyihuaAddressTextItemView) findViewById(R.id.layout_address_input_entry);
        residenceMobileEntry = (CommonTextItemView) findViewById(R.id.layout_residence_mobile_input_entry);
    }

    private void bindClickListeners() {
        marryEntry.setOnClickListener(marryClickListener);
        educationEntry.setOnClickListener(educationClickListener);
        cityEntry.setOnClickListener(cityClickListener);
    }

    /**
     * Field initialisers run inside the constructor, so these listeners already exist when
     * onFinishInflate binds them.
     */
    OnClickListener marryClickListener = new MarryPickClickListener(this);

    OnClickListener educationClickListener = new EducationPickClickListener(this);

    OnClickListener cityClickListener = new CityPickClickListener(this);

    /**
     * Fills the rows once inflation is done. Selector rows get a ":  " prefix before the "please
     * select" prompt. The residence phone row is marked optional through its hint. The address row
     * takes its hint directly on its edit text.
     */
    public void bindEntryData() {
        nameEntry.bind(context.getString(R.string.kyh_name), " ", "", false, false);
        mobileEntry.bind(context.getString(R.string.mobile), " ", "", false, true);
        marryEntry.bind(context.getString(R.string.marital_status), ":  " + context.getString(R.string.please_select), "", true, false);
        educationEntry.bind(context.getString(R.string.highest_degree), ":  " + context.getString(R.string.please_select), "", true, true);
        cityEntry.bind(context.getString(R.string.local_area), ":  " + context.getString(R.string.please_select), "", true, false);
        residenceMobileEntry.bind(context.getString(R.string.residential_telephone), "", "", false, true);

        nameEntry.setHint("");
        mobileEntry.setHint("");
        residenceMobileEntry.setHint(":  (" + context.getString(R.string.optional) + ")");
        addressEntry.getEditText().setHint(":  " + context.getString(R.string.detail_address));

        // Phone input type brings up a dial-pad keyboard for both phone numbers.
        mobileEntry.getmInput().setInputType(InputType.TYPE_CLASS_PHONE);
        residenceMobileEntry.getmInput().setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public CommonTextItemView getmNameEntry() {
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

    @Override
    public View getView() {
        return this;
    }

    /** The marriage entry: shows the marriage picker. The click runs through the click aspect and InfoEditView1ClickInvoker. */
    static class MarryPickClickListener implements OnClickListener {

        /**
         * Built once per class in the static block below and describes this listener's onClick.
         * makeJP pairs it with each click.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final KuaiyihuaApplyInfoEditView editView;

        static {
            Factory factory = new Factory("KuaiyihuaApplyInfoEditView.java", MarryPickClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.mvc.view.KuaiyihuaApplyInfoEditView$MarryPickClickListener", "android.view.View", "v", "", "void"), 124);
        }

        MarryPickClickListener(KuaiyihuaApplyInfoEditView editView) {
            this.editView = editView;
        }

        /**
         * Its parameters are in the same order as the array that onClick builds. The handler is
         * shared with the education row, so the marital code list and MERRY mode are set before
         * every show; otherwise the list from the last education pick would appear.
         */
        static final void showMerryPicker(MarryPickClickListener listener, View v, JoinPoint joinPoint) {
            KuaiyihuaApplyInfoEditView editView = listener.editView;
            if (editView.singlePickerHandler == null) {
                editView.singlePickerHandler = new SinglePickerHandler(editView.getContext());
            }
            editView.singlePickerHandler.setCodeDetail(editView.merryCodeDetailDto);
            editView.singlePickerHandler.setModeType(SinglePickerHandler.SingleModeType.MERRY);
            editView.singlePickerHandler.showPicker();
        }

        @Override
        public void onClick(View v) {
            // Packs the listener, the clicked view and the join point into an array, in that
            // order, and passes the wrapped invoker to the dispatcher's aroundClick instead of
            // opening the picker directly.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new InfoEditView1ClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        }
    }

    /** The education entry: shows the education picker. The click runs through the click aspect and InfoEditView2ClickInvoker. */
    static class EducationPickClickListener implements OnClickListener {

        private static JoinPoint.StaticPart clickJoinPoint = null;
        final KuaiyihuaApplyInfoEditView editView;

        static {
            Factory factory = new Factory("KuaiyihuaApplyInfoEditView.java", EducationPickClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.mvc.view.KuaiyihuaApplyInfoEditView$EducationPickClickListener", "android.view.View", "v", "", "void"), 139);
        }

        EducationPickClickListener(KuaiyihuaApplyInfoEditView editView) {
            this.editView = editView;
        }

        /**
         * Same steps as the marital picker on the shared handler. Here the education code list and
         * EDUACATION mode are set before every show.
         */
        static final void showEducationPicker(EducationPickClickListener listener, View v, JoinPoint joinPoint) {
            KuaiyihuaApplyInfoEditView editView = listener.editView;
            if (editView.singlePickerHandler == null) {
                editView.singlePickerHandler = new SinglePickerHandler(editView.getContext());
            }
            editView.singlePickerHandler.setCodeDetail(editView.educationCodeDetailDto);
            editView.singlePickerHandler.setModeType(SinglePickerHandler.SingleModeType.EDUACATION);
            editView.singlePickerHandler.showPicker();
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new InfoEditView2ClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        }
    }

    /** The city entry: shows the city picker. The click runs through the click aspect and InfoEditView3ClickInvoker. */
    static class CityPickClickListener implements OnClickListener {

        private static JoinPoint.StaticPart clickJoinPoint = null;
        final KuaiyihuaApplyInfoEditView editView;

        static {
            Factory factory = new Factory("KuaiyihuaApplyInfoEditView.java", CityPickClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.mvc.view.KuaiyihuaApplyInfoEditView$CityPickClickListener", "android.view.View", "v", "", "void"), 152);
        }

        CityPickClickListener(KuaiyihuaApplyInfoEditView editView) {
            this.editView = editView;
        }

        /**
         * The city uses its own multiple-choice handler, created on the first click, and is given
         * the current city result model before every show.
         */
        static final void showCityPicker(CityPickClickListener listener, View v, JoinPoint joinPoint) {
            KuaiyihuaApplyInfoEditView editView = listener.editView;
            if (editView.multiplePickerHandler == null) {
                editView.multiplePickerHandler = new MultiplePickerHandler(editView.getContext());
            }
            editView.multiplePickerHandler.setCityResult(editView.cityResultModel);
            editView.multiplePickerHandler.setMode(MultiplePickerHandler.MultipleMode.CITY);
            editView.multiplePickerHandler.show();
        }

        @Override
        public void onClick(View v) {
            // Uses the same hand-off as the other listeners, with the city invoker wrapping this
            // listener, the view and the join point.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new InfoEditView3ClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        }
    }
}
