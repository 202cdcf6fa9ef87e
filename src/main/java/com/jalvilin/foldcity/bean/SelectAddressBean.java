/*
 * Carries an address string and a Baidu map LatLng as a Parcelable, so the pair can travel through
 * an Intent or Bundle. writeToParcel writes the string first and then the LatLng. The Parcel
 * constructor reads them back in that same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.jalvilin.foldcity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class SelectAddressBean  implements Parcelable {
    private String adress;
    private LatLng mLatLng;

    /**
     * The reads must match writeToParcel's order exactly; swapping them would misread the parcel.
     * LatLng's class loader is needed to unparcel the nested object.
     */
    protected SelectAddressBean(Parcel in) {
        adress = in.readString();
        mLatLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    public SelectAddressBean() {
    }

    public static final Creator<SelectAddressBean> CREATOR = new Creator<SelectAddressBean>() {
        @Override
        public SelectAddressBean createFromParcel(Parcel in) {
            return new SelectAddressBean(in);
        }

        @Override
        public SelectAddressBean[] newArray(int size) {
            return new SelectAddressBean[size];
        }
    };

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public LatLng getmLatLng() {
        return mLatLng;
    }

    public void setmLatLng(LatLng mLatLng) {
        this.mLatLng = mLatLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adress);
        // The caller's flags are passed through unchanged to the nested LatLng.
        dest.writeParcelable(mLatLng, flags);
    }
}
