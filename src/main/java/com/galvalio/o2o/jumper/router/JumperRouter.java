package com.galvalio.o2o.jumper.router;

import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.log.WdLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Rewrites urls by a list of jump rules before the H5 router opens them. Each rule is a regular
 * expression and a target; a matching url is rewritten to the target ($1.. take the groups) and
 * the target is opened through FFanRouter. The rules are kept as a JSON array of
 * {"pattern": ..., "target": ...} under PREF_RULES; refresh reloads them.
 */
public class JumperRouter {

    public static final String PREF_RULES = "jumper_router_rules";
    private static final String TAG = "JumperRouter";

    private static JumperRouter instance;

    private volatile List<Rule> rules = Collections.emptyList();

    public static synchronized JumperRouter getInstance() {
        if (instance == null) {
            instance = new JumperRouter();
            instance.refresh();
        }
        return instance;
    }

    private JumperRouter() {
    }

    /**
     * Reloads the rules from the preference store. A rule whose pattern does not compile is
     * skipped.
     */
    public void refresh() {
        List<Rule> loaded = new ArrayList<Rule>();
        String json = PreferenceUtils.getString(PREF_RULES, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    String pattern = item.optString("pattern");
                    String target = item.optString("target");
                    if (TextUtils.isEmpty(pattern) || TextUtils.isEmpty(target)) {
                        continue;
                    }
                    try {
                        loaded.add(new Rule(Pattern.compile(pattern), target));
                    } catch (PatternSyntaxException e) {
                        WdLog.error(TAG, "bad jump rule pattern: " + pattern);
                    }
                }
            } catch (JSONException e) {
                WdLog.error(TAG, "bad jump rules: " + e.getMessage());
            }
        }
        rules = loaded;
    }

    /**
     * Applies the first rule that matches the uri (or url when uri is null). Returns true when the
     * rewritten target was opened, false when no rule applies.
     */
    public boolean route(String url, Uri uri) {
        String source = uri != null ? uri.toString() : url;
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        for (Rule rule : rules) {
            Matcher matcher = rule.pattern.matcher(source);
            if (!matcher.find()) {
                continue;
            }
            String target = matcher.replaceFirst(rule.target);
            // A rule that leaves the url unchanged would route back here without end
            if (TextUtils.isEmpty(target) || target.equals(source)) {
                return false;
            }
            return FFanRouter.route(AppContextHolder.getContext(), target);
        }
        return false;
    }

    private static class Rule {
        final Pattern pattern;
        final String target;

        Rule(Pattern pattern, String target) {
            this.pattern = pattern;
            this.target = target;
        }
    }
}
