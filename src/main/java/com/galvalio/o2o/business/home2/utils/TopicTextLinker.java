/*
 * Turns text with inline topics written as #name[target]# into TextView content: plain parts are
 * appended as text and each topic as a span that routes to its target. setTopicText splits at each
 * "]#", restores the delimiter on each piece and matches it against the pattern. append chooses
 * plain text or a TopicLinkSpan, using "nothing" as the plain-text marker.
 */
package com.galvalio.o2o.business.home2.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicTextLinker {

    public static void setTopicText(TextView textView, String topicText) {
        if (textView == null || TextUtils.isEmpty(topicText)) {
            return;
        }

        // Both groups are greedy, so within one piece the name runs from the first "#" to the last
        // "["; in "a#b#c[d]#" the name is "b#c" and the target "d".
        String patternStr = "#(.*)\\[(.*)\\]#";
        // Cleared first because all content is then added with append.
        textView.setText("");
        topicText = topicText.toString().trim();
        Pattern pattern = Pattern.compile(patternStr);
        String[] ss1 = topicText.split("]#");
        int i = 0;
        String tmpStr;
        String value;
        String key;
        boolean hasText = false;
        String[] ss3;
        int rate = ss1.length;
        // Text with no "]#" anywhere is appended whole as plain text.
        if (rate <= 1 && !topicText.contains("]#")) {
            value = "nothing";
            key = topicText;
            hasText = true;
            append(textView, key, value);
        } else {
            while (i < rate) {
                // Example: "hi #tag[x]# there" splits into "hi #tag[x" and " there"; the first
                // becomes "hi #tag[x]#", which appends "hi " plain and then "tag" linked to "x".
                tmpStr = ss1[i].trim() + "]#";
                Matcher matcher = pattern.matcher(tmpStr);
                // The text before the match, if any, is ss3[0]; it is appended as plain text
                // before the topic.
                ss3 = pattern.split(tmpStr);
                while (matcher.find()) {
                    key = matcher.group(1);
                    value = matcher.group(2);
                    if (ss3.length > 0) {
                        append(textView, ss3[0], "nothing");
                    }
                    hasText = true;
                    append(textView, key, value);
                }
                // A piece with no topic is appended from ss1, untrimmed and without the restored
                // "]#", so " there" in the example keeps its leading space.
                if (hasText == false) {
                    append(textView, ss1[i], "nothing");
                }
                hasText = false;
                i++;
            }
        }
    }

    private static void append(TextView textView, String word, String action) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        // The literal action "nothing" marks plain text, so a topic whose target is exactly
        // "nothing" is shown unlinked.
        if (!TextUtils.isEmpty(action) && "nothing".equals(action)) {
            textView.append(word);
        } else {
            String newWord = ResourceUtils.getString(R.string.text_search_topic_link, word);
            SpannableString spanString = new SpannableString(newWord);
            ClickableSpan clickableSpan = new TopicLinkSpan(action);
            // The span covers the whole formatted string from the text_search_topic_link resource,
            // not just the topic name.
            spanString.setSpan(clickableSpan, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spanString);
            // LinkMovementMethod is what passes taps on to the ClickableSpan; it is set again on
            // each linked append.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
