/*
 * Lazily created singleton wrapping the Baidu LocationClient. init must be called with a context
 * before startLocating does anything. BaiduLocationListener writes each fix into the shared
 * location object and calls back here to stop the client and notify callbacks. startLocating only
 * starts a client that is not already running, and it resets the retry count the listener uses to
 * give up.
 */
package com.alvivia.battlenet.base;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.alvivia.battlenet.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class LocationService {

  private static LocationService instance;

  public static LocationService getInstance() {
    if (instance == null)
      instance = new LocationService();
    return instance;
  }

  private LocationCallback callback;
  private List<LocationCallback> callbacks = new ArrayList<>();
  
  LocationInfo location = new LocationInfo();

  private BDLocationListener bdListener = new BaiduLocationListener(this);

  private LocationClient client;

  private void configureClient() {
    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true);
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
    option.setProdName("battlenet");
    option.setIsNeedAddress(true);
    // Coordinates arrive in Baidu's bd09ll system, and those are the values stored in preferences.
    option.setCoorType("bd09ll");
    option.disableCache(true);
    // A scan span of 1000 ms asks for a fix about every second while started; the listener stops
    // the client after the first usable fix.
    option.setScanSpan(1000);
    option.setPriority(1);
    client.setLocOption(option);
  }

  public void init(Context ctx) {
    client = new LocationClient(ctx);
    client.registerLocationListener(bdListener);
    configureClient();
  }

  int retryCount;

  public void startLocating() {
    Logger.debug("LocationService", "------------Start locating--------");

    if (client == null) return;
    if (!client.isStarted()) {
      retryCount = 0;
      client.start();
    }
  }

  public void stopLocating() {
    if (client == null || !client.isStarted()) return;
    Logger.debug("LocationService", "----------stop----------");
    client.stop();
  }

  public void notifyListeners() {
    for (int i = 0; i < callbacks.size(); ++i) {
      callbacks.get(i).onLocationUpdated(location);
    }
  }

  public void notifyCallback() {
    if (callback != null) {
      callback.onLocationUpdated(location);
    }
  }

}
