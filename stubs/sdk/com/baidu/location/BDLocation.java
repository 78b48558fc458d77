// Stand-in for the Baidu location SDK (com.baidu.location): one position fix with its address.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final int locType;
    private final String city;
    private final String cityCode;
    private final String district;
    private final String addrStr;

    /**
     * Package-private here, so only this package's takeFix builds fixes; the SDK's class also has
     * a public constructor.
     */
    BDLocation(double latitude, double longitude, int locType, String city, String cityCode, String district, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** 161: a network fix, with the address fields filled. */
    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
