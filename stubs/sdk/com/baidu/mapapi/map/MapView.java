// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the renderer. A plain View that draws the
// overlays its BaiduMap keeps, around the map's centre, and passes a tap on a marker to the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the own-location dot and each marker bitmap, bottom-centred on its point, at SCALE pixels
 * per degree from the map centre; ACTION_UP hands the marker from markerAt to the click listener.
 * Unlike the SDK, it draws no map tiles.
 */
public class MapView extends View {
    /** Pixels per degree. */
    static final float SCALE = 20000f;

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint();
    boolean resumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        map.overlays.clear();
    }

    float x(double longitude) {
        return getWidth() / 2f + (float) (longitude - map.center.longitude) * SCALE;
    }

    float y(double latitude) {
        return getHeight() / 2f - (float) (latitude - map.center.latitude) * SCALE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xE0));
        if (map.myLocation != null && map.myLocationEnabled) {
            paint.setColor(Color.BLUE);
            canvas.drawCircle(x(map.myLocation.longitude), y(map.myLocation.latitude), 12, paint);
        }
        for (Overlay o : map.overlays) {
            if (o instanceof Marker) {
                Marker m = (Marker) o;
                if (m.icon != null && !m.icon.bitmap.isRecycled()) {
                    canvas.drawBitmap(m.icon.bitmap, x(m.position.longitude) - m.icon.bitmap.getWidth() / 2f,
                            y(m.position.latitude) - m.icon.bitmap.getHeight(), null);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Marker hit = map.markerAt(event.getX(), event.getY());
            if (hit != null && map.markerClickListener != null) {
                map.markerClickListener.onMarkerClick(hit);
            }
        }
        return true;
    }
}
