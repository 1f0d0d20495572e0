/*
 * Contract for request builders: fill the data with postDate, then read the JSON from getRequest.
 */
package com.melneren.cinema.api;

public interface IBuilder {


	public String getRequest();
	public void postDate(String... params);

	public String getApiName();


}
