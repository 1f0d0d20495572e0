/*
 * Event type for EventBus subscribers' onEvent(EventMessage); messageType holds a code like LOGIN.
 */
package com.melneren.cinema.utils;

public class EventMessage {

	public static final int LOGIN = 1;
	public static final int MINE_REFRESH = 2;
	private int messageType;
	
	public EventMessage(int code){
		this.messageType = code;
	}
	
	public int getMessageType(){
		return messageType;
	}
}
