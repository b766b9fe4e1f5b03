/*
 * Two blocking HTTP GET helpers that return the response body as one string, both reading it
 * through readStream. httpGet uses the Apache DefaultHttpClient and fetchUrl uses
 * HttpURLConnection. Neither throws: any exception is logged and turned into an empty string, and
 * httpGet returns "Did not work!" when the entity has no content. On Android these must be called
 * off the main thread, where network access throws.
 */
package com.movie.effect.photo.editor.fx3d.hd.net;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpUtils {

    /**
     * Joins the lines with nothing between them, because readLine strips line endings. For
     * example, "a\nb\n" becomes "ab". Bytes are decoded with the platform default charset, and the
     * stream is closed only when the end is reached.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine != null) {
                stringBuilder.append(readLine);
            } else {
                inputStream.close();
                return stringBuilder.toString();
            }
        }
    }

    public static String httpGet(String url) {
        try {
            // Spaces are turned into %20 for the request and the log.
            URI uri = new URI(url.replace(" ", "%20"));
            Log.e("my webservice", "Login : " + uri);
            // A response with no entity makes getEntity return null. The resulting exception is
            // caught below and the method returns an empty string.
            InputStream content = new DefaultHttpClient().execute(new HttpGet(uri)).getEntity().getContent();
            if (content != null) {
                return readStream(content);
            }
            return "Did not work!";
        } catch (Exception e) {
            Log.d("InputStream", "" + e.getLocalizedMessage());
            return "";
        }
    }

    public static String fetchUrl(URL url) {
        try {
            Log.e("my webservice", "" + url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // No request body is sent.
            httpURLConnection.setDoOutput(false);
            httpURLConnection.setRequestMethod("GET");
            try {
                // getInputStream throws for HTTP error statuses such as 404, so those responses
                // end in the empty-string return.
                InputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                return readStream(bufferedInputStream);
            } finally {
                // Runs in finally so the connection is released even when reading fails. That
                // failure still reaches the outer catch.
                httpURLConnection.disconnect();
                Log.e("disconnect", "disconnect");
            }
        } catch (Exception e) {
            Log.d("InputStream", "" + e.getLocalizedMessage());
            return "";
        }
    }

}
