/*
 * Scans text for bracketed tokens and covers each known one with an image span sized from the text
 * view's font. Unknown tokens stay as plain text.
 */
package net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字中的 "[名称]" 换成表情图片（与文字同高）
 */
public class SpanStringUtils {

    /**
     * Matches '[', then one or more characters that are not brackets, then ']'. So "[]" never
     * matches, and in "[[微笑]" only "[微笑]" matches.
     */
    private static final Pattern EMOTION = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static SpannableString getEmotionContent(int emotionType, Context context, TextView tv, String source) {
        SpannableString spannable = new SpannableString(source == null ? "" : source);
        // The cast applies before the multiplication, so the image side is the truncated text size
        // times 1.3. For example, 40.5px text becomes 40, and 40 * 13 / 10 gives 52.
        int size = (int) tv.getTextSize() * 13 / 10;
        Matcher matcher = EMOTION.matcher(spannable);
        while (matcher.find()) {
            int res = EmotionUtils.getImgByName(emotionType, matcher.group());
            if (res != 0) {
                Drawable drawable = context.getResources().getDrawable(res);
                drawable.setBounds(0, 0, size, size);
                // The span covers the whole token, so the image replaces exactly the bracketed
                // text; exclusive flags keep text typed at either edge out of it.
                spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
