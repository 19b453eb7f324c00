package net.calrolix.playticketbar.calrolix.order.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sentence with blanks to fill in. The sentence is the view's android:text, each "___" in it
 * standing for one blank; the blanks are number fields, read and written in order through
 * getFillTexts and setFillText.
 */
public class FillTextView extends LinearLayout {
    private static final String BLANK = "___";
    private final List<EditText> blanks = new ArrayList<>();

    public FillTextView(Context context) {
        this(context, null);
    }

    public FillTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int textRes = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
        String text = textRes != 0 ? context.getText(textRes).toString() : attrs == null ? null
                : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        build(text == null ? "" : text);
    }

    private void build(String text) {
        String[] parts = text.split(BLANK, -1);
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].length() > 0) {
                TextView textView = new TextView(getContext());
                textView.setText(parts[i]);
                addView(textView);
            }
            if (i < parts.length - 1) {
                EditText editText = new EditText(getContext());
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                blanks.add(editText);
                addView(editText);
            }
        }
    }

    /** The text of each blank, in order. */
    public List<String> getFillTexts() {
        List<String> texts = new ArrayList<>();
        for (EditText blank : blanks) {
            texts.add(blank.getText().toString().trim());
        }
        return texts;
    }

    /** Fills the blanks in order; values beyond the number of blanks are ignored. */
    public void setFillText(List<String> texts) {
        for (int i = 0; i < blanks.size() && i < texts.size(); i++) {
            blanks.get(i).setText(texts.get(i));
        }
    }
}
