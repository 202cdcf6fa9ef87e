/*
 * Holds the reply of a shop's payment record as plain getters and setters, four levels deep. The
 * outer level is the code and message. Below it is a page with last_page and a list of days. Each
 * day has its dt and a totals object with count, sum_money, sum_dke and that day's rows. Each row
 * holds a nick name, creation time, an int type_desc and an amount.
 */
package com.jalvilin.foldcity.bean;

import java.util.List;

/**
 * A page of a shop's payments grouped by day, with each day's totals.
 */
public class ShopPaymentRecordBean {
    private String code;
    private String message;
    /**
     * Null until setData is called; reaching a row takes
     * getData().getData().get(i).getData().getData().get(j), with a null check at each step.
     */
    private DataBeanXXX data;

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

    public DataBeanXXX getData() {
        return data;
    }

    public void setData(DataBeanXXX data) {
        this.data = data;
    }

    /**
     * The Xs in DataBeanXXX, DataBeanXX and DataBeanX count nesting levels up from the innermost
     * row, not their meaning.
     */
    public static class DataBeanXXX {
        private int last_page;
        /**
         * The list of days, null when unset rather than empty.
         */
        private List<DataBeanXX> data;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBeanXX> getData() {
            return data;
        }

        public void setData(List<DataBeanXX> data) {
            this.data = data;
        }

        public static class DataBeanXX {
            /**
             * dt is kept as text and not parsed here.
             */
            private String dt;
            private DataBeanX data;

            public String getDt() {
                return dt;
            }

            public void setDt(String dt) {
                this.dt = dt;
            }

            public DataBeanX getData() {
                return data;
            }

            public void setData(DataBeanX data) {
                this.data = data;
            }

            /**
             * count, sum_money and sum_dke are read as sent; nothing here derives them from the
             * row list.
             */
            public static class DataBeanX {
                private int count;
                private double sum_money;
                /**
                 * Like sum_money, a double, so fractional totals are kept.
                 */
                private double sum_dke;
                private List<DataBean> data;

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

                public double getSum_dke() {
                    return sum_dke;
                }

                public void setSum_dke(double sum_dke) {
                    this.sum_dke = sum_dke;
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
                     * type_desc is an int despite its name, so compare it with numbers, e.g.
                     * getType_desc() == 1, not with text.
                     */
                    private int type_desc;
                    /**
                     * The amount of one row as a double.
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

                    public int getType_desc() {
                        return type_desc;
                    }

                    public void setType_desc(int type_desc) {
                        this.type_desc = type_desc;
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
}
