/*
 * Models one row of a two-kind list built from an entropy log, for an adapter that picks a layout
 * from getItemType. A row is either a date row holding a DataBeanX or an entry row holding the
 * nested DataBean. Each constructor fills only one of the two payload fields and leaves the other
 * null. Code reading a row must therefore check entropyType before it uses date or dataBean.
 */
package com.jalvilin.foldcity.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EntropyItemBean implements MultiItemEntity {
    public static final int ITEM_ENTROPY_DATE = 1;
    public static final int ITEM_ENTROPY_TOTAL = 2;

    public int entropyType;
    public EntropyValueBean.DataBeanXX.LogListBean.DataBeanX date;
    public EntropyValueBean.DataBeanXX.LogListBean.DataBeanX.DataBean dataBean;

    public EntropyItemBean(int entropyType, EntropyValueBean.DataBeanXX.LogListBean.DataBeanX date) {
        this.entropyType = entropyType;
        this.date = date;
    }


    public EntropyItemBean(int entropyType, EntropyValueBean.DataBeanXX.LogListBean.DataBeanX.DataBean dataBean) {
        this.entropyType = entropyType;
        this.dataBean = dataBean;
    }

    /**
     * The adapter reads this to choose the row layout. It returns the same field as
     * getEntropyType, so calling setEntropyType also changes the layout a rebound row gets.
     */
    @Override
    public int getItemType() {
        return entropyType;
    }

    public int getEntropyType() {
        return entropyType;
    }

    public void setEntropyType(int entropyType) {
        this.entropyType = entropyType;
    }

    public EntropyValueBean.DataBeanXX.LogListBean.DataBeanX getDate() {
        return date;
    }

    public void setDate(EntropyValueBean.DataBeanXX.LogListBean.DataBeanX date) {
        this.date = date;
    }

    public EntropyValueBean.DataBeanXX.LogListBean.DataBeanX.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(EntropyValueBean.DataBeanXX.LogListBean.DataBeanX.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
