package com.valmedex.wiwj.newversion.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextMatterUtils {

    /**
     * Null or empty content shows a full-width dash placeholder.
     */
    public static String isTextBar(String content){
        return  TextUtils.isEmpty(content)?"－":content;
    }
    public static String isTextIsEmpty(String content){
        return  TextUtils.isEmpty(content)?"":content;
    }
    /**
     * 关键字高亮显示
     *
     * @param view    需要显示的TextView
     * @param content 需要显示的文字
     * @param keyword 需要高亮的关键字
     */
    public static void richText(TextView view, String content, String keyword) {
        // keyword is matched literally, so characters like '.' or '(' have no special
        // regex meaning. Every match gets the same colour span.
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        // 正则表达式比较
        // Pattern.CASE_INSENSITIVE : 大小写不敏感模式
        Pattern p = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(content);
        while (m.find()) {
            int start = m.start(0);
            int end = m.end(0);
            spannable.setSpan(new ForegroundColorSpan(0xff6c45af), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
    }
}
