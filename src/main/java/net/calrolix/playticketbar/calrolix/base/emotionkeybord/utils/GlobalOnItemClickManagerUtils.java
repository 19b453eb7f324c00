/*
 * Keeps one shared instance for one context, plus one attached text box, and builds the click
 * listeners for the emotion grid that rewrite that box's text. Each click edits a copy of the
 * text, sets it back through SpanStringUtils so known names render as images, and then restores
 * the cursor. attachToEditText must be called on the instance for the same context before clicks
 * have any effect.
 */
package net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * 表情面板的点击：点表情把 "[名称]" 插入到绑定的输入框光标处（显示为图片），点删除键删除一个字符或一个表情
 */
public class GlobalOnItemClickManagerUtils {

    private static GlobalOnItemClickManagerUtils instance;
    private final Context context;
    private EditText mEditText;

    private GlobalOnItemClickManagerUtils(Context context) {
        this.context = context;
    }

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        // Compares contexts by identity; a different context replaces the instance and drops any
        // attached text box.
        if (instance == null || instance.context != context) {
            instance = new GlobalOnItemClickManagerUtils(context);
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    /**
     * @param names 表情面板各格对应的表情名，最后一格为删除键（null）
     */
    public AdapterView.OnItemClickListener getOnItemClickListener(final int emotionType, final String[] names) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored until a text box is attached.
                if (mEditText == null) {
                    return;
                }
                String name = names[position];
                // getSelectionStart returns -1 when the box has no selection, so the value is
                // clamped to 0 and edits happen at the start.
                int cursor = Math.max(mEditText.getSelectionStart(), 0);
                StringBuilder sb = new StringBuilder(mEditText.getText().toString());
                if (name == null) {
                    if (cursor == 0) {
                        return;
                    }
                    // By default the delete key removes one character. If that character is ']'
                    // and the text from the last '[' up to the cursor is a known name, the whole
                    // name goes instead. For example, in "hi[微笑]" with the cursor at 6, open is 2,
                    // "[微笑]" is known, so characters 2 to 6 are removed and "hi" remains.
                    int from = cursor - 1;
                    int open = sb.lastIndexOf("[", cursor - 1);
                    if (sb.charAt(cursor - 1) == ']' && open >= 0
                            && EmotionUtils.getImgByName(emotionType, sb.substring(open, cursor)) != 0) {
                        from = open;
                    }
                    sb.delete(from, cursor);
                    cursor = from;
                } else {
                    sb.insert(cursor, name);
                    // Moves the cursor past the inserted name so the next emotion goes after it.
                    cursor += name.length();
                }
                // Setting the whole text again rebuilds every image span, and it moves the cursor,
                // so the saved cursor is set back on the next line.
                mEditText.setText(SpanStringUtils.getEmotionContent(emotionType, context, mEditText, sb.toString()));
                mEditText.setSelection(cursor);
            }
        };
    }
}
