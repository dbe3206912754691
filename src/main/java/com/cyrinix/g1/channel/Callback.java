/*
 * Receives the AsObject result of a channel call, such as a Result.
 */
package com.cyrinix.g1.channel;

public interface Callback {
	void callback(AsObject result);
}
