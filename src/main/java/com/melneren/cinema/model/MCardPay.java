/*
 * Plain holder for three strings, orderInfo, paySerial and title, that MCardPayParser fills by
 * name with Gson from the top level of a response.
 */
package com.melneren.cinema.model;

public class MCardPay {
	private String orderInfo;
	private String paySerial;
	private String title;

	public String getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getPaySerial() {
		return paySerial;
	}

	public void setPaySerial(String paySerial) {
		this.paySerial = paySerial;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
