// Stand-in for the app's backend (test/dev only): one request to the stand-in server, with the query
// string, form, JSON or multipart body (and the fields of a "data" JSON string) merged into one map.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final Map<String, Object> params = new LinkedHashMap<>();
    /** URLs of the files this request uploaded, in the order received. */
    public final List<String> fileUrls = new ArrayList<>();
    /** http://host:port of this server as the client reached it. */
    public final String base;
    /** The logged-in account (set by the server after the token check). */
    public JSONObject user;

    public Request(HttpExchange ex, File uploadDir) throws IOException {
        base = "http://" + ex.getRequestHeaders().getFirst("Host");
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String rawType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String type = rawType.toLowerCase();
        if (type.contains("multipart/form-data")) {
            multipart(body, rawType.substring(type.indexOf("boundary=") + 9).replace("\"", ""), uploadDir);
        } else if (type.contains("x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0 && (type.contains("json") || body[0] == '{')) {
            params.putAll(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
        } else if (body.length > 0) {
            // postFile sends the file itself as the body
            saveFile(uploadDir, type.startsWith("image/png") ? "upload.png" : "upload.jpg", body);
        }
        Object data = params.get("data");
        if (data instanceof String && ((String) data).trim().startsWith("{")) {
            params.putAll(JSON.parseObject((String) data));
        } else if (data instanceof JSONObject) {
            params.putAll((JSONObject) data);
        }
    }

    public String str(String name) {
        Object value = params.get(name);
        return value == null ? null : value.toString();
    }

    /** The first of these parameters the request carries. */
    public String first(String... names) {
        for (String name : names) {
            if (params.get(name) != null) {
                return str(name);
            }
        }
        return null;
    }

    private void form(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary, File uploadDir) throws IOException {
        // ISO-8859-1 maps bytes to chars one to one, so file contents survive the split
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || split < 0) {
                continue;
            }
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher fileName = FILE_NAME.matcher(head);
            Matcher name = NAME.matcher(head);
            if (fileName.find()) {
                saveFile(uploadDir, fileName.group(1), bytes);
            } else if (name.find()) {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private void saveFile(File uploadDir, String originalName, byte[] bytes) throws IOException {
        int dot = originalName.lastIndexOf('.');
        String extension = dot < 0 ? "" : originalName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        String name = UUID.randomUUID().toString().replace("-", "") + extension;
        Files.write(new File(uploadDir, name).toPath(), bytes);
        fileUrls.add(base + "/files/" + name);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
