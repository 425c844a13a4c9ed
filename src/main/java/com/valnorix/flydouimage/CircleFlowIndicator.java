package com.valnorix.flydouimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valnorix.flydoudelicious.R;

/**
 * 轮播指示器：每张图片一个圆点，当前图片的圆点用选中颜色
 */
public class CircleFlowIndicator extends View {

	// activeType / inactiveType 的取值
	private static final int STYLE_STROKE = 0;
	private static final int STYLE_FILL = 1;

	private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mRadius;
	private float mActiveRadius;
	private float mCircleSeparation;
	private boolean blCentered = false;
	private int mFadeOut = 0;

	private ViewFlow mViewFlow = null;
	private int mCurrentPosition = 0;

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
		initPaint(mActivePaint, a.getColor(R.styleable.CircleFlowIndicator_activeColor, Color.WHITE),
				a.getInt(R.styleable.CircleFlowIndicator_activeType, STYLE_FILL));
		initPaint(mInactivePaint, a.getColor(R.styleable.CircleFlowIndicator_inactiveColor, 0xFFAAAAAA),
				a.getInt(R.styleable.CircleFlowIndicator_inactiveType, STYLE_STROKE));
		mRadius = a.getDimension(R.styleable.CircleFlowIndicator_radius, 4 * density);
		mActiveRadius = a.getDimension(R.styleable.CircleFlowIndicator_activeRadius, mRadius);
		mCircleSeparation = a.getDimension(R.styleable.CircleFlowIndicator_circleSeparation,
				3 * Math.max(mRadius, mActiveRadius));
		blCentered = a.getBoolean(R.styleable.CircleFlowIndicator_centered, false);
		mFadeOut = a.getInt(R.styleable.CircleFlowIndicator_fadeOut, 0);
		a.recycle();
	}

	private static void initPaint(Paint paint, int color, int type) {
		paint.setColor(color);
		paint.setStyle(type == STYLE_FILL ? Paint.Style.FILL : Paint.Style.STROKE);
	}

	public void setViewFlow(ViewFlow viewFlow) {
		mViewFlow = viewFlow;
		requestLayout();
		invalidate();
	}

	// 轮播切换后调用；设置了fadeOut时，指示器在这么多毫秒后淡出
	public void onSwitched(View view, int position) {
		mCurrentPosition = position;
		if (mFadeOut > 0) {
			animate().cancel();
			setAlpha(1f);
			animate().alpha(0f).setStartDelay(mFadeOut).setDuration(500);
		}
		invalidate();
	}

	// 圆点数：轮播的图片数
	private int getCount() {
		return mViewFlow == null ? 0 : mViewFlow.getViewsCount();
	}

	// 选中圆点的下标
	private int getActiveIndex() {
		int count = getCount();
		return count == 0 ? -1 : mCurrentPosition % count;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float diameter = 2 * Math.max(mRadius, mActiveRadius);
		int count = getCount();
		int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + diameter
				+ Math.max(0, count - 1) * mCircleSeparation);
		int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + diameter);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count == 0) {
			return;
		}
		float r = Math.max(mRadius, mActiveRadius);
		float left = getPaddingLeft();
		if (blCentered) {
			left = (getWidth() - (count - 1) * mCircleSeparation - 2 * r) / 2;
		}
		float cy = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + r + i * mCircleSeparation, cy, mRadius, mInactivePaint);
		}
		canvas.drawCircle(left + r + getActiveIndex() * mCircleSeparation, cy, mActiveRadius,
				mActivePaint);
	}
}
