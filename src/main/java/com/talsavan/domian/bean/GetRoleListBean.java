/*
 * Holds a list of roles, each with a name, an id and an isSelect flag; there is no BaseBean parent
 * and no method.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class GetRoleListBean {

    public int errCode;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<RoleListBean> roleList;

        public static class RoleListBean {
            public String roleName;
            public int roleId;
            public boolean isSelect;
        }
    }
}
