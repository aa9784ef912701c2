/*
 * Loads the user's pets from the server as soon as it is constructed and shows them in a
 * full-screen dialog. The dialog has a gallery of large cards and, under it, a strip of five small
 * preview slots. The request callback stores the returned list in monsters, which the gallery
 * selection handler and the slot layout both read. On network loss, an empty list or a failed
 * status, the dialog closes itself instead. Each gallery selection re-centres the strip on the
 * chosen pet, moves the share flag to it and refreshes the adapter.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.galvalio.o2o.business.arseekmonsters.activity.ARSMMainActivity;
import com.galvalio.o2o.business.arseekmonsters.map.marker.MonsterMarker;
import com.galvalio.o2o.business.arseekmonsters.mvc.adapter.PetsGalleryAdapter;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterDataModel;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.request.MyMonstersRequest;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.view.ARSMGallery;
import com.galvalio.o2o.business.arseekmonsters.view.SmallPetView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.arseekmonsters.R;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.Arrays;
import java.util.List;

/**
 * 我的宠物列表弹出框
 */
public class PetsListDialog extends Dialog {

    private ImageView closeButton;
    private ARSMGallery gallery;
    /**
     * Five preview slots in left-to-right order. Slot 3 always holds the selected pet, and slots
     * 1, 2, 4 and 5 show the pets at offsets -2, -1, +1 and +2 from it.
     */
    private SmallPetView smallPet1, smallPet2, smallPet3, smallPet4, smallPet5;

    /**
     * Created with the dialog but attached to the gallery only in showMonsters, once the data has
     * arrived.
     */
    PetsGalleryAdapter adapter = new PetsGalleryAdapter();
    /**
     * Pets from the last successful request, null until then. Every index passed to selectMonster
     * and getPictureUrl refers to a position in this list.
     */
    private List<MonsterModel> monsters;
    /**
     * Set through setParentView; dismiss makes it visible again when present.
     */
    private ViewGroup parentView;
    private MonsterMarker callback;

    /**
     * The constructor's context, cast unconditionally, so it must be an Activity or the
     * constructor throws ClassCastException.
     */
    private Activity activity;

    public PetsListDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    public PetsListDialog(Context context, int theme) {
        super(context, theme);
        activity = (Activity) context;
        // The window and layout come before the views are bound, and the views before their
        // listeners. loadData runs last, so the request starts only after the close button and
        // gallery listener are in place.
        setupWindow(context);
        bindViews();
        bindListeners();
        loadData();
    }

    /**
     * Shows the loading indicator and then sends the request; handleData hides the indicator on
     * every callback before it decides what to show.
     */
    private void loadData() {
        showLoading();
        MyMonstersRequest request = new MyMonstersRequest();
        request.setDataCallback(new DataCallback<MonsterDataModel>() {
            @Override
            public void onDataCallback(MonsterDataModel data) {
                handleData(data);
            }

            public void handleData(MonsterDataModel data) {
                hideLoading();
                 // The network check comes first, so with no connection the dialog closes with an
                 // error toast even when data was delivered. When data is null and the network is
                 // up, the only effect is hiding the loading indicator, and the dialog stays open.
                 if (! NetworkUtils.isNetworkAvailable()){
                     ToastUtils2.showToast(R.string.arsm_net_error);
                     dismiss();
                 }else if (data != null) {
                     // A success status with at least one pet fills the gallery. A success with no
                     // pets replaces this dialog with EmptyPetsListDialog. Any other status shows
                     // the server message as a toast and closes the dialog.
                     if(ResponseUtils.isSuccess(data.getStatus())){
                         // Arrays.asList wraps the returned array as a fixed-size list backed by
                         // it, so entries can be read and replaced but not added or removed.
                         List<MonsterModel> result = Arrays.asList(data.getData());
                         if (!CollectionUtils.isEmpty(result)) {
                             monsters = result;
                             showMonsters(monsters);
                         } else {
                             //未获取到宠物，弹出空框dialog
                             new EmptyPetsListDialog(getContext()).show();
                             // Runs after the empty dialog is shown, so the empty dialog is
                             // already on screen when this one closes.
                             dismiss();
                         }
                     }else {
                         ToastUtils2.showToast(data.getMessage());
                         dismiss();
                     }
                     // Runs for every non-null response after the branches above, whatever the
                     // status.
                     if (data != null)
                         ArStatsReporter.reportWrongRemindCode5("","","",data.getMessage());
                }
            }
        });
        // The response comes back through onDataCallback above; nothing here waits for it.
        request.build().execute();
    }

