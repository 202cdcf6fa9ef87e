/*
 * Holds the reply of a goods list as plain getters and setters: a code and a message, then a
 * wrapper whose list holds last_page and the goods rows. Each row has an int id, a name, an image
 * string and a double price. Unset objects and lists stay null.
 */
package com.jalvilin.foldcity.bean;

import java.util.List;

/**
 * A page of goods of one category.
 */
public class ShopGoodsHomeBean {
    private String code;
    private String message;
    /**
     * Null until setData is called, so the path to the goods, getData().getList().getData(), needs
     * a null check at each step.
     */
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Only wraps list; it adds one level and nothing else.
     */
    public static class DataBeanX {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            private int last_page;
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * id is an int here, unlike the string ids in UploadPhotoBeanRes.
             */
            public static class DataBean {
                private int id;
                private String name;
                private String img;
                /**
                 * A double, so String.valueOf(9.9) shows "9.9" and not "9.90"; formatting is left
                 * to the caller.
                 */
                private double price;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }
            }
        }
    }
}
