/*
 * Shows a full-screen, focusable popup for editing a photo tag's content, price and plaza fields,
 * each with a clear icon that is visible only while its field has text. Every tappable view
 * reports to onClick, which wraps the click in a join point and hands it to ClickEventAspect; the
 * click body, handleClick, switches on the view id. It records in pickMode which field was tapped,
 * opens topic search or the location list, or posts the finished tag on the event bus. The plaza
 * field is also filled from "address_event" bus events until unregisterAddressListener is called.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.aspect.ClickEventAspect;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.activity.photopaper.LocationListActivity;
import com.galvalio.o2o.business.home2.activity.SearchTopicActivity;
import com.galvalio.o2o.business.home2.model.TagEditCallbackModel;
import com.galvalio.o2o.business.home2.util.DecimalInputUtils;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class PhotoEditPopupWindow extends PopupWindow implements View.OnClickListener {
    private Button okButton;
    private Button cancelButton;
    private EditText plazaEdit;
    private EditText priceEdit;
    private EditText contentEdit;
    private ImageView plazaClearIcon;
    private ImageView priceClearIcon;
    private ImageView contentClearIcon;
    private View popupView;
    /**
     * Last tapped field as set in handleClick: 1 content, 2 price, 3 plaza; ok and cancel reset it
     * to 0.
     */
    private int pickMode;
    private Context context;
    /**
     * Kept so unregisterAddressListener can hand the same registration back to the bus.
     */
    private Observable addressSubscription;
    /**
     * Cached strings that callers may set; clearInputs resets all three to null.
     */
    private String priceText;
    private String contentText;
    private String plazaText;

    /**
     * Describes onClick's signature; the static block fills it once at class load, before any
     * onClick passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    static {
        ajc$preClinit();
    }
    {
        pickMode = 0;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PhotoEditPopupWindow.java", PhotoEditPopupWindow.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.PhotoEditPopupWindow", "android.view.View",
                "v", "", "void"), 153);
    }

    /**
     * The address subscription made here stays live after dismiss, until unregisterAddressListener
     * is called.
     */
    public PhotoEditPopupWindow(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.photo_edit_popup, null);
        contentEdit = popupView.findViewById(R.id.et_content);
        contentEdit.setOnClickListener(this);
        contentClearIcon = popupView.findViewById(R.id.iv_content_clear);
        // Typing "a" shows the content clear icon and deleting back to empty hides it; clearInputs
        // relies on this too.
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    contentClearIcon.setVisibility(View.VISIBLE);
                } else {
                    contentClearIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        priceEdit = popupView.findViewById(R.id.et_price);
        priceEdit.setOnClickListener(this);
        priceClearIcon = popupView.findViewById(R.id.iv_price_clear);
        // Price gets its watcher from DecimalInputUtils, which is also handed the price clear
        // icon.
        DecimalInputUtils.addDecimalTextWatcher(priceEdit, priceClearIcon);
        plazaEdit = popupView.findViewById(R.id.et_plaza);
        plazaEdit.setOnClickListener(this);
        plazaClearIcon = popupView.findViewById(R.id.iv_plaza_clear);
        plazaEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    plazaClearIcon.setVisibility(View.VISIBLE);
                } else {
                    plazaClearIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        okButton = popupView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
        cancelButton = popupView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        plazaClearIcon.setOnClickListener(this);
        contentClearIcon.setOnClickListener(this);
        priceClearIcon.setOnClickListener(this);
        setContentView(popupView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable so the edit fields inside the popup can take keyboard input.
        setFocusable(true);

        // Only Intents whose "source_id" extra is "tag_source", the tag the plaza tap passes to
        // the location list, update plazaEdit; null Intents and other sources are ignored.
        addressSubscription = EventBus.getDefault().register("address_event", Intent.class);
        addressSubscription.subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Intent>() {
            @Override
            public void accept(@NonNull Intent intent) throws Exception {
                if (intent != null && "tag_source".equals(intent.getStringExtra("source_id"))) {
                    String address = intent.getStringExtra("address");
                    plazaEdit.setText(address);
                }
            }
        });
    }
    
    public int getPickMode() {
        return this.pickMode;
    }

    // Click body run by the click aspect through the woven closure.
    static final void handleClick(PhotoEditPopupWindow popupWindow, View v, JoinPoint joinPoint) {
            switch (v.getId()) {
            // Clear icons empty their field and hide the icon directly rather than waiting on a
            // watcher.
            case R.id.iv_content_clear:
                popupWindow.contentEdit.setText(null);
                popupWindow.contentClearIcon.setVisibility(View.GONE);
                break;

            case R.id.et_content:
                popupWindow.pickMode = 1;
                SearchTopicActivity.launch(v.getContext());
                break;

            case R.id.iv_price_clear:
                popupWindow.priceEdit.setText(null);
                popupWindow.priceClearIcon.setVisibility(View.GONE);
                break;

            case R.id.iv_plaza_clear:
                popupWindow.plazaEdit.setText(null);
                popupWindow.plazaClearIcon.setVisibility(View.GONE);
                break;

            // Passes the same "tag_source" tag that the address listener in the constructor
            // matches.
            case R.id.et_plaza:
                popupWindow.pickMode = 3;
                LocationListActivity.launch(v.getContext(), null, null, "tag_source");
                HomeStatTracker2.logPublishPictagAddress();
                break;

            // Price is typed in place, so only pickMode and the stat log change.
            case R.id.et_price:
                popupWindow.pickMode = 2;
                HomeStatTracker2.logPublishPictagPrice();
                break;

            // Posts a type 3 TagEditCallbackModel before clearing, so a listener that reads this
            // popup's fields during the post still sees the entered text.
            case R.id.btn_ok:
                popupWindow.pickMode = 0;
                HomeStatTracker2.logPublishPictagDone();
                TagEditCallbackModel ok = new TagEditCallbackModel();
                ok.setType(3);
                EventBus.getDefault().post("tag_edit_pick_rxbus", ok);
                popupWindow.clearInputs();
                popupWindow.dismiss();
                break;

            // Discards the input like ok but posts nothing.
            case R.id.btn_cancel:
                popupWindow.pickMode = 0;
                popupWindow.clearInputs();
                popupWindow.dismiss();
                break;

            // Any other view id is ignored.
            default:
                break;
            }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This popup is both this and target, and v is the single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickEventAspect aspect = ClickEventAspect.aspectOf();
            // Same target, view, join point order that the click closures in this package read
            // from their state.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new PhotoEditPopupWindowClickClosure(state).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; a throwable skips this and goes to
            // the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Emptying content and plaza fires their watchers with zero length, which hides their clear
     * icons.
     */
    private void clearInputs() {
        plazaEdit.setText(null);
        contentEdit.setText(null);
        priceEdit.setText(null);
        contentText = null;
        plazaText = null;
        priceText = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * dismiss does not unregister, so the owner must call this to stop address events writing into
     * plazaEdit.
     */
    public void unregisterAddressListener() {
        if (addressSubscription != null) {
            EventBus.getDefault().unregister("address_event", addressSubscription);
        }
    }

    public EditText getPlazaEdit() {
        return plazaEdit;
    }
    public EditText getPriceEdit() {
        return priceEdit;
    }
    public EditText getContentEdit() {
        return contentEdit;
    }
    public String getContentText() {
        return contentText;
    }
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }
    public String getPriceText() {
        return priceText;
    }

    public String getPlazaText() {
        return plazaText;
    }
    public void setPlazaText(String plazaText) {
        this.plazaText = plazaText;
    }

    // Rethrows any throwable unchecked, so onClick needs no throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
