// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the map model of a MapView. It keeps the
// overlays, the centre and the own position, and redraws its view when they change.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    LatLng center = new LatLng(0, 0);
    boolean myLocationEnabled;
    MyLocationData myLocation;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
        view.invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        center = update.target;
        view.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The topmost marker whose icon covers the view point (x, y). */
    Marker markerAt(float x, float y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) continue;
            Marker m = (Marker) overlays.get(i);
            float mx = view.x(m.position.longitude);
            float my = view.y(m.position.latitude);
            int w = m.icon == null ? 0 : m.icon.bitmap.getWidth();
            int h = m.icon == null ? 0 : m.icon.bitmap.getHeight();
            if (x >= mx - w / 2f && x <= mx + w / 2f && y >= my - h && y <= my) {
                return m;
            }
        }
        return null;
    }
}
