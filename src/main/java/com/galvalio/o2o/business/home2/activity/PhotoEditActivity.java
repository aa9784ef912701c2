package com.galvalio.o2o.business.home2.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.EffectListAdapter;
import com.galvalio.o2o.business.home2.fragment.GpuImageFragment;
import com.galvalio.o2o.business.home2.guide.GuideHelper;
import com.galvalio.o2o.business.home2.model.FilterOption;
import com.galvalio.o2o.business.home2.model.ImageTagModel;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.model.PhotoPrettifyTypeModel;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.galvalio.o2o.business.home2.model.TagEditCallbackModel;
import com.galvalio.o2o.business.home2.model.TagItems;
import com.galvalio.o2o.business.home2.utils.FilterDataProvider;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.business.home2.view.PhotoEditPopupWindow;
import com.muzhi.camerasdk.library.filter.FilterGroup;
import com.muzhi.camerasdk.library.filter.GPUImageView;
import com.muzhi.camerasdk.library.filter.ImageFilter;
import com.muzhi.camerasdk.library.filter.SharpenFilter;
import com.muzhi.camerasdk.library.filter.WhiteBalanceFilter;
import com.muzhi.camerasdk.library.filter.util.ImageFilterTools;
import com.mirero.uicomp.widget.listview.horizontal.AdapterView;
import com.mirero.uicomp.widget.listview.horizontal.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Photo editor of a note: the chosen pictures ("images_key", starting at "position_key") are
 * paged one GpuImageFragment each. Below them FilterFragment's filter list and adjustment buttons
 * (brightness, contrast, saturation, sharpen, white balance), whose picks come on
 * "photo_prettify_pick_rxbus" and open the adjust panel (confirm PhotoEditActivity$13, cancel $12). A tap
 * on a picture opens the tag popup; its pins are kept in the picture's model. The publish button
 * ($3) crops every page and goes on to PublishNotesActivity, the back button ($2) just closes.
 */
public class PhotoEditActivity extends BaseActivity {

    /** The pictures being edited, indexed like fragments. */
    ArrayList<ImageWithTagsModel> imageModels = new ArrayList<>();
    final List<GpuImageFragment> fragments = new ArrayList<>();
    int currentIndex;

    /**
     * Committed adjustment per picture, keyed by adjustment type: 1 brightness, 2 contrast, 3
     * saturation, 4 sharpen (seek bar progress), 5 white balance ((progress - 50) * 2).
     */
    final List<HashMap<Integer, Integer>> adjustValues = new ArrayList<>();
    /** Adjustment shown in the panel, 1 to 5 as above; 0 for none. */
    int adjustType;
    View adjustPanel;
    SeekBar adjustSeekBar;
    View guideView;

    /** Filters of the current picture; rebuilt into filterGroup whenever one changes. */
    FilterGroup filterGroup;
    List<ImageFilter> filters = new ArrayList<>();

    private ViewPager pager;
    private TextView indexText;
    private TextView adjustTitle;
    private EffectListAdapter effectAdapter;
    private List<FilterOption> filterOptions;

    private PhotoEditPopupWindow tagPopup;
    /** Position (per mille) of the tap that opened the tag popup. */
    private int pendingTagX;
    private int pendingTagY;

    private Observable<TagEditCallbackModel> tagEvents;
    private Disposable tagSubscription;
    private Observable<SearchTopicEventModel> topicEvents;
    private Disposable topicSubscription;
    private Observable<PhotoPrettifyTypeModel> prettifyEvents;
    private Disposable prettifySubscription;

