/*
 * Bottom action sheet: a Dialog with an optional title, a scrollable column of tappable text rows
 * and a cancel row. The constructor inflates the layout, makes it at least as wide as the screen,
 * wires the cancel row and creates the Dialog at the bottom-left corner. addItem and addItems only
 * append SheetItem entries. The rows are rebuilt from these entries on each show, so items added
 * after show appear only on the next show. Row taps go through SheetListDialog$2 and cancel taps
 * through SheetListDialog$1, and both dismiss the Dialog.
 */
package com.galvalio.o2o.business.userprofile.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.o2o.R;

import java.util.ArrayList;
import java.util.List;

public class SheetListDialog extends BaseDialog {

    /**
     * The list is created by the first addItem or addItems call; while it is null, buildItems adds
     * no rows.
     */
    private List<SheetItem> items;
    /**
     * Only setTitle sets this, and nothing clears it; it decides which background selectors
     * buildItems gives the rows.
     */
    private boolean hasTitle = false;

    private ScrollView scrollView;
    private LinearLayout contentLayout;
    private TextView txtTitle;
    private TextView txtCancel;

    public SheetListDialog(Context context) {
        super(context);
        //获取Dialog布局
        contentView = LayoutInflater.from(context).inflate(R.layout.view_action_sheet_dialog, null);
        //设置Dialog最小宽度为手机内容的宽度
        contentView.setMinimumWidth(getScreenWidth());
        //初始化布局控件
        scrollView = (ScrollView) contentView.findViewById(R.id.sLayout_content);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.lLayout_content);
        txtTitle = (TextView) contentView.findViewById(R.id.txt_title);
        txtCancel = (TextView) contentView.findViewById(R.id.txt_cancel);
        /*取消键*/
        txtCancel.setOnClickListener(new SheetListDialog$1(this));
        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // With LEFT | BOTTOM gravity, lp.x and lp.y are offsets from that corner, so values of 0
        // place the sheet flush at the bottom-left.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 设置标题
     */
    public SheetListDialog setTitle(String strTitle) {
        // setTitle makes the title view visible; hasTitle then stops buildItems from giving the
        // first row the top selector.
        hasTitle = true;
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(strTitle);
        return this;
    }

    /**
     * 设置Dialog是否可以取消
     */
    public SheetListDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 设置Dialog外边是否可触摸取消
     */
    public SheetListDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 添加item数据
     *
     * @param strItem 选项名字
     * @param color   选项列表中item颜色
     * @param listener    点击事件
     */
    public SheetListDialog addItem(String strItem, SheetItemColor color,
                              SheetItemClickListener listener) {
        if (items == null) {
            items = new ArrayList<SheetItem>();
        }
        // A null color falls back to Blue here; addItems has no such fallback, which is why
        // buildItems checks for null as well.
        if (color == null) color = SheetItemColor.Blue;
        items.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * 以数组的形式添加items选项
     *
     * @param strItems 选项数组
     * @param colors   选项数组颜色
     * @param listener  点击事件
     */
    public SheetListDialog addItems(String[] strItems, SheetItemColor[] colors, SheetItemClickListener listener) {
        if (items == null) {
            items = new ArrayList<SheetItem>();
        }
        // A length mismatch throws before any item is added, although items may already have been
        // created as an empty list.
        if (strItems.length != colors.length) {
            throw new IllegalArgumentException("strItems length must be equal to colors length");
        }
        for (int i = 0; i < strItems.length; i++) {
            items.add(new SheetItem(strItems[i], colors[i], listener));
        }
        return this;
    }

    /**
     * @Description 设置选项item
     */
    private void buildItems() {
        // Clearing first means a second show does not duplicate the rows.
        contentLayout.removeAllViews();
        if (items != null && items.size() > 0) {
            int items_size = items.size();
            // This caps the list height when there are more rows than 90dp slots on screen.
            // Example: a 1920px screen at density 3 gives dpToPx(90) = 270, and 1920 / 270 = 7 by
            // integer division. So 8 or more items set the ScrollView to half the screen, 960px.
            // Otherwise its current height is left unchanged.
            if (items_size > (getScreenHeight() / dpToPx(90))) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView
                        .getLayoutParams();
                params.height = getScreenHeight() / 2;
                scrollView.setLayoutParams(params);
            }
            // i runs from 1 to items_size, so the list index is i - 1 and the position given to
            // SheetListDialog$2 is 1-based.
            for (int i = 1; i <= items_size; i++) {
                SheetItem sheetItem = items.get(i - 1);
                String strItem = sheetItem.text;
                final TextView textView = new TextView(context);
                textView.setText(strItem);
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER);
                // A single row gets the single selector, or the bottom selector when a title is
                // shown.
                if (items_size == 1) {
                    if (hasTitle) {
                        textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.actionsheet_single_selector);
                    }
                } else {
                    // With a title, every row but the last gets the middle selector and the last
                    // row gets the bottom one. Without a title, the rows are top, then middle,
                    // then bottom. Example: 3 rows with no title give top, middle, bottom; with a
                    // title they give middle, middle, bottom.
                    if (hasTitle) {
                        if (i >= 1 && i < items_size) {
                            textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                        } else {
                            textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                        }
                    } else {
                        if (i == 1) {
                            textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
                        } else if (i < items_size) {
                            textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                        } else {
                            textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                        }
                    }
                }

                // Name holds a #RRGGBB string that Color.parseColor turns into a color int; a null
                // color, which addItems can store, falls back to Blue.
                if (sheetItem.color == null) {
                    textView.setTextColor(Color.parseColor(SheetItemColor.Blue.Name));
                } else {
                    textView.setTextColor(Color.parseColor(sheetItem.color.Name));
                }
                // Each row is a fixed 45dp high and matches the parent's width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(45));
                textView.setLayoutParams(params);
                // Each row gets its own listener, which holds this dialog, the row's item and its
                // 1-based position.
                textView.setOnClickListener(new SheetListDialog$2(this, sheetItem, i));
                contentLayout.addView(textView);
            }
        }
    }

    public void show() {
        // The rows are rebuilt before the Dialog is shown, so the current items list decides what
        // appears.
        buildItems();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
    
    /**
     * The isShowing check makes this a no-op for the Dialog when it is hidden. context is kept, so
     * show() can build the rows again.
     */
    public void dismiss() {
        if (this.dialog != null) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }

    }

    /**
     * SheetItem is a non-static inner class, so it is created with an enclosing SheetListDialog;
     * buildItems and SheetListDialog$2 read its package-private fields.
     */
    public class SheetItem {
        String text;
        SheetItemColor color;
        SheetItemClickListener listener;

        public SheetItem(String text, SheetItemColor color, SheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    public enum SheetItemColor {
        /**
         * Each constant stores a #RRGGBB hex string, which buildItems passes to Color.parseColor.
         */
        Blue("#037BFF"), Red("#FD4A2E"),GREY("#C2C2C2");

        String Name;

        private SheetItemColor(String name) {
            Name = name;
        }
    }

    public interface SheetItemClickListener {
        /**
         * which is the row's 1-based position, as passed by SheetListDialog$2.
         */
        void onClick(int which);
    }
}
