package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK (not served): the state of one MapView. It keeps the centre and zoom,
 * the user's own position and the markers, and has the view show them; a tapped marker reaches
 * the marker listener. Moves take effect at once, and the status listener hears of a move only
 * when the centre really changes.
 */
public class BaiduMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    // The map opens on Beijing until it is moved.
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.showState();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.showState();
    }

    /**
     * The user's own position while the location layer is on, else null.
     */
    MyLocationData shownLocation() {
        return myLocationEnabled ? myLocationData : null;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.target, update.zoom != null ? update.zoom : status.zoom);
    }

    void moveTo(LatLng target, float zoom) {
        boolean moved = target.latitude != status.target.latitude || target.longitude != status.target.longitude;
        status = new MapStatus(target, zoom);
        mapView.requestLayout();
        if (moved && statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public void clear() {
        markers.clear();
        mapView.showState();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Marker marker = new Marker((MarkerOptions) options);
        markers.add(marker);
        mapView.showState();
        return marker;
    }

    void onMarkerTapped(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }
}
