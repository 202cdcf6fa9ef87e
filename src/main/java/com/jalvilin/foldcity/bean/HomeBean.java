/*
 * Holds the home reply as an envelope of code, message and data. data gathers several lists, one
 * object wrapping a list of shop rows, and a shop_address string. Each nested class is a plain
 * holder whose setters store what they are given and whose getters hand it back, lists included by
 * reference and not copied. Any section that was never set stays null, so each list needs a check
 * before it is iterated, and each int field left unset reads as 0.
 */
package com.jalvilin.foldcity.bean;

import java.util.List;

/**
 * Reply of the home feed.
 */
public class HomeBean {
    private String code;
    private String message;
    /**
     * Null until set, so every access path through this reply starts with a null check on
     * getData().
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

    public static class DataBeanX {
        /**
         * Each of these lists stays null, not empty, when never set. Iterating one without a check
         * throws NullPointerException.
         */
        private List<BannerListBean> banner_list;
        private List<NewsListBean> news_list;
        private List<ActivityListBean> activity_list;
        private List<CateListBean> cate_list;
        /**
         * banking_list is an object wrapping its list rather than a list itself, so its rows sit
         * one level deeper, at getBanking_list().getData().
         */
        private BankingListBean banking_list;
        /**
         * shop_address is a lone String beside the lists, and nothing here ties it to any row in
         * banking_list.
         */
        private String shop_address;

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        public List<NewsListBean> getNews_list() {
            return news_list;
        }

        public void setNews_list(List<NewsListBean> news_list) {
            this.news_list = news_list;
        }

        public List<ActivityListBean> getActivity_list() {
            return activity_list;
        }

        public void setActivity_list(List<ActivityListBean> activity_list) {
            this.activity_list = activity_list;
        }

        public List<CateListBean> getCate_list() {
            return cate_list;
        }

        public void setCate_list(List<CateListBean> cate_list) {
            this.cate_list = cate_list;
        }

        public BankingListBean getBanking_list() {
            return banking_list;
        }

        public void setBanking_list(BankingListBean banking_list) {
            this.banking_list = banking_list;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        /**
         * Banner entry. is_jump is an int flag kept beside jump_url, and the two are not checked
         * against each other, so they can disagree.
         */
        public static class BannerListBean {
            private String img;
            private int is_jump;
            private String jump_url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getIs_jump() {
                return is_jump;
            }

            public void setIs_jump(int is_jump) {
                this.is_jump = is_jump;
            }

            public String getJump_url() {
                return jump_url;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }
        }

        /**
         * Holds just one description string per news entry; it is null when never set.
         */
        public static class NewsListBean {
            private String description;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        /**
         * Same shape as BannerListBean, except that the image field is named images rather than
         * img. Code handling both kinds must call different getters.
         */
        public static class ActivityListBean {
            private String images;
            private int is_jump;
            private String jump_url;

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public int getIs_jump() {
                return is_jump;
            }

            public void setIs_jump(int is_jump) {
                this.is_jump = is_jump;
            }

            public String getJump_url() {
                return jump_url;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }
        }

        /**
         * Category entry: an int id that defaults to 0 and a name that defaults to null, so an
         * unset id reads as 0.
         */
        public static class CateListBean {
            private int id;
            private String name;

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
        }

        public static class BankingListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Stores the given list reference, not a copy.
             */
            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Shop row holding a subset of the fields of FocusShopBean.DataBean. The two are
             * separate types, so a row of one cannot be passed where the other is expected, and
             * copying between them means copying field by field.
             */
            public static class DataBean {
                private int merchant_id;
                private String logo;
                private String name;
                /**
                 * popularity and distance are ints defaulting to 0, while commission_rate is text
                 * that needs parsing before any arithmetic.
                 */
                private int popularity;
                private String commission_rate;
                private String address;
                private int distance;

                public int getMerchant_id() {
                    return merchant_id;
                }

                public void setMerchant_id(int merchant_id) {
                    this.merchant_id = merchant_id;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getPopularity() {
                    return popularity;
                }

                public void setPopularity(int popularity) {
                    this.popularity = popularity;
                }

                public String getCommission_rate() {
                    return commission_rate;
                }

                public void setCommission_rate(String commission_rate) {
                    this.commission_rate = commission_rate;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public int getDistance() {
                    return distance;
                }

                public void setDistance(int distance) {
                    this.distance = distance;
                }
            }
        }
    }
}
