/*
 * Builds the emergency-contact and referral part of the application form. After inflation it finds
 * six rows by id and wires a click listener only on the relationship row. That row opens a
 * single-choice picker filled from the relationship code list set through
 * setmRelationShipCodeDetailDto. The caller must call bindEntryData after inflation to set labels,
 * hints and keyboard types, and then reads the entered values through the getters.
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
import com.galvalio.pay.sub.main.util.SinglePickerHandler;
import com.mirero.mvc.ViewProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KuaiyihuaApplyOtherEditView extends LinearLayout implements ViewProvider {
    /**
     * Used only by bindEntryData to resolve strings.
     */
    private Context context;

    private CommonTextItemView emergencyContactEntry;
    private KuaiyihuaApplyContactView contactViewEntry;
    private CommonTextItemView relationShipEntry;
    private CommonTextItemView recommendEntry;
    private CommonTextItemView recommendCodeEntry;
    private CommonTextItemView recommendPeopleEntry;

    /**
     * This view's own relationship picker. It is separate from the handlers in the info view and
     * stays null until the first tap.
     */
    SinglePickerHandler relationShipPickerHandler;

    /**
     * Read on every click, so it must be set before the user taps the relationship row.
     */
    KuaiyihuaConfigModel.CodeDetailDto relationShipCodeDetailDto;

    public KuaiyihuaApplyOtherEditView(Context context) {
        super(context);
        this.context = context;
    }

    public KuaiyihuaApplyOtherEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public KuaiyihuaApplyOtherEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        bindClickListeners();
        bindRelationShipClickListener();
    }

    private void initViews() {
        emergencyContactEntry = (CommonTextItemView) findViewById(R.id.layout_emergency_contact_input_entry);
        contactViewEntry = (KuaiyihuaApplyContactView) findViewById(R.id.layout_contact_view_entry);
        relationShipEntry = (CommonTextItemView) findViewById(R.id.layout_relationship_input_entry);
        recommendEntry = (CommonTextItemView) findViewById(R.id.layout_recommend_input_entry);
        recommendCodeEntry = (CommonTextItemView) findViewById(R.id.layout_recommend_code_input_entry);
        recommendPeopleEntry = (CommonTextItemView) findViewById(R.id.layout_recommend_people_input_entry);
    }

    private void bindClickListeners() {

    }

    private void bindRelationShipClickListener() {
        relationShipEntry.setOnClickListener(relationShipClickListener);
    }

    /**
     * Created during construction, before onFinishInflate uses it.
     */
    OnClickListener relationShipClickListener = new RelationShipPickClickListener(this);

    /**
     * Unlike the selector rows in the info view, the relationship row's label text has no ":  "
     * prefix, but its hint does.
     */
    public void bindEntryData() {
        emergencyContactEntry.bind(context.getString(R.string.emergency_contact_information), " ", "", false, true);
        relationShipEntry.bind(context.getString(R.string.relationship), context.getString(R.string.please_select), "", true, false);
        recommendEntry.bind(context.getString(R.string.recommended_information), " ", "", false, true);
        recommendCodeEntry.bind(context.getString(R.string.recommended_code), "", "", false, false);
        recommendPeopleEntry.bind(context.getString(R.string.recommended_person), "", "", false, true);

        recommendCodeEntry.setHint(":  " + context.getString(R.string.please_enter_the_recommended_merchant_code));
        relationShipEntry.setHint(":  " + context.getString(R.string.please_enter_a_relationship_with_the_contact));
        recommendPeopleEntry.setHint(":  " + context.getString(R.string.please_enter_the_recommended_person_mobile));

        // The contact sub-view takes its hints on its own name and mobile inputs.
        contactViewEntry.getmNameInput().setHint(":  " + context.getString(R.string.please_choose_contact_name));
        contactViewEntry.getmMobileInput().setHint(":  " + context.getString(R.string.please_choose_contact_phone));

        // The recommender and contact numbers get a phone keypad. The recommended merchant code
        // gets a digits-only number keyboard.
        recommendPeopleEntry.getmInput().setInputType(InputType.TYPE_CLASS_PHONE);
        recommendCodeEntry.getmInput().setInputType(InputType.TYPE_CLASS_NUMBER);
        contactViewEntry.getmMobileInput().setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void setmRelationShipCodeDetailDto(KuaiyihuaConfigModel.CodeDetailDto relationShipCodeDetailDto) {
        this.relationShipCodeDetailDto = relationShipCodeDetailDto;
    }

    public KuaiyihuaApplyContactView getmContactViewEntry() {
        return contactViewEntry;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The getter keeps the spelling "Enrty", so callers must use exactly that name.
     */
    public CommonTextItemView getmEmergencyContactEnrty() {
        return emergencyContactEntry;
    }

    public CommonTextItemView getmRelationShipEntry() {
        return relationShipEntry;
    }

    public CommonTextItemView getmRecommendEntry() {
        return recommendEntry;
    }

    public CommonTextItemView getmRecommendCodeEntry() {
        return recommendCodeEntry;
    }

    public CommonTextItemView getmRecommendPeopleEntry() {
        return recommendPeopleEntry;
    }

    /** The relationship entry: shows the relationship picker. The click runs through the click aspect and OtherEditView1ClickInvoker. */
    static class RelationShipPickClickListener implements OnClickListener {

        private static JoinPoint.StaticPart clickJoinPoint = null;
        final KuaiyihuaApplyOtherEditView editView;

        static {
            Factory factory = new Factory("KuaiyihuaApplyOtherEditView.java", RelationShipPickClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.mvc.view.KuaiyihuaApplyOtherEditView$RelationShipPickClickListener", "android.view.View", "v", "", "void"), 81);
        }

        RelationShipPickClickListener(KuaiyihuaApplyOtherEditView editView) {
            this.editView = editView;
        }

        /**
         * Creates the handler on the first call, then loads the relationship code list and
         * RELATIONSHIP mode before every show. A null code list is passed through unchanged.
         */
        static final void showRelationShipPicker(RelationShipPickClickListener listener, View v, JoinPoint joinPoint) {
            KuaiyihuaApplyOtherEditView editView = listener.editView;
            if (editView.relationShipPickerHandler == null) {
                editView.relationShipPickerHandler = new SinglePickerHandler(editView.getContext());
            }
            editView.relationShipPickerHandler.setCodeDetail(editView.relationShipCodeDetailDto);
            editView.relationShipPickerHandler.setModeType(SinglePickerHandler.SingleModeType.RELATIONSHIP);
            editView.relationShipPickerHandler.showPicker();
        }

        @Override
        public void onClick(View v) {
            // Does not open the picker itself. It packs the listener, the view and the join point
            // and passes them to the dispatcher's aroundClick through the invoker.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new OtherEditView1ClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        }
    }
}
