/*
 * Lets a floating overlay image be dragged across the screen and snapped to the nearer side edge
 * on release. A touch that never turns into a drag is treated as a click. Each qualifying move
 * repositions the window through WindowManager in onDragEnd, subtracting the offset recorded at
 * touch-down so the view stays under the finger. After a drag ends, the snapped x, the y and the
 * side are stored through BNApplication.appComponent, which FloatingService reads back when it
 * creates the view.
 */
package com.alvivia.battlenet.floatview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alvivia.battlenet.BNApplication;

public class DraggableFloatView extends ImageView
{
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        // Raw coordinates include the status bar, whose height is the visible frame's top, so
        // subtracting it gives a y measured from below the status bar.
        int stateBarHeight = frame.top;
        touchX = event.getRawX();
        touchY = event.getRawY() - stateBarHeight;
        Context c = getContext();
        Resources r = c.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        int width = metrics.widthPixels;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getX and getY are relative to the view, so this is the grab point inside it,
                // later subtracted from the window position.
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;

            case MotionEvent.ACTION_UP:
                // Splits at half the screen width: on a 1080px screen, a release at x 540 or less
                // snaps to 0, and anything beyond snaps to 1080 minus the view width.
                if (dragging) {
                    dragging = false;
                    // Zeroing downX first makes onDragEnd place the window exactly at the snapped
                    // edge x; downY is kept, so the vertical position stays where it was dropped.
                    downX = 0;
                    // snap to edge
                    if (touchX <= width / 2) {
                        touchX = 0;     // left
                        snappedRight = false;
                    } else {
                        touchX = width - getWidth(); // right
                        snappedRight = true;
                    }

                    onDragEnd();

                    // save position and side
                    BNApplication.appComponent.floatX().put(touchX);

                    BNApplication.appComponent.floatY().put(touchY);

                    BNApplication.appComponent.isDisplayRight().put(snappedRight);
                } else {
                    // A release with no qualifying move counts as a click.
                    if (clickListener != null) {
                        clickListener.onClick(this);
                    }
                }

                downY = 0;
                downX = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                // just to make it not sensitive.
                if (touchX > 35 && width - touchX > 35) {
                    dragging = true;
                    onDragEnd();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
        }

        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener listener)
    {
        // The listener is stored rather than passed on, because onTouchEvent always returns true
        // without calling super, so the view's default click handling never runs.
        clickListener = listener;
    }
    /**
     * Moves the window to the touch point, less where the view was grabbed.
     */
    private void onDragEnd()
    {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        params.x = (int) (touchX - downX);
        params.y = (int) (touchY - downY);
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, params);
    }
    /**
     * Side of the last snap, saved together with the position.
     */
    private boolean snappedRight;
    private float downX;
    private float downY;
    private float touchX;
    private float touchY;
    private boolean dragging;
    private OnClickListener clickListener;
    public DraggableFloatView(Context context)
    {
        super(context);
    }
}