    /**
     * Delegates to the host only when it is ARSMMainActivity; with any other activity no loading
     * indicator appears.
     */
    private void showLoading() {
        if (activity instanceof ARSMMainActivity) {
            ARSMMainActivity context = (ARSMMainActivity) activity;
            context.showLoading();
        }
    }

    /**
     * Checks the same activity as showLoading, so the indicator is hidden on the screen that
     * showed it.
     */
    private void hideLoading() {
        if (activity instanceof ARSMMainActivity) {
            ARSMMainActivity context = (ARSMMainActivity) activity;
            context.hideLoading();
        }
    }

    /**
     * Sizes the window to the full screen and keeps it open on outside touches. setContentView
     * must run before bindViews looks up views.
     */
    private void setupWindow(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.width = ScreenUtils.getScreenWidth(context);
        wmlp.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(wmlp);
        wmlp.dimAmount = 0.5f;  //背景蒙层透明度
        setCanceledOnTouchOutside(false);   //点击 dialog 以外区域，不消失 dialog
        setContentView(R.layout.arsm_my_petslist_dialog);
    }

    private void bindViews() {
        closeButton = (ImageView) findViewById(R.id.img_close);
        gallery = (ARSMGallery) findViewById(R.id.gallery);
        // Y offset of 0 dp and Z offset of 50 dp, converted to pixels for the gallery.
        gallery.setYOffset(ScreenUtils.dpToPx(getContext(), 0f));
        gallery.setZOffset(ScreenUtils.dpToPx(getContext(), 50f));

        smallPet1 = (SmallPetView) findViewById(R.id.small_pet_1);
        smallPet2 = (SmallPetView) findViewById(R.id.small_pet_2);
        smallPet3 = (SmallPetView) findViewById(R.id.small_pet_3);
        smallPet4 = (SmallPetView) findViewById(R.id.small_pet_4);
        smallPet5 = (SmallPetView) findViewById(R.id.small_pet_5);

        // The centre slot gets the selected background and the others the normal one. These
        // backgrounds are set once and never change, because layoutPets always puts the selected
        // pet in slot 3.
        smallPet1.setLayoutBgResource(R.drawable.arsm_petslist_bm_bg_nor);
        smallPet2.setLayoutBgResource(R.drawable.arsm_petslist_bm_bg_nor);
        smallPet3.setLayoutBgResource(R.drawable.arsm_petslist_bm_bg_sel);
        smallPet4.setLayoutBgResource(R.drawable.arsm_petslist_bm_bg_nor);
        smallPet5.setLayoutBgResource(R.drawable.arsm_petslist_bm_bg_nor);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
                // Acts only when position matches the gallery's current selection, and only once
                // monsters has been loaded with at least one entry.
                if (gallery.getSelectedItemPosition() == position) {
                    if (!CollectionUtils.isEmpty(monsters)
                            && monsters.size() > 0) {
                        // The strip and the share flags are updated first; notifyDataSetChanged
                        // then tells the adapter to rebuild the gallery items after the flags have
                        // changed.
                        layoutPets(monsters.size(), position);
                        selectMonster(position);
                        adapter.notifyDataSetChanged();
                    }
                }
                NBSEventTraceEngine.onItemSelectedExit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * 显示宠物来源列表
     */
    private void showMonsters(List<MonsterModel> list) {
        // The adapter is attached here, after the list is known, rather than when the views are
        // bound. setSelection(0) starts the gallery on the first pet.
        gallery.setAdapter(adapter);
        adapter.setData(list);
        gallery.setSelection(0);
    }

    /**
     * 设置哪款宠物是显示share按钮的
     */
    public void selectMonster(int currentPager) {
        // Sets showImgShare to true on the entry at currentPager and to false on every other
        // non-null entry, so at most one pet carries the share flag. An index outside the list
        // clears every flag, and null entries are skipped.
        if (!CollectionUtils.isEmpty(monsters)) {
            for (int i = 0; i < monsters.size(); i++) {
                MonsterModel monster = monsters.get(i);
                if (monster != null) {
                    if (i == currentPager) {
                        monster.setShowImgShare(true);
                    } else {
                        monster.setShowImgShare(false);
                    }
                }
            }
        }
    }

    /**
     * Chooses which slots are visible from the list size and the selected index, so that slot 3
     * holds pet index and any slot whose offset falls outside the list is hidden. Example: with
     * size 6 and index 4, index equals size-2, so slots 1 to 4 show pets 2, 3, 4 and 5, and slot 5
     * is hidden. With size 2 and index 1, slots 2 and 3 show pets 0 and 1. A size of zero matches
     * no branch and changes nothing.
     */
    private void layoutPets(int size, int index) {
        // A single pet sits alone in the centre slot, whatever index was passed.
        if (1 == size) {
            smallPet1.setVisibility(View.INVISIBLE);
            smallPet2.setVisibility(View.INVISIBLE);
            smallPet3.setVisibility(View.VISIBLE);
            smallPet4.setVisibility(View.INVISIBLE);
            smallPet5.setVisibility(View.INVISIBLE);
            loadPetImage(smallPet3, index);
        } else if (2 == size) {
            switch (index) {
            case 0:
                smallPet1.setVisibility(View.INVISIBLE);
                smallPet2.setVisibility(View.INVISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.VISIBLE);
                smallPet5.setVisibility(View.INVISIBLE);
                loadPetImage(smallPet3, index);
                loadPetImage(smallPet4, index + 1);
                break;
            case 1:
                smallPet1.setVisibility(View.INVISIBLE);
                smallPet2.setVisibility(View.VISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.INVISIBLE);
                smallPet5.setVisibility(View.INVISIBLE);
                loadPetImage(smallPet2, index - 1);
                loadPetImage(smallPet3, index);
                break;
            default:
                break;
            }
        } else if (3 == size) {
            switch (index) {
            case 0:
                smallPet1.setVisibility(View.INVISIBLE);
                smallPet2.setVisibility(View.INVISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.VISIBLE);
                smallPet5.setVisibility(View.VISIBLE);
                loadPetImage(smallPet3, index);
                loadPetImage(smallPet4, index + 1);
                loadPetImage(smallPet5, index + 2);
                break;
            case 1:
                smallPet1.setVisibility(View.INVISIBLE);
                smallPet2.setVisibility(View.VISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.VISIBLE);
                smallPet5.setVisibility(View.INVISIBLE);
                loadPetImage(smallPet2, index - 1);
                loadPetImage(smallPet3, index);
                loadPetImage(smallPet4, index + 1);
                break;
            case 2:
                smallPet1.setVisibility(View.VISIBLE);
                smallPet2.setVisibility(View.VISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.INVISIBLE);
                smallPet5.setVisibility(View.INVISIBLE);
                loadPetImage(smallPet1, index - 2);
                loadPetImage(smallPet2, index - 1);
                loadPetImage(smallPet3, index);
                break;
            default:
                break;
            }

        } else if (4 == size) {
            switch (index) {
            case 0:
                smallPet1.setVisibility(View.INVISIBLE);
                smallPet2.setVisibility(View.INVISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.VISIBLE);
                smallPet5.setVisibility(View.VISIBLE);
                loadPetImage(smallPet3, index);
                loadPetImage(smallPet4, index + 1);
                loadPetImage(smallPet5, index + 2);
                break;
            case 1:
                smallPet1.setVisibility(View.INVISIBLE);
                smallPet2.setVisibility(View.VISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.VISIBLE);
                smallPet5.setVisibility(View.VISIBLE);
                loadPetImage(smallPet2, index - 1);
                loadPetImage(smallPet3, index);
                loadPetImage(smallPet4, index + 1);
                loadPetImage(smallPet5, index + 2);
                break;
            case 2:
                smallPet1.setVisibility(View.VISIBLE);
                smallPet2.setVisibility(View.VISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.VISIBLE);
                smallPet5.setVisibility(View.INVISIBLE);
                loadPetImage(smallPet1, index - 2);
                loadPetImage(smallPet2, index - 1);
                loadPetImage(smallPet3, index);
                loadPetImage(smallPet4, index + 1);
                break;
            case 3:
                smallPet1.setVisibility(View.VISIBLE);
                smallPet2.setVisibility(View.VISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.INVISIBLE);
                smallPet5.setVisibility(View.INVISIBLE);
                loadPetImage(smallPet1, index - 2);
                loadPetImage(smallPet2, index - 1);
                loadPetImage(smallPet3, index);
                break;
            default:
                break;
            }
        } else if (5 <= size) {
            if (0 == index) {
                smallPet1.setVisibility(View.INVISIBLE);
                smallPet2.setVisibility(View.INVISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.VISIBLE);
                smallPet5.setVisibility(View.VISIBLE);
                loadPetImage(smallPet3, index);
                loadPetImage(smallPet4, index + 1);
                loadPetImage(smallPet5, index + 2);
            } else if (1 == index) {
                smallPet1.setVisibility(View.INVISIBLE);
                smallPet2.setVisibility(View.VISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.VISIBLE);
                smallPet5.setVisibility(View.VISIBLE);
                loadPetImage(smallPet2, index - 1);
                loadPetImage(smallPet3, index);
                loadPetImage(smallPet4, index + 1);
                loadPetImage(smallPet5, index + 2);
            } else if ((size - 1) == index) {
                smallPet1.setVisibility(View.VISIBLE);
                smallPet2.setVisibility(View.VISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.INVISIBLE);
                smallPet5.setVisibility(View.INVISIBLE);
                loadPetImage(smallPet1, index - 2);
                loadPetImage(smallPet2, index - 1);
                loadPetImage(smallPet3, index);
            } else if ((size - 2) == index) {
                smallPet1.setVisibility(View.VISIBLE);
                smallPet2.setVisibility(View.VISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.VISIBLE);
                smallPet5.setVisibility(View.INVISIBLE);
                loadPetImage(smallPet1, index - 2);
                loadPetImage(smallPet2, index - 1);
                loadPetImage(smallPet3, index);
                loadPetImage(smallPet4, index + 1);
            } else {
                smallPet1.setVisibility(View.VISIBLE);
                smallPet2.setVisibility(View.VISIBLE);
                smallPet3.setVisibility(View.VISIBLE);
                smallPet4.setVisibility(View.VISIBLE);
                smallPet5.setVisibility(View.VISIBLE);
                loadPetImage(smallPet1, index - 2);
                loadPetImage(smallPet2, index - 1);
                loadPetImage(smallPet3, index);
                loadPetImage(smallPet4, index + 1);
                loadPetImage(smallPet5, index + 2);
            }
        }
    }

    /**
     * Stores the view that dismiss makes visible again, together with the given marker.
     */
    public void setParentView(ViewGroup parentView, MonsterMarker callback) {
        this.parentView = parentView;
        this.callback = callback;
    }

    /**
     * Returns null when the list is empty or the entry is null. index must lie within the list,
     * which every call from layoutPets ensures; otherwise get throws IndexOutOfBoundsException.
     */
    private String getPictureUrl(int index) {
        String url = null;
        if (!CollectionUtils.isEmpty(monsters)) {
            MonsterModel monster = monsters.get(index);
            if (monster != null) {
                url = monster.getPicture();
            }
        }
        return url;
    }

    /**
     * With a null or empty URL the slot keeps whatever image it showed before.
     */
    private void loadPetImage(SmallPetView petView, int index) {
        if (petView != null) {
            String url = getPictureUrl(index);
            if (!TextUtils.isEmpty(url)) {
                petView.setPetImageResource(url);
            }
        }
    }

    /**
     * The close button and the error, failure and empty-list cases all close through this
     * override, so the parent view is restored before the dialog closes.
     */
    @Override
    public void dismiss() {
        if (parentView != null) {
            parentView.setVisibility(View.VISIBLE);
        }
        super.dismiss();
    }
}
