/*
 * Builds a GET URL by appending URL-encoded key=value pairs taken from "key#value" strings.
 */
package com.solmetia.redquantairctc.utils;

import java.net.URLEncoder;
import java.util.ArrayList;

public class RestUtils {
	public static StringBuilder builder;

	// Each param is "key#value"; builds url?key=value&key=value with both parts URL-encoded
	public static String formGetRequestUrl(String url,
			ArrayList<String> params) {
		StringBuilder url_builder = new StringBuilder(url);
		if (params != null && params.size() > 0) {
			try {
				url_builder.append("?");
				// Stops one short so each pair but the last is followed by "&"; the last is
				// appended after the loop with none.
				for (int i = 0; i < params.size() - 1; i++) {
					url_builder.append(URLEncoder.encode(
							params.get(i).split("#")[0], "utf-8"));
					url_builder.append("=");
					// The key is the text before the first '#' and the value everything after it,
					// so "q#a#b" gives q=a%23b, and an item with no '#' uses the whole text as
					// both: "x" gives x=x.
					url_builder.append(URLEncoder.encode(
							params.get(i).substring(
									params.get(i).indexOf("#") + 1), "utf-8"));
					url_builder.append("&");
				}

				url_builder.append(URLEncoder.encode(params
						.get(params.size() - 1).split("#")[0], "utf-8"));
				url_builder.append("=");
				url_builder.append(URLEncoder.encode(params
						.get(params.size() - 1).substring(
								params.get(params.size() - 1).indexOf("#") + 1),
						"utf-8"));
			} catch (Exception e) {
				// On any exception the URL built up to that point is returned.
				e.printStackTrace();
			}
		}
		return url_builder.toString();
	}
	
	
}
