/*
 * Contract for an HTTP client whose calls suspend and resume with an HttpResponse. GET takes a
 * cache key as well as the URL, POST, PUT and PATCH send a JSON object body, and DELETE takes only
 * a URL.
 */
package net.jalvovia;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;

public interface HttpClient {
    Object delete(String url, Continuation<? super HttpResponse> continuation);

    Object get(String url, String cacheKey, Continuation<? super HttpResponse> continuation);

    Object patch(String url, JSONObject body, Continuation<? super HttpResponse> continuation);

    Object post(String url, JSONObject body, Continuation<? super HttpResponse> continuation);

    Object put(String url, JSONObject body, Continuation<? super HttpResponse> continuation);
}
