package com.talsavan.domian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but the nested DataBean and HardwareListBean are not, so serializing an instance
 * with data set fails.
 */
public class BaseHardwareListBean implements Serializable {
    public int errCode;
    public String msg;
    public DataBean data;


    public static class DataBean {
        public List<HardwareListBean> hardwareList;

        public static class HardwareListBean {
            public int hardwareId;
            public String hardwareName;
            public String typeName;
            public String hardwareImage;
            public int hardwareType;
            /**
             * Client-side selection state kept beside the server fields.
             */
            public boolean isSelected;
        }
    }
}
