/*
 * Builds a menu dialog that sits at the bottom of the screen and stacks one inflated row per
 * addMenuItem call under an optional title. Each row is wrapped in a MenuItem stored in a
 * SparseArray under a caller-chosen id, so later calls can find, hide, disable, retitle or remove
 * rows by that id. Tapping a row's text view dismisses the dialog and then runs the caller's
 * listener. Builder carries the context, title and five layout ids that the constructor reads. Row
 * layouts need an android.R.id.text1 TextView and the title layout an android.R.id.title one.
 */
package com.mirero.uicomp.menu.contextmenu;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirero.uicomp.R;

public class AlertDialogMenu extends Dialog {

    private LayoutInflater mInflater;
    /**
     * Keys are the ids given to addMenuItem; overloads without a separate id use the string
     * resource id as the key.
     */
    private SparseArray<MenuItem> mMenus;
    private ViewGroup mContentView;
    private final int mViewLayoutId;
    private final int mTitleViewLayoutId;
    private final int mDefaultItemViewLayoutId;
    private final int mCancelItemViewLayoutId;
    private final int mExitItemViewLayoutId;
    private final String mTitleString;

    /**
     * These values choose which row layout the int-typed addMenuItem overloads inflate; any other
     * value falls back to the default row layout.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EXIT = 1;
    public static final int TYPE_CANCEL = 2;

    public AlertDialogMenu(Builder builder){
        super(builder.mContext, R.style.ButtonStyleAlertDialog);
        mInflater = LayoutInflater.from(builder.mContext);
        Resources res = builder.mContext.getResources();

        mTitleString = builder.mTitleString;
        mTitleViewLayoutId = builder.mTitleViewLayoutId;
        mViewLayoutId = builder.mViewLayoutId;
        mDefaultItemViewLayoutId = builder.mDefaultItemViewLayoutId;
        mCancelItemViewLayoutId = builder.mCancelItemViewLayoutId;
        mExitItemViewLayoutId = builder.mExitItemViewLayoutId;

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Setting gravity on the window attributes anchors the dialog to the bottom edge.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        mMenus = new SparseArray<MenuItem>();

        mContentView = (ViewGroup) mInflater.inflate(mViewLayoutId, null);
        // A minimum width of the full screen width in pixels makes the sheet span the display even
        // when its rows are narrow.
        mContentView.setMinimumWidth(res.getDisplayMetrics().widthPixels);
        setContentView(mContentView);

        // The title row is added only for a non-empty title, and before any item, so it stays at
        // the top.
        if(!TextUtils.isEmpty(mTitleString)){
            View titleView = mInflater.inflate(mTitleViewLayoutId, null);
            TextView tv = (TextView) titleView.findViewById(android.R.id.title);
            tv.setText(mTitleString);
            mContentView.addView(titleView);
        }
    }
    
    /**
     * Only registered rows are removed from the content view, so the title row survives; after
     * clearing, ids can be reused.
     */
    public void reset(){
        for(int index = 0;index < mMenus.size();index++){
            final MenuItem item = mMenus.valueAt(index);
            final View view = item.getView();
            mContentView.removeView(view);
        }
        mMenus.clear();
    }
    
    /**
     * Returns the whole row view, or null when no row has that id.
     */
    public View findMenuItemViewById(int id){
        return mMenus.get(id) != null ? mMenus.get(id).getView():null;
    }
    
    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; GONE collapses the row out of the stack. Unknown ids
     * are ignored.
     */
    public void setMenuItemVisiable(int id, int visibility){
        if(mMenus.get(id) != null){
            final View view = mMenus.get(id).getView();
            view.setVisibility(visibility);
        }
    }
    
    /**
     * Acts on the text1 TextView, which is also the view that carries the click listener, not on
     * the row root.
     */
    public void setMenuItemEnable(int id,boolean enable){
        if(mMenus.get(id) != null){
            final TextView tv = (TextView) mMenus.get(id).getView().findViewById(android.R.id.text1);
            tv.setEnabled(enable);
        }
    }
    
    public void setMenuItemText(int id,String text){
        if(mMenus.get(id) != null){
            final TextView tv = (TextView) mMenus.get(id).getView().findViewById(android.R.id.text1);
            tv.setText(text);
        }
    }
    
    /**
     * The string resource id doubles as the row id, so findMenuItemViewById(R.string.x) finds it.
     * This overload differs from the boolean one only by the type of its last argument.
     */
    public void addMenuItem(int textStringId, View.OnClickListener l,int oItem){
        addMenuItem(textStringId, textStringId, l, oItem);
    }
    
    public void addMenuItem(int id, int textStringId, View.OnClickListener l,int oItem){
        int layoutId = mDefaultItemViewLayoutId;
        switch (oItem) {
        case TYPE_NORMAL: {
            layoutId = mDefaultItemViewLayoutId;
        }
            break;
        case TYPE_EXIT: {
            layoutId = mExitItemViewLayoutId;
        }
            break;
        case TYPE_CANCEL: {
            layoutId = mCancelItemViewLayoutId;
        }
            break;
        default:
            break;
        }
        // Rows added through a type constant are always enabled.
        addMenuItem(id, textStringId, layoutId, l, true);
    }
    
