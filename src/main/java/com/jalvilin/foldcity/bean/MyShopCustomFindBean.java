/*
 * Holds the reply of a shop's payment search as plain getters and setters. The reply carries a
 * code and a message, then a count and sum_money over the result, then a page with last_page and
 * rows of nick name, creation time and amount. Nothing here adds up rows, so sum_money is whatever
 * the reply sends, not a total of the page's rows.
 */
package com.jalvilin.foldcity.bean;

import java.util.List;

/**
 * A shop's payments between two dates: count, sum and a page of rows.
 */
public class MyShopCustomFindBean {
    private String code;
    private String message;
    /**
     * The names DataBeanXX, DataBeanX and DataBean nest inside each other; the Xs only count
     * levels up from the innermost row.
     */
    private DataBeanXX data;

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

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public static class DataBeanXX {
        private int count;
        /**
         * A double, so an amount such as 99.5 keeps its fraction.
         */
        private double sum_money;
        private DataBeanX data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getSum_money() {
            return sum_money;
        }

        public void setSum_money(double sum_money) {
            this.sum_money = sum_money;
        }

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        /**
         * A separate type from the DataBeanX classes in other beans, so code outside this file
         * must name it through the full nested path MyShopCustomFindBean.DataBeanXX.DataBeanX.
         */
        public static class DataBeanX {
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

            public static class DataBean {
                private String nick_name;
                private String create_time;
                /**
                 * The amount of one payment row, kept as a double; create_time stays text and is
                 * not parsed here.
                 */
                private double number;

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public double getNumber() {
                    return number;
                }

                public void setNumber(double number) {
                    this.number = number;
                }
            }
        }
    }
}
