/*
 * Lays out every cell a BaseTableAdapter supplies as a child view, with the header row pinned to
 * the top and the first column pinned to the left while the body scrolls under them. rebuild fills
 * cells and cellsByView, handing old views back to the adapter by view type, and copies the pixel
 * sizes into widths and heights, which are shifted by one so that index 0 holds row or column -1.
 * onMeasure gives each cell exactly its column width and row height, and layoutCells places the
 * cells from scrollX and scrollY. drawChild clips each child so that the pinned parts cover the
 * body. Drags and flings change the offsets only through scrollCells, and computeScroll steps the
 * OverScroller's fling one frame at a time.
 */
package com.valnodor.widget.fixedheader;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.valnodor.widget.fixedheader.adapters.BaseTableAdapter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A table whose header row stays at the top and whose first column stays at the left while the
 * body scrolls both ways under them. Cells, sizes and view types come from a BaseTableAdapter;
 * the adapter's row -1 is the header row and column -1 the first column.
 */
public class TableFixHeaders extends ViewGroup {

    /**
     * Only the current adapter carries the observer; setAdapter unregisters it from the old
     * adapter before switching.
     */
    private BaseTableAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any notifyDataSetChanged rebuilds every cell, not only the ones that changed.
            rebuild();
        }
    };

    /** Every cell: body, first column, header row and corner, in drawing order. */
    private final List<Cell> cells = new ArrayList<Cell>();
    /**
     * Looked up by view identity in drawChild to find which part of the table a child belongs to.
     */
    private final Map<View, Cell> cellsByView = new IdentityHashMap<View, Cell>();
    /**
     * Index 0 is column -1 and index c + 1 is column c, so three adapter columns give an array of
     * length 4; heights follows the same scheme for rows.
     */
    private int[] widths = new int[0];
    private int[] heights = new int[0];

    /**
     * Pixels the body is moved left and up, kept between 0 and maxScrollX()/maxScrollY() by clamp.
     */
    private int scrollX;
    private int scrollY;

    /**
     * These thresholds come from ViewConfiguration and are already scaled to the screen density.
     */
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private final OverScroller scroller;
    /**
     * Obtained on the first touch event and recycled on ACTION_UP or ACTION_CANCEL.
     */
    private VelocityTracker velocityTracker;
    private float lastX;
    private float lastY;
    /**
     * Set once a move passes touchSlop; from then on onInterceptTouchEvent takes the gesture away
     * from the child cells.
     */
    private boolean dragging;

    /**
     * Keeps the view type so that rebuild can return the view to the right reuse pool.
     */
    private static class Cell {
        final int row;
        final int column;
        final int type;
        final View view;

        Cell(int row, int column, int type, View view) {
            this.row = row;
            this.column = column;
            this.type = type;
            this.view = view;
        }
    }

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
        setWillNotDraw(false);
    }

    public void setAdapter(BaseTableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts at the top-left corner.
        scrollX = 0;
        scrollY = 0;
        rebuild();
    }

    public BaseTableAdapter getAdapter() {
        return adapter;
    }

    /** Asks the adapter for every cell again, reusing the old views by type. */
    private void rebuild() {
        // The reuse pool is built from the old cells before they are cleared, with one list per
        // view type.
        SparseArray<List<View>> recycled = new SparseArray<List<View>>();
        for (Cell cell : cells) {
            List<View> views = recycled.get(cell.type);
            if (views == null) {
                views = new ArrayList<View>();
                recycled.put(cell.type, views);
            }
            views.add(cell.view);
        }
        cells.clear();
        cellsByView.clear();
        // removeAllViewsInLayout avoids a layout request for each removed view; a single
        // requestLayout follows at the end.
        removeAllViewsInLayout();
        if (adapter != null) {
            int rows = adapter.getRowCount();
            int columns = adapter.getColumnCount();
            // One slot more than the count, for the header entry at index 0.
            widths = new int[columns + 1];
            heights = new int[rows + 1];
            for (int column = -1; column < columns; column++) {
                widths[column + 1] = adapter.getWidth(column);
            }
            for (int row = -1; row < rows; row++) {
                heights[row + 1] = adapter.getHeight(row);
            }
            // Added body first, then first column, header row and corner, so that the fixed parts
            // are drawn over the body.
            for (int row = 0; row < rows; row++) {
                for (int column = 0; column < columns; column++) {
                    addCell(row, column, recycled);
                }
            }
            for (int row = 0; row < rows; row++) {
                addCell(row, -1, recycled);
            }
            for (int column = 0; column < columns; column++) {
                addCell(-1, column, recycled);
            }
            addCell(-1, -1, recycled);
        } else {
            // With no adapter, headerWidth(), headerHeight() and the sums all come out as 0.
            widths = new int[0];
            heights = new int[0];
        }
        requestLayout();
        invalidate();
    }

    private void addCell(int row, int column, SparseArray<List<View>> recycled) {
        int type = adapter.getItemViewType(row, column);
        List<View> views = recycled.get(type);
        // Takes the last pooled view of the same type, or null when the pool is empty so that the
        // adapter makes a new view; the view the adapter returns is the one stored.
        View convertView = views == null || views.isEmpty() ? null : views.remove(views.size() - 1);
        View view = adapter.getView(row, column, convertView, this);
        Cell cell = new Cell(row, column, type, view);
        cells.add(cell);
        cellsByView.put(view, cell);
        LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = generateDefaultLayoutParams();
        }
        // Appended at the end (index -1) without a layout request; rebuild requests layout once
        // after all cells are added.
        addViewInLayout(view, -1, params, true);
    }

    private int sum(int[] sizes, int from) {
        int total = 0;
        for (int i = from; i < sizes.length; i++) {
            total += sizes[i];
        }
        return total;
    }

    private int headerWidth() {
        return widths.length > 0 ? widths[0] : 0;
    }

    private int headerHeight() {
        return heights.length > 0 ? heights[0] : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural size is the sum of all widths including the header; with widths {100, 80,
        // 80} and an AT_MOST spec of 200, the result is 200.
        int width = resolveSize(sum(widths, 0), widthMeasureSpec);
        int height = resolveSize(sum(heights, 0), heightMeasureSpec);
        for (Cell cell : cells) {
            // A cell in column -1 reads widths[0], and a cell in row -1 reads heights[0].
            cell.view.measure(MeasureSpec.makeMeasureSpec(widths[cell.column + 1], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heights[cell.row + 1], MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The offsets are clamped again because a rebuild or a resize may have shrunk the maximum
        // below the current offset.
        scrollX = clamp(scrollX, maxScrollX());
        scrollY = clamp(scrollY, maxScrollY());
        layoutCells();
    }

    private void layoutCells() {
        // With widths {100, 80, 80} and scrollX 30, the body columns start at 70 and 150, and the
        // first of them is partly hidden under the first column.
        int[] lefts = offsets(widths, headerWidth() - scrollX);
        int[] tops = offsets(heights, headerHeight() - scrollY);
        for (Cell cell : cells) {
            // Pinned cells ignore the scroll only along their pinned axis; header-row cells still
            // take lefts, so they move sideways with the body.
            int left = cell.column == -1 ? 0 : lefts[cell.column + 1];
            int top = cell.row == -1 ? 0 : tops[cell.row + 1];
            cell.view.layout(left, top, left + widths[cell.column + 1], top + heights[cell.row + 1]);
        }
    }

    /** Start of each column (or row) after the header one, beginning at start. */
    private static int[] offsets(int[] sizes, int start) {
        // result[0] is never set and is not read, because cells at -1 are placed at 0.
        int[] result = new int[sizes.length];
        int position = start;
        for (int i = 1; i < sizes.length; i++) {
            result[i] = position;
            position += sizes[i];
        }
        return result;
    }

    private int maxScrollX() {
        // The header width is part of the total, so with a total of 260 and a view width of 200
        // the maximum is 60, and the last column's right edge then meets the view's right edge.
        return Math.max(0, sum(widths, 0) - getWidth());
    }

    private int maxScrollY() {
        return Math.max(0, sum(heights, 0) - getHeight());
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    /** Moves the body by the given pixels, within the table's bounds. */
    private void scrollCells(int dx, int dy) {
        // A positive dx moves the content left; a call that lands on the same clamped values does
        // nothing.
        int x = clamp(scrollX + dx, maxScrollX());
        int y = clamp(scrollY + dy, maxScrollY());
        if (x != scrollX || y != scrollY) {
            scrollX = x;
            scrollY = y;
            // Only positions change here, never sizes, so a new layout pass is not needed.
            layoutCells();
            invalidate();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The body is clipped to the area right of the first column and below the header row,
        // the header row to the area right of the corner and the first column below it.
        Cell cell = cellsByView.get(child);
        canvas.save();
        if (cell != null) {
            int left = cell.column == -1 ? 0 : headerWidth();
            int top = cell.row == -1 ? 0 : headerHeight();
            // With a header width of 100, body cells are clipped from x 100, so a body cell
            // scrolled under the first column is hidden.
            canvas.clipRect(left, top, getWidth(), getHeight());
        }
        // The save and restore around the draw keep each child's clip from applying to the next
        // child.
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch on the table stops a running fling.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                lastX = event.getX();
                lastY = event.getY();
                // A DOWN is never intercepted, so a tap still reaches the cell under it.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - lastX);
                float dy = Math.abs(event.getY() - lastY);
                if (dx > touchSlop || dy > touchSlop) {
                    dragging = true;
                    // Resetting the last point here keeps the first move in onTouchEvent from
                    // jumping by the slop distance.
                    lastX = event.getX();
                    lastY = event.getY();
                    // Keeps an enclosing scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent always returns true so that it receives the rest of a gesture even when no
        // child handled the DOWN.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The last point minus the current one: a finger moving 10 px left gives dx = 10,
                // which raises scrollX by 10.
                int dx = Math.round(lastX - event.getX());
                int dy = Math.round(lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                scrollCells(dx, dy);
                break;
            case MotionEvent.ACTION_UP:
                // Gives pixels per second, capped at maximumVelocity.
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int velocityX = (int) velocityTracker.getXVelocity();
                int velocityY = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocityX) > minimumVelocity || Math.abs(velocityY) > minimumVelocity) {
                    // The velocity is negated because a finger moving right (positive velocity)
                    // must lower scrollX; the fling is bounded to 0..max on both axes.
                    scroller.fling(scrollX, scrollY, -velocityX, -velocityY, 0, maxScrollX(), 0, maxScrollY());
                    // Schedules the frame in which computeScroll begins stepping the fling.
                    postInvalidateOnAnimation();
                }
                releaseVelocityTracker();
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The move is the difference to the scroller's position, and scrollCells clamps it to
            // the table bounds.
            scrollCells(scroller.getCurrX() - scrollX, scroller.getCurrY() - scrollY);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the fling so that it does not keep requesting frames after the view is detached.
        scroller.forceFinished(true);
    }
}
