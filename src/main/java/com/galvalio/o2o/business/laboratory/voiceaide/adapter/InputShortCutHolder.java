/*
 * Binds a ShortCutItemModel to a shortcut row with a title, an icon and a clickable area. The
 * constructor looks up the three child views once. onBind fills them on every bind and installs a
 * click listener tied to the item being bound.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.adapter;

import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ShortCutItemModel;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.mirero.galvalio.laboratory.R;

public class InputShortCutHolder extends BaseViewHolder<ShortCutItemModel> {

    private final View clickContent;
    private final TextView nameView;
    private final GalvalioImageView imageView;

    public InputShortCutHolder(View itemView) {
        super(itemView);
        clickContent = itemView.findViewById(R.id.click_content);
        nameView = (TextView) itemView.findViewById(R.id.shortcut_name);
        imageView = (GalvalioImageView) itemView.findViewById(R.id.shortcut_img);

    }

    @Override
    protected void onBind(final ShortCutItemModel item, int pos) {
        nameView.setText(item.getTitle());
        // Local items show a bundled drawable id, and other items load by their icon md5 through
        // GalvalioImageView.
        if (item.isLocal()) {
            imageView.setImageResource(item.getImgRes());
        } else {
            imageView.loadImage(item.getIconMd5());
        }

        // A new listener is set on every bind, replacing the one from the view's previous item. A
        // recycled row therefore posts the model it currently shows.
        clickContent.setOnClickListener(new ItemClickListener(this,item));

    }

}
