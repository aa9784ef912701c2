/*
 * Runs a form for three modes taken from the "option_type" argument: adding a child passenger,
 * adding an adult passenger, or editing an adult passenger. After inflation it binds the views,
 * fills and reveals rows for the mode, and only then attaches listeners. Text watchers re-run the
 * name, ID and birthday checks on each change and toggle the submit button. On submit the form is
 * checked again and the fields are copied into one shared VOAddPassengers object, which goes to
 * the 12306-account APIs when that account is logged in, otherwise to the app's own add/edit APIs,
 * or straight back to the caller for a child. Every network call is held in one
 * CompositeSubscription that is dropped when the view is destroyed.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotel.utils.ToastUtils;
import com.galvalio.o2o.business.trainticket.account.Train12306AccountManager;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketIDTypeActivity;
import com.galvalio.o2o.business.trainticket.api.AddPassenger12306Api;
import com.galvalio.o2o.business.trainticket.api.AddPassengerApi;
import com.galvalio.o2o.business.trainticket.api.DeletePassenger12306Api;
import com.galvalio.o2o.business.trainticket.api.EditPassengerApi;
import com.galvalio.o2o.business.trainticket.api.NationalityApi;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.galvalio.o2o.business.trainticket.config.H5Urls;
import com.galvalio.o2o.business.trainticket.model.IdType;
import com.galvalio.o2o.business.trainticket.model.OrderPassengersBean;
import com.galvalio.o2o.business.trainticket.model.response.BaseResponseModel;
import com.galvalio.o2o.business.trainticket.model.response.NationlityDictModel;
import com.galvalio.o2o.business.trainticket.model.response.PassengersModel;
import com.galvalio.o2o.business.trainticket.model.vo.VOAddPassenger12306;
import com.galvalio.o2o.business.trainticket.model.vo.VOAddPassengers;
import com.galvalio.o2o.business.trainticket.model.vo.VOEditPassengers;
import com.galvalio.o2o.business.trainticket.utils.SoftInputUtils;
import com.galvalio.o2o.business.trainticket.utils.TrainCacheUtils;
import com.galvalio.o2o.business.trainticket.utils.TrainTicketUtils;
import com.galvalio.o2o.business.trainticket.utils.TrainTimeUtils;
import com.galvalio.o2o.business.trainticket.view.wheelpicker.TimePickerView;
import com.galvalio.o2o.business.trainticket.view.wheelpicker.WheelPickerView;
import com.galvalio.o2o.h5.H5Activity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.subscriptions.CompositeSubscription;

/**
 * Implements OnClickListener so one switch in onClick serves the name help icon, ID type row,
 * birthday row, child tip and submit button; the country row, sex group and focus changes use
 * their own anonymous listeners.
 */
public class TrainTicketAddPassengerFragment extends AsyncLoadFragment implements View.OnClickListener {

