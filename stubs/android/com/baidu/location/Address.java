package com.baidu.location;

/**
 * Stand-in for the location SDK (no positioning device here): the address of a fix.
 */
public class Address {
    public final String city;
    public final String district;
    public final String street;
    public final String streetNumber;

    public Address(String city, String district, String street, String streetNumber) {
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }
}
