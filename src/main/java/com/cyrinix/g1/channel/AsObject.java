/*
 * Collects values in a JSONObject through chained put calls and serializes them with toString. A
 * JSONException from put, such as for a NaN or infinite double, surfaces as an unchecked
 * IllegalArgumentException.
 */
package com.cyrinix.g1.channel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object sent back to native code; put() returns the object so that calls chain.
 */
public class AsObject {
	private final JSONObject json = new JSONObject();

	public AsObject put(String key, Object value){
		try {
			json.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return this;
	}

	@Override
	public String toString(){
		return json.toString();
	}
}
