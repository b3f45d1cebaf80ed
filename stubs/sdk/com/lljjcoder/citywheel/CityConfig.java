// Stand-in for the lljjcoder CityPicker options: title, wheels shown, default choice, cyclic wheels.
package com.lljjcoder.citywheel;

public class CityConfig {
    public final String title;
    public final WheelType wheelType;
    public final String defaultProvinceName;
    public final String defaultCityName;
    public final String defaultDistrict;
    public final boolean provinceCyclic;
    public final boolean cityCyclic;
    public final boolean districtCyclic;

    private CityConfig(Builder builder) {
        title = builder.title;
        wheelType = builder.wheelType;
        defaultProvinceName = builder.province;
        defaultCityName = builder.city;
        defaultDistrict = builder.district;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
        districtCyclic = builder.districtCyclic;
    }

    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    public static class Builder {
        private String title = "";
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private String province = "";
        private String city = "";
        private String district = "";
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** The wheels here are NumberPickers, which show a fixed number of rows. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        /** NumberPicker rows cannot take a custom layout; the stock row is used. */
        public Builder setCustomItemLayout(int layoutId) {
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            return this;
        }

        /** The bundled data has no Hong Kong, Macau or Taiwan entries to show or hide. */
        public Builder setShowGAT(boolean show) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
