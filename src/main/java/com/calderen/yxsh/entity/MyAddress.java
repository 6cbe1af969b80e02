/*
 * Holds the user's saved addresses from a reply. AddressList is Serializable, so a whole entry can
 * be put in an Intent. visible is the only field that can be changed after parsing.
 */
package com.calderen.yxsh.entity;

import java.io.Serializable;
import java.util.List;

public class MyAddress {
    private List<AddressList> data;

    public List<AddressList> getData() {
        return data;
    }

    /**
     * Every field is a String or a boolean, so default Java serialization covers the whole object.
     */
    public static class AddressList implements Serializable {
        private String addressAdministrationId;
        private String contactsName;
        private String tel;
        private String province;
        private String cityLevel;
        private String county;
        private boolean visible;

        public String getAddressAdministrationId() {
            return addressAdministrationId;
        }

        public String getCityLevel() {
            return cityLevel;
        }

        public String getContactsName() {
            return contactsName;
        }

        public String getCounty() {
            return county;
        }

        public String getProvince() {
            return province;
        }

        public String getTel() {
            return tel;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
