/*
 * A named entry holding a list of cities, each with a name and a list of area strings. The
 * top-level entry implements IPickerViewData, so a picker view shows its name as the option text.
 */
package com.meta.box.data.model.community;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class CityJsonBean implements IPickerViewData {
    /**
     * The field is named city, but its accessors are getCityList and setCityList. All lists start
     * null until they are set.
     */
    private List<CityBean> city;
    private String name;

    public static class CityBean {
        private List<String> area;
        private String name;

        public List<String> getArea() {
            return this.area;
        }

        public String getName() {
            return this.name;
        }

        public void setArea(List<String> list) {
            this.area = list;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public List<CityBean> getCityList() {
        return this.city;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public void setCityList(List<CityBean> list) {
        this.city = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
