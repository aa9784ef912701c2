/*
 * Builds the other-information section of the Kuaiyihua application form. It holds an
 * emergency-contact header, a contact view with name and mobile inputs, a relationship choice row
 * and three recommendation rows. Entries are found after inflation, then fillEntries labels them
 * and sets their hints and keyboard types. The relationship row opens a lazily created
 * single-choice picker, fed with option data set through setmRelationShipCodeDetailDto. Callers
 * read input back through the getters.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.pay.R;
import com.galvalio.pay.model.KuaiyihuaInfoConfigResultModel;
import com.galvalio.pay.util.SinglePickerHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.mvc.HasView;

/**
 *
 *    申请快易花页面-其他信息
 *
 */
public class KuaiyihuaApplyOtherEditView extends LinearLayout implements HasView {

    /* 紧急联系人信息 */
    private CommonTextItemView emergencyContactEntry;
    /* contact view */
    private KuaiyihuaApplyContactView contactViewEntry;
    /* 关系 */
    private CommonTextItemView relationshipEntry;
    /* 推荐信息 */
    private CommonTextItemView recommendEntry;
    /* 推荐商户号 */
    private CommonTextItemView recommendCodeEntry;
    /* 推荐人手机号 */
    private CommonTextItemView recommendPeopleEntry;

    /**
     * Context from the constructor, used by fillEntries for string lookups. The click listener
     * uses getContext(), which returns the same object.
     */
    private Context context;
    /**
     * Null until the relationship row is first tapped, then reused on every later tap.
     */
    private SinglePickerHandler singlePickerHandler;

    /**
     * Relationship options, read only when the row is tapped, so the setter can be called any time
     * before that.
     */
    private KuaiyihuaInfoConfigResultModel.CodeDetailDto relationShipCodeDetailDto;

    public KuaiyihuaApplyOtherEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public KuaiyihuaApplyOtherEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public KuaiyihuaApplyOtherEditView(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Runs once the layout's children exist. Lookup must come before bindClickListeners, which
     * dereferences relationshipEntry set by findEntryViews.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findEntryViews();
        setupPlaceholders();
        bindClickListeners();
    }

    /**
     * 绑定view,eg：findViewById
     *
     */
    private void findEntryViews() {
        // The id must exist with the declared type, or the cast throws ClassCastException. A
        // missing id leaves a null field.
        emergencyContactEntry = (CommonTextItemView) findViewById(R.id.layout_emergency_contact_input_entry);
        contactViewEntry = (KuaiyihuaApplyContactView) findViewById(R.id.layout_contact_view_entry);
        relationshipEntry = (CommonTextItemView) findViewById(R.id.layout_relationship_input_entry);
        recommendEntry = (CommonTextItemView) findViewById(R.id.layout_recommend_input_entry);
        recommendCodeEntry = (CommonTextItemView) findViewById(R.id.layout_recommend_code_input_entry);
        recommendPeopleEntry = (CommonTextItemView) findViewById(R.id.layout_recommend_people_input_entry);
    }

    private void setupPlaceholders() {

    }

    /**
     *绑定点击事件
     *
     */
    private void bindClickListeners() {
        // Relationship is the only row in this section with a click listener.
        relationshipEntry.setOnClickListener(relationshipClickListener);
    }


    /**
     * Initialised during construction, so it already exists when onFinishInflate attaches it.
     */
    View.OnClickListener relationshipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTrace.onClickEvent(view);
            //  choose relation
            if (null == singlePickerHandler) {
                // Created with the view's own Context on the first tap.
                singlePickerHandler = new SinglePickerHandler(getContext());
            }
            // Options and mode are set on every tap before show, so the picker reflects the latest
            // setter value.
            singlePickerHandler.setCodeDetail(relationShipCodeDetailDto);
            singlePickerHandler.setModeType(SinglePickerHandler.SingleModeType.RELATIONSHIP);
            singlePickerHandler.show();
        }
    };




    /**
     * 填充数据
     *
     */
    public void fillEntries() {
        // Call only after inflation: every entry field is null before onFinishInflate, and this
        // first bindData would throw NullPointerException.
        emergencyContactEntry.bindData(context.getString(R.string.emergency_contact_information), " ", "", false, true);
        // Unlike the hints set below, the second argument here is the bare please-select string
        // without the ":  " prefix.
        relationshipEntry.bindData(context.getString(R.string.relationship), context.getString(R.string.please_select), "", true, false);
        recommendEntry.bindData(context.getString(R.string.recommended_information), "", "", false, true);
        recommendCodeEntry.bindData(context.getString(R.string.recommended_code), "", "", false, false);
        recommendPeopleEntry.bindData(context.getString(R.string.recommended_person), "", "", false, true);

        // Each hint is built as ":  " plus a string resource, the same shape used in the
        // personal-information section.
        recommendCodeEntry.setHint(":  " + context.getString(R.string.please_enter_the_recommended_merchant_code));
        relationshipEntry.setHint(":  " + context.getString(R.string.please_enter_a_relationship_with_the_contact));
        recommendPeopleEntry.setHint(":  " + context.getString(R.string.please_enter_the_recommended_person_mobile));


        // The contact view exposes its name and mobile inputs directly, so their hints and input
        // type are set from here.
        contactViewEntry.getmNameInput().setHint(":  " + context.getString(R.string.please_choose_contact_name));
        contactViewEntry.getmMobileInput().setHint(":  " + context.getString(R.string.please_choose_contact_phone));

        //  设置键盘
        recommendPeopleEntry.getmInput().setInputType(InputType.TYPE_CLASS_PHONE);
        // TYPE_CLASS_NUMBER gives a digits keypad for the merchant code, while both mobile fields
        // get TYPE_CLASS_PHONE.
        recommendCodeEntry.getmInput().setInputType(InputType.TYPE_CLASS_NUMBER);
        contactViewEntry.getmMobileInput().setInputType(InputType.TYPE_CLASS_PHONE);
    }



    //===========================getter/setter method===============================

    /**
     * 设置 关系选择项 选项
     */
    public void setmRelationShipCodeDetailDto(KuaiyihuaInfoConfigResultModel.CodeDetailDto relationShipCodeDetailDto) {
        this.relationShipCodeDetailDto = relationShipCodeDetailDto;
    }

    /**
     * Getters return the child views themselves. Each returns null before inflation finishes.
     */
    public KuaiyihuaApplyContactView getmContactViewEntry() {
        return contactViewEntry;
    }

    public CommonTextItemView getmEmergencyContactEnrty() {
        return emergencyContactEntry;
    }

    public CommonTextItemView getmRelationShipEntry() {
        return relationshipEntry;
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

    //==========================end of getter/setter method===========================



    @Override
    public View getView() {
        // HasView contract: returns this container.
        return this;
    }
}
