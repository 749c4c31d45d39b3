/*
 * Holds a response that declares msg, errCode and data directly rather than through BaseBean. Its
 * data groups shop images into exterior, lobby and reception lists. Each list uses its own entry
 * class, though all three carry only a materialId path string.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class ShopImageBean {

    /**
     * msg : successful
     * data : {"exteriorImageList":[{"materialId":"/usr/local/imgs/foo/9/1/1.png"}],"lobbyImageList":[{"materialId":"/usr/local/imgs/foo/9/2/1.png"}],"receptionImageList":[{"materialId":"/usr/local/imgs/foo/9/3/1.png"}]}
     * errCode : 0
     */

    public String msg;
    public DataBean data;
    public int errCode;

    /**
     * The three lists are independent, and their entries cannot be moved between lists without
     * copying because their types differ.
     */
    public static class DataBean {
        public List<ExteriorImageListBean> exteriorImageList;
        public List<LobbyImageListBean> lobbyImageList;
        public List<ReceptionImageListBean> receptionImageList;

        public static class ExteriorImageListBean {
            /**
             * materialId : /usr/local/imgs/foo/9/1/1.png
             */

            public String materialId;
        }

        public static class LobbyImageListBean {
            /**
             * materialId : /usr/local/imgs/foo/9/2/1.png
             */

            public String materialId;
        }

        public static class ReceptionImageListBean {
            /**
             * materialId : /usr/local/imgs/foo/9/3/1.png
             */

            public String materialId;
        }
    }
}
