package com.zallalor.timber.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The now-playing play/pause control: a play triangle while paused, two bars while playing.
 * setPlayed records the state; startAnimation redraws the icon for it.
 */
public class PlayPauseButton extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mPlayed;

    public PlayPauseButton(Context context) {
        this(context, null);
    }

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public boolean isPlayed() {
        return mPlayed;
    }

    public void setPlayed(boolean played) {
        mPlayed = played;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void startAnimation() {
        invalidate();
    }

    /**
     * isPlay true shows the play triangle (paused), false the two bars; the icon is redrawn at
     * once either way, as startAnimation does.
     */
    public void change(boolean isPlay, boolean withAnimation) {
        setPlayed(!isPlay);
        startAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        mPath.reset();
        if (mPlayed) {
            float bar = w / 3f;
            canvas.drawRect(left, top, left + bar, top + h, mPaint);
            canvas.drawRect(left + 2 * bar, top, left + w, top + h, mPaint);
        } else {
            mPath.moveTo(left, top);
            mPath.lineTo(left + w, top + h / 2f);
            mPath.lineTo(left, top + h);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
