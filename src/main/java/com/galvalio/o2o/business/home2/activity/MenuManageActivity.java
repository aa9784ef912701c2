package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.MenuManageAdapter;
import com.galvalio.o2o.business.home2.adapter.MyFFanCardAdapter;
import com.galvalio.o2o.business.home2.util.ScoreFormatter;
import com.galvalio.o2o.business.home2.widget.MyFFanCardGridView;
import com.galvalio.pay.sub.main.model.LifeServiceListModel.LifeServiceGroup;
import com.galvalio.pay.sub.main.model.LifeServiceListModel.LifeServiceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the user's service menu: the user's own cards on top (removable in edit mode) and all
 * service groups below (addable in edit mode). The menus are kept in files by ScoreFormatter.
 */
public class MenuManageActivity extends BaseActivity {

    /** The user's own services, as last loaded or edited. */
    public static List<LifeServiceItem> userMenus;
    /** All service groups; the same list object is refilled on reload. */
    public static List<LifeServiceGroup> allUserData = new ArrayList<LifeServiceGroup>();

    private MyFFanCardGridView userGridView;
    private ExpandableListView groupListView;
    private TextView editButton;
    private TextView doneButton;
    private MyFFanCardAdapter userAdapter;
    private MenuManageAdapter groupAdapter;
    private boolean editMode;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MenuManageActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home2_activity_menu_manage);
        loadMenus(this);

        findViewById(R.id.menu_manage_back).setOnClickListener(new MenuManageActivity$2(this));
        editButton = (TextView) findViewById(R.id.menu_manage_edit);
        editButton.setOnClickListener(new MenuManageActivity$1(this));
        doneButton = (TextView) findViewById(R.id.menu_manage_done);
        doneButton.setOnClickListener(new MenuManageActivity$3(this));

        userGridView = (MyFFanCardGridView) findViewById(R.id.menu_manage_user_grid);
        userGridView.setNumColumns(4);
        userAdapter = new MyFFanCardAdapter(this, userMenus);
        userGridView.setAdapter(userAdapter);

        groupListView = (ExpandableListView) findViewById(R.id.menu_manage_group_list);
        groupListView.setGroupIndicator(null);
        groupAdapter = new MenuManageAdapter(this, allUserData);
        groupListView.setAdapter(groupAdapter);
        expandAllGroups();
        setEditMode(false);
    }

    /**
     * Reads the saved menus and marks every service the user already has.
     */
    private static void loadMenus(Context context) {
        userMenus = ScoreFormatter.getUserMenus(context);
        if (userMenus == null) {
            userMenus = new ArrayList<LifeServiceItem>();
        }
        allUserData.clear();
        List<LifeServiceGroup> groups = ScoreFormatter.getAllUserData(context);
        if (groups != null) {
            allUserData.addAll(groups);
        }
        ScoreFormatter.markSelected(allUserData, userMenus);
    }

    private void expandAllGroups() {
        for (int i = 0; i < groupAdapter.getGroupCount(); i++) {
            groupListView.expandGroup(i);
        }
    }

    /**
     * Enters or leaves edit mode. Leaving it saves the edited menus.
     */
    private void setEditMode(boolean edit) {
        editMode = edit;
        editButton.setVisibility(edit ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (edit) {
            userAdapter.enterEditMode();
            groupAdapter.enterEditMode();
        } else {
            ScoreFormatter.saveUsers(this, userMenus);
            ScoreFormatter.saveAllGroups(this, allUserData);
            userAdapter.exitEditMode();
            groupAdapter.exitEditMode();
        }
        userAdapter.notifyDataSetChanged();
        expandAllGroups();
    }

    /** Accessor the click listeners use for setEditMode. */
    static void switchEditMode(MenuManageActivity activity, boolean edit) {
        activity.setEditMode(edit);
    }

    /**
     * Adds a service of the given group to the user's menu and marks it selected.
     */
    public static void addMenuItem(Context context, String groupName, LifeServiceItem item) {
        if (userMenus == null) {
            userMenus = new ArrayList<LifeServiceItem>();
        }
        if (ScoreFormatter.containsItem(userMenus, item)) {
            return;
        }
        ScoreFormatter.addItem(context, userMenus, item);
        ScoreFormatter.markSelected(allUserData, userMenus);
        refresh(context);
    }

    /**
     * Removes a service from the user's menu and clears its selected mark.
     */
    public static void removeMenuItem(Context context, LifeServiceItem item) {
        if (userMenus == null) {
            return;
        }
        ScoreFormatter.removeItem(context, userMenus, item);
        ScoreFormatter.markSelected(allUserData, userMenus);
        refresh(context);
    }

    private static void refresh(Context context) {
        if (context instanceof MenuManageActivity) {
            MenuManageActivity activity = (MenuManageActivity) context;
            // userMenus may have been reloaded as a new list, so the grid gets a fresh adapter.
            activity.userAdapter = new MyFFanCardAdapter(activity, userMenus);
            if (activity.editMode) {
                activity.userAdapter.enterEditMode();
            }
            activity.userGridView.setAdapter(activity.userAdapter);
            activity.groupAdapter.notifyDataSetChanged();
            activity.expandAllGroups();
        }
    }
}
