package com.baidu.location;

/**
 * Stand-in for the location SDK (no positioning device here): one fix, as {@link LocationClient}
 * reports it.
 */
public class BDLocation {
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final Address address;

    public BDLocation(int locType, double latitude, double longitude, Address address) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Always 30 in this stub, whereas the SDK returns each fix's own accuracy radius.
     */
    public float getRadius() {
        return 30f;
    }

    public String getCity() {
        return address.city;
    }

    public Address getAddress() {
        return address;
    }
}
