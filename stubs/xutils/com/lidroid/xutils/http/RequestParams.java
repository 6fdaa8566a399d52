// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project from its callers.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final List<String[]> query = new ArrayList<String[]>();
    /** name and value (String or File), in the order added. */
    private final List<Object[]> body = new ArrayList<Object[]>();
    private MultipartEntity entity;

    public void addQueryStringParameter(String name, String value) {
        query.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        body.add(new Object[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        body.add(new Object[]{name, file});
    }

    /** The entity replaces the body parameters given so far. */
    public void setBodyEntity(MultipartEntity entity) {
        this.entity = entity;
        body.clear();
    }

    /** The query parameters, url-encoded as UTF-8, or "" when there are none. */
    public String getQueryString() {
        return encode(query);
    }

    /** Writes the body (url-encoded, or multipart once a file or an entity is given); returns its Content-Type. */
    public String writeBody(OutputStream out) throws IOException {
        MultipartEntity m = entity;
        for (Object[] p : body) {
            if (m == null && p[1] instanceof File) m = new MultipartEntity();
        }
        if (m == null) {
            out.write(encode(body).getBytes(StandardCharsets.UTF_8));
            return "application/x-www-form-urlencoded; charset=UTF-8";
        }
        if (m != entity) {
            for (Object[] p : body) {
                if (p[1] instanceof File) m.addPart((String) p[0], new FileBody((File) p[1]));
                else m.addText((String) p[0], (String) p[1]);
            }
        }
        return m.writeTo(out);
    }

    private static String encode(List<? extends Object[]> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Object[] p : params) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode((String) p[0], "UTF-8")).append('=')
                        .append(p[1] == null ? "" : URLEncoder.encode((String) p[1], "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
