/*
 * Shows courts near the user's last known location as a list and as Baidu map markers, and returns
 * the court the user picks to the calling screen. The binding subclass CourtListAct_ assigns the
 * view fields and then calls initViews, which sets up the list adapter, starts the court query and
 * centres the map. The query's URL takes the keyword from the search box and the location and city
 * code stored in BNApplication.appComponent. A pick leaves through returnResult, which hands the
 * CourtInfo back under "COURT_SELECTED" with result code 1001 and closes the screen.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;

public class CourtListAct extends Activity {
    CourtListAdapter adapter;
    NewNavigationBar navigationBar;
    ListView courtList;
    LinearLayout mapLayout;
    TextView searchInput;
    MapView mapView;

    BaiduMap baiduMap;
    BitmapDescriptor markerIcon;

    /**
     * Courts that selectCourt indexes by list position, so its order must match the rows the
     * adapter shows.
     */
    ArrayList<CourtInfo> courts = new ArrayList<>();

    TextView markerView;

    /**
     * Sent as the page query parameter of each court request, with 20 rows per page.
     */
    int page = 1;

    /**
     * Created along with the activity and bound to it, so it exists before any view is bound.
     */
    View.OnClickListener courtClickListener = new CourtListTagClick(this);

    /**
     * Runs from CourtListAct_.onViewChanged once every view field is assigned, so the list,
     * navigation bar and map view are non-null here.
     */
    void initViews(){
        // List
        adapter = new CourtListAdapter(this);
        courtList.setAdapter(adapter);
        loadCourts();

        navigationBar.setRightListener(new CourtListToggleClick(this));
        initMap();
    }

    void selectCourt(int position){
        // The position must lie within courts, or get throws IndexOutOfBoundsException.
        returnResult(courts.get(position));
    }

    /**
     * Each call draws the court name as a green label, turns that label into the marker bitmap and
     * places the marker on the map.
     */
    void addMarker(CourtInfo info){
        markerView = new TextView(this);
        markerView.setClickable(true);
        markerView.setBackgroundResource(R.color.theme_green);
        markerView.setTextColor(getResources().getColor(R.color.bn_white));
        markerView.setText(info.getName());
        markerView.setTag(info);

        // Kept in a field so onDestroy can recycle the bitmap it holds.
        markerIcon = BitmapDescriptorFactory.fromView(markerView);
        // addressX becomes latitude and addressY longitude, as lastLocationX and lastLocationY do
        // in initMap; for example "22.54" and "114.05" give LatLng(22.54, 114.05). A null or
        // non-numeric string throws here, before any marker is added.
        LatLng ll = new LatLng(Double.valueOf(info.getAddressX()),Double.valueOf(info.getAddressY()));
        MarkerOptions options = new MarkerOptions().position(ll).icon(markerIcon).draggable(true);
        Marker m = (Marker)baiduMap.addOverlay(options);

        Bundle extraInfo = new Bundle();
        // The court is stored on the marker under the same key returnResult uses, so a marker
        // click can read the court from the marker itself.
        extraInfo.putSerializable("COURT_SELECTED", info);
        m.setExtraInfo(extraInfo);
    }

    void initMap(){
        // baiduMap must be set before addMarker runs, because addMarker draws its overlays on it.
        baiduMap = mapView.getMap();
        // 开启定位区域图层
        baiduMap.setMyLocationEnabled(true);

        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(Double.valueOf(BNApplication.appComponent.lastLocationX().get()))
                .longitude(Double.valueOf(BNApplication.appComponent.lastLocationY().get())).build();
        // 设置定位数据
        baiduMap.setMyLocationData(locData);

        //当前位置置为中心
        LatLng myLocation = new LatLng(Double.valueOf(BNApplication.appComponent.lastLocationX().get()), Double.valueOf(BNApplication.appComponent.lastLocationY().get()));
        // The map is centred on the same stored coordinates used for the location dot, and the
        // move is animated.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(myLocation);
        baiduMap.animateMapStatus(update);

        //标记点击
        baiduMap.setOnMarkerClickListener(new CourtListMarkerClick(this));
    }

    void returnResult(CourtInfo info){
        Intent data = new Intent();
        data.putExtra("COURT_SELECTED", info);
        // The result code is 1001, not RESULT_OK, so the caller has to check for 1001 to read the
        // court.
        setResult(1001, data);
        finish();
    }

    void loadCourts(){
        // The search text is URL-encoded before it goes into the query; an empty box sends an
        // empty keyword.
        String keyword = UrlHelper.encodeParam(searchInput.getText().toString());
        DialogUtils.showDefaultLoading(this);
        // Query values, in order: city code, keyword, latitude, longitude, max_distance 50, the
        // current page and 20 rows.
        GetRequest request = new GetRequest(Request.Method.GET,
                UrlHelper.buildUrl("http://app.sample.example/battlenet/jianghu/court/query_court_list?city_code=%s&keyword=%s&latitude=%s&longitude=%s&max_distance=%s&page=%s&rows=%s", new Object[]{BNApplication.appComponent.lastLocationCityCode().get(), keyword, BNApplication.appComponent.lastLocationX().get(), BNApplication.appComponent.lastLocationY().get(), 50, page, 20}),
                new CourtListResponseListener(this));
        request.setResultType(new CourtListTypeToken(this));
        // Errors are not shown to the user for this request.
        request.setShowError(false);
        // The request carries the tag "CourtListAct", so it can be cancelled from the Volley queue
        // by that tag.
        request.setRequestTag(CourtListAct.class.getSimpleName());
        BNApplication.getRequestQueue().add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu SDK must be initialised before the subclass inflates the layout containing the
        // MapView, which happens right after this method returns.
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Baidu MapView needs the activity's destroy, pause and resume calls passed on to it.
        mapView.onDestroy();
        if (markerIcon != null){
            markerIcon.recycle();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
}
