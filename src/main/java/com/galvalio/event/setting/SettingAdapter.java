/*
 * Backs a list of SettingInfo rows showing class name, signature, event id and description, with
 * the last two editable in place. getView reuses recycled rows through a SettingHolder stored as
 * the view tag. The holder's text watchers write each edit straight into the SettingInfo it is
 * bound to at that moment, so the objects in the list given to setSettings are changed directly.
 */
package com.galvalio.event.setting;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.event.R;

import java.util.ArrayList;
import java.util.List;

public class SettingAdapter extends BaseAdapter {

	private List<SettingInfo> settings = new ArrayList<>();
	private Context context;

	@Override
	public Object getItem(int position) {
		return getSetting(position);
	}

	public SettingAdapter(Context context) {
		this.context = context;
	}

	public void setSettings(List<SettingInfo> settings) {
		// The list is kept as given, not copied, and must be non-null because getCount calls size
		// on it.
		this.settings = settings;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return settings.size();
	}

	public SettingInfo getSetting(int position) {
		return settings.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SettingHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.event_info_item, null);

			holder = new SettingHolder(convertView);

			convertView.setTag(holder);
		} else {
			// A recycled row's holder comes from its tag, which was set when the row was first
			// inflated.
			holder = (SettingHolder) convertView.getTag();
		}

		holder.bind(getSetting(position));

		return convertView;
	}

	class SettingHolder {

		SettingInfo boundInfo;

		TextView classNameView;

		TextView md5View;

		EditText eventIdInput;

		EditText eventDescInput;

		SettingHolder(View convertView) {

			classNameView = convertView.findViewById(R.id.tv_class_name);

			md5View = convertView.findViewById(R.id.tv_md5);

			eventIdInput = convertView.findViewById(R.id.et_event_id);

			eventDescInput = convertView.findViewById(R.id.et_event_desc);

			//短按 复制md5
			md5View.setOnClickListener(new CopyClickListener(this, SettingAdapter.this));

			eventIdInput.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Null only before the first bind; edits made then are not stored.
					if (boundInfo != null) {
						boundInfo.setEventId(s.toString());
					}
				}
			});

			eventDescInput.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					if (boundInfo != null) {
						boundInfo.setEventDes(s.toString());
					}
				}
			});

		}

		void bind(SettingInfo settingInfo) {
			// boundInfo must change before the setText calls: setText fires afterTextChanged,
			// which would otherwise write the new row's text into the previously bound item.
			this.boundInfo = settingInfo;

			eventIdInput.clearFocus();

			eventDescInput.clearFocus();

			classNameView.setText(settingInfo.getClassName());

			md5View.setText(settingInfo.getMd5Sign());

			eventIdInput.setText(settingInfo.getEventId());

			eventDescInput.setText(settingInfo.getEventDes());
		}
	}

}
