/*
 * Holds the list of release types from a reply. Each FlateData is Parcelable and carries its
 * checked flag, so a chosen type can be handed between screens along with its selection state.
 */
package com.calderen.yxsh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Release types (information/getreleasetype).
 */
public class Flate {
    private List<FlateData> data;

    public List<FlateData> getData() {
        return data;
    }

    public static class FlateData implements Parcelable {
        private String releaseId;
        private String typeName;
        private boolean checked;

        /**
         * The read order must match writeToParcel: releaseId, then typeName, then checked as one
         * byte, where any non-zero value means true.
         */
        protected FlateData(Parcel in) {
            releaseId = in.readString();
            typeName = in.readString();
            checked = in.readByte() != 0;
        }

        /**
         * Parcelable requires this field; the framework finds it by name to rebuild single objects
         * and arrays.
         */
        public static final Creator<FlateData> CREATOR = new Creator<FlateData>() {
            @Override
            public FlateData createFromParcel(Parcel in) {
                return new FlateData(in);
            }

            @Override
            public FlateData[] newArray(int size) {
                return new FlateData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(releaseId);
            dest.writeString(typeName);
            dest.writeByte((byte) (checked ? 1 : 0));
        }

        public String getReleaseId() {
            return releaseId;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
