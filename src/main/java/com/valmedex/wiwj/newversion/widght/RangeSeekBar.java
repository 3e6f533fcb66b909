/*
 * Draws a two-thumb range selector over a numeric type T and converts between touch positions,
 * stored fractions and values. Both selected ends live as fractions of the track;
 * valueToNormalized and xToNormalized turn values and x positions into fractions, while
 * normalizedToX and normalizedToValue turn them back for drawing and for the listener.
 * setRangeValues must come first, because the value setters and conversions read both bounds, and
 * touches are ignored until a minimum is set. A drag updates the fractions on each move and
 * reports the resulting values once, on release.
 */
package com.valmedex.wiwj.newversion.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal bar with two thumbs selecting a range between the values set with setRangeValues.
 * The listener is told the selected range when the user lets go of a thumb.
 */
public class RangeSeekBar<T extends Number> extends View {

    /**
     * One paint is shared by every shape; onDraw switches its colour before each part.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also used as the inset of the track at each end, so a thumb at fraction 0 or 1 is still
     * drawn fully inside the view.
     */
    private final float mThumbRadius;
    private final float mLineHeight;

    private T mAbsoluteMin;
    private T mAbsoluteMax;
    /** Selected ends as fractions 0..1 of the range. */
    private double mNormalizedMin = 0d;
    private double mNormalizedMax = 1d;
    /** Thumb being dragged: 1 for min, 2 for max, 0 for none. */
    private int mPressedThumb;
    private OnRangeSeekBarChangeListener<T> mListener;

    public RangeSeekBar(Context context) {
        super(context);
        mThumbRadius = dp(12);
        mLineHeight = dp(3);
    }

    /**
     * Scales dp by screen density; at density 2, dp(12) gives 24 px.
     */
    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The selected fractions are kept, so after new bounds the same thumb positions stand for
     * values scaled to the new range.
     */
    public void setRangeValues(T minValue, T maxValue) {
        mAbsoluteMin = minValue;
        mAbsoluteMax = maxValue;
        invalidate();
    }

    /**
     * The minimum is capped at the current maximum; with max at 0.4 and a value mapping to 0.7,
     * min becomes 0.4.
     */
    public void setSelectedMinValue(T value) {
        mNormalizedMin = Math.min(valueToNormalized(value), mNormalizedMax);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        mNormalizedMax = Math.max(valueToNormalized(value), mNormalizedMin);
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        mListener = listener;
    }

    /**
     * With bounds 0..100, a value of 25 gives 0.25 and 150 is clipped to 1; equal bounds give 0
     * instead of dividing by zero.
     */
    private double valueToNormalized(T value) {
        double min = mAbsoluteMin.doubleValue();
        double range = mAbsoluteMax.doubleValue() - min;
        if (range == 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (value.doubleValue() - min) / range));
    }

    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        double value = mAbsoluteMin.doubleValue()
                + normalized * (mAbsoluteMax.doubleValue() - mAbsoluteMin.doubleValue());
        if (mAbsoluteMin instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(value));
        }
        if (mAbsoluteMin instanceof Long) {
            return (T) Long.valueOf(Math.round(value));
        }
        if (mAbsoluteMin instanceof Float) {
            return (T) Float.valueOf((float) value);
        }
        if (mAbsoluteMin instanceof Short) {
            return (T) Short.valueOf((short) Math.round(value));
        }
        if (mAbsoluteMin instanceof Byte) {
            return (T) Byte.valueOf((byte) Math.round(value));
        }
        return (T) Double.valueOf(value);
    }

    /**
     * With width 200 px and radius 24 px, fraction 0.5 gives 24 + 0.5 × 152 = 100.
     */
    private float normalizedToX(double normalized) {
        return (float) (mThumbRadius + normalized * (getWidth() - 2 * mThumbRadius));
    }

    /**
     * Inverse of normalizedToX; touches beyond either end of the track clip to 0 or 1, and a width
     * not yet laid out gives 0.
     */
    private double xToNormalized(float x) {
        float width = getWidth() - 2 * mThumbRadius;
        if (width <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (x - mThumbRadius) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for one thumb diameter plus 4 dp, while resolveSize keeps the height within what
        // the parent allows.
        int height = resolveSize((int) (2 * mThumbRadius + dp(4)), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grey full track is painted first, then the orange selected segment and both thumbs
        // on top of it.
        float centerY = getHeight() / 2f;
        float minX = normalizedToX(mNormalizedMin);
        float maxX = normalizedToX(mNormalizedMax);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawRect(mThumbRadius, centerY - mLineHeight / 2, getWidth() - mThumbRadius,
                centerY + mLineHeight / 2, mPaint);
        mPaint.setColor(0xFFFF8800);
        canvas.drawRect(minX, centerY - mLineHeight / 2, maxX, centerY + mLineHeight / 2, mPaint);
        canvas.drawCircle(minX, centerY, mThumbRadius, mPaint);
        canvas.drawCircle(maxX, centerY, mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to other views until bounds are set or while
        // disabled.
        if (mAbsoluteMin == null || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when they overlap, the one that can still move is.
                float minDistance = Math.abs(event.getX() - normalizedToX(mNormalizedMin));
                float maxDistance = Math.abs(event.getX() - normalizedToX(mNormalizedMax));
                // A press farther than one thumb diameter from both thumbs isn't claimed, so the
                // parent can handle it.
                if (minDistance > 2 * mThumbRadius && maxDistance > 2 * mThumbRadius) {
                    return false;
                }
                if (minDistance == maxDistance) {
                    // Equal distances mean the thumbs share an x; with both at 100 px, a press at
                    // 90 px takes the min thumb.
                    mPressedThumb = event.getX() < normalizedToX(mNormalizedMin) ? 1 : 2;
                } else {
                    mPressedThumb = minDistance < maxDistance ? 1 : 2;
                }
                // Keeps a scrolling parent from taking over the drag once a thumb is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                double normalized = xToNormalized(event.getX());
                if (mPressedThumb == 1) {
                    // Each thumb stops at the other, so the two can meet but never cross.
                    mNormalizedMin = Math.min(normalized, mNormalizedMax);
                } else if (mPressedThumb == 2) {
                    mNormalizedMax = Math.max(normalized, mNormalizedMin);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A press that never moved still reports, with the unchanged range.
                if (mPressedThumb != 0 && mListener != null) {
                    mListener.onRangeSeekBarValuesChanged(this, normalizedToValue(mNormalizedMin),
                            normalizedToValue(mNormalizedMax));
                }
                // Clearing the thumb makes later move events no-ops until the next press.
                mPressedThumb = 0;
                return true;
            default:
                return true;
        }
    }

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }
}
