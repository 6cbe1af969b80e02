/*
 * Holds the list of fish kinds from a reply. Each Fishflist is Parcelable and carries its checked
 * flag, so a selection made on one screen survives being passed through an Intent or Bundle to
 * another.
 */
package com.calderen.yxsh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fish kinds; a Fishflist travels back with its checked flag.
 */
public class FishFType {
    private List<Fishflist> data;

    public List<Fishflist> getData() {
        return data;
    }

    public static class Fishflist implements Parcelable {
        private String fishTypeId;
        private String fishName;
        private String imgPath;
        private boolean checked;

        /**
         * Reads fields in exactly the order writeToParcel writes them; adding or moving a field
         * needs the same change in both methods, or values land in the wrong fields.
         */
        protected Fishflist(Parcel in) {
            fishTypeId = in.readString();
            fishName = in.readString();
            imgPath = in.readString();
            // checked is carried as a single byte: writeToParcel writes 1 or 0, and any non-zero
            // byte reads back as true.
            checked = in.readByte() != 0;
        }

        /**
         * The framework looks up this static CREATOR by name to rebuild single objects and arrays
         * from a Parcel.
         */
        public static final Creator<Fishflist> CREATOR = new Creator<Fishflist>() {
            @Override
            public Fishflist createFromParcel(Parcel in) {
                return new Fishflist(in);
            }

            @Override
            public Fishflist[] newArray(int size) {
                return new Fishflist[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fishTypeId);
            dest.writeString(fishName);
            dest.writeString(imgPath);
            dest.writeByte((byte) (checked ? 1 : 0));
        }

        public String getFishName() {
            return fishName;
        }

        public String getFishTypeId() {
            return fishTypeId;
        }

        public String getImgPath() {
            return imgPath;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
