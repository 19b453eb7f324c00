/*
 * Builds one equal-width TextView tab per adapter page and keeps tabs and pager in step both ways.
 * A tap calls setCurrentItem, and the pager's onPageSelected calls select, which recolours titles,
 * scrolls the chosen tab into view and requests a redraw. onDraw paints the underline under the
 * tab at currentPosition, so nothing shows until setViewPager runs.
 */
package net.calrolix.playticketbar.calrolix.store.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's getPageTitle; a tap on a tab
 * shows its page, and the tab of the shown page is marked by a line under it and a coloured title.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#3F85F5");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    private int currentPosition;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When the tabs are narrower than the strip, filling the viewport lets their weights
        // stretch them to its full width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the underline would never be painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Converts 2 dp to pixels; on a density-3 screen this is 6 pixels.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager pager) {
        // Tabs come from the adapter, so a pager without one is refused before anything changes.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Old tabs are dropped first, so calling again rebuilds the row from the current adapter.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This only moves the pager; the colour and the underline follow when the
                    // pager reports the page through onPageSelected.
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share; for example, four tabs on a
            // 1080-pixel strip get 270 pixels each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // The listener fires only on a change, so the starting page is marked here by hand.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Before the first layout every tab's left edge is 0, so the first scroll goes to the
            // start of the row.
            smoothScrollTo(tab.getLeft(), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        // getChildAt returns null for an index outside the row, as before any tab exists, so
        // nothing is drawn then.
        if (tab != null) {
            int height = getHeight();
            // The canvas is already offset by the scroll position, so the tab's own left and right
            // place the bar under it.
            canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, indicatorPaint);
        }
    }
}
