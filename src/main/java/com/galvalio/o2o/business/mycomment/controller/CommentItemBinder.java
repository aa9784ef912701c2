/*
 * Fills a comment row view from one comment model, choosing what to show by type id: 5 uses movie
 * info, 8 puts the store description in the plaza slot, 3 shows a price, and 1 and 2 get a type
 * label. The optional DeleteCallback both decides whether the delete button shows and receives the
 * review id when it is tapped. The click listeners attached here read the row's model or review id
 * back from view tags that bind sets.
 */
package com.galvalio.o2o.business.mycomment.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.model.CommentItemModel;
import com.galvalio.o2o.business.mycomment.view.CommentItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommentItemBinder extends BaseBinder<CommentItemView, CommentItemModel> {

    /**
     * Supplied by the owning screen: canDelete is consulted during each bind, and onDelete
     * receives the tapped row's review id as a String.
     */
    public interface DeleteCallback {
        void onDelete(String id);

        boolean canDelete();
    }

    /**
     * Package-private so DeleteClickListener can read it at click time; while null, rows show no
     * delete button and delete clicks do nothing.
     */
    DeleteCallback listener;

    public void setListener(DeleteCallback listener) {
        this.listener = listener;
    }

    /**
     * Called twice per bind, for button visibility and for the right padding, so canDelete should
     * give the same answer both times.
     */
    private boolean isDeletable() {
        return listener != null && listener.canDelete();
    }

    private void bindStoreMovie(CommentItemView view, CommentItemModel model) {
        if (model == null) {
            return;
        }
        String name = null;
        String dscription = null;
        String imgUrl = null;

        // Type 5 takes name, description and logo from movie info and clears the logo padding;
        // other types use store info with a 10-pixel inset on each side, and all three values stay
        // null when that info is missing.
        if (model.getTypeId() == 5) {
            if (model.getMovieInfo() != null) {
                name = model.getMovieInfo().getViewName();
                dscription = model.getMovieInfo().getDescription();
                imgUrl = model.getMovieInfo().getLogoUrl();
            }
            view.getLogoImage().setPadding(0, 0, 0, 0);
        } else {
            if (model.getStoreInfo() != null) {
                name = model.getStoreInfo().getViewName();
                dscription = model.getStoreInfo().getDescription();
                imgUrl = model.getStoreInfo().getLogoUrl();
            }
            view.getLogoImage().setPadding(10, 10, 10, 10);
        }

        // The block hides only when both name and description are empty; otherwise the model goes
        // into the layout's tag for StoreClickListener to read.
        if(TextUtils.isEmpty(name) && TextUtils.isEmpty(dscription)){
            view.getStoreMovieLayout().setVisibility(View.GONE);
        }else{
            view.getStoreMovieLayout().setVisibility(View.VISIBLE);
            view.getStoreMovieLayout().setTag(model);
            // Empty text is set explicitly so any text the view already held is cleared.
            if (!TextUtils.isEmpty(name)) {
                view.getStoreMovieName().setText(name);
            } else {
                view.getStoreMovieName().setText("");
            }

            if (!TextUtils.isEmpty(dscription)) {
                view.getStoreMovieDscription().setText(dscription);
            } else {
                view.getStoreMovieDscription().setText("");
            }
             
            // With no URL the image is not reloaded, so no placeholder is shown either.
            if (!TextUtils.isEmpty(imgUrl)) {
                view.getLogoImage().loadImage(imgUrl, R.drawable.home_part_image_squredefault);
            }
        }
    }

    /**
     * Order matters: the plaza visibility set by type here is later overridden by the plaza-name
     * block and then by the type 8 block.
     */
    @Override
    public void bind(CommentItemView view, CommentItemModel model) {
        // 电影不显示标题
        if (model.getTypeId() == 5) {
            view.getTitle().setVisibility(View.GONE);
            view.getType().setVisibility(View.GONE);
            view.getPlazaArea().setVisibility(View.GONE);
        } else {
            view.getTitle().setVisibility(View.VISIBLE);
            view.getType().setVisibility(View.VISIBLE);
            view.getPlazaArea().setVisibility(View.VISIBLE);
        }
        // Only type 3 shows a price; zero or less shows an empty string, while a price of 25 is
        // formatted through the comment_price resource.
        if (model.getTypeId() == 3) {
            view.getPrice().setVisibility(View.VISIBLE);
            if (model.getPrice() > 0) {
                view.getPrice().setText(
                        ResourceUtils.getString(R.string.comment_price,
                                new Object[] { Long.valueOf(model.getPrice()) }));
            } else {
                view.getPrice().setText("");
            }
        } else {
            view.getPrice().setVisibility(View.GONE);
        }

        // 商品显示商品评价
        if (model.getTypeId() == 1) {
            // Types other than 1, 2, 3 and 8 leave the label's text unchanged; for type 5 the
            // label is hidden anyway.
            view.getType().setText("商品评价");
        } else if (model.getTypeId() == 2) {
            view.getType().setText("券评价");
        } else if (model.getTypeId() == 3) {
            view.getType().setText("");
        } else if (model.getTypeId() == 8) {
            view.getType().setText("");
        }
        // 显示商场名
        if (model.getStoreInfo() != null && !TextUtils.isEmpty(model.getStoreInfo().getPlazaName())) {
            // This overrides the earlier hiding, so even a type 5 row shows the plaza area when
            // its store info has a plaza name.
            view.getPlazaArea().setVisibility(View.VISIBLE);
            view.getPlazaArea().setText(model.getStoreInfo().getPlazaName());
        } else {
            view.getPlazaArea().setVisibility(View.GONE);
        }
        // 类型 8 在商场名位置显示描述
        if (model.getTypeId() == 8) {
            // For type 8 the description replaces the plaza name, and an empty description hides
            // the area even if a plaza name was just shown.
            if (model.getStoreInfo() != null && !TextUtils.isEmpty(model.getStoreInfo().getDescription())) {
                view.getPlazaArea().setVisibility(View.VISIBLE);
                view.getPlazaArea().setText(model.getStoreInfo().getDescription());
            } else {
                view.getPlazaArea().setVisibility(View.GONE);
            }
        }
        // The listener holds only the binder; the row model is taken from the layout tag when the
        // click happens.
        view.getStoreMovieLayout().setOnClickListener(new StoreClickListener(this));

        bindStoreMovie(view, model);

        view.getDeleteButton().setVisibility(isDeletable() ? View.VISIBLE : View.GONE);
        // The review id in the tag is what DeleteClickListener passes to onDelete.
        view.getDeleteButton().setTag(model.getReviewId());

        view.getDeleteButton().setOnClickListener(new DeleteClickListener(this));

        view.getTitle().setText(model.getRemark());
        // Without the delete button the right-hand view gets a 5dp left inset converted to pixels;
        // with it, none.
        view.getRightView().setPadding(isDeletable() ? 0 : Utils.dip2px(view.getContext(), 5f), 0, 0, 0);
        try {
            // A score that Float.valueOf rejects is logged and leaves the rating bar unchanged.
            view.getRatingBar().setRating(Float.valueOf(model.getCompositeScore()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Dates compare as yyyy-MM-dd strings in the default locale: today shows comment_today,
        // the current year drops its year via substring(5), which skips the four digits and dash,
        // and other years show in full.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateTimeStr = sdf.format(new Date(model.getCreateTime()));

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        String today = sdf.format(now.getTime());

        if (today.equals(dateTimeStr)) {
            view.getCreateTime().setText(view.getResources().getString(R.string.comment_today));
        } else {
            if (String.valueOf(year).equals(dateTimeStr.substring(0, 4))) {
                view.getCreateTime().setText(dateTimeStr.substring(5));
            } else {
                view.getCreateTime().setText(dateTimeStr);
            }
        }
        view.getComment().setText(model.getContent());
        List<String> mDataList = model.getPicUrls();
        // The picture URL list is handed straight to the row's adapter.
        view.getAdapter().setData(mDataList);
    }

}
