/*
 * Base fragment for the publish-note screen. It inflates the publish layout, wires the action,
 * emoji, link, status-bar and address listeners, and holds the note and place fields that
 * subclasses use when they implement publish. Other screens talk to it through three EventBus
 * subscriptions, opened in onCreate and closed in onDestroy under the same tags. Two of these
 * filter by sourceId, so results reach only the instance that asked. Draft support is off here:
 * getDraft returns null and canSaveDraft returns false.
 */
package com.galvalio.o2o.business.home2.fragment.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home2.dialog.TwoBtnStyleDialog;
import com.galvalio.o2o.business.home2.model.NotesEventModel;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.galvalio.o2o.business.home2.view.PublishNotesContentView;
import com.galvalio.o2o.business.home2.view.PublishRootView;
import com.galvalio.o2o.db.entity.Draft;
import com.mirero.base.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public abstract class BasePublishFragment extends AsyncLoadFragment {
    /**
     * Stays -1L until setDraftId is called.
     */
    protected long draftId = -1L;
    /** The note being edited again; null for a new note. */
    protected String blogId;
    protected boolean isSaved;
    protected boolean isEdited = false;
    protected PublishRootView rootView;
    protected RelativeLayout actionButton;
    protected PublishNotesContentView contentView;
    protected String title;
    protected String content;
    protected String tags;
    protected String location;
    protected String address;
    protected double latitude;
    protected double longitude;
    /**
     * Set in onCreate to this instance's toString(). It is sent with topic and address requests
     * and compared against incoming events to pick out this fragment's results.
     */
    protected String sourceId;
    protected int inputMode;
    protected int status;
    protected long createTime;
    /**
     * Kept so onDestroy can unregister the same observables it registered.
     */
    private Observable<NotesEventModel> notesEventObservable;
    private Observable searchTopicObservable;
    private Observable addressObservable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTime = System.currentTimeMillis();
        sourceId = toString();
        // Title-length events are observed on the main thread because the handler changes the
        // action button.
        notesEventObservable = EventBus.getInstance().register("publish_note_event_tag", NotesEventModel.class);
        notesEventObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onNotesEvent((NotesEventModel) o);
            }

            public void onNotesEvent(@NonNull NotesEventModel notesEventModel) throws Exception {
                if ("publish_title_num_tag".equalsIgnoreCase(notesEventModel.type)) {
                    // At length 2 or more the button gets the active colour and becomes clickable;
                    // at 0 or 1 it is greyed and unclickable, so a one-character title blocks
                    // publishing. actionButton must already be set by onInflated.
                    if (notesEventModel.length >= 2) {
                        actionButton.setBackgroundColor(Color.parseColor("#00badb"));
                        actionButton.setClickable(true);
                    } else {
                        actionButton.setBackgroundColor(Color.parseColor("#cccccc"));
                        actionButton.setClickable(false);
                    }
                }
            }
        });

        // Topic results from the search screen. contentView is nulled in onDestroy, and the null
        // check skips the insert in that case.
        searchTopicObservable = EventBus.getInstance().register("search_topic_link_tag", SearchTopicEventModel.class);
        searchTopicObservable.subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onSearchTopicEvent((SearchTopicEventModel) o);
            }

            public void onSearchTopicEvent(@NonNull SearchTopicEventModel searchTopicEventModel) throws Exception {
                if (searchTopicEventModel != null && contentView != null) {
                    // Case-insensitive match on sourceId, so topic events requested by another
                    // publish fragment are ignored.
                    if (sourceId.equalsIgnoreCase(searchTopicEventModel.sourceId)) {
                        contentView.getEtContent().insertTopic(searchTopicEventModel);
                    }
                }
            }
        });

        // Place results arrive as an Intent. sourceId.equals returns false when the source_id
        // extra is missing, so such Intents are dropped.
        addressObservable = EventBus.getInstance().register("address_event", Intent.class);
        addressObservable.subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onAddressEvent((Intent) o);
            }

            public void onAddressEvent(@NonNull Intent data) throws Exception {
                if (data != null && sourceId.equals(data.getStringExtra("source_id"))) {
                    onAddressSelected(data);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_publish_notes;
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {
        // Views from fragment_publish_notes that the click listeners below read back through the
        // fragment.
        rootView = (PublishRootView) mainContentView.findViewById(R.id.publish_root_view);
        actionButton = (RelativeLayout) mainContentView.findViewById(R.id.btn_action);
        contentView = (PublishNotesContentView) mainContentView.findViewById(R.id.publish_content_view);
        actionButton.setOnClickListener(new BasePublishFragment$4(this));
        contentView.getEmoji().setOnClickListener(new BasePublishFragment$5(this));
        contentView.getLink().setOnClickListener(new BasePublishFragment$6(this));
        // The cast requires the host activity to be PublishNotesActivity; any other host throws
        // ClassCastException here.
        View statusBar = ((PublishNotesActivity) getActivity()).statusBar;
        if (statusBar != null) {
            statusBar.setOnClickListener(new BasePublishFragment$7(this));
        }
        contentView.getAddAdressLayout().setOnClickListener(new BasePublishFragment$8(this));
        if (contentView != null) {
            // Prefills the place label with the last known city when one is cached and non-empty;
            // otherwise the layout's own text stays.
            GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
            if (location != null && !TextUtils.isEmpty(location.getCity())) {
                contentView.getUserAdressView().setText(location.getCity());
            }
        }
    }

    /**
     * Package-private so BasePublishFragment$8 can call it when location is off.
     */
    void showGpsDialog() {
        final TwoBtnStyleDialog dialog = new TwoBtnStyleDialog();
        dialog.setCentered(true)
                .setContent(ResourceUtils.getString(R.string.gps_not_open_hint))
                .setLeftText(ResourceUtils.getString(R.string.continue_use)).setRightText(ResourceUtils.getString(R.string.go_to_setting))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        // The right button opens the system location-source settings; either
                        // button dismisses with state loss allowed.
                        if (v.getId() == R.id.tv_right_common_dialog) {
                            Intent settingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            getContext().startActivity(settingIntent);
                            dialog.dismissAllowingStateLoss();
                        } else {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        // Shown through the child FragmentManager, so the dialog belongs to this fragment.
        if (getChildFragmentManager() != null) {
            dialog.showD(getChildFragmentManager());
        }
    }

    /**
     * Subclasses submit the note here; BasePublishFragment$4.onPublishClick calls it.
     */
    public abstract void publish();

    public void setDraftId(long mDraftId) {
        this.draftId = mDraftId;
    }

    public Draft getDraft() {
        return null;
    }

    /**
     * Stores the picked address and raw location string, and updates the place label, using
     * placeholder text when the address is empty. It then parses the coordinates.
     */
    private void onAddressSelected(Intent data) {
        if (data != null) {
            address = data.getStringExtra("address");
            location = data.getStringExtra("location");
            if (contentView != null) {
                contentView.getUserAdressView().setText(TextUtils.isEmpty(address) ? ResourceUtils.getString(R.string.text_add_place) : address);
            }
            try {
                // Expects two comma-separated key:value parts, latitude first: "a:31.2,b:121.4"
                // gives latitude 31.2 and longitude 121.4. The local array shadows the field,
                // hence this.location.
                String location[] = this.location.split(",");
                latitude = Double.parseDouble(location[0].split(":")[1]);
                longitude = Double.parseDouble(location[1].split(":")[1]);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the content view's animator and drops the view references, then unregisters, and
        // only then lets the superclass finish.
        if (contentView != null) {
            contentView.cancelAnimator();
            contentView = null;
        }
        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
        // Unregisters with the same tag and observable used in onCreate.
        EventBus.getInstance().unregister("publish_note_event_tag", notesEventObservable);
        EventBus.getInstance().unregister("search_topic_link_tag", searchTopicObservable);
        EventBus.getInstance().unregister("address_event", addressObservable);
        super.onDestroy();
    }

    /**
     * No draft saving in this base class; subclasses may override.
     */
    public boolean canSaveDraft() {
        return false;
    }
}
