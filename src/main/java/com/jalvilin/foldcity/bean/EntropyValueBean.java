/*
 * Holds one reply as a tree of plain mutable objects: an envelope of code, message and data, then
 * a block of totals, then a page whose entries each carry a dt string and a list of records.
 * Nothing here reads, checks or derives values. Each setter stores its argument as given and each
 * getter returns it, so a list passed in is the same list handed back. Fields never set keep Java
 * defaults: numbers read as 0 or 0.0, and strings, lists and nested objects read as null.
 */
package com.jalvilin.foldcity.bean;

import java.util.List;

/**
 * Reply of the entropy points and the DKE earnings: totals and a page of records grouped by day.
 */
public class EntropyValueBean {
    /**
     * code is a String, so a check against it needs equals rather than ==, and it is null when
     * never set.
     */
    private String code;
    private String message;
    /**
     * Null until set, and each level below can be null too, so a path such as
     * getData().getLog_list().getData() needs a check at every step.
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

    /**
     * The four double totals default to 0.0, so a total that was never set cannot be told apart
     * from a real zero.
     */
    public static class DataBeanXX {
        /**
         * original is kept as text, unlike the doubles beside it, and nothing here parses it.
         */
        private String original;
        private double dke;
        private double today_total;
        private double week_total;
        private double month_total;
        private LogListBean log_list;

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public double getDke() {
            return dke;
        }

        public void setDke(double dke) {
            this.dke = dke;
        }

        public double getToday_total() {
            return today_total;
        }

        public void setToday_total(double today_total) {
            this.today_total = today_total;
        }

        public double getWeek_total() {
            return week_total;
        }

        public void setWeek_total(double week_total) {
            this.week_total = week_total;
        }

        public double getMonth_total() {
            return month_total;
        }

        public void setMonth_total(double month_total) {
            this.month_total = month_total;
        }

        public LogListBean getLog_list() {
            return log_list;
        }

        public void setLog_list(LogListBean log_list) {
            this.log_list = log_list;
        }

        /**
         * last_page and total are plain ints defaulting to 0, and nothing here checks that either
         * of them agrees with data.size().
         */
        public static class LogListBean {
            private int last_page;
            private int total;
            private List<DataBeanX> data;

            public int getLast_page() {
                return last_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            /**
             * Stores the list reference itself, not a copy, so later edits to the passed list show
             * through getData.
             */
            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            /**
             * One group entry: dt is kept as a raw String, and data is its own list, so records
             * sit two lists deep under the page.
             */
            public static class DataBeanX {
                private String dt;
                private List<DataBean> data;

                public String getDt() {
                    return dt;
                }

                public void setDt(String dt) {
                    this.dt = dt;
                }

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * One record. source is an int code and type_desc is a String beside it, and
                 * nothing here maps one to the other. create_time stays unparsed text.
                 */
                public static class DataBean {
                    private int source;
                    private String title;
                    private String desc;
                    private String create_time;
                    /**
                     * number defaults to 0.0 when absent, the same value as an explicit zero.
                     */
                    private double number;
                    private String type_desc;

                    public int getSource() {
                        return source;
                    }

                    public void setSource(int source) {
                        this.source = source;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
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

                    public String getType_desc() {
                        return type_desc;
                    }

                    public void setType_desc(String type_desc) {
                        this.type_desc = type_desc;
                    }
                }
            }
        }
    }
}
