/*
 * Holds one order record as plain fields, each with a getter and setter and no other logic, so
 * every value reads back exactly as it was set.
 */
package com.teldelix.app.model;

public class OrderBean {

	private String comTitle;
	private String comUrl;
	private String orderNo;
	private String orderStatusCode;
	/**
	 * Stored as given. Nothing here derives it from salePrice and quantity or checks it against
	 * them.
	 */
	private double orderSum;
	/**
	 * A long rather than an int; like the double fields, it reads 0 until set.
	 */
	private long quantity;
	private double salePrice;
	private String shopName;

	public String getComTitle() {
		return comTitle;
	}

	public String getComUrl() {
		return comUrl;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderStatusCode() {
		return orderStatusCode;
	}

	public double getOrderSum() {
		return orderSum;
	}

	public long getQuantity() {
		return quantity;
	}

	public double getSalePrice() {
		return salePrice;
	}

	public String getShopName() {
		return shopName;
	}

	public void setComTitle(String comTitle) {
		this.comTitle = comTitle;
	}

	public void setComUrl(String comUrl) {
		this.comUrl = comUrl;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderStatusCode(String orderStatusCode) {
		this.orderStatusCode = orderStatusCode;
	}

	public void setOrderSum(double orderSum) {
		this.orderSum = orderSum;
	}

	public void setQuantity(long quantity) {
		this.quantity = quantity;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
}
