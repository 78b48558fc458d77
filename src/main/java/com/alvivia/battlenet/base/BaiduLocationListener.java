/*
 * Receives fixes from the Baidu location client on behalf of LocationService and writes them into
 * the service's shared LocationInfo and into the app preferences. A usable fix updates the
 * coordinates and adds address fields for network fixes. It then stops the client and notifies
 * both the single callback and the callback list. Unusable fixes are counted; past 15 the client
 * is stopped and only the single callback is told.
 */
package com.alvivia.battlenet.base;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.Logger;

class BaiduLocationListener implements BDLocationListener {
  final LocationService service;

  BaiduLocationListener(LocationService service) {
    this.service = service;
  }

  public void onReceivePoi(BDLocation poiLocation) {
  }

  public void onReceiveLocation(BDLocation location) {
    // A null fix, or any coordinate below 1e-07 (zero and negative values included), counts as a
    // failure. The 16th failure since startLocating reset the counter ends locating; earlier
    // failures just wait for the next scan.
    if (location == null || location.getLatitude() < 1e-07 || location.getLongitude() < 1e-07) {
      this.service.retryCount++;
      if (this.service.retryCount > 15) {
        this.service.notifyCallback();
        this.service.stopLocating();
        return;
      }
      return;
    }
    this.service.location.setLatitude(location.getLatitude());
    this.service.location.setLongitude(location.getLongitude());
    BNApplication.appComponent.lastLocationX().put(String.valueOf(location.getLatitude()));
    BNApplication.appComponent.lastLocationY().put(String.valueOf(location.getLongitude()));
    // 161: location obtained from the network, address fields are filled
    if (location.getLocType() == 161) {
      this.service.location.setCity(location.getCity());
      BNApplication.appComponent.lastLocationCity().put(String.valueOf(location.getCity()));
      BNApplication.appComponent.lastLocationCityCode().put(String.valueOf(location.getCityCode()));
      this.service.location.setDistrict(location.getDistrict());
      this.service.location.setAddress(location.getAddrStr());
      this.service.location.setTime(System.currentTimeMillis());
    }
    Logger.debug("LocationService", "Updated Loc: " + this.service.location.toString() + location.getCity() + location.getCityCode());
    this.service.stopLocating();
    this.service.notifyCallback();
    this.service.notifyListeners();
  }
}
