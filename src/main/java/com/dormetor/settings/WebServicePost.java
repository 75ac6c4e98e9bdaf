/*
 * Sends content and appName as a UTF-8 form POST to BASE_URL plus page and returns the whole
 * response body as trimmed text. Any exception on the way gives null. This covers a refused
 * connection, a timeout, and an error status, which makes getInputStream throw.
 */
package com.dormetor.settings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts to the app's site; blocks, so it runs on a worker thread.
 */
public class WebServicePost {
    static final String BASE_URL = "http://www.app-site.example/";

    /**
     * Returns the response body, or null when the connection fails.
     */
    public static String executeFeedbackHttpPost(String content, String appName, String page) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + page).openConnection();
            // Connecting and reading each give up after 5 seconds, so the slowest call blocks for
            // about 10 seconds before returning null.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Both values are URL-encoded, so a '&' or '=' in the text cannot split or add form
            // fields. A null content or appName throws here and also ends in null.
            String body = "content=" + URLEncoder.encode(content, "UTF-8")
                    + "&appName=" + URLEncoder.encode(appName, "UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int read;
            // Reads in 1 KB chunks until read returns -1 at the end of the stream, so a body of
            // any length is kept whole.
            while ((read = in.read(b)) != -1) {
                bytes.write(b, 0, read);
            }
            in.close();
            connection.disconnect();
            // trim drops leading and trailing whitespace, such as a closing newline, before the
            // caller compares the reply.
            return bytes.toString("UTF-8").trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
