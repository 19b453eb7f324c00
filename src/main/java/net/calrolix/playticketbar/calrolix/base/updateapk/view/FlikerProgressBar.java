/*
 * Draws a rounded bar whose filled width follows a progress value from 0 to 100, with centered
 * status text. setProgress clamps the value and redraws. finishLoad sets 100 and switches the text
 * to the completed label for good, since nothing resets finished.
 */
package net.calrolix.playticketbar.calrolix.base.updateapk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度条：圆角条按进度填充，中间显示"下载中 x%"，finishLoad 后显示"下载完成"
 */
public class FlikerProgressBar extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private boolean finished;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setColor(Color.parseColor("#2D7BE5"));
        textPaint.setColor(Color.parseColor("#333333"));
        // 14 sp converted to pixels with the screen's scaledDensity.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param progress 0~100
     */
    public void setProgress(int progress) {
        // Out-of-range values are clamped: 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void finishLoad() {
        finished = true;
        progress = 100;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives the bar round ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, bgPaint);
        // The fill width is proportional to progress: a width of 300 at 40 gives 120 px.
        canvas.drawRoundRect(new RectF(0, 0, getWidth() * progress / 100f, getHeight()), radius, radius, progressPaint);
        String text = finished ? "下载完成" : "下载中 " + progress + "%";
        float x = (getWidth() - textPaint.measureText(text)) / 2;
        // Ascent is negative and descent positive, so subtracting half their sum from the middle
        // puts the text's visual center on the bar's center line.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, x, y, textPaint);
    }
}