    /**
     * Read from the arguments as a Serializable; each constant picks one init method in
     * initFromArguments and one branch in submitPassenger.
     */
    public enum OptionType {
        add_child,         //add child passenger ticket
        add_adult,         //add adult passenger
        edit_adult         //edit adult passenger
    }
    /**
     * Set by the country picker, copied from the edited passenger, given a fixed default in
     * add-adult mode, or set to the first loaded nationality when "B" is chosen; onActivityResult
     * resets it to null on any ID type result.
     */
    NationlityDictModel.Nationality selectedNationality;
    private OptionType optionType;
    private EditText nameEditText;
    private ImageView nameIcon;
    private LinearLayout idLayout, childLayout;
    private TextView idTypeText, childTipText;
    private WheelPickerView<NationlityDictModel.Nationality> countryPicker;
    private EditText idNumberEditText;
    private RadioGroup sexGroup;
    private RadioButton boyRadio, girlRadio;
    private TextView birthDayText;
    private TextView infoTipsText;
    private Button submitButton;
    private CompositeSubscription subscriptions;
    private TimePickerView birthDayPicker;
    /**
     * Holds the ID type code ("1", "B", "C", "G" in this file); in add_child mode it is only set
     * if the ID type picker returns a result.
     */
    private IdType selectedIdType;
    /**
     * Single request object filled over the screen's life: sex from the radio group, birthdate
     * from the picker, and name, cert and nationality fields in submitPassenger; it is also the
     * object returned to the caller for a child.
     */
    private VOAddPassengers addPassenger = new VOAddPassengers();
    private OrderPassengersBean childPassenger;
    private PassengersModel.PassengersRequestBean passengerBean;
    private VOEditPassengers editPassengerRequest;
    private LinearLayout countryLayout;
    private TextView countryText;
    /**
     * Starts empty and is only appended to by loadNationalities; onActivityResult takes index 0
     * only when the list is non-empty.
     */
    private ArrayList<NationlityDictModel.Nationality> nationalities = new ArrayList<>();
    /**
     * The whole trimmed name must be 1 to 30 characters, each a CJK ideograph in U+4E00–U+9FA5,
     * underscore, ASCII letter, period, the ● mark or a space; "Li Lei" matches, "Li3" fails on
     * the digit, and an empty name fails because at least one character is required.
     */
    private Pattern namePattern = Pattern.compile("[\\u4e00-\\u9fa5_a-zA-Z.● ]{1,30}");      //chinese english characters

    @Override
    protected void onStartLoading() {
        // Fetching nationalities here gives the country picker and the passport default their
        // data.
        loadNationalities();
    }

