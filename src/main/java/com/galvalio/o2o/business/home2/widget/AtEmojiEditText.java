/*
 * An EditText, built on the emoji edit text, that treats "#...#" topic tags, "@name " mentions and
 * bracketed emoji codes as units. insertTopic and setTextWithLink record topic models in
 * topicEvents. refreshSpans re-parses the whole text, highlights topics and mentions, swaps emoji
 * codes for image spans, and prunes topicEvents to the topics still present, storing parsedTopics
 * and mentions as it goes. performClick and onKey read those two lists to move the cursor past a
 * tag or to select it whole before deleting, so they only reflect the text as of the last
 * refreshSpans. getTextString builds the outgoing string by putting each topic's url back in place
 * of its shown value, and an optional InputFilter reports typed keywords to a listener.
 */
package com.galvalio.o2o.business.home2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.util.EmojiResourceResolver;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支持话题、@用户高亮及 emoji 图片显示的输入框
 */
@NBSInstrumented
public class AtEmojiEditText extends EmojiconEditText implements InputFilter, View.OnKeyListener{

    private final String simpleName = getClass().getSimpleName();
    /**
     * Pattern to find a hashtag
     */
    private final String topicPattern = "#.*?#";

    /**
     * Pattern to find @username
     */
    private final String mentionPattern = "@\\w+\\s";

    /**
     * Pattern to find a emoji eg:[可爱]
     *
     */
    private final String emojiPattern = "\\[([^\\]]+?)\\]";

    /**
     * Topics added through insertTopic, kept in text order. parseTopics pairs each "#...#" match
     * in the text with the next entry here of the same value, so entries must stay in text order.
     */
    private ArrayList<SearchTopicEventModel> topicEvents = new ArrayList<SearchTopicEventModel>();
    /**
     * Topics found in the text by the last refreshSpans, each carrying the uri and url of its
     * topicEvents entry; performClick and onKey search the text for these in order.
     */
    private ArrayList<SearchTopicEventModel> parsedTopics = new ArrayList<SearchTopicEventModel>();
    private ArrayList<String> mentions = new ArrayList<String>();
    /**
     * Bracketed codes such as "[smile]" found by the last refreshSpans, whether or not an image
     * exists for them.
     */
    private ArrayList<String> emojiCodes = new ArrayList<String>();

    /**
     * Color of topic and mention spans, read from attribute index 1 with blue as the default; it
     * stays 0 when the view is built without attributes.
     */
    private int highlightColor;
    /**
     * Keywords from attribute index 0 split on commas, so "@,#" gives "@" and "#"; null when the
     * attribute is empty or absent, which makes filter do nothing.
     */
    private List<String> filterKeywords;
    /**
     * Last keyword matched by filter, which also hands it to the listener.
     */
    private String matchedText;

    public interface InputKeyWordListener {
        public void onKeyWordInput(String keyWord);
    }
    private InputKeyWordListener inputKeyWordListener;

    public void setOnInputKeyWordListener(InputKeyWordListener listener) {
        inputKeyWordListener = listener;
    }

