/*
 * Response shape for a banner request: a status code and message wrapped around one banner record
 * with its image address, link, creation time and show flag.
 */
package com.xyz.shareauto.http.bean;

public class BannerBean {

    /**
     * code : 0
     * msg : 成功
     * data : {"banner_id":1,"imga":"http://img0.imgtn.bdimg.com/it/u=4181126666,3072219024&fm=27&gp=0.jpg","url":"http://news.baidu.com/","ctime":1525584494,"show":1}
     */

    public int code;
    public String msg;
    /**
     * Holds a single banner, not a list, matching the object in the sample response.
     */
    public DataBean data;

    public static class DataBean {
        /**
         * banner_id : 1
         * imga : http://img0.imgtn.bdimg.com/it/u=4181126666,3072219024&fm=27&gp=0.jpg
         * url : http://news.baidu.com/
         * ctime : 1525584494
         * show : 1
         */

        public int banner_id;
        public String imga;
        public String url;
        public int ctime;
        public int show;
    }
}
