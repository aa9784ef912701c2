/*
 * A concrete text menu over MenuItem2 rows: each row inflates a layout holding a title TextView,
 * and a tap runs that row's own click action and then dismisses the popup.
 */
package com.galvalio.ps.framework.view.arrowlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.galvalio.ps.R;

public class TextListMenu extends ArrowListPopupMenu<MenuItem2> {

    public class TextItemHolder extends BaseViewHolder<MenuItem2> {
        final TextView titleView;

        TextItemHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.menu_tv_title);
        }

        @Override
        protected void onBind(MenuItem2 data, int position) {
            titleView.setText(data.getTitle());
        }
    }

    public TextListMenu(View anchorView) {
        super(anchorView);
        // Installed in the constructor. Calling setListener later replaces it, and after that row
        // actions no longer run and taps no longer dismiss the menu. A row with a null action
        // still dismisses.
        setListener(new OnItemClickListener<MenuItem2>() {
            @Override
            public boolean onItemClick(View view, MenuItem2 data, int position) {
                View.OnClickListener listener = data.getListener();
                if(listener != null){
                    listener.onClick(view);
                }
                dismiss();
                return true;
            }
        });
    }

    @Override
    protected BaseViewHolder<MenuItem2> createViewHolder(ViewGroup parent, int viewType) {
        return new TextItemHolder(ViewUtils.newInstance(parent, R.layout.framework_text_list_menu_item));
    }
}
