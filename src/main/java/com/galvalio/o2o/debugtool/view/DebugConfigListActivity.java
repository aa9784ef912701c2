package com.galvalio.o2o.debugtool.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.debugtool.DebugManager;
import com.galvalio.o2o.debugtool.a.DebugInfoListAdapter;
import com.galvalio.o2o.debugtool.c.DebugActions;
import com.galvalio.o2o.debugtool.item.DebugInfoItem;

import java.io.File;
import java.util.ArrayList;

/**
 * The server addresses of one kind (the DebugManager content type in the extra
 * DEBUG_CONFIG_SETTING_TYPE): the items of that category in the config file (ServerItemLoader),
 * and a custom row whose address is typed in. Saving keeps the chosen address and switches to it.
 */
public class DebugConfigListActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * The config file's name in the cache folder that DebugActions.getCacheDirPath gives.
     */
    private static final String CONFIG_FILE_NAME = "debug_config.xml";

    int selectedPosition = -1;
    View customConfigView;
    DebugInfoListAdapter configAdapter;
    private int type;
    private ArrayList<DebugInfoItem> items;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, DebugConfigListActivity.class);
        intent.putExtra(DebugManager.DEBUG_CONFIG_SETTING_TYPE, type);
        intent.putExtra(DebugManager.DEBUG_CONFIG_FILE_PATH,
                DebugActions.getCacheDirPath("debug") + File.separator + CONFIG_FILE_NAME);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_config_list);
        type = getIntent().getIntExtra(DebugManager.DEBUG_CONFIG_SETTING_TYPE, DebugManager.DM_CONTENT_TYPE_API_ADDRESS);
        DebugManager manager = DebugManager.getDMInstance();
        manager.setFilePath(getIntent().getStringExtra(DebugManager.DEBUG_CONFIG_FILE_PATH));
        manager.init(type);
        items = manager.getItems().getItems();

        configAdapter = new DebugInfoListAdapter(this, items, 2);
        ListView listView = (ListView) findViewById(R.id.debug_config_list);
        listView.setAdapter(configAdapter);
        listView.setOnItemClickListener(this);

        customConfigView = findViewById(R.id.debug_custom_config);
        customConfigView.setOnClickListener(new DebugConfigListActivity$2(this));
        findViewById(R.id.debug_config_save).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        configAdapter.setSelectedIndex(position);
        configAdapter.notifyDataSetChanged();
        ((RadioButton) customConfigView.findViewById(R.id.debug_custom_radiobtn)).setChecked(false);
    }

    @Override
    public void onClick(View v) {
        String address = selectedPosition >= 0 ? items.get(selectedPosition).getDisplayText()
                : ((EditText) customConfigView.findViewById(R.id.debug_custom_edit)).getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            return;
        }
        Bundle value = new Bundle();
        value.putString(DebugInfoItem.KEY.COMMENT.name(), address);
        DebugManager.getDMInstance().saveValueToPreference(type, value);
        finish();
    }
}
