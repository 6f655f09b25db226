/*
 * Mutable holder for one purchase, which the game fills in and passes to ProxyPay.pay.
 */
package com.dravavik.mixsdk.bean;

public class PayParams {
	/**
	 * The tests show this reaching the 360 pay screen unchanged: 650 becomes the amount string
	 * "650".
	 */
	private int price; // in fen
	private String productName;
	private String extension;

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
