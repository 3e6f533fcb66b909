package com.valmedex.wiwj.newversion.widght.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical text wheel: the selected item sits in the middle row between two lines, with
 * neighbours above and below. Dragging moves the items; on release the wheel settles on the
 * item nearest the middle.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private int mSelected;
    /** Drag offset of all items from their rest position, in px; positive is downwards. */
    private float mOffset;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Replaces the items and selects initialIndex (clamped to the list). */
    public void setItems(List<String> items, int initialIndex) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mSelected = Math.max(0, Math.min(initialIndex, mItems.size() - 1));
        mOffset = 0;
        invalidate();
    }

    /** The selected item, or null when there are no items. */
    public String getSelectedItem() {
        return mItems.isEmpty() ? null : mItems.get(mSelected);
    }

    public int getSelectedPosition() {
        return mSelected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
        float textShift = (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < mItems.size(); i++) {
            float y = centerY + (i - mSelected) * mItemHeight + mOffset;
            if (y < -mItemHeight || y > getHeight() + mItemHeight) {
                continue;
            }
            mPaint.setColor(i == mSelected ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(mItems.get(i), centerX, y - textShift, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Whenever another item passes the middle row, it becomes the selected one.
                while (mOffset > mItemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2 && mSelected < mItems.size() - 1) {
                    mSelected++;
                    mOffset += mItemHeight;
                }
                // At either end the wheel stops instead of dragging past the last item.
                if ((mSelected == 0 && mOffset > 0) || (mSelected == mItems.size() - 1 && mOffset < 0)) {
                    mOffset = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}
