package com.galvalio.o2o.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.event.EventSettingsStore;
import com.galvalio.event.setting.SettingInfo;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点配置页: shows the clicked view's setting, its mapping on the server, and uploads the edited
 * settings under the entered user.
 */
public class EventSettingActivity extends Activity {

    private static final String EXTRA_SETTING_INFO = "setting_info";

    SettingInfo settingInfo;
    private EditText commitUserView;
    private ArrayAdapter<String> infoAdapter;

    public static void start(Context context, SettingInfo settingInfo) {
        Intent intent = new Intent(context, EventSettingActivity.class);
        intent.putExtra(EXTRA_SETTING_INFO, settingInfo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingInfo = (SettingInfo) getIntent().getSerializableExtra(EXTRA_SETTING_INFO);
        if (settingInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.dialog_event_setting);

        ListView infoList = (ListView) findViewById(R.id.event_info_list);
        TextView classNameView = new TextView(this);
        classNameView.setText(settingInfo.getClassName());
        classNameView.setOnClickListener(new EventSettingActivity$4(this));
        infoList.addHeaderView(classNameView);
        infoAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        infoList.setAdapter(infoAdapter);
        showInfo(settingInfo.getEventId(), settingInfo.getEventDes(), null);

        commitUserView = (EditText) findViewById(R.id.commit_user);
        findViewById(R.id.btn_close).setOnClickListener(new EventSettingActivity$2(this));
        findViewById(R.id.btn_commit).setOnClickListener(new EventSettingActivity$3(this));
        findViewById(R.id.btn_history).setOnClickListener(new HistoryClickListener(this));
    }

    private void showInfo(String eventId, String eventDes, MappingItemModel mapping) {
        List<String> lines = new ArrayList<>();
        lines.add("md5: " + settingInfo.getMd5Sign());
        lines.add("eventId: " + eventId);
        lines.add("eventDes: " + eventDes);
        if (mapping != null) {
            lines.add("targetId: " + mapping.getTargetId());
            lines.add("targetName: " + mapping.getTargetName());
            lines.add("updateUser: " + mapping.getUpdateUser());
            lines.add("updateTime: " + mapping.getUpdateTime());
        }
        infoAdapter.clear();
        infoAdapter.addAll(lines);
        infoAdapter.notifyDataSetChanged();
    }

    /** Uploads the edited settings with the entered user as creator. */
    void submit() {
        String user = commitUserView.getText().toString().trim();
        if (TextUtils.isEmpty(user)) {
            ToastUtils2.show("请输入提交人");
            return;
        }
        EventSettingsStore store = EventSettingsStore.getInstance();
        store.collectEditedSettings();
        store.uploadSettings(user);
        finish();
    }

    /** Reads the mapping stored on the server for this setting's md5 sign. */
    void loadHistory() {
        new MappingSourceRequest(settingInfo.getMd5Sign())
                .setDataCallback(new HistoryCallback(this))
                .build().enqueue();
    }

    private static class HistoryClickListener implements android.view.View.OnClickListener {
        private final EventSettingActivity activity;

        HistoryClickListener(EventSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.view.View v) {
            activity.loadHistory();
        }
    }

    private static class HistoryCallback extends DataCallback<MappingInfo> {
        private final EventSettingActivity activity;

        HistoryCallback(EventSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataCallback(MappingInfo result) {
            if (activity.isFinishing()) {
                return;
            }
            if (result == null || result.getData() == null) {
                ToastUtils2.show("暂无记录");
                return;
            }
            activity.showInfo(activity.settingInfo.getEventId(), activity.settingInfo.getEventDes(), result.getData());
        }
    }
}
