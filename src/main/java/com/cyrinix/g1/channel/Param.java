/*
 * Parses the JSON once, in the constructor, and reads typed fields from it.
 */
package com.cyrinix.g1.channel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON that native code passes in; bad JSON or a missing field throws
 * IllegalArgumentException.
 */
public class Param {
	private final JSONObject json;

	public Param(String json){
		try {
			this.json = new JSONObject(json);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public String getString(String key){
		try {
			// A value that is not a string is turned into text, so {"money":6} gives "6".
			return json.getString(key);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public int getInt(String key){
		try {
			// A numeric string is parsed and any fraction is cut off, so "12" gives 12 and 6.9
			// gives 6.
			return json.getInt(key);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
