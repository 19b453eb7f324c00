package net.calrolix.playticketbar.calrolix.contact.emoji.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.calrolix.playticketbar.calrolix.contact.emoji.DefQqEmoticons;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * The QQ emoticons of the care and group-message screens: tokens such as "[微笑]" are written as
 * text and shown as their pictures (DefQqEmoticons) in text views and in the input box.
 */
public class QqUtils {

    private static final Pattern TOKEN = Pattern.compile("\\[[^\\[\\]]+\\]");

    /** Shows text in a text view with every known emoticon token drawn as its picture. */
    public static void spannableEmoticonFilter(TextView textView, String text) {
        textView.setText(toSpannable(textView, text == null ? "" : text));
    }

    /** Makes the input box draw emoticon tokens as pictures while the user types. */
    public static void initEmoticonsEditText(final EmoticonsEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setSpans(editText, s);
            }
        });
    }

    /** A tapped emoticon goes into the box at the cursor as its token; the delete key deletes backwards. */
    public static EmoticonClickListener getCommonEmoticonClickListener(final EditText editText) {
        return new EmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
                if (!(editText instanceof EmoticonsEditText)) {
                    return;
                }
                if (isDelBtn) {
                    ((EmoticonsEditText) editText).deleteBackward();
                } else if (o != null) {
                    ((EmoticonsEditText) editText).insertEmoticon(o.toString());
                }
            }
        };
    }

    /** Adds the QQ emoticons, in emoji001 to emoji078 order, as pages of the keyboard. */
    public static void addQqPageSetEntity(PageSetAdapter pageSetAdapter, Context context, EmoticonClickListener listener) {
        List<String> tokens = new ArrayList<>(DefQqEmoticons.sQqEmoticonHashMap.keySet());
        java.util.Collections.sort(tokens, new java.util.Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return DefQqEmoticons.sQqEmoticonHashMap.get(a).compareTo(DefQqEmoticons.sQqEmoticonHashMap.get(b));
            }
        });
        pageSetAdapter.add(tokens, listener);
    }

    private static Spannable toSpannable(TextView view, String text) {
        SpannableString spannable = new SpannableString(text);
        setSpans(view, spannable);
        return spannable;
    }

    private static void setSpans(TextView view, Spannable text) {
        for (ImageSpan old : text.getSpans(0, text.length(), ImageSpan.class)) {
            text.removeSpan(old);
        }
        int size = (int) (view.getTextSize() * 1.3f);
        Matcher m = TOKEN.matcher(text);
        while (m.find()) {
            Integer res = DefQqEmoticons.sQqEmoticonHashMap.get(m.group());
            if (res == null) {
                continue;
            }
            Drawable d = view.getResources().getDrawable(res);
            d.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
