// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project from its callers.
package com.lidroid.xutils.http.client.multipart;

import com.lidroid.xutils.http.client.multipart.content.FileBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** multipart/form-data body; parts keep the order they were added in, names may repeat. */
public class MultipartEntity {
    private final List<Object[]> parts = new ArrayList<Object[]>();

    public void addPart(String name, FileBody body) {
        // Only the file is kept, so each file part goes out as application/octet-stream under its
        // own name, while an xUtils FileBody can also carry a MIME type.
        parts.add(new Object[]{name, body.getFile()});
    }

    public void addText(String name, String value) {
        parts.add(new Object[]{name, value});
    }

    /** Writes the body and returns its Content-Type. */
    public String writeTo(OutputStream out) throws IOException {
        String boundary = "xUtilsBoundary" + Long.toHexString(System.nanoTime());
        for (Object[] p : parts) {
            boolean isFile = p[1] instanceof File;
            StringBuilder head = new StringBuilder("--").append(boundary)
                    .append("\r\nContent-Disposition: form-data; name=\"").append(p[0]).append('"');
            if (isFile) {
                head.append("; filename=\"").append(((File) p[1]).getName())
                        .append("\"\r\nContent-Type: application/octet-stream\r\nContent-Transfer-Encoding: binary");
            } else {
                head.append("\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Transfer-Encoding: 8bit");
            }
            out.write(head.append("\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
            if (isFile) {
                InputStream in = new FileInputStream((File) p[1]);
                try {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                } finally {
                    in.close();
                }
            } else if (p[1] != null) {
                out.write(((String) p[1]).getBytes(StandardCharsets.UTF_8));
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return "multipart/form-data; boundary=" + boundary;
    }
}
