/*
 * Holds search filter groups under data.detail: an experience list of name and value pairs, a
 * commodity type list of names and type codes, and a shop hardware list of typed, named items with
 * images. Each group carries its own title next to its list. Both BaseBean hooks are empty, so no
 * rescaling happens.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class SearchHardwareListBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public DetailBean detail;

        public static class DetailBean {

            /**
             * Each of these three fields is a group object rather than a list; the list sits
             * inside the group.
             */
            public ExperienceListBean experienceList;
            public CommodityTypeListBean commodityTypeList;
            public ShopHardwareListBean shopHardwareList;

            public static class ExperienceListBean {

                public String title;
                public List<ListBean> list;

                public static class ListBean {

                    public String name;
                    public int value;
                }
            }

            public static class CommodityTypeListBean {

                public String title;
                /**
                 * The entry classes have distinct names (ListBean, ListBeanXX and ListBeanX), so
                 * each group's list holds its own entry type.
                 */
                public List<ListBeanXX> list;

                public static class ListBeanXX {

                    public String name;
                    public int commodityType;
                }
            }

            public static class ShopHardwareListBean {

                public String title;
                public List<ListBeanX> list;

                public static class ListBeanX {

                    public String typeName;
                    public int hardwareType;
                    public String hardwareImage;
                    public String hardwareName;
                    public int hardwareId;
                }
            }
        }
    }

    public SearchHardwareListBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

    }
}
