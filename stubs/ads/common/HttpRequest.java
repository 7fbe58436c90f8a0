// Stand-in for Geniee SDK's internals (not served by Maven): its GET request
package ads.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    public int statusCode;
    public int responseCode = 200;
    public String responseBody = "";
    private String url;
    private String tag;
    private String cookie;

    public void setUrl(String url) { this.url = url; }

    public void setTag(String tag) { this.tag = tag; }

    public void setCookie(String cookie) { this.cookie = cookie; }

    /** Sends the request; any I/O failure becomes AdException 1001. */
    public void execute() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            if (cookie != null) connection.setRequestProperty("Cookie", cookie);
            if (tag != null) connection.setRequestProperty("User-Agent", tag);
            statusCode = connection.getResponseCode();
            responseCode = statusCode;
            if (statusCode == 200) {
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    responseBody = out.toString("UTF-8");
                }
            }
            connection.disconnect();
        } catch (IOException e) {
            throw new AdException(1001);
        }
    }
}
