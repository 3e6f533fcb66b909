// Stand-in for the app's backend (test/dev only): the records the stand-in server answers from,
// loaded from the seed file (stubs/standin/seed.json) and kept in memory.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Collections of JSON records plus "settings". Conditions in {@link #select} are written
 * "field=value" (equal) or "field~value" (contains); a value "@name" is the logged-in account's field,
 * "?name" the request's parameter (the condition is skipped when the request leaves it empty).
 */
public class Store {

    /** Request fields every caller sends; never stored into records. */
    private static final List<String> COMMON = Arrays.asList("deviceType", "deviceID", "token", "version", "data");

    private final JSONObject seed;

    public Store(Path seedFile) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        // each area of the app keeps its records in a seed-<area>.json beside the main seed file
        try (DirectoryStream<Path> areas = Files.newDirectoryStream(seedFile.toAbsolutePath().getParent(), "seed-*.json")) {
            for (Path area : areas) {
                JSONObject more = JSON.parseObject(new String(Files.readAllBytes(area), StandardCharsets.UTF_8));
                for (String collection : more.keySet()) {
                    if (more.get(collection) instanceof JSONArray) {
                        all(collection);
                        seed.getJSONArray(collection).addAll(more.getJSONArray(collection));
                    }
                }
            }
        }
    }

    public JSONObject settings() {
        return seed.getJSONObject("settings");
    }

    public List<JSONObject> all(String collection) {
        JSONArray array = seed.getJSONArray(collection);
        if (array == null) {
            array = new JSONArray();
            seed.put(collection, array);
        }
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    public JSONObject find(String collection, String field, String value) {
        for (JSONObject record : all(collection)) {
            if (value != null && value.equals(record.getString(field))) {
                return record;
            }
        }
        return null;
    }

    public List<JSONObject> select(String collection, Request q, String... conditions) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : all(collection)) {
            boolean keep = true;
            for (String condition : conditions) {
                keep &= matches(record, condition, q);
            }
            if (keep) {
                result.add(record);
            }
        }
        return result;
    }

    private static boolean matches(JSONObject record, String condition, Request q) {
        int op = condition.indexOf('=') > 0 ? condition.indexOf('=') : condition.indexOf('~');
        String field = condition.substring(0, op);
        String value = condition.substring(op + 1);
        if (value.startsWith("@")) {
            value = q.user == null ? null : q.user.getString(value.substring(1));
        } else if (value.startsWith("?")) {
            value = q.str(value.substring(1));
            if (value == null || value.isEmpty()) {
                return true;
            }
        }
        String actual = String.valueOf(record.get(field));
        return condition.charAt(op) == '=' ? actual.equals(value) : value != null && actual.contains(value);
    }

    /** One page of the list as the callers ask for it (pageNum/page/pageNo, pageSize/rows); all of it when no page is asked. */
    public static List<JSONObject> page(List<JSONObject> list, Request q) {
        String page = q.first("pageNum", "page", "pageNo");
        if (page == null || page.isEmpty()) {
            return list;
        }
        String size = q.first("pageSize", "rows");
        int rows = size == null || size.isEmpty() ? 10 : Integer.parseInt(size);
        int from = Math.max(0, (Integer.parseInt(page) - 1) * rows);
        return from >= list.size() ? new ArrayList<JSONObject>() : list.subList(from, Math.min(list.size(), from + rows));
    }

    /**
     * Checks the required fields, then updates the record whose idField matches the request or adds a
     * new one (with a new id when the request has none). Throws IllegalArgumentException for a missing field.
     */
    public JSONObject save(String collection, String idField, Request q, String... required) {
        for (String name : required) {
            String value = q.str(name);
            if (value == null || value.isEmpty()) {
                throw new IllegalArgumentException("缺少必填项: " + name);
            }
        }
        JSONObject record = find(collection, idField, q.str(idField));
        if (record == null) {
            record = new JSONObject();
            record.put(idField, q.str(idField) == null || q.str(idField).isEmpty()
                    ? String.valueOf(System.currentTimeMillis()) : q.str(idField));
            seed.getJSONArray(collection).add(record);
        }
        for (Map.Entry<String, Object> e : q.params.entrySet()) {
            if (!COMMON.contains(e.getKey()) && !e.getKey().equals(idField)) {
                record.put(e.getKey(), e.getValue());
            }
        }
        return record;
    }

    /** Lower-case hex MD5 of the UTF-8 bytes, as the app computes it. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
