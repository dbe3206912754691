/*
 * Every Result has success set: true from the no-argument constructor, false with the given
 * message from the other.
 */
package com.cyrinix.g1.channel;

/**
 * The outcome sent back to native code: "success" tells a success from an error, and an error
 * carries its message, which may be empty.
 */
public class Result extends AsObject {
	public Result(){
		put("success", true);
	}

	public Result(String message){
		put("success", false);
		put("message", message);
	}
}
