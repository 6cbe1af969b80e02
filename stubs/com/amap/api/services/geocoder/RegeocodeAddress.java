// Stand-in for AMap search's RegeocodeAddress (com.amap.api.services.geocoder): a Parcelable address.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub keeps only province, city, district and formatted address, and only these cross a
 * parcel; AMap's RegeocodeAddress also carries township, roads, POIs and more.
 */
public class RegeocodeAddress implements Parcelable {
    private final String province;
    private final String city;
    private final String district;
    private final String formatAddress;

    RegeocodeAddress(String province, String city, String district, String formatAddress) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.formatAddress = formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(province);
        out.writeString(city);
        out.writeString(district);
        out.writeString(formatAddress);
    }

    public static final Creator<RegeocodeAddress> CREATOR = new Creator<RegeocodeAddress>() {
        @Override
        public RegeocodeAddress createFromParcel(Parcel in) {
            return new RegeocodeAddress(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public RegeocodeAddress[] newArray(int size) {
            return new RegeocodeAddress[size];
        }
    };
}
