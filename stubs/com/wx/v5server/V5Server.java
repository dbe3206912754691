// Stand-in for the V5 order/user server: CREATE_USER and CREATE_ORDER over HTTP on 127.0.0.1.
package com.wx.v5server;

import android.text.TextUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class V5Server implements HttpHandler {
	private final HttpServer server;
	private final Map<String, String> userIds = new HashMap<>();
	private int orderCount;

	public V5Server() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/sdk_service/process";
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		JSONObject reply;
		try {
			JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String transType = request.getString("transType");
			if ("CREATE_USER".equals(transType)) {
				reply = createUser(request);
			} else if ("CREATE_ORDER".equals(transType)) {
				reply = createOrder(request);
			} else {
				reply = refuse("9001", "未知的请求类型");
			}
			reply.put("transType", transType);
		} catch (JSONException e) {
			status = 400;
			reply = new JSONObject();
		}
		byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JSONObject createUser(JSONObject request) throws JSONException {
		String token = request.optString("token");
		String channelUserId = request.optString("channelUserId");
		if (TextUtils.isEmpty(request.optString("appId"))) {
			return refuse("1001", "缺少V5应用ID");
		}
		if (TextUtils.isEmpty(token) || TextUtils.isEmpty(channelUserId)) {
			return refuse("1002", "缺少渠道token或用户ID");
		}
		String key = request.optString("channel") + "/" + channelUserId;
		if (!userIds.containsKey(key)) {
			userIds.put(key, "v5u" + (userIds.size() + 1));
		}
		return new JSONObject().put("responseCode", "0000").put("message", "创建用户成功")
				.put("userId", userIds.get(key)).put("channelUserId", channelUserId).put("token", token);
	}

	private JSONObject createOrder(JSONObject request) throws JSONException {
		if (!userIds.containsValue(request.optString("userId"))) {
			return refuse("2001", "用户不存在");
		}
		if (request.optInt("amount") <= 0) {
			return refuse("2002", "金额无效");
		}
		orderCount++;
		return new JSONObject().put("responseCode", "0000").put("message", "创建订单成功")
				.put("v5OrderId", "v5o" + orderCount).put("gameOrderId", request.getString("gameOrderId"));
	}

	private JSONObject refuse(String code, String message) throws JSONException {
		return new JSONObject().put("responseCode", code).put("message", message);
	}
}
