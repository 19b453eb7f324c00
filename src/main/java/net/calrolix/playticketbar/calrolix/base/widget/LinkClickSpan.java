/*
 * Finds character ranges in a text with regexes, then puts a clickable span on each range and a
 * NORMAL span on each gap, so every character ends up in a span. Each detect call appends to one
 * shared parts list in call order. linkToSpan walks that list and skips a part whose start is
 * already covered, so earlier detections win over later ones starting inside them. A click looks
 * up the listener for its TextType at click time and passes the matched text plus the object given
 * to the constructor.
 */
package net.calrolix.playticketbar.calrolix.base.widget;

import android.graphics.Color;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字中的可点击部分：先用 detect* 找出网址、电话、@用户、#话题#、$用户名$ 的位置，
 * 再 linkToSpan 到显示用的 SpannableString 上（其余文字为 NORMAL），点击时按类型回调 setTextClicker 设置的监听，
 * 并带上构造时传入的对象。配合 LinkSpecMethod 使用。
 */
public class LinkClickSpan {

    public enum TextType {
        URL, PHONE, ATUSER, USER, NORMAL
    }

    public interface OnTextClickListener {
        void onTextClick(String text, Parcelable data);
    }

    private static final Pattern URL = Pattern.compile("(https?://)?([\\w-]+\\.)+[a-zA-Z]{2,}(:\\d+)?(/[\\w\\-./?%&=#]*)?");
    /**
     * The lookarounds stop matches inside longer digit runs. The pattern accepts either an
     * 11-digit number starting 13–19 or a 0-prefixed area code with an optional hyphen, such as
     * 010-12345678.
     */
    private static final Pattern PHONE = Pattern.compile("(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})(?!\\d)");
    private static final Pattern AT = Pattern.compile("@[^\\s@:：,，]+");
    /**
     * Matches "#topic#". detectLabel stores these with type ATUSER, so they go to the listener
     * registered for ATUSER.
     */
    private static final Pattern LABEL = Pattern.compile("#[^#]+#");
    private static final Pattern PERSON = Pattern.compile("\\$([^$]+)\\$");

    private static class Part {
        final int start;
        final int end;
        final String text;
        final TextType type;

        Part(int start, int end, String text, TextType type) {
            this.start = start;
            this.end = end;
            this.text = text;
            this.type = type;
        }
    }

    private final Parcelable data;
    private final List<Part> parts = new ArrayList<>();
    private final Map<TextType, OnTextClickListener> clickers = new EnumMap<>(TextType.class);

    public LinkClickSpan(Parcelable data) {
        this.data = data;
    }

    /**
     * Null text is ignored. Positions are relative to the text passed in, so it must be the same
     * text later wrapped in the SpannableString.
     */
    private void detect(Pattern pattern, CharSequence text, TextType type) {
        if (text == null) {
            return;
        }
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            parts.add(new Part(m.start(), m.end(), m.group(), type));
        }
    }

    public void dectectUrl(CharSequence content) {
        detect(URL, content, TextType.URL);
    }

    public void dectectPhone(CharSequence content) {
        detect(PHONE, content, TextType.PHONE);
    }

    public void detectAt(CharSequence content) {
        detect(AT, content, TextType.ATUSER);
    }

    public void detectLabel(CharSequence content) {
        detect(LABEL, content, TextType.ATUSER);
    }

    /**
     * 找出 $用户名$，返回去掉 $ 的文字；记录的位置按返回的文字，点击回调的文字仍为 "$用户名$"
     */
    public String detectPerson(String content) {
        if (content == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        Matcher m = PERSON.matcher(content);
        int last = 0;
        while (m.find()) {
            out.append(content, last, m.start());
            // start is taken from the output length, so the recorded range points into the
            // stripped text. For example, "hi $Bob$!" returns "hi Bob!" with a part at 3..6 whose
            // text is "$Bob$".
            int start = out.length();
            out.append(m.group(1));
            parts.add(new Part(start, out.length(), m.group(), TextType.USER));
            last = m.end();
        }
        // Appends the text after the last match, or the whole input when nothing matched.
        out.append(content.substring(last));
        return out.toString();
    }

    /**
     * One listener per type; a second call for the same type replaces the first.
     */
    public void setTextClicker(OnTextClickListener listener, TextType type) {
        clickers.put(type, listener);
    }

    /**
     * 把找到的部分设为可点击，其余文字为 NORMAL
     */
    public void linkToSpan(SpannableString span) {
        // Marks the characters already covered by a clickable span, so plain runs can be found
        // afterwards.
        boolean[] taken = new boolean[span.length()];
        for (Part p : parts) {
            int start = Math.max(0, p.start);
            // Clamping keeps ranges found in a longer text from going past the span's end.
            int end = Math.min(span.length(), p.end);
            // A part is skipped if clamping leaves it empty or if another part already covers its
            // first character.
            if (start >= end || taken[start]) {
                continue;
            }
            for (int i = start; i < end; i++) {
                taken[i] = true;
            }
            span.setSpan(new TypedSpan(p.text, p.type), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Each run of uncovered characters gets one NORMAL span, so taps on plain text reach a
        // NORMAL listener if one is set.
        int i = 0;
        while (i < span.length()) {
            if (taken[i]) {
                i++;
                continue;
            }
            int start = i;
            while (i < span.length() && !taken[i]) {
                i++;
            }
            span.setSpan(new TypedSpan(span.subSequence(start, i).toString(), TextType.NORMAL), start, i,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private class TypedSpan extends ClickableSpan {
        private final String text;
        private final TextType type;

        TypedSpan(String text, TextType type) {
            this.text = text;
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            OnTextClickListener listener = clickers.get(type);
            if (listener != null) {
                listener.onTextClick(text, data);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // No underline on any type. Non-NORMAL types are coloured, while NORMAL keeps the
            // TextView's own colour.
            ds.setUnderlineText(false);
            if (type != TextType.NORMAL) {
                ds.setColor(Color.parseColor("#2D7BE5"));
            }
        }
    }
}
