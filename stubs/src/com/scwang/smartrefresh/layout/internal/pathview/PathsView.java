// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a view that draws an SVG
// path (the "d" data given to parserPaths), filled in grey and scaled to fit the view.
package com.scwang.smartrefresh.layout.internal.pathview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.graphics.PathParser;
import android.view.View;

public class PathsView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mDrawPath = new Path();
    private final Matrix mMatrix = new Matrix();
    private Path mPath;

    public PathsView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xffaaaaaa);
    }

    /**
     * This stub takes a single path string, while the library's parserPaths takes any number of
     * path strings and draws each of them.
     */
    public void parserPaths(String path) {
        mPath = PathParser.createPathFromPathData(path);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPath == null) {
            return;
        }
        RectF bounds = new RectF();
        mPath.computeBounds(bounds, true);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bounds.width() <= 0 || bounds.height() <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.min(width / bounds.width(), height / bounds.height());
        mMatrix.reset();
        mMatrix.postTranslate(-bounds.centerX(), -bounds.centerY());
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f);
        mPath.transform(mMatrix, mDrawPath);
        canvas.drawPath(mDrawPath, mPaint);
    }
}