    public AtEmojiEditText(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public AtEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AtEmojiEditText(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Runs the lookups only when attrs is non-null, so the single-argument constructor leaves the
     * view with no keywords, no key listener and a highlight color of 0.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if(null != attrs) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AtEditText);

            String keywordsString = attributes.getString(0);
            highlightColor = attributes.getColor(1, Color.BLUE);

            attributes.recycle();

            applyFilterKeywords(keywordsString);
        }
    }

    /**
     * When keywords are given, installs this view as the only InputFilter, replacing any filters
     * set before; the key listener for onKey is registered whether or not there are keywords.
     */
    private void applyFilterKeywords(String keywordsString){
        if(!TextUtils.isEmpty(keywordsString)) {
            filterKeywords = new ArrayList<String>();
            filterKeywords = Arrays.asList(keywordsString.split(","));
            setFilters(new InputFilter[] {this});
        }
        // add key listener
        setOnKeyListener(this);
    }


    /**
     * 匹配关键词回调
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        // Fires only when the whole inserted chunk equals a keyword: typing "#" with keywords
        // "@,#" notifies the listener, but pasting "a#" does not. The source is returned
        // unchanged, so input is never altered or blocked.
        if(filterKeywords != null && filterKeywords.size() > 0) {
            if(filterKeywords.contains(source.toString())) {
                matchedText = source.toString();
                if(inputKeyWordListener != null) {
                    inputKeyWordListener.onKeyWordInput(matchedText);
                }
            }
        }
        return source;
    }

    /**
     * Moves the cursor to the end of a topic or mention when the cursor lies within it, both ends
     * included. For example, with topic "#Food#" at 3 to 9 and the cursor at 5, the cursor goes to
     * 9. Each search starts after the previous item, so repeated texts are matched in order. It
     * returns false without calling the superclass.
     */
    @Override
    public boolean performClick() {
        // 当前点击处查看是否点上 tag key等
        int clickIndex = this.getSelectionStart();
        int index = 0;


        int size = parsedTopics.size();
        for (int i = 0; i < size; i++) {
            SearchTopicEventModel s = parsedTopics.get(i);
            String value = s.value;
            int start = getText().toString().indexOf(value, index);
            if(start != -1 && clickIndex >= start && clickIndex <= start + value.length()) {
                setSelection(start + value.length());
            }
            index = start + value.length();
        }

        index = 0;
        size = mentions.size();
        for (int i = 0; i < size; i++) {
            String value = mentions.get(i);
            int start = getText().toString().indexOf(value, index);
            if(start != -1 && clickIndex >= start && clickIndex <= start + value.length()) {
                setSelection(start + value.length());
            }
            index = start + value.length();
        }

        return false;
    }

    /**
     * 转化后数据格式为
     * [可爱]@name #abc[123]#
     */
    public String getTextString() {

        // Walks topicEvents in order, copying the text up to each topic's shown value and then
        // writing its url in the value's place. For example, "hi #Food# ok" with value "#Food#"
        // and url "#Food[42]#" yields "hi #Food[42]# ok". Mentions and emoji codes pass through as
        // typed.
        StringBuilder result = new StringBuilder();
        String str = this.getText().toString();

        int index = 0;
        int lastIndex = 0;
        String urlVal = "";
        int size = topicEvents.size();
        for (int i = 0; i < size; i++) {
            urlVal = topicEvents.get(i).value;
            String url = topicEvents.get(i).url;
            index = str.indexOf(urlVal, index);
            if(index != -1) {
                String tempStr = str.substring(lastIndex, index);
                lastIndex = index + urlVal.length();
                result.append(tempStr + url);
                index = lastIndex;
            }
        }

        // Appends whatever follows the last replaced topic, or the whole text when no topic was
        // found.
        result.append(str.substring(lastIndex, str.length()));
        
        return result.toString();
    }

    /**
     * 添加话题
     */
    public void insertTopic(SearchTopicEventModel topicModel) {
        // Ignores null models and models with an empty value.
        if (topicModel != null && !TextUtils.isEmpty(topicModel.value)) {
            int index = getSelectionStart();
            String str = this.getText().toString();
            // Recorded before the text changes, so refreshSpans finds it when matching. Topics
            // deleted from the text are dropped first, and it goes after the topics that lie
            // before the cursor, keeping the list in text order.
            refreshSpans();
            topicEvents.add(parseTopics(str.substring(0, index)).size(), topicModel);
            String val = topicModel.value;
            // Values starting with "@" or "#" get a trailing space, which the mention pattern
            // needs before it will match "@amy" as "@amy "; other values go in as they are.
            if (!(val.startsWith("@")) && !(val.startsWith("#"))) {
            } else {
                val = val + " ";
            }

            String prefix = str.substring(0, index);
            String postfix = str.substring(index, str.length());

            // setText replaces the content and drops the earlier spans, so refreshSpans runs again
            // to re-highlight and re-prune; the cursor then lands just after the inserted value
            // and its space.
            this.setText(prefix + val + postfix);
            refreshSpans();
            setSelection(index + val.length());
        }
    }

    /**
     * 转换链接形式为高亮的话题标题
     */
    public void setTextWithLink(String text) {
        // When links are present, appends to the current text instead of replacing it. Splitting
        // on "]#" and re-adding it gives one candidate link per piece, so "a#X[7]#b" becomes
        // "a#X[7]#" and "b]#". The first piece yields title "X", uri "7" and url "#X[7]#": "a" is
        // appended and the topic is inserted. The second piece has no match, so "b" is appended
        // without the re-added "]#".
        String topicRegex = "#(.*)\\[(.*)\\]#";
        Pattern topicRegexPattern = Pattern.compile(topicRegex);
        String[] topic = text.split("]#");
        int length = topic.length;

        // Text with no "]#" anywhere is set directly and replaces the content.
        if( length <= 1 && !text.contains("]#")) {
            setText(text);
        } else {// 把带话题的链接格式化 可以一次处理多个
            for (int i = 0; i < length; i++) {
                String t = topic[i] +  "]#";
                Matcher topicMatcher = topicRegexPattern.matcher(t);
                // Pieces of the candidate around the link; element 0 is the text before it.
                String[] tempTopic = topicRegexPattern.split(t);

                boolean isMatched = false;
                while (topicMatcher.find()) { // 找话题链接
                    String url = topicMatcher.group(0);
                    String title = topicMatcher.group(1);
                    String uri = topicMatcher.group(2);

                    if(tempTopic.length > 0) {
                        append(tempTopic[0]);
                    }
                    SearchTopicEventModel topicEvent = new SearchTopicEventModel();

                    // The shown value is a string resource formatted with the title, while the
                    // full link is kept as url so that getTextString can restore it.
                    topicEvent.value = ResourceUtils.formatString(R.string.text_search_topic_link, new Object[]{title});
                    topicEvent.uri = uri;
                    topicEvent.url = url;

                    insertTopic(topicEvent);
                    isMatched = true;
                }
                if(!isMatched) {
                    append(topic[i]);
                }
            }
        }
    }

    /**
     * 刷新 emoji @ 高亮
     */
    public void refreshSpans() {

        // 1.分别对 图片 用户 话题匹配
        String str = this.getText().toString();
        // Rebuilds parsedTopics, mentions and emojiCodes from the current text. parseTopics reads
        // topicEvents, so it has to run before topicEvents is pruned below.
        ArrayList<SearchTopicEventModel> tempTopicEvents = new ArrayList<SearchTopicEventModel>();
        parsedTopics = new ArrayList<SearchTopicEventModel>();
        parsedTopics.addAll(parseTopics(str));
        mentions = new ArrayList<String>();
        mentions.addAll(parseMentions(str));
        emojiCodes = new ArrayList<String>();
        emojiCodes.addAll(parseEmojis(str));
        Editable text = getText();

        // 2.设置不同匹配内容高亮
        int topicIndex = 0;


        // 匹配话题
        int topicOldSize = parsedTopics.size();
        int topicNewSize = topicEvents.size();
        // Keeps only the topicEvents entries that a parsed topic matches on both value and uri, so
        // topics deleted from the text drop out. Each highlight search starts after the previous
        // topic, so duplicates are matched in order.
        for (int i = 0; i < topicOldSize; i++) {
            SearchTopicEventModel topicModel = parsedTopics.get(i);
            String matchedTopic=topicModel.value;
            for(int j = 0; j < topicNewSize; j++){
                SearchTopicEventModel newTopic =topicEvents.get(j);
                if (matchedTopic.equals(newTopic.value)&&topicModel.uri.equals(newTopic.uri)){
                    tempTopicEvents.add(topicEvents.get(j));
                    break;
                }
            }
            topicIndex = str.indexOf(matchedTopic, topicIndex);
            if(topicIndex != -1) {
                text.setSpan(new ForegroundColorSpan(highlightColor), topicIndex,
                        topicIndex + matchedTopic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                topicIndex = topicIndex + matchedTopic.length();
            }
        }
        // 更新话题Tag 匹配内容
        topicEvents.clear();
        topicEvents.addAll(tempTopicEvents);
        // 匹配用户
        int mentinosOldSize = mentions.size();
        int mentionIndex = 0;
        // Mentions are highlighted the same way, trailing whitespace included.
        for (int i = 0; i < mentinosOldSize; i++) {
            String matchedText = mentions.get(i);
            mentionIndex = str.indexOf(matchedText, mentionIndex);
            if(mentionIndex != -1) {
                text.setSpan(new ForegroundColorSpan(highlightColor), mentionIndex, mentionIndex + matchedText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mentionIndex = mentionIndex + matchedText.length();
            }
        }
        // 匹配emoji, 替换为对应图片
        int emojisSize = emojiCodes.size();
        int emojiIndex = 0;
        // Codes with no resource (id 0) or no decodable bitmap stay as plain text. Otherwise a
        // copy carrying an ImageSpan is inserted before the code, and the original, now right
        // after it, is deleted. The length never changes, so later indexes into str stay valid:
        // "[ok]" at 4 is inserted at 4, then 8 to 12 is removed.
        for (int i = 0; i < emojisSize; i++) {
            String matchedText = emojiCodes.get(i);
            emojiIndex = str.indexOf(matchedText,emojiIndex);
            int emojiResId = EmojiResourceResolver.resolveEmojiResource(matchedText);
            if(emojiResId != 0) {
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), emojiResId);
                if(bitmap != null){
                    ImageSpan imageSpan = new ImageSpan(getContext(), bitmap);
                    SpannableString spannableString = new SpannableString(matchedText);
                    spannableString.setSpan(imageSpan, 0, matchedText.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.insert(emojiIndex, spannableString);
                    text.delete(emojiIndex+matchedText.length(), emojiIndex+matchedText.length()+matchedText.length());
                    emojiIndex = emojiIndex + matchedText.length();
                }
            }

        }
    }

    /**
     * 匹配话题
     */
    private ArrayList<SearchTopicEventModel> parseTopics(String text) {
        // Matches are lazy and never overlap: "#a# and #b#" gives "#a#" and "#b#", while "#a#b#"
        // gives only "#a#". Because of time, each topicEvents entry pairs with at most one match,
        // in order; so for "#A# #A#" with two "#A#" entries, the first match takes the first
        // entry's uri and the second match takes the second entry's.
        Pattern pattern = Pattern.compile(topicPattern);
        Matcher matcher = pattern.matcher(text);

        ArrayList<SearchTopicEventModel> matchedTopics = new ArrayList<>();
        int time = 0;
        while (matcher.find()) {
            SearchTopicEventModel topicTemp = new SearchTopicEventModel();
            topicTemp.value = matcher.group();
            // uri and url are copied from the next topicEvents entry with the same value. Pieces
            // with no such entry, such as hand-typed tags, are skipped.
            SearchTopicEventModel topic = null;
            for (int j = time; topic == null && j < topicEvents.size(); j++) {
                if (topicTemp.value.equals(topicEvents.get(j).value)) {
                    topic = topicEvents.get(j);
                    time = j + 1;
                }
            }
            if (topic == null) {
                continue;
            }
            topicTemp.uri = topic.uri;
            topicTemp.url = topic.url;
            matchedTopics.add(topicTemp);
        }
        return matchedTopics;
    }

    /**
     * 匹配用户
     */
    private ArrayList<String> parseMentions(String text) {
        // The match includes the trailing whitespace, so a name not yet followed by whitespace is
        // not found.
        Pattern pattern = Pattern.compile(mentionPattern);
        Matcher matcher = pattern.matcher(text);
        ArrayList<String> matchedMentions = new ArrayList<>();
        while (matcher.find()) {
            matchedMentions.add(matcher.group());
        }
        return matchedMentions;
    }

    /**
     * 匹配Emoji表情
     */
    private ArrayList<String> parseEmojis(String text) {
        // The brackets match lazily, so "[a][b]" gives "[a]" and "[b]"; an empty "[]" is not
        // matched.
        Pattern pattern = Pattern.compile(emojiPattern);
        Matcher matcher = pattern.matcher(text);
        ArrayList<String> emojis = new ArrayList<>();
        while (matcher.find()) {
            emojis.add(matcher.group());
        }
        return emojis;
    }

    /**
     * 按键回调
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on delete key-down with no selected range; a selected range is left to the
        // default deletion. If the cursor is inside a topic or mention or at either end of it, and
        // not at 0, the whole item is selected and the key is consumed, so the next delete removes
        // it at once. For example, "#Food#" at 3 to 9 with the cursor at 9 selects 3 to 9.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            int delIndex = this.getSelectionStart();
            //如果有选中就删除选中内容
            if (delIndex != this.getSelectionEnd()) {
                return false;
            }
            int index = 0;
            String matchedText = "";
            String text = this.getText().toString();
            //delete topic
            int topicSize = parsedTopics.size();
            for (int i = 0; i < topicSize; i++) {
                matchedText = parsedTopics.get(i).value;
                index = text.indexOf(matchedText, index);
                if(index != -1) {
                    if(delIndex != 0 && delIndex >= index && delIndex <= index + matchedText.length()) {
                        // 先选中整个话题
                        setSelection(index, index + matchedText.length());
                        return true;
                    }
                }
                index = index + matchedText.length();
            }
            //delete mention
            index = 0;
            int mentionSize = mentions.size();
            for (int i = 0; i < mentionSize; i++) {
                matchedText = mentions.get(i);
                index = text.indexOf(matchedText, index);
                if(index != -1) {
                    if( delIndex != 0 && delIndex >= index && delIndex <= index + matchedText.length()) {
                        // 先选中整个@用户
                        setSelection(index, index + matchedText.length());
                        return true;
                    }
                }
                index = index + matchedText.length();
            }
        }
        return false;
    }

    /**
     * Replaces the current selection with the emoji's text, ordering the ends with min and max so
     * that a backwards selection works. With no cursor (start below 0) it appends instead, and it
     * does nothing for a null view or emoji.
     */
    public static void insertEmojicon(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }

        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }

    /**
     * Sends a synthetic delete key-down through dispatchKeyEvent, so a registered OnKeyListener
     * such as onKey sees it first and can select a whole topic or mention instead of one
     * character.
     */
    public static void deleteBackward(EditText editText) {
        editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6));
    }


}
