/*
 * Fetches a URL as JSON on a new thread and delivers the outcome on the main thread. The same
 * object runs twice: on the worker it downloads and stores either a Response or an error message,
 * then, posted to the main looper, the stored field chooses onResponse or onError.
 */
package com.evveza.adsdk.core.net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public final class HttpUtil implements Runnable {
	
	private final String url;
	private final RequestCallback callback;
	private Response response;
	private String errorMessage;
	
	private HttpUtil(String url, RequestCallback callback) {
		this.url = url;
		this.callback = callback;
	}
	
	public static void get(String url, RequestCallback callback) {
		new Thread(new HttpUtil(url, callback)).start();
	}

	@Override
	public final void run() {
		if (response != null) {
			callback.onResponse(response);
		} else if (errorMessage != null) {
			callback.onError(errorMessage);
		} else {
			// The \A delimiter makes the whole body one token; an empty body is parsed as empty
			// text, which JSONObject rejects, so it ends as an error.
			try (Scanner body = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
				response = new Response(new JSONObject(body.hasNext() ? body.next() : ""));
			} catch (IOException | JSONException e) {
				errorMessage = e.toString();
			}
			new Handler(Looper.getMainLooper()).post(this);
		}
	}
	
}
