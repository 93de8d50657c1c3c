/*
 * Sends HTTP requests through HttpURLConnection and returns the response body as a UTF-8 string.
 * getJsonData POSTs a JSON body with optional extra headers, and sendGet appends URL-encoded
 * parameters as a query string. Both build their connection with open, which adds the cookie held
 * by CacheManager when it is not blank. Both finish with read, which sends the request and drains
 * the body. Any IOException is printed and becomes an empty string; with HttpURLConnection that
 * includes a malformed URL or an HTTP status of 400 or more, so an empty result can mean failure
 * or an empty body.
 */
package com.torritix.httpUtils;

import com.torritix.cache.CacheManager;
import com.torritix.utils.Dict;
import com.torritix.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * http请求工具类，请求都带上缓存中的cookie，失败时返回空串
 */
public class HttpUtils {

    /**
     * Encodes the JSON body and the query pairs, and decodes the response; the Content-Type header
     * announces the same charset.
     */
    private static final String CHARSET = "UTF-8";

    /**
     * 以json为请求体发送POST请求
     * @param json 请求体
     * @param url 请求地址
     * @param headers 额外的请求头，可为null
     * @return 响应体
     */
    public static String getJsonData(String json, String url, Map<String, String> headers) {
        try {
            HttpURLConnection connection = open(url);
            connection.setRequestMethod(Dict.POST);
            connection.setRequestProperty("Content-Type", "application/json;charset=" + CHARSET);
            // These are applied after the default Content-Type, and setRequestProperty overwrites
            // a key, so a Content-Type entry in headers replaces the default.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Must be set before getOutputStream, which otherwise throws a ProtocolException, and
            // the method then returns an empty string.
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(json.getBytes(CHARSET));
            out.close();
            return read(connection);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 发送GET请求，参数拼接在url后
     * @param url 请求地址
     * @param params 请求参数
     * @return 响应体
     */
    public static String sendGet(String url, Map<String, String> params) {
        // params must not be null, and an empty map adds no query. For {id=26123} the URL gets
        // ?id=26123, later pairs join with &, and a space in a key or value is encoded as +.
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(param.getKey(), CHARSET))
                        .append("=").append(URLEncoder.encode(param.getValue(), CHARSET));
            }
            return read(open(url + query));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * openConnection does not connect yet, so the Cookie set here and the headers callers set
     * afterwards are still sent.
     */
    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (StringUtils.isNotBlank(CacheManager.getCookie())) {
            connection.setRequestProperty("Cookie", CacheManager.getCookie());
        }
        return connection;
    }

    /**
     * Collects the whole body before decoding, so a multi-byte character split between two
     * 4096-byte reads still decodes correctly; the loop ends when read returns -1 at end of
     * stream.
     */
    private static String read(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        return new String(body.toByteArray(), CHARSET);
    }
}