    @Override
    protected int getLayoutResId() {
        return R.layout.home2_photo_edit_activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object images = getIntent().getSerializableExtra("images_key");
        if (images instanceof ArrayList) {
            imageModels = (ArrayList<ImageWithTagsModel>) images;
        }
        currentIndex = getIntent().getIntExtra("position_key", 0);
        if (currentIndex < 0 || currentIndex >= imageModels.size()) {
            currentIndex = 0;
        }

        for (int i = 0; i < imageModels.size(); i++) {
            ImageWithTagsModel model = imageModels.get(i);
            fragments.add(GpuImageFragment.newInstance(model, i));
            HashMap<Integer, Integer> values = new HashMap<>();
            values.put(1, model.getBrightnessProgress() != -1 ? model.getBrightnessProgress() : 50);
            values.put(2, model.getContrastProgress() != -1 ? model.getContrastProgress() : 50);
            values.put(3, model.getSaturationProgress() != -1 ? model.getSaturationProgress() : 50);
            values.put(4, model.getSharpenProgress() != -1 ? model.getSharpenProgress() : 0);
            values.put(5, model.getWhiteBalanceProgress() != -1 ? (model.getWhiteBalanceProgress() - 50) * 2 : 0);
            adjustValues.add(values);
        }

        initViews();

        tagPopup = new PhotoEditPopupWindow(this);
        tagEvents = EventBus.getInstance().register("tag_edit_pick_rxbus", TagEditCallbackModel.class);
        tagSubscription = tagEvents.subscribe(new TagEditConsumer(this));
        topicEvents = EventBus.getInstance().register("search_topic_link_tag", SearchTopicEventModel.class);
        topicSubscription = topicEvents.subscribe(new TopicPickConsumer(this));
        prettifyEvents = EventBus.getInstance().register("photo_prettify_pick_rxbus", PhotoPrettifyTypeModel.class);
        prettifySubscription = prettifyEvents.subscribe(new PrettifyPickConsumer(this));
    }