    private void loadNationalities() {
        // Success appends the response data without clearing the list first; failure only shows
        // the error text, leaving the list as it was.
        subscriptions.add(NationalityApi.fetchNationalities(new ApiCallback<NationlityDictModel>() {
            @Override
            public void onSuccess(NationlityDictModel t) {
                super.onSuccess(t);
                nationalities.addAll(t.getData());
            }

            @Override
            public void onError(String err) {
                super.onError(err);
                ToastUtils.show(err);
            }
        }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onInflated so that later API calls have a container; onDestroyView
        // replaces it after unsubscribing.
        subscriptions = new CompositeSubscription();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.train_fragment_add_passenger;
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        // Views must be bound before init writes into them, and listeners come last so the setText
        // and setChecked calls made during init do not fire the validation watchers or the radio
        // listener.
        bindViews(rootView);
        initFromArguments();
        setListeners();
    }

    private void bindViews(View rootView) {
        // Country row, ID row, child row and child tip start GONE and the tip text INVISIBLE
        // (keeping its space); the init method for each mode reveals only what that mode needs.
        submitButton = (Button) rootView.findViewById(R.id.fragment_add_passenger_summit);
        countryLayout = (LinearLayout) rootView.findViewById(R.id.llTrainCountry);
        countryLayout.setVisibility(View.GONE);
        countryText = (TextView) rootView.findViewById(R.id.tvTrainCountry);
        nameEditText = (EditText) rootView.findViewById(R.id.fragment_add_passenger_name);
        idNumberEditText = (EditText) rootView.findViewById(R.id.fragment_add_passenger_id_number);
        birthDayText = (TextView) rootView.findViewById(R.id.fragment_add_passenger_birth_day);
        infoTipsText = (TextView) rootView.findViewById(R.id.fragment_add_passenger_info_tips_layout);
        infoTipsText.setVisibility(View.INVISIBLE);
        nameIcon = (ImageView) rootView.findViewById(R.id.fragment_add_passenger_name_icon);
        idLayout = (LinearLayout) rootView.findViewById(R.id.fragment_add_passenger_id_layout);
        idLayout.setVisibility(View.GONE);
        idTypeText = (TextView) rootView.findViewById(R.id.fragment_add_passenger_id_type);
        childLayout = (LinearLayout) rootView.findViewById(R.id.fragment_add_passenger_child_layout);
        childLayout.setVisibility(View.GONE);
        sexGroup = (RadioGroup) rootView.findViewById(R.id.fragment_add_passenger_sex_group);
        boyRadio = (RadioButton) rootView.findViewById(R.id.fragment_add_passenger_sex_boy);
        girlRadio = (RadioButton) rootView.findViewById(R.id.fragment_add_passenger_sex_girl);
        childTipText = (TextView) rootView.findViewById(R.id.tvTrainChildTip);
        childTipText.setVisibility(View.GONE);
    }

    private void setListeners() {
        countryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryPicker(v);
            }
        });
        // All three fields share one watcher routine, so a change in any of them re-evaluates the
        // whole form, not just that field.
        addValidationWatcher(nameEditText);
        addValidationWatcher(idNumberEditText);
        addValidationWatcher(birthDayText);
        idTypeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        birthDayText.setOnClickListener(this);
        infoTipsText.setOnClickListener(this);
        nameIcon.setOnClickListener(this);
        childTipText.setOnClickListener(this);
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sex is stored as 1 for the boy button and 0 for the girl button, directly on the
                // shared request object.
                switch (checkedId){
                    case R.id.fragment_add_passenger_sex_boy:
                        addPassenger.setSex(1);
                        break;
                    case R.id.fragment_add_passenger_sex_girl:
                        addPassenger.setSex(0);
                        break;
                }
            }
        });
        nameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field only shows or hides the error tip; the button state is decided
                // by the text watcher.
                if(!hasFocus){
                    validateName();
                }
            }
        });
        idNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    validateIdNumber();
                }
            }
        });
    }

    private void showCountryPicker(View v) {
        // The keyboard is hidden first so it does not cover the picker.
        if(SoftInputUtils.isSoftInputActive(getActivity())){
            SoftInputUtils.hideSoftInput(v, getActivity());
        }
        // The picker is built once and reused on later taps, with its items set from the
        // nationalities list at that first build.
        if(countryPicker == null){
            countryPicker = new WheelPickerView<NationlityDictModel.Nationality>(getActivity());
            countryPicker.setItems(nationalities);
            countryPicker.setTitle(getString(R.string.train_add_passenger_country_dialog));
            countryPicker.setCyclic(false);
            countryPicker.setDefaultPositions(0,1,1);

            countryPicker.setOnWheelItemSelectedListener(new WheelPickerView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int firstIndex, int secondIndex, int thiredIndex) {
                    // Only the first wheel index is used, and it is read as a position in the
                    // nationalities list.
                    selectedNationality = nationalities.get(firstIndex);
                    countryText.setText(selectedNationality.getNationalityName());
                }
            });
        }
        countryPicker.show();

    }

    private void addValidationWatcher(TextView editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Decision tree: invalid name disables; in add_child the birthday alone decides; with
            // ID type "1" the 18-character check decides; otherwise both a birthday and a
            // non-empty ID number are needed. Example: adult passport, name "Tom", birthday set,
            // ID "" gives disabled, and typing "E1" enables. The earlier enableSubmit calls are
            // overwritten, so only the last call in a pass counts.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //check name regex
                if(validateName()){
                    enableSubmit();
                    //check birthday
                    if(optionType == OptionType.add_child){
                        if(isBirthDaySet()){
                            enableSubmit();
                        }else{
                            disableSubmit();
                        }
                    }
                    else{
                        //check if id type is id card
                        if(selectedIdType.getIdIndex().equals("1")){
                            //id type id card
                            if(validateIdNumber()){
                                enableSubmit();
                            }else{
                                disableSubmit();
                            }
                        }else{
                            if(isBirthDaySet()){
                                enableSubmit();
                                if(idNumberEditText.getText().toString().trim().length() > 0){
                                    enableSubmit();
                                }else{
                                    disableSubmit();
                                }
                            }else{
                                disableSubmit();
                            }
                        }
                    }
                }else{
                    disableSubmit();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns true only when the type is "1" and the trimmed number has exactly 18 characters;
     * characters are not checked. For a null type or any other type it always takes the error
     * branch and shows the ID error tip.
     */
    private boolean validateIdNumber() {
        boolean result = false;
        if(selectedIdType != null && selectedIdType.getIdIndex().equals("1")
                && idNumberEditText.getText().toString().trim().length() == 18){
            infoTipsText.setVisibility(View.INVISIBLE);
            result = true;
        }else{
            infoTipsText.setText(Html.fromHtml(getString(R.string.train_html_id_no_error)));
            infoTipsText.setVisibility(View.VISIBLE);
        }
        return result;
    }

    /**
     * A birthday of only whitespace counts as not set.
     */
    private boolean isBirthDaySet() {
        return !TextUtils.isEmpty(birthDayText.getText().toString().trim());
    }

    private void enableSubmit(){
        // Called repeatedly by the watcher; the last enable or disable in a pass decides the
        // button state.
        submitButton.setEnabled(true);
        submitButton.setTextColor(Color.WHITE);
    }

    private void disableSubmit(){
        submitButton.setEnabled(false);
        submitButton.setTextColor(Color.WHITE);
    }

    /**
     * With no arguments or no option type, no init method runs and every row hidden in bindViews
     * stays hidden.
     */
    private void initFromArguments() {
        Bundle arguments = getArguments();
        if(arguments != null){
            optionType = (OptionType) arguments.getSerializable("option_type");
            if(optionType != null){
                switch (optionType){
                    case add_child:
                        initAddChild(arguments);
                        break;
                    case add_adult:
                        initAddAdult();
                        break;
                    case edit_adult:
                        initEditAdult(arguments);
                        break;
                }
            }
        }
    }

    /**
     * Type "1" fills only name and number, leaving the birthday/sex rows hidden; any other type
     * reveals them and fills birthday and sex, and "B" also reveals the country row seeded with
     * the passenger's stored nationality.
     */
    private void initEditAdult(Bundle arguments) {
        idLayout.setVisibility(View.VISIBLE);
        passengerBean = (PassengersModel.PassengersRequestBean) arguments.getSerializable("passenger");
        if(passengerBean == null){
            ToastUtils.show(R.string.train_unknown_error);
            // With no passenger to edit the activity is closed; the else branch keeps the fields
            // from being read.
            getActivity().finish();
        }else{
            nameEditText.setText(passengerBean.getName());
            idNumberEditText.setText(passengerBean.getCertNo());
            if("1".equals(passengerBean.getCertType())){
                idTypeText.setText("身份证");
                selectedIdType = new IdType("1", "身份证");
            }else{
                childLayout.setVisibility(View.VISIBLE);
                if("B".equals(passengerBean.getCertType())){
                    idTypeText.setText("护照");
                    selectedIdType = new IdType("B", "护照");

                    countryLayout.setVisibility(View.VISIBLE);
                    selectedNationality = new NationlityDictModel.Nationality();
                    selectedNationality.setNationalityName(passengerBean.getNationalityName());
                    selectedNationality.setNationalityCode(passengerBean.getNationalityCode());
                    countryText.setText(selectedNationality.getNationalityName());
                }else if("C".equals(passengerBean.getCertType())){
                    idTypeText.setText("港澳通行证");
                    selectedIdType = new IdType("C", "港澳通行证");
                }else if("G".equals(passengerBean.getCertType())){
                    idTypeText.setText("台胞证");
                    selectedIdType = new IdType("G", "台胞证");
                }
                birthDayText.setText(passengerBean.getBirthdate());
                if(passengerBean.isMan()){
                    boyRadio.setChecked(true);
                    // The sex is also written to the request directly, because the radio group
                    // listener is not attached yet when init runs.
                    addPassenger.setSex(1);
                }else{
                    girlRadio.setChecked(true);
                    addPassenger.setSex(0);
                }
                idNumberEditText.setText(passengerBean.getCertNo());
            }
        }
    }

    /**
     * Starts with submit disabled, the ID card type and a default nationality (id 1, code "CN")
     * while the country row stays hidden. Because addPassenger12306 sends any non-null
     * nationality, this default goes to 12306 even for ID card entries, unless an ID type result
     * clears it first.
     */
    private void initAddAdult() {
        disableSubmit();
        idLayout.setVisibility(View.VISIBLE);
        selectedIdType = new IdType("1", "身份证");
        idTypeText.setText("身份证");


        selectedNationality = new NationlityDictModel.Nationality();
        selectedNationality.setId(1);
        selectedNationality.setNationalityName("中国CHINA");
        selectedNationality.setNationalityCode("CN");
        countryText.setText(selectedNationality.getNationalityName());
    }

    /**
     * The child gets a name and the birthday/sex rows but no ID row; the cert fields are taken
     * from the parent passenger argument at submit time.
     */
    private void initAddChild(Bundle arguments) {
        childPassenger = (OrderPassengersBean) arguments.getSerializable("passenger");
        if(childPassenger == null){
            ToastUtils.show(R.string.train_unknown_error);
            getActivity().finish();
        }else{
            disableSubmit();
            childLayout.setVisibility(View.VISIBLE);
            childTipText.setText(Html.fromHtml(getString(R.string.train_html_child_tip)));
            childTipText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matches the trimmed name against namePattern and drives the same tip view as the ID check,
     * so a valid name hides an ID error tip shown earlier.
     */
    private boolean validateName(){
        boolean result = false;
        String trim = nameEditText.getText().toString().trim();
        Matcher matcher = namePattern.matcher(trim);
        if(matcher.matches()){
            infoTipsText.setVisibility(View.INVISIBLE);
            result = true;
        }else{
            infoTipsText.setVisibility(View.VISIBLE);
            infoTipsText.setText(Html.fromHtml(getString(R.string.train_html_name_error)));
        }
        return result;
    }

    private void onSubmit() {
        if (validateForm()) {
            submitPassenger(false);
        }
    }

    /**
     * Checks in order, toasting only the first failure: name non-empty, birthday when the child
     * rows are visible, ID type and number in adult modes, then country when its row is visible.
     * The regex and 18-character rules are not repeated; they act only through the button state.
     */
    private boolean validateForm() {
        boolean result = false;
        String name = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(R.string.train_toast_please_input_name);
        } else if (childLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(birthDayText.getText().toString())) {
            //birthday is required while the child layout is shown
            ToastUtils.show(R.string.train_toast_please_select_birthday);
        } else {
            if (optionType == OptionType.add_adult || optionType == OptionType.edit_adult) {
                //adult should select id type and input id number
                if (TextUtils.isEmpty(selectedIdType.getIdIndex())) {
                    ToastUtils.show(R.string.train_toast_please_select_id_type);
                    return result;
                }
                if (TextUtils.isEmpty(idNumberEditText.getText().toString().trim())) {
                    ToastUtils.show(R.string.train_toast_please_input_id_no);
                    return result;
                }
            }
            if(countryLayout.getVisibility() == View.VISIBLE
                    && TextUtils.isEmpty(countryText.getText().toString())){
                ToastUtils.show(R.string.train_toast_please_select_country);
            }else {
                result = true;
            }

        }
        return result;
    }

    /**
     * Copies the form into the shared request: name always, cert type, number and (for "B")
     * nationality only when an ID type is known, and the birthday text always (empty for an ID
     * card adult). With a 12306 login it deletes or sends to 12306; otherwise it returns the child
     * directly, adds the adult, or edits with the delete flag as a tag.
     */
    public void submitPassenger(boolean isDelete) {
        addPassenger.setName(nameEditText.getText().toString().trim());
        if(selectedIdType != null){
            addPassenger.setCertType(selectedIdType.getIdIndex());
            addPassenger.setCertNo(idNumberEditText.getText().toString().trim());
            if (selectedIdType.getIdIndex().equals("B")) {
                addPassenger.setNationalityCode(selectedNationality.getNationalityCode());
                addPassenger.setNationalityName(selectedNationality.getNationalityName());
            }
        }
        addPassenger.setBirthdateStr(birthDayText.getText().toString());
        if (Train12306AccountManager.getInstance().isLogin()) {
            //account is 12306 account, need submit to 12306
            if (isDelete) {
                // Uses passengerBean for the passenger id, which only edit_adult mode sets.
                deletePassenger12306();
            } else {
                switch (optionType) {
                    case add_child:
                        //need set cert type and cert number from chosen parentPassenger
                        addPassenger.setCertType(childPassenger.getCertType());
                        addPassenger.setCertNo(childPassenger.getCertNo());
                        // Passenger id "0" marks a new entry and type "2" a child, per this
                        // method's parameter docs.
                        addPassenger12306("0", "2");
                        break;
                    case add_adult:
                        //reset selected passenger
                        TrainCacheUtils.clearCache();
                        addPassenger12306("0", "1");
                        break;
                    case edit_adult:
                        // The existing 12306 passenger id turns the same call into an edit.
                        addPassenger12306(passengerBean.getPassengerId(), "1");
                        break;
                }
            }
        } else {
            //account is not a 12306 account
            switch (optionType) {
                case add_child:
                    // No network call for a child without a 12306 login; the filled request is
                    // handed back to the caller.
                    finishWithPassenger();
                    break;
                case add_adult:
                    //reset selected passenger
                    TrainCacheUtils.clearCache();
                    requestAddPassenger();
                    break;
                case edit_adult:
                    editPassenger(isDelete);
                    break;
            }
        }
    }

    /**
     * @param passengerId The passenger’s ID in 12306. If fill '0',means the passenger is a new passenger
     * @param type        1：adult 2：child
     */
    private void addPassenger12306(final String passengerId, final String type) {
        // Login is checked again; if it no longer holds, nothing is sent and no loading view
        // appears. The 12306 request wraps the shared request and adds the stored account name and
        // password.
        if (Train12306AccountManager.getInstance().isLogin()) {
            //if account is 12306, submit to 12306
            VOAddPassenger12306 passena = new VOAddPassenger12306(addPassenger);
            passena.passengerId = passengerId;
            // Nationality is sent whenever one is selected, whatever the ID type.
            if(selectedNationality != null){
                passena.nationalityCode = selectedNationality.getNationalityCode();
                passena.nationalityName = selectedNationality.getNationalityName();
            }
            passena.type = type;
            passena.trainAccount = Train12306AccountManager.getInstance().getAccount();
            passena.trainPass = Train12306AccountManager.getInstance().getPassword();
            showLoadingView();
            subscriptions.add(AddPassenger12306Api.addPassenger(passena, new ApiCallback<BaseResponseModel>() {
                @Override
                public void onSuccess(BaseResponseModel t) {
                    super.onSuccess(t);
                    Intent intent = new Intent();
                    // Only a new child ("0" and "2") puts the request in the result intent; new
                    // adults and edits return an empty intent with RESULT_OK.
                    if ("0".equals(passengerId)) {
                        ToastUtils.show(R.string.train_toast_add_success);
                        if (type.equals("2")) {
                            intent.putExtra("passenger", addPassenger);
                        }
                    } else {
                        ToastUtils.show(R.string.train_toast_edit_success);
                    }
                    // Success closes the screen with RESULT_OK; an error only shows its text and
                    // leaves the form open, and the loading view is dismissed in onComplete.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

                @Override
                public void onError(String err) {
                    super.onError(err);
                    ToastUtils.show(err);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dismissLoadingView();
                }
            }));
        }
    }

    private void deletePassenger12306() {
        if (Train12306AccountManager.getInstance().isLogin()) {
            showLoadingView();
            // The passenger is identified by the cert type and number just copied in
            // submitPassenger, plus the edited passenger's id.
            subscriptions.add(DeletePassenger12306Api.deletePassenger(Train12306AccountManager.getInstance().getAccount(), Train12306AccountManager.getInstance().getPassword(),
                    addPassenger.getCertType(), addPassenger.getCertNo(), passengerBean.getPassengerId(), new ApiCallback<BaseResponseModel>() {
                        @Override
                        public void onError(String err) {
                            super.onError(err);
                            ToastUtils.show(err);
                        }

                        @Override
                        public void onSuccess(BaseResponseModel t) {
                            super.onSuccess(t);
                            ToastUtils.show(R.string.train_toast_delete_success);
                            finishWithResult();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoadingView();
                        }
                    }));
        }
    }

    private void editPassenger(final boolean isDelete) {
        showLoadingView();
        // Built from the shared request; the tag is 1 for delete and 0 for edit, and a selected
        // nationality overrides whatever the copy carried.
        editPassengerRequest = new VOEditPassengers(addPassenger);
        editPassengerRequest.setPassengerId(passengerBean.getPassengerId());
        editPassengerRequest.setTag(isDelete ? 1 : 0);
        if(selectedNationality != null){
            editPassengerRequest.setNationalityCode(selectedNationality.getNationalityCode());
            editPassengerRequest.setNationalityName(selectedNationality.getNationalityName());
        }

        subscriptions.add(EditPassengerApi.editPassenger(editPassengerRequest, new ApiCallback<BaseResponseModel>() {
            @Override
            public void onSuccess(BaseResponseModel response) {
                ToastUtils.show(isDelete ? R.string.train_toast_delete_success : R.string.train_toast_edit_success);
                finishWithResult();
            }

            @Override
            public void onError(String err) {
                // An empty error message is replaced by the delete-fail or edit-fail text,
                // matching the action.
                String errString = err;
                if (TextUtils.isEmpty(errString)) {
                    errString = isDelete ? getString(R.string.train_toast_delete_fail) : getString(R.string.train_toast_edit_fail);
                }
                ToastUtils.show(errString);
            }

            @Override
            public void onComplete() {
                dismissLoadingView();
            }
        }));
    }

    private void requestAddPassenger() {
        showLoadingView();
        subscriptions.add(AddPassengerApi.addPassenger(addPassenger, new ApiCallback<BaseResponseModel>() {
            @Override
            public void onSuccess(BaseResponseModel response) {
                ToastUtils.show(R.string.train_toast_add_success);
                finishWithResult();
            }

            @Override
            public void onError(String err) {
                // An empty error message falls back to the add-fail text.
                String errStr = TextUtils.isEmpty(err) ? TrainTicketAddPassengerFragment.this.getString(R.string.train_toast_add_fail) : err;
                ToastUtils.show(errStr);
            }

            @Override
            public void onComplete() {
                dismissLoadingView();
            }
        }));
    }

    private void finishWithResult() {
        Intent resultIntent = new Intent();
        // Returns RESULT_OK with an empty intent, so the caller gets only the fact of success.
        getActivity().setResult(Activity.RESULT_OK,resultIntent);
        getActivity().finish();
    }
    private void finishWithPassenger() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("passenger", addPassenger);
        getActivity().setResult(Activity.RESULT_OK,resultIntent);
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fragment_add_passenger_name_icon:
                H5Activity.start(getActivity(), H5Urls.getPassengerNameTipUrl(), false, getString(R.string.train_h5_passenger_name_tip));
                break;
            case R.id.fragment_add_passenger_id_type:
                Bundle bundle = new Bundle();
                // The current type name and number go to the picker only when both are non-empty;
                // the type index is left as "". The choice comes back in onActivityResult.
                if(!TextUtils.isEmpty(idTypeText.getText().toString()) && !TextUtils.isEmpty(idNumberEditText.getText().toString())){
                    bundle.putSerializable("id_type", new IdType("", idTypeText.getText().toString(),idNumberEditText.getText().toString()));
                }
                TrainTicketIDTypeActivity.startForResult(this, bundle);
                break;
            case R.id.fragment_add_passenger_birth_day:
                showBirthDayPicker(v);
                break;
            case R.id.tvTrainChildTip:
                H5Activity.start(getActivity(), H5Urls.getChildTicketTipUrl(), false,
                        getString(R.string.train_h5_child_buy_ticket_tip));
                break;
            case R.id.fragment_add_passenger_summit:
                onSubmit();
                break;
        }
    }

    private void showBirthDayPicker(View v) {
        if(SoftInputUtils.isSoftInputActive(getActivity())){
            SoftInputUtils.hideSoftInput(v, getActivity());
        }
        if(birthDayPicker == null){
            birthDayPicker = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
            birthDayPicker.setTitle(getString(R.string.train_select_birthday));
            Calendar calendar = Calendar.getInstance();
            // Years run from 1900 to the current year; with current year Y, a child defaults to
            // today's month and day in Y-6 and an adult to Y-18.
            birthDayPicker.setRange(1900, calendar.get(Calendar.YEAR));
            //default date: 6 years ago for a child, 18 years ago otherwise
            if(optionType == OptionType.add_child){
                calendar.add(Calendar.YEAR, -6);

                birthDayPicker.setDate(calendar.getTime());
            }else{
                calendar.add(Calendar.YEAR, -18);
                birthDayPicker.setDate(calendar.getTime());
            }
            birthDayPicker.setCyclic(false);
            birthDayPicker.setCancelable(true);
            birthDayPicker.setOnDateSelectListener(new TimePickerView.OnDateSelectListener() {
                @Override
                public void onDateSelect(Date date) {
                    // The formatted date goes both into the request and into the text view;
                    // setting the text fires the birthday watcher, so the button is re-evaluated.
                    String dateString = TrainTimeUtils.formatDate(date);
                    addPassenger.setBirthdateStr(dateString);
                    birthDayText.setText(dateString);
                }
            });
        }
        birthDayPicker.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result with request code 0x40 is handled; other results leave the form
        // unchanged.
        if (requestCode == 0x40 && resultCode == Activity.RESULT_OK) {
            IdType idType = (IdType) data.getSerializableExtra("type");
            if (idType != null) {
                //when id type changed, need clear exist id no
                if(!idType.getIdIndex().equals(selectedIdType.getIdIndex())){
                    idNumberEditText.setText("");
                }
                this.selectedIdType = idType;
                idTypeText.setText(idType.getIdName());

                //when id type changed , clear country
                selectedNationality = null;
                countryText.setText("");
                countryLayout.setVisibility(View.GONE);

                //hide child layout when id card chosen
                if("1".equals(idType.getIdIndex())){
                    childLayout.setVisibility(View.GONE);
                }else{
                    childLayout.setVisibility(View.VISIBLE);
                    if ("B".equals(idType.getIdIndex())){
                        countryLayout.setVisibility(View.VISIBLE);

                        // If the nationality list has not loaded yet the country stays empty, and
                        // validateForm will then ask for a country on submit.
                        if (!nationalities.isEmpty()){
                            selectedNationality = nationalities.get(0);
                            countryText.setText(selectedNationality.getNationalityName());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pending calls are cancelled so their callbacks do not touch a destroyed view; a fresh
        // container is needed because an unsubscribed CompositeSubscription immediately
        // unsubscribes anything added to it later.
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        super.onDestroyView();
    }
}
