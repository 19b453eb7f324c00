/*
 * Shows text in a vertical layout with a toggle label below it. Text that lays out to more than
 * eight lines is cut to eight until the toggle is clicked. findViews locates the two child
 * TextViews or creates them. setText fills the text and calls applyState, which counts the full
 * lines after layout and then sets the line limit and the toggle label. In lists, a
 * SparseBooleanArray owned by the caller and keyed by position stores each row's collapsed flag so
 * recycled views restore it.
 */
package net.calrolix.playticketbar.calrolix.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.calrolix.playticketbar.R;

/**
 * 可展开/收起的文字：超过 8 行时先收起并显示"全文"，点击展开后显示"收起"。
 * 子视图 R.id.expandable_text（文字）与 R.id.expand_collapse（切换），布局中没有时自动加上。
 * 列表中用 setText(text, collapsedStatus, position) 记住每一项的展开状态。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 8;

    private TextView mTv;
    private TextView mToggle;
    /**
     * Starts collapsed; this is also the value used when a position has no stored entry.
     */
    private boolean mCollapsed = true;
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        // Can be called more than once: it runs from onFinishInflate and again from setText, which
        // covers views built in code that never inflate.
        if (mTv != null) {
            return;
        }
        mTv = (TextView) findViewById(R.id.expandable_text);
        if (mTv == null) {
            mTv = new TextView(getContext());
            mTv.setId(R.id.expandable_text);
            addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mToggle = (TextView) findViewById(R.id.expand_collapse);
        if (mToggle == null) {
            mToggle = new TextView(getContext());
            mToggle.setId(R.id.expand_collapse);
            mToggle.setTextColor(getResources().getColor(R.color.title_blue_bg));
            addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        mToggle.setOnClickListener(this);
        // The toggle stays hidden until applyState finds more than eight lines.
        mToggle.setVisibility(GONE);
    }

    public void setText(CharSequence text) {
        findViews();
        mTv.setText(text);
        // Null or empty text hides the whole view.
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        applyState();
    }

    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        // A position with no stored flag defaults to collapsed.
        mCollapsed = collapsedStatus.get(position, true);
        setText(text);
    }

    public CharSequence getText() {
        return mTv == null ? "" : mTv.getText();
    }

    private void applyState() {
        // The limit is lifted first so getLineCount reports the full text rather than a previous
        // eight-line cut. The check is posted so it runs after layout, when the line count is
        // valid.
        mTv.setMaxLines(Integer.MAX_VALUE);
        mTv.post(new Runnable() {
            @Override
            public void run() {
                // For example, 10 lines while collapsed become 8 lines with the label "全文"; 5
                // lines hide the toggle and keep no limit.
                boolean tooLong = mTv.getLineCount() > MAX_COLLAPSED_LINES;
                mToggle.setVisibility(tooLong ? VISIBLE : GONE);
                if (tooLong) {
                    mTv.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
                    mToggle.setText(mCollapsed ? "全文" : "收起");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        // The new flag is written back so a recycled row restores it. Without a status array the
        // flag lives only in this view.
        if (mCollapsedStatus != null) {
            mCollapsedStatus.put(mPosition, mCollapsed);
        }
        applyState();
    }
}
