package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.db.entity.Draft;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The saved drafts, one row each: cover, title, last change time and the upload / republish
 * buttons. In edit mode every row shows a check mark; the checked state lives in the drafts.
 */
public class DraftListAdapter extends RecyclerView.Adapter<DraftListAdapter.DraftViewHolder> {

    /** Told when a draft row is long-pressed (outside edit mode). */
    public interface DraftLongClickListener {
        void onDraftLongClick(View view, int position);
    }

    /** Told when a draft is to be published (upload or republish). */
    public interface DraftClickListener {
        void onDraftClick(Draft draft);
    }

    /** Told when a check mark is changed by the user, checkAll or uncheckAllAndRefresh. */
    public interface CheckedListener {
        void onDraftCheckedChanged();
    }

    final Context context;
    private final List<Draft> drafts = new ArrayList<>();
    boolean editable;
    private DraftLongClickListener longClickListener;
    DraftClickListener clickListener;
    private CheckedListener checkedListener;

    public DraftListAdapter(Context context) {
        this.context = context;
    }

    public void setDrafts(List<Draft> list) {
        drafts.clear();
        if (list != null) {
            drafts.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Turns edit mode (check marks shown) on or off; call notifyDataSetChanged to show it.
     */
    public void setEditable2(boolean editable) {
        this.editable = editable;
    }

    public void setLongClickListener(DraftLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setClickListener(DraftClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * Clears every check mark without redrawing and without telling the CheckedListener.
     */
    public void uncheckAll() {
        for (Draft draft : drafts) {
            draft.setChecked(false);
        }
    }

    public void uncheckAllAndRefresh() {
        uncheckAll();
        notifyDataSetChanged();
        notifyCheckedChanged();
    }

    public void checkAll() {
        for (Draft draft : drafts) {
            draft.setChecked(true);
        }
        notifyDataSetChanged();
        notifyCheckedChanged();
    }

    /**
     * 0: none checked, 1: all checked, 2: some checked.
     */
    public int getCheckedState() {
        int checked = 0;
        for (Draft draft : drafts) {
            if (draft.isChecked()) {
                checked++;
            }
        }
        if (checked == 0) {
            return 0;
        }
        return checked == drafts.size() ? 1 : 2;
    }

    void toggleChecked(Draft draft, int position) {
        draft.setChecked(!draft.isChecked());
        notifyItemChanged(position);
        notifyCheckedChanged();
    }

    void notifyCheckedChanged() {
        if (checkedListener != null) {
            checkedListener.onDraftCheckedChanged();
        }
    }

    @Override
    public int getItemCount() {
        return drafts.size();
    }

    @Override
    public DraftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home2_draft_list_item, parent, false);
        return new DraftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DraftViewHolder holder, int position) {
        final Draft draft = drafts.get(position);
        holder.titleView.setText(TextUtils.isEmpty(draft.getTitle()) ? draft.getContent() : draft.getTitle());
        holder.timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(draft.getModifyTime())));
        String cover = getCoverPath(draft);
        if (!TextUtils.isEmpty(cover)) {
            // Covers are local files.
            holder.coverView.loadImage(cover.startsWith("/") ? "file://" + cover : cover);
        }

        holder.checkView.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.checkView.setSelected(draft.isChecked());
        holder.checkView.setOnClickListener(new EditClickListener(this, draft, holder));

        // A draft being published shows its state instead of the buttons; a failed one offers
        // republishing.
        boolean failed = draft.getFaildCause() != 0;
        holder.statusView.setVisibility(draft.isPublishing() ? View.VISIBLE : View.GONE);
        holder.uploadView.setVisibility(!editable && !draft.isPublishing() && !failed ? View.VISIBLE : View.GONE);
        holder.republishView.setVisibility(!editable && !draft.isPublishing() && failed ? View.VISIBLE : View.GONE);
        holder.uploadView.setOnClickListener(new UploadClickListener(this, draft));
        holder.republishView.setOnClickListener(new RepublishClickListener(this, draft, holder));

        holder.itemView.setOnClickListener(new ItemClickListener(this, draft, holder));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (editable || longClickListener == null) {
                    return false;
                }
                longClickListener.onDraftLongClick(v, holder.getAdapterPosition());
                return true;
            }
        });
    }

    /**
     * The video cover, or the first picture of a picture note.
     */
    private static String getCoverPath(Draft draft) {
        if (!TextUtils.isEmpty(draft.getCoverPath())) {
            return draft.getCoverPath();
        }
        List<ImageWithTagsModel> images = draft.getImageWithTagsModels();
        if (images != null && !images.isEmpty() && images.get(0) != null) {
            return images.get(0).getData();
        }
        return null;
    }

    public static class DraftViewHolder extends RecyclerView.ViewHolder {
        final ImageView checkView;
        final GalvalioImageView coverView;
        final TextView titleView;
        final TextView timeView;
        final TextView statusView;
        final TextView uploadView;
        final TextView republishView;

        DraftViewHolder(View itemView) {
            super(itemView);
            checkView = (ImageView) itemView.findViewById(R.id.draft_item_check);
            coverView = (GalvalioImageView) itemView.findViewById(R.id.draft_item_cover);
            titleView = (TextView) itemView.findViewById(R.id.draft_item_title);
            timeView = (TextView) itemView.findViewById(R.id.draft_item_time);
            statusView = (TextView) itemView.findViewById(R.id.draft_item_status);
            uploadView = (TextView) itemView.findViewById(R.id.draft_item_upload);
            republishView = (TextView) itemView.findViewById(R.id.draft_item_republish);
        }
    }
}
