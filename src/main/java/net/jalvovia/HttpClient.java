package net.jalvovia;

import org.json.JSONObject;

import yc.e_2;

/**
 * Every method returns Object and takes a continuation typed over HttpResponse.
 */
public interface HttpClient {
    Object delete(String url, e_2<? super HttpResponse> continuation);

    Object get(String url, String cacheKey, e_2<? super HttpResponse> continuation);

    Object patch(String url, JSONObject body, e_2<? super HttpResponse> continuation);

    Object post(String url, JSONObject body, e_2<? super HttpResponse> continuation);

    Object put(String url, JSONObject body, e_2<? super HttpResponse> continuation);
}
