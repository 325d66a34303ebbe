// Stand-in for the app's backend (BuildConfig.DOMAIN), which cannot be had here: a small working
// server for the calls of com.lanletia.network.ApiEndpoint, keeping what it receives in memory.
// Start it with: mvn -q compile exec:java -Dexec.mainClass=backend.BackendStub (port 8080, or -Dstub.port=N)
// and point the app at it with the system property backend.url (see README.md).
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Okio;

/**
 * Routes each request by method and path: a form POST to /app/updatemember/{id} stores the member
 * only when first_name, last_name and email are non-empty; form posts to /job/apply and multipart
 * posts to /job/apply/resume both go through apply, which refuses a second application with the
 * same user_id and job_id and otherwise stamps a date; GET
 * /job/applications/client/{page}/{username} lists the applications whose from_email matches,
 * newest first, each with status "Submitted". Every other request gets 404 with no body, and
 * answers go out as Gson JSON. The lang query parameter of each request, routed or not, is kept in
 * lastLanguage.
 */
public class BackendStub {

    /** Applications listed on one page. */
    public static final int PAGE_SIZE = 10;
    public static final String ALREADY_APPLIED = "You have already applied to this job.";

    /** Members by the id in the update path: first_name, last_name, email, phone. */
    public final Map<String, Map<String, String>> members = new ConcurrentHashMap<>();
    /** Applications in the order received: the fields sent, and for the multipart form attachment_name and attachment_size. */
    public final List<Map<String, String>> applications = Collections.synchronizedList(new ArrayList<>());
    /** The lang of the latest request. */
    public volatile String lastLanguage;

    private final HttpServer server;
    private final Gson gson = new Gson();

    public BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(Integer.getInteger("stub.port", 8080));
        stub.start();
        System.out.println("Backend stand-in at " + stub.url() + " (run the app with -Dbackend.url=" + stub.url() + ")");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath();
        String[] path = route.split("/");
        lastLanguage = form(exchange.getRequestURI().getRawQuery()).get("lang");
        boolean post = exchange.getRequestMethod().equals("POST");
        Object answer;
        if (post && path.length == 4 && path[1].equals("app") && path[2].equals("updatemember")) {
            answer = updateMember(path[3], form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else if (post && route.equals("/job/apply")) {
            answer = apply(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else if (post && route.equals("/job/apply/resume")) {
            answer = apply(multipart(exchange));
        } else if (!post && path.length == 6 && route.startsWith("/job/applications/client/")) {
            answer = applications(Integer.parseInt(path[4]), path[5]);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> updateMember(String id, Map<String, String> fields) {
        boolean valid = !fields.getOrDefault("first_name", "").isEmpty() && !fields.getOrDefault("last_name", "").isEmpty()
                && !fields.getOrDefault("email", "").isEmpty();
        if (valid) {
            Map<String, String> member = new HashMap<>();
            for (String key : new String[]{"first_name", "last_name", "email", "phone"}) member.put(key, fields.get(key));
            members.put(id, member);
        }
        return Map.of("success", valid);
    }

    private synchronized Map<String, Object> apply(Map<String, String> fields) {
        for (Map<String, String> application : applications) {
            if (application.get("user_id").equals(fields.get("user_id")) && application.get("job_id").equals(fields.get("job_id"))) {
                return Map.of("success", false, "message", ALREADY_APPLIED, "data", List.of(Map.of("msg", ALREADY_APPLIED)));
            }
        }
        fields.put("date", LocalDateTime.now().withNano(0).toString());
        applications.add(fields);
        return Map.of("success", true, "message", "Application sent", "data", List.of());
    }

    /** The user's applications, newest first, a page of PAGE_SIZE; empty past the last page. */
    private List<Map<String, String>> applications(int page, String username) {
        List<Map<String, String>> mine = new ArrayList<>();
        synchronized (applications) {
            for (Map<String, String> application : applications) {
                if (username.equals(application.get("from_email"))) {
                    mine.add(0, Map.of("job_id", application.get("job_id"), "status", "Submitted", "date", application.get("date")));
                }
            }
        }
        int from = Math.min(page * PAGE_SIZE, mine.size());
        return new ArrayList<>(mine.subList(from, Math.min(from + PAGE_SIZE, mine.size())));
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            String[] keyValue = pair.split("=", 2);
            fields.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static Map<String, String> multipart(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String boundary = MediaType.get(exchange.getRequestHeaders().getFirst("Content-Type")).parameter("boundary");
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(exchange.getRequestBody())), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = parameter(disposition, "name");
                String fileName = parameter(disposition, "filename");
                byte[] content = part.body().readByteArray();
                if (fileName != null) {
                    fields.put(name + "_name", fileName);
                    fields.put(name + "_size", String.valueOf(content.length));
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }

    private static String parameter(String disposition, String name) {
        Matcher matcher = Pattern.compile("(?:^|;)\\s*" + name + "=\"([^\"]*)\"").matcher(disposition);
        return matcher.find() ? matcher.group(1) : null;
    }
}
