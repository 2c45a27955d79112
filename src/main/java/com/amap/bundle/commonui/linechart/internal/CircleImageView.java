/*
 * Draws a filled circle as an ImageView. The constructor sets the view's background to a
 * ShapeDrawable that holds the inner CircleOvalShape and uses the given color. onMeasure forces
 * the view to a square of twice the radius. The shape then draws a circle of that same shared
 * radius at the view's center.
 */
package com.amap.bundle.commonui.linechart.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.widget.ImageView;

/**
 * 圆形图标View
 */
@SuppressLint("ViewConstructor")
public class CircleImageView extends ImageView {

    public float radius;

    public CircleImageView(Context context, int color, float radius) {
        super(context);

        this.radius = radius;
        // 添加椭圆形绘制到View
        CircleOvalShape circle = new CircleOvalShape();
        ShapeDrawable shapeDrawable = new ShapeDrawable(circle);
        // 设置颜色
        shapeDrawable.getPaint().setColor(color);
        // setBackground exists only from API 16 (JELLY_BEAN), so older devices fall back to
        // setBackgroundDrawable with the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(shapeDrawable);
        } else {
            setBackgroundDrawable(shapeDrawable);
        }
    }

    /**
     * The parent's specs are ignored and both sides are fixed at radius * 2, truncated to int; for
     * example, radius 6.5 gives a 13 x 13 px view.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 重新设置CircleImageView的测量尺寸
        setMeasuredDimension(MeasureSpec.makeMeasureSpec((int) (radius * 2), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((int) (radius * 2), MeasureSpec.EXACTLY));
    }

    public final class CircleOvalShape extends OvalShape {
        @Override
        public final void draw(Canvas canvas, Paint paint) {
            // The outer view's current size is read at every draw, so the circle stays centered
            // even if the drawable bounds differ from the view.
            final int viewWidth = CircleImageView.this.getWidth();
            final int viewHeight = CircleImageView.this.getHeight();

            // 绘制圆形
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
        }
    }
}
