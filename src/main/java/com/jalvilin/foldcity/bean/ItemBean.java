/*
 * Models one row of a three-kind list built from a shop payment record, for an adapter that picks
 * a layout from getItemType. The three constructors differ only in the static type of their second
 * argument: the outer DataBeanXX, the nested DataBeanX, or its inner DataBean. Each fills just
 * that one payload field and leaves the other two null. Which getter is meaningful therefore
 * depends on which constructor built the row, not only on itemType.
 */
package com.jalvilin.foldcity.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ItemBean implements MultiItemEntity {
    public static final int ITEM_TYPE_DATE = 1;
    public static final int ITEM_TYPE_TOTAL = 2;
    public static final int ITEM_TYPE_DETAILS = 3;

    public  int itemType;
    public ShopPaymentRecordBean.DataBeanXXX.DataBeanXX date;
    public ShopPaymentRecordBean.DataBeanXXX.DataBeanXX.DataBeanX dataBeanX;
    public ShopPaymentRecordBean.DataBeanXXX.DataBeanXX.DataBeanX.DataBean dataBean;

    /**
     * itemType is stored exactly as passed, and nothing checks it against the payload. A row built
     * with ITEM_TYPE_DETAILS here would still carry only date.
     */
    public ItemBean(int itemType, ShopPaymentRecordBean.DataBeanXXX.DataBeanXX date) {
        this.itemType = itemType;
        this.date = date;
    }

    public ItemBean(int itemType, ShopPaymentRecordBean.DataBeanXXX.DataBeanXX.DataBeanX dataBeanX) {
        this.itemType = itemType;
        this.dataBeanX = dataBeanX;
    }

    public ItemBean(int itemType, ShopPaymentRecordBean.DataBeanXXX.DataBeanXX.DataBeanX.DataBean dataBean) {
        this.itemType = itemType;
        this.dataBean = dataBean;
    }

    /**
     * The value the adapter uses to select the layout. setItemType changes it without touching the
     * payload fields.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ShopPaymentRecordBean.DataBeanXXX.DataBeanXX getDate() {
        return date;
    }

    public void setDate(ShopPaymentRecordBean.DataBeanXXX.DataBeanXX date) {
        this.date = date;
    }

    public ShopPaymentRecordBean.DataBeanXXX.DataBeanXX.DataBeanX getDataBeanX() {
        return dataBeanX;
    }

    public void setDataBeanX(ShopPaymentRecordBean.DataBeanXXX.DataBeanXX.DataBeanX dataBeanX) {
        this.dataBeanX = dataBeanX;
    }

    public ShopPaymentRecordBean.DataBeanXXX.DataBeanXX.DataBeanX.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(ShopPaymentRecordBean.DataBeanXXX.DataBeanXX.DataBeanX.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
