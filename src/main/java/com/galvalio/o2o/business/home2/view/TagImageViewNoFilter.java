package com.galvalio.o2o.business.home2.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.home2.adapter.ItemViewAdapter;
import com.galvalio.o2o.business.home2.model.ImageTagModel;
import com.galvalio.o2o.business.home2.model.TagItems;
import com.galvalio.o2o.business.home2.util.DIRECTION;
import com.galvalio.o2o.business.home2.util.TagAnimations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A picture with its tag pins laid over it, without the filter support of the editing view. Each
 * pin (x and y in per mille of the picture) becomes a TagViewGroup whose labels show the pin's
 * tags; toggleTags shows or hides all of them.
 */
public class TagImageViewNoFilter extends FrameLayout {

    private final GalvalioImageView imageView;
    private final List<TagViewGroup> tagGroups = new ArrayList<>();
    private final Map<TagViewGroup, ImageTagModel> groupModels = new HashMap<>();
    private TagViewGroup.OnTagGroupClickListener tagGroupClickListener;
    private boolean tagsShown = true;

    public TagImageViewNoFilter(Context context) {
        super(context);
        imageView = new GalvalioImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageUrl(String url) {
        imageView.loadImage(url);
    }

    /** Applies to the groups already shown and to those added later. */
    public void setTagGroupClickListener(TagViewGroup.OnTagGroupClickListener listener) {
        this.tagGroupClickListener = listener;
        for (TagViewGroup group : tagGroups) {
            group.setOnTagGroupClickListener(listener);
        }
    }

    /** Replaces the pins shown over the picture. */
    public void setTagList(List<ImageTagModel> pins) {
        for (TagViewGroup group : tagGroups) {
            removeView(group);
        }
        tagGroups.clear();
        groupModels.clear();
        if (pins == null) {
            return;
        }
        for (ImageTagModel pin : pins) {
            if (pin == null) {
                continue;
            }
            TagViewGroup group = new TagViewGroup(getContext());
            group.setPercent(pin.getX() / 1000f, pin.getY() / 1000f);
            group.setTagAdapter(new TagLabelAdapter(getContext(), pin));
            group.setOnTagGroupClickListener(tagGroupClickListener);
            group.setVisibility(tagsShown ? VISIBLE : GONE);
            addView(group, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagGroups.add(group);
            groupModels.put(group, pin);
        }
    }

    /** Shows the pins with their enter animation, or hides them after the exit animation. */
    public void toggleTags() {
        tagsShown = !tagsShown;
        for (final TagViewGroup group : tagGroups) {
            if (tagsShown) {
                group.setVisibility(VISIBLE);
                TagAnimations.playEnterAnimation(group).start();
            } else {
                Animator exit = TagAnimations.playExitAnimation(group);
                exit.addListener(new HideWhenDone(group, this));
                exit.start();
            }
        }
    }

    boolean isTagsShown() {
        return tagsShown;
    }

    /** The tag behind a label of the given group, or null if there is none. */
    public TagItems getTagItem(TagViewGroup group, LayoutElement element, int index) {
        ImageTagModel pin = groupModels.get(group);
        if (pin == null || pin.getTags() == null) {
            return null;
        }
        int i = index >= 0 ? index : group.indexOfTag(element);
        if (i < 0 || i >= pin.getTags().size()) {
            return null;
        }
        return pin.getTags().get(i);
    }

    /** Hides a group once its exit animation ends, unless the tags were shown again meanwhile. */
    private static class HideWhenDone extends AnimatorListenerAdapter {
        private final TagViewGroup group;
        private final TagImageViewNoFilter owner;

        HideWhenDone(TagViewGroup group, TagImageViewNoFilter owner) {
            this.group = group;
            this.owner = owner;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!owner.isTagsShown()) {
                group.setVisibility(View.GONE);
            }
            // Back to the resting values, so showing again starts from a full drawing.
            group.setPrimaryProgress(1f);
            group.setSecondaryProgress(1f);
        }
    }

    /**
     * One label per tag of a pin. Pins on the right half of the picture put their labels on the
     * left; one label sits level with the ring, two above and below it, three above, level and
     * below.
     */
    static class TagLabelAdapter extends ItemViewAdapter {
        private final Context context;
        private final List<TagItems> tags;
        private final boolean toLeft;

        TagLabelAdapter(Context context, ImageTagModel pin) {
            this.context = context;
            this.tags = pin.getTags() != null ? pin.getTags() : new ArrayList<TagItems>();
            this.toLeft = pin.getX() > 500;
        }

        @Override
        public LayoutElement createView(int position) {
            TagLabelView label = new TagLabelView(context, directionOf(position));
            TagItems tag = tags.get(position);
            label.setText(tag == null || TextUtils.isEmpty(tag.getValue()) ? "" : tag.getValue());
            return label;
        }

        private DIRECTION directionOf(int position) {
            int count = getCount();
            int slot;
            if (count == 1) {
                slot = 1;
            } else if (count == 2) {
                slot = position == 0 ? 0 : 2;
            } else {
                slot = position % 3;
            }
            switch (slot) {
                case 0:
                    return toLeft ? DIRECTION.LEFT_TOP : DIRECTION.RIGHT_TOP;
                case 2:
                    return toLeft ? DIRECTION.LEFT_BOTTOM : DIRECTION.RIGHT_BOTTOM;
                default:
                    return toLeft ? DIRECTION.LEFT_CENTER : DIRECTION.RIGHT_CENTER;
            }
        }

        @Override
        public int getCount() {
            return tags.size();
        }
    }

    /** A single-line label on a rounded dark background. */
    private static class TagLabelView extends TextView implements LayoutElement {
        private final DIRECTION direction;

        TagLabelView(Context context, DIRECTION direction) {
            super(context);
            this.direction = direction;
            float density = context.getResources().getDisplayMetrics().density;
            setTextColor(Color.WHITE);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.END);
            setGravity(Gravity.CENTER_VERTICAL);
            int h = Math.round(8 * density);
            int v = Math.round(3 * density);
            setPadding(h, v, h, v);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0x99000000);
            background.setCornerRadius(10 * density);
            setBackground(background);
        }

        @Override
        public DIRECTION getDirection() {
            return direction;
        }
    }
}
