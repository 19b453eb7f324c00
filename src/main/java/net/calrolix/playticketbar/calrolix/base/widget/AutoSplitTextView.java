/*
 * Rewraps a TextView's text by inserting explicit line breaks wherever a line would be wider than
 * the space between the paddings, measuring each character with the view's Paint. The rewrap runs
 * from onMeasure only when both measure specs are exact and the view already has a size, and
 * setAutoSplitEnabled can switch it off.
 */
package net.calrolix.playticketbar.calrolix.base.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoSplitTextView extends TextView {


	private boolean mEnabled = true;

	public AutoSplitTextView(Context context) {
		super(context);
	}

	public AutoSplitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setAutoSplitEnabled(boolean enable) {
		mEnabled = enable;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A size from an earlier layout is required because autoSplitText measures against
		// getWidth(). On the first pass the width and height are 0, so the text is left unchanged.
		if (
				MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
				&&
				MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				&&
				getWidth() > 0
				&&
				getHeight() > 0
				&&
				mEnabled
				) {
			String newText = autoSplitText(this);
			if (!TextUtils.isEmpty(newText)) {
				setText(newText);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Auto split specific TextView Content
	 */
	private String autoSplitText(final TextView tv) {
		final String rawText = tv.getText().toString(); //原有文本
		final Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
		final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

		//将原有文本按行拆分
		String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");

		StringBuilder sbNewText = new StringBuilder();
		for (String rawTextLine : rawTextLines) {
			if (tvPaint.measureText(rawTextLine) <= tvWidth) {
				//如果整行宽度在控件可用宽度之内，就不处理了
				sbNewText.append(rawTextLine);
			} else {
				//如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
				float lineWidth = 0;
				// With tvWidth 100 and every character 30 wide, "abcd" adds a, b and c to reach
				// 90, and d would make 120. A newline is appended, the width is reset and cnt
				// steps back so d starts the next line, giving "abc\nd".
				for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
					char ch = rawTextLine.charAt(cnt);
					float chWidth = tvPaint.measureText(String.valueOf(ch));
					// A character wider than the whole line still goes on a line of its own.
					if (lineWidth == 0 || lineWidth + chWidth <= tvWidth) {
						lineWidth += chWidth;
						sbNewText.append(ch);
					} else {
						sbNewText.append("\n");
						lineWidth = 0;
						--cnt;
					}
				}
			}
			sbNewText.append("\n");
		}

		//把结尾多余的\n去掉
		if (!rawText.endsWith("\n")) {
			sbNewText.deleteCharAt(sbNewText.length() - 1);
		}

		return sbNewText.toString();
	}

}