    /**
     * Same type-to-layout choice as the int overload, but the text is a literal string; if the
     * dialog is showing it is dismissed, so the new row shows on the next show call.
     */
    public void addMenuItem(int id, String itemTitle, View.OnClickListener l,int oItem){
        if(isShowing()){
            dismiss();
        }
        int layoutId = mDefaultItemViewLayoutId;
        switch (oItem) {
        case TYPE_NORMAL: {
            layoutId = mDefaultItemViewLayoutId;
        }
            break;
        case TYPE_EXIT: {
            layoutId = mExitItemViewLayoutId;
        }
            break;
        case TYPE_CANCEL: {
            layoutId = mCancelItemViewLayoutId;
        }
            break;
        default:
            break;
        }
        View itemView = mInflater.inflate(layoutId, null);
        MenuItem item = new MenuItem(this, itemView, itemTitle, l, true);
        mMenus.put(id, item);
        mContentView.addView(itemView);
    }

    /**
     * Uses the default row layout and the string resource id as the row id.
     */
    public void addMenuItem(int textStringId, View.OnClickListener l,boolean enable){
        addMenuItem(textStringId, mDefaultItemViewLayoutId, l,enable);
    }
    
    public void addMenuItem(int textStringId, int itemViewLayoutId, View.OnClickListener l,boolean enable){
        addMenuItem(textStringId, textStringId, itemViewLayoutId, l,enable);
    }

    /**
     * All resource-text overloads end here: dismiss if showing, inflate the given layout, register
     * the row under id and append it below existing rows.
     */
    public void addMenuItem(int id, int textStringId, int itemViewLayoutId, View.OnClickListener l,boolean enable){
        if(isShowing()){
            dismiss();
        }
        View itemView = mInflater.inflate(itemViewLayoutId, null);
        MenuItem item = new MenuItem(this, itemView, textStringId, l, enable);
        mMenus.put(id, item);
        mContentView.addView(itemView);
    }

    @Override
    public void show() {
        super.show();
    }
    
    /**
     * Every row's text view gets the same tag before showing; that text view is what reaches the
     * listener, so a listener can read v.getTag() to learn what the menu was opened for.
     */
    public void showWithTag(Object tag) {
        for(int index = 0;index < mMenus.size();index++){
            final MenuItem item = mMenus.valueAt(index);
            final TextView tv = (TextView) item.getView().findViewById(android.R.id.text1);
            tv.setTag(tag);
        }
        super.show();
    }

    /**
     * Sets text, enabled state and itself as click listener on the row's text1 view at
     * construction.
     */
    private static class MenuItem implements View.OnClickListener {

        private final Dialog mDialog;
        private final View.OnClickListener mClickListener;
        private final View mItemView;

        public MenuItem(Dialog dialog, View v, int textStringId, View.OnClickListener l,boolean enable) {
            mDialog = dialog;
            mClickListener = l;
            mItemView = v;
            TextView tv = (TextView) v.findViewById(android.R.id.text1);
            tv.setOnClickListener(this);
            tv.setText(textStringId);
            tv.setEnabled(enable);

        }
        
        public MenuItem(Dialog dialog, View v, String itemTitle, View.OnClickListener l,boolean enable) {
            mDialog = dialog;
            mClickListener = l;
            mItemView = v;
            TextView tv = (TextView) v.findViewById(android.R.id.text1);
            tv.setOnClickListener(this);
            tv.setText(itemTitle);
            tv.setEnabled(enable);

        }
        

        /**
         * The menu is already dismissed when the caller's listener runs; a null listener just
         * closes the menu.
         */
        public void onClick(View v) {
            mDialog.dismiss();
            if (mClickListener != null) {
                mClickListener.onClick(v);
            }
        }
        
        public View getView(){
            return mItemView;
        }
    }

    /**
     * Starts from the library's layouts with no title; each setter replaces one value and returns
     * the builder for chaining.
     */
    public static class Builder {

        private Context mContext;
        private String mTitleString;
        private int mViewLayoutId;
        private int mTitleViewLayoutId;
        private int mDefaultItemViewLayoutId;
        private int mCancelItemViewLayoutId;
        private int mExitItemViewLayoutId;

        public Builder(Context context) {
            mViewLayoutId = R.layout.alert_dialog_menu_layout;
            mDefaultItemViewLayoutId = R.layout.alert_dialog_menu_list_layout;
            mTitleViewLayoutId = R.layout.alert_dialog_menu_list_layout_title;
            mCancelItemViewLayoutId = R.layout.alert_dialog_menu_list_layout_cancel;
            mExitItemViewLayoutId = R.layout.alert_dialog_menu_list_layout_special;
            mContext = context;
        }

        public Builder setViewLayoutId(int layoutId) {
            mViewLayoutId = layoutId;
            return this;
        }

        public Builder setTitleString(String title) {
            mTitleString = title;
            return this;
        }
        
        public Builder setTitleViewLayoutId(int layoutId) {
            mTitleViewLayoutId = layoutId;
            return this;
        }
        
        public Builder setDefaultItemViewLayoutId(int layoutId) {
            mDefaultItemViewLayoutId = layoutId;
            return this;
        }
        
        public Builder setCancelItemViewLayoutId(int layoutId) {
            mCancelItemViewLayoutId = layoutId;
            return this;
        }
        
        public Builder setExitItemViewLayoutId(int layoutId) {
            mExitItemViewLayoutId = layoutId;
            return this;
        }

        /**
         * Each build makes a new dialog from the builder's current values.
         */
        public AlertDialogMenu build() {
            return new AlertDialogMenu(this);
        }
    }
}