    private void initViews() {
        findViewById(R.id.photo_edit_back).setOnClickListener(new PhotoEditActivity$2(this));
        findViewById(R.id.photo_edit_next).setOnClickListener(new PhotoEditActivity$3(this));
        indexText = (TextView) findViewById(R.id.photo_edit_index);

        pager = (ViewPager) findViewById(R.id.photo_edit_pager);
        // Every page stays alive, so publishing can crop all of them.
        pager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        pager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), fragments));
        pager.addOnPageChangeListener(new PageChangeListener(this));
        pager.setCurrentItem(currentIndex, false);

        filterOptions = FilterDataProvider.getFilterItems();
        effectAdapter = new EffectListAdapter(this, filterOptions);
        HorizontalListView filterList = (HorizontalListView) findViewById(R.id.photo_edit_filter_list);
        filterList.setAdapter(effectAdapter);
        filterList.setOnItemClickListener(new FilterClickListener(this));

        adjustPanel = findViewById(R.id.photo_edit_adjust_panel);
        // Taps on the panel itself must not reach the views below it.
        adjustPanel.setOnClickListener(new PhotoEditActivity$11(this));
        adjustTitle = (TextView) findViewById(R.id.photo_edit_adjust_title);
        adjustSeekBar = (SeekBar) findViewById(R.id.photo_edit_adjust_seekbar);
        adjustSeekBar.setMax(100);
        adjustSeekBar.setOnSeekBarChangeListener(new AdjustSeekListener(this));
        findViewById(R.id.photo_edit_adjust_cancel).setOnClickListener(new PhotoEditActivity$12(this));
        findViewById(R.id.photo_edit_adjust_ok).setOnClickListener(new PhotoEditActivity$13(this));
        adjustPanel.setVisibility(View.GONE);

        guideView = findViewById(R.id.photo_edit_tag_guide);
        guideView.setOnClickListener(new PhotoEditActivity$14(this));
        guideView.setVisibility(GuideHelper.shouldShowCreateTagGuide() ? View.VISIBLE : View.GONE);

        onPageShown(currentIndex);
    }

    /** The GPU image view of the picture shown now; null before its page is laid out. */
    GPUImageView getGpuImage() {
        if (currentIndex < 0 || currentIndex >= fragments.size()) {
            return null;
        }
        return fragments.get(currentIndex).getGpuImage();
    }

    /**
     * Colour adjustment of the current picture: kind 0 saturation, 1 brightness, 2 contrast;
     * progress 0 to 100 with 50 unchanged.
     */
    static void adjustCurrentColor(PhotoEditActivity activity, int kind, int progress) {
        if (activity.currentIndex < 0 || activity.currentIndex >= activity.fragments.size()) {
            return;
        }
        activity.fragments.get(activity.currentIndex).adjustColor(kind, progress);
    }

    /** Before the pages are cropped: closes the adjust panel and the guide. */
    void prepareCrop() {
        adjustPanel.setVisibility(View.GONE);
        guideView.setVisibility(View.GONE);
        if (tagPopup != null && tagPopup.isShowing()) {
            tagPopup.dismiss();
        }
    }

    /** Page position changes: index label, selected filter and the filters of that picture. */
    void onPageShown(int position) {
        currentIndex = position;
        adjustPanel.setVisibility(View.GONE);
        if (fragments.isEmpty()) {
            indexText.setText("");
            return;
        }
        indexText.setText((position + 1) + "/" + fragments.size());
        effectAdapter.setSelectedIndex(imageModels.get(position).getFilterIndex());
        filterGroup = null;
        filters = new ArrayList<>();
        syncFilterState();
    }

    /**
     * Takes over the filters the current page set up itself, once its view exists.
     */
    void syncFilterState() {
        if (filterGroup != null) {
            return;
        }
        GPUImageView gpuImage = getGpuImage();
        if (gpuImage != null && gpuImage.getFilter() instanceof FilterGroup) {
            filterGroup = (FilterGroup) gpuImage.getFilter();
            filters = filterGroup.getFilters();
        }
    }

    /** A filter of the list picked for the current picture; index 0 is the original. */
    void selectFilter(int index) {
        if (fragments.isEmpty() || index < 0 || index >= filterOptions.size()) {
            return;
        }
        HomeStatTracker2.logPublishFilter();
        syncFilterState();
        imageModels.get(currentIndex).setFilterIndex(index);
        effectAdapter.setSelectedIndex(index);
        List<ImageFilter> kept = new ArrayList<>();
        if (filterGroup != null) {
            // Sharpen and white balance stay; the colour filter is replaced.
            for (ImageFilter filter : filterGroup.getFilters()) {
                if (filter instanceof SharpenFilter || filter instanceof WhiteBalanceFilter) {
                    kept.add(filter);
                }
            }
        }
        if (index != 0) {
            kept.add(0, ImageFilterTools.createFilter(this, filterOptions.get(index).getFilterType()));
        }
        filters = kept;
        filterGroup = new FilterGroup(filters);
        GPUImageView gpuImage = getGpuImage();
        if (gpuImage != null) {
            gpuImage.setFilter(filterGroup);
        }
    }

    /** Opens the adjust panel for one type with its committed value. */
    void showAdjustPanel(int type) {
        if (fragments.isEmpty()) {
            return;
        }
        adjustType = type;
        syncFilterState();
        HashMap<Integer, Integer> values = adjustValues.get(currentIndex);
        int progress;
        switch (type) {
            case 1:
                HomeStatTracker2.logPhotoLightSwitch();
                adjustTitle.setText("亮度");
                progress = values.get(1);
                break;
            case 2:
                adjustTitle.setText("对比度");
                progress = values.get(2);
                break;
            case 3:
                adjustTitle.setText("饱和度");
                progress = values.get(3);
                break;
            case 4:
                adjustTitle.setText("锐化");
                progress = values.get(4);
                break;
            default:
                adjustTitle.setText("白平衡");
                progress = values.get(5) / 2 + 50;
                break;
        }
        adjustSeekBar.setProgress(progress);
        adjustPanel.setVisibility(View.VISIBLE);
    }

    /** Live preview of the seek bar for the open adjustment. */
    void previewAdjust(int progress) {
        if (adjustType == 1) {
            adjustCurrentColor(this, 1, progress);
        } else if (adjustType == 2) {
            adjustCurrentColor(this, 2, progress);
        } else if (adjustType == 3) {
            adjustCurrentColor(this, 0, progress);
        } else if (adjustType == 4) {
            SharpenFilter sharpen = new SharpenFilter();
            // Sharpness runs from 0 to 4 over the seek bar.
            sharpen.setSharpness(progress * 4 / 100f);
            replaceFilter(sharpen, SharpenFilter.class);
        } else if (adjustType == 5) {
            WhiteBalanceFilter whiteBalance = new WhiteBalanceFilter();
            whiteBalance.setWhiteBalance((progress - 50) * 2);
            replaceFilter(whiteBalance, WhiteBalanceFilter.class);
        }
    }

    /** Replaces the first filter of the same kind, or appends it, and applies the group. */
    private void replaceFilter(ImageFilter filter, Class<? extends ImageFilter> kind) {
        if (filterGroup != null) {
            filters = filterGroup.getFilters();
        }
        boolean replaced = false;
        for (int i = 0; i < filters.size(); i++) {
            if (kind.isInstance(filters.get(i))) {
                filters.set(i, filter);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            filters.add(filter);
        }
        filterGroup = new FilterGroup(filters);
        GPUImageView gpuImage = getGpuImage();
        if (gpuImage != null) {
            gpuImage.setFilter(filterGroup);
        }
    }

    /**
     * Tag events of "tag_edit_pick_rxbus": 1 a tap on the picture opens the tag popup there, 2 a
     * pin was removed, 3 the popup was confirmed and its texts become a pin.
     */
    void onTagEvent(TagEditCallbackModel event) {
        if (event == null || fragments.isEmpty()) {
            return;
        }
        ImageWithTagsModel model = imageModels.get(currentIndex);
        if (event.getType() == 1) {
            pendingTagX = event.getX();
            pendingTagY = event.getY();
            if (guideView.getVisibility() == View.VISIBLE) {
                GuideHelper.dismissCreateTagGuide();
                guideView.setVisibility(View.GONE);
            }
            tagPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else if (event.getType() == 2) {
            if (model.getPins() != null) {
                for (int i = 0; i < model.getPins().size(); i++) {
                    ImageTagModel pin = model.getPins().get(i);
                    if (pin.getX() == event.getX() && pin.getY() == event.getY()) {
                        model.getPins().remove(i);
                        break;
                    }
                }
            }
        } else if (event.getType() == 3) {
            // Types of the tag texts follow the popup's fields: 1 content, 2 price, 3 plaza.
            List<TagItems> items = new ArrayList<>();
            addTagItem(items, 1, tagPopup.getContentEdit().getText().toString());
            addTagItem(items, 2, tagPopup.getPriceEdit().getText().toString());
            addTagItem(items, 3, tagPopup.getPlazaEdit().getText().toString());
            if (items.isEmpty()) {
                return;
            }
            ImageTagModel pin = new ImageTagModel();
            pin.setX(pendingTagX);
            pin.setY(pendingTagY);
            pin.setTags(items);
            if (model.getPins() == null) {
                model.setPins(new ArrayList<ImageTagModel>());
            }
            model.getPins().add(pin);
            fragments.get(currentIndex).addTag(pin);
        }
    }

    private static void addTagItem(List<TagItems> items, int type, String value) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
            return;
        }
        TagItems item = new TagItems();
        item.setType(type);
        item.setValue(value.trim());
        items.add(item);
    }

    /** A topic or brand picked for the popup's content field. */
    void onTopicPicked(SearchTopicEventModel event) {
        if (event == null || tagPopup == null || tagPopup.getPickMode() != 1) {
            return;
        }
        tagPopup.setContentText(event.value);
        tagPopup.getContentEdit().setText(event.value);
    }

    @Override
    protected void onDestroy() {
        if (tagSubscription != null) {
            tagSubscription.dispose();
        }
        EventBus.getInstance().unregister("tag_edit_pick_rxbus", tagEvents);
        if (topicSubscription != null) {
            topicSubscription.dispose();
        }
        EventBus.getInstance().unregister("search_topic_link_tag", topicEvents);
        if (prettifySubscription != null) {
            prettifySubscription.dispose();
        }
        EventBus.getInstance().unregister("photo_prettify_pick_rxbus", prettifyEvents);
        if (tagPopup != null) {
            tagPopup.unregisterAddressListener();
            if (tagPopup.isShowing()) {
                tagPopup.dismiss();
            }
        }
        super.onDestroy();
    }

    /** One GpuImageFragment per picture. */
    static class PhotoPagerAdapter extends FragmentPagerAdapter {
        private final List<GpuImageFragment> pages;

        PhotoPagerAdapter(FragmentManager manager, List<GpuImageFragment> pages) {
            super(manager);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }

    static class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private final PhotoEditActivity activity;

        PageChangeListener(PhotoEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            activity.onPageShown(position);
        }
    }

    static class FilterClickListener implements AdapterView.OnItemClickListener {
        private final PhotoEditActivity activity;

        FilterClickListener(PhotoEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            activity.selectFilter(position);
        }
    }

    static class PrettifyPickConsumer implements Consumer<PhotoPrettifyTypeModel> {
        private final PhotoEditActivity activity;

        PrettifyPickConsumer(PhotoEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(PhotoPrettifyTypeModel event) {
            if (event.getAction() == 16) {
                activity.showAdjustPanel(event.getType());
            }
        }
    }

    static class AdjustSeekListener implements SeekBar.OnSeekBarChangeListener {
        private final PhotoEditActivity activity;

        AdjustSeekListener(PhotoEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                activity.previewAdjust(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    static class TagEditConsumer implements Consumer<TagEditCallbackModel> {
        private final PhotoEditActivity activity;

        TagEditConsumer(PhotoEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(TagEditCallbackModel event) {
            activity.onTagEvent(event);
        }
    }

    static class TopicPickConsumer implements Consumer<SearchTopicEventModel> {
        private final PhotoEditActivity activity;

        TopicPickConsumer(PhotoEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(SearchTopicEventModel event) {
            activity.onTopicPicked(event);
        }
    }
}
