/*
 * Wheel picker view. setData copies the list and clamps the selection. onDraw draws the selected
 * item at the centre, shifted by mMoveLen, and up to three neighbours on each side. Size and alpha
 * for each item come from a parabola of its distance to the centre. onTouchEvent passes drag
 * deltas to doMove, which adds them to mMoveLen and shifts the selection one item for each spacing
 * crossed. On release the offset returns to zero and the listener receives the selected text.
 */
package com.valnorix.flydouview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：选中项在中间、字大；上下的项越远字越小越淡。上下拖动换项，松手后停在最近的一项并通知监听器
 */
public class PickerView extends View {
	// 两项之间的距离 = 最小字号 * MARGIN_ALPHA
	private static final float MARGIN_ALPHA = 2.8f;
	/**
	 * The centre item is drawn fully opaque and items at or beyond the parabola's zero at 120.
	 */
	private static final float MAX_ALPHA = 255f;
	private static final float MIN_ALPHA = 120f;
	private static final int TEXT_COLOR = 0xff333333;

	private List<String> mDataList = new ArrayList<String>();
	private int mCurrentSelected = 0;
	private Paint mPaint;
	private float mMaxTextSize = 0;
	private float mMinTextSize = 0;
	// 拖动的偏移量（向下为正）
	private float mMoveLen = 0;
	private float mLastDownY = 0;
	private onSelectListener mSelectListener = null;

	public interface onSelectListener {
		void onSelect(String text);
	}

	public PickerView(Context context) {
		super(context);
		initViews();
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setTextAlign(Align.CENTER);
		mPaint.setColor(TEXT_COLOR);
	}

	public void setOnSelectListener(onSelectListener listener) {
		mSelectListener = listener;
	}

	public void setData(List<String> datas, int selected) {
		mDataList = new ArrayList<String>(datas);
		// Keeps the selection within [0, size-1]; for an empty list size-1 is -1, so the result is
		// 0 and onDraw returns early on the empty check.
		mCurrentSelected = Math.max(0, Math.min(selected, mDataList.size() - 1));
		mMoveLen = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mDataList.isEmpty() || getHeight() == 0)
			return;
		// Sizes follow the current height: a 200px view gives a max size of 50, a min of 25 and a
		// spacing of 2.8*25 = 70.
		mMaxTextSize = getHeight() / 4f;
		mMinTextSize = mMaxTextSize / 2f;
		float spacing = MARGIN_ALPHA * mMinTextSize;
		// 选中项
		drawText(canvas, mDataList.get(mCurrentSelected), mMoveLen);
		// 上方、下方各画三项
		for (int i = 1; i <= 3; i++) {
			if (mCurrentSelected - i >= 0)
				drawText(canvas, mDataList.get(mCurrentSelected - i), mMoveLen - spacing * i);
			if (mCurrentSelected + i < mDataList.size())
				drawText(canvas, mDataList.get(mCurrentSelected + i), mMoveLen + spacing * i);
		}
	}

	// offset：该项离中心的距离；越远字越小越淡
	private void drawText(Canvas canvas, String text, float offset) {
		// The scale reaches zero at a quarter of the height; for a 200px view that is 50, so the
		// neighbour at offset 70 gives 1-(1.4)^2 < 0, clamped to 0, and is drawn at min size and
		// alpha.
		float scale = parabola(getHeight() / 4f, offset);
		mPaint.setTextSize((mMaxTextSize - mMinTextSize) * scale + mMinTextSize);
		mPaint.setAlpha((int) ((MAX_ALPHA - MIN_ALPHA) * scale + MIN_ALPHA));
		FontMetricsInt fmi = mPaint.getFontMetricsInt();
		// Font top is negative and bottom positive, so subtracting their midpoint centres the
		// glyphs on height/2 + offset instead of sitting them on it.
		float baseline = getHeight() / 2f + offset - (fmi.bottom + fmi.top) / 2f;
		canvas.drawText(text, getWidth() / 2f, baseline, mPaint);
	}

	// 抛物线：offset 为 0 时是 1，离中心 zero 处是 0
	private float parabola(float zero, float offset) {
		float f = (float) (1 - Math.pow(offset / zero, 2));
		return f < 0 ? 0 : f;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastDownY = event.getY();
			// Stops a scrolling parent from taking over the vertical drag.
			if (getParent() != null)
				getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			doMove(event.getY() - mLastDownY);
			// The last Y is recorded on every move so each delta covers only the new movement and
			// none is added twice.
			mLastDownY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The final delta is applied before the reset, so the selection reflects the release
			// position; the leftover offset of at most half a spacing is then dropped, which snaps
			// the nearest item to the centre.
			doMove(event.getY() - mLastDownY);
			// 停在最近的一项
			mMoveLen = 0;
			invalidate();
			if (mSelectListener != null && !mDataList.isEmpty())
				mSelectListener.onSelect(mDataList.get(mCurrentSelected));
			break;
		}
		return true;
	}

	// 向下拖动时上一项移到中间，向上拖动时下一项移到中间
	private void doMove(float dy) {
		// Matches onDraw's spacing, 2.8 * (height/4) / 2; a 200px view gives 70.
		float spacing = MARGIN_ALPHA * getHeight() / 8f;
		if (spacing <= 0)
			return;
		mMoveLen += dy;
		// With spacing 70, an offset of 100 exceeds 35, so the selection moves up one and the
		// offset becomes 30. At the first or last item the loops stop and the clamp below holds
		// the offset within half a spacing.
		while (mMoveLen > spacing / 2 && mCurrentSelected > 0) {
			mCurrentSelected--;
			mMoveLen -= spacing;
		}
		while (mMoveLen < -spacing / 2 && mCurrentSelected < mDataList.size() - 1) {
			mCurrentSelected++;
			mMoveLen += spacing;
		}
		mMoveLen = Math.max(-spacing / 2, Math.min(spacing / 2, mMoveLen));
		invalidate();
	}
}
