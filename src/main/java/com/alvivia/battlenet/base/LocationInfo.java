/*
 * Mutable holder of the latest fix that LocationService passes to each callback; receivers get the
 * same object, which later fixes overwrite. City, district, address and time stay null or 0 until
 * a network-type fix fills them, and toString shows only the coordinates.
 */
package com.alvivia.battlenet.base;

public class LocationInfo {

  public double latitude = 0;

  public double longitude = 0;

  public String city = null;

  public String district = null;

  public String address = null;

  public long time = 0;

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  @Override
  public String toString() {
    return "(" + latitude + "," + longitude + ")";
  }


}
