/*
 * Holds the reply of the recommendation list as plain getters and setters nested four levels deep.
 * The outer level is the reply's code and message. Below it are the recommender's details with two
 * counts, then a page of invited users, then each invited user's own rows. No method here does
 * more than read or write one field, so nothing checks or fills values: an unset object or list
 * stays null and an unset number stays 0 or 0.0, and readers must allow for both.
 */
package com.jalvilin.foldcity.bean;

import com.jalvilin.foldcity.adapter.SecondaryListAdapter;

import java.util.List;

/**
 * The user's recommender and a page of the users they brought in, each with theirs.
 */
public class MyRecommendBean {
    /**
     * Kept as a string, so a status check compares text, e.g. "1111".equals(getCode()), rather
     * than a parsed number.
     */
    private String code;
    private String message;
    /**
     * Null until setData is called, so a chained read such as getData().getList().getData() needs
     * a null check at each level.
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
     * The payload: the recommender's status, avatar, nick name and the time they were added, all
     * as strings, plus two int counts and the page of invited users.
     */
    public static class DataBeanX {
        private String parent_status;
        private String parent_avatar;
        private String parent_nick_name;
        private String add_parent_time;
        /**
         * direct_drive and indirect_drive are plain ints, so a value never set reads as 0, not
         * null.
         */
        private int direct_drive;
        private int indirect_drive;
        /**
         * The page of invited users, null until setList is called.
         */
        private ListBean list;

        public String getParent_status() {
            return parent_status;
        }

        public void setParent_status(String parent_status) {
            this.parent_status = parent_status;
        }

        public String getParent_avatar() {
            return parent_avatar;
        }

        public void setParent_avatar(String parent_avatar) {
            this.parent_avatar = parent_avatar;
        }

        public String getParent_nick_name() {
            return parent_nick_name;
        }

        public void setParent_nick_name(String parent_nick_name) {
            this.parent_nick_name = parent_nick_name;
        }

        public String getAdd_parent_time() {
            return add_parent_time;
        }

        public void setAdd_parent_time(String add_parent_time) {
            this.add_parent_time = add_parent_time;
        }

        public int getDirect_drive() {
            return direct_drive;
        }

        public void setDirect_drive(int direct_drive) {
            this.direct_drive = direct_drive;
        }

        public int getIndirect_drive() {
            return indirect_drive;
        }

        public void setIndirect_drive(int indirect_drive) {
            this.indirect_drive = indirect_drive;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * One page of invited users; last_page travels with the page as an int and reads as 0 if
         * never set.
         */
        public static class ListBean {
            private int last_page;
            /**
             * Null when unset rather than empty, so check it before iterating.
             */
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
             * Implementing SecondaryListAdapter.DataTree lets an invited user be passed to that
             * adapter wherever the interface is asked for; son_list holds the rows under this
             * user.
             */
            public static class DataBean implements SecondaryListAdapter.DataTree {
                private String avatar;
                private String nick_name;
                /**
                 * A double, so fractional amounts such as 12.5 are kept as they are.
                 */
                private double total_dke;
                /**
                 * Null when unset, not an empty list, so iterate only after a null check.
                 */
                private List<SonListBean> son_list;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public double getTotal_dke() {
                    return total_dke;
                }

                public void setTotal_dke(double total_dke) {
                    this.total_dke = total_dke;
                }

                public List<SonListBean> getSon_list() {
                    return son_list;
                }

                public void setSon_list(List<SonListBean> son_list) {
                    this.son_list = son_list;
                }

                /**
                 * One row under an invited user: avatar, nick name, a double amount, and
                 * recomend_type, an int kept under that spelling.
                 */
                public static class SonListBean {
                    private String avatar;
                    private String nick_name;
                    /**
                     * A double like total_dke, so 0.5 stays 0.5 rather than being rounded.
                     */
                    private double dke_number;
                    private int recomend_type;

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public String getNick_name() {
                        return nick_name;
                    }

                    public void setNick_name(String nick_name) {
                        this.nick_name = nick_name;
                    }

                    public double getDke_number() {
                        return dke_number;
                    }

                    public void setDke_number(double dke_number) {
                        this.dke_number = dke_number;
                    }

                    public int getRecomend_type() {
                        return recomend_type;
                    }

                    public void setRecomend_type(int recomend_type) {
                        this.recomend_type = recomend_type;
                    }
                }
            }
        }
    }
}
