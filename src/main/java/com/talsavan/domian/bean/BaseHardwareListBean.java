/*
 * Holds a hardware list response in which each entry has an id, a name, a type name, an image
 * string, an int type and a boolean isSelected flag. No method rewrites any value.
 */
package com.talsavan.domian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, together with the nested DataBean and HardwareListBean.
 */
public class BaseHardwareListBean implements Serializable {
    public int errCode;
    public String msg;
    public DataBean data;


    public static class DataBean implements Serializable {
        public List<HardwareListBean> hardwareList;

        /**
         * Any field added here needs a serializable type; a non-serializable value in a new field
         * makes Java serialization of the whole bean throw NotSerializableException.
         */
        public static class HardwareListBean implements Serializable {
            public int hardwareId;
            public String hardwareName;
            public String typeName;
            public String hardwareImage;
            public int hardwareType;
            public boolean isSelected;
        }
    }
}
