/*
 * Replies with HTTP 200 to every request, even when code is 1. It judges JSON only by the braces
 * around the trimmed body and always returns empty data.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's report server, on this machine, for the report and feedback paths: a JSON
 * object body gets code 0, else 1. Records each request as "path body". Runs alone (port 8787).
 */
public class ReportServer {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public static ReportServer start(int port) throws IOException {
        ReportServer stub = new ReportServer();
        stub.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        stub.server.createContext("/report", stub::answer);
        stub.server.createContext("/feedback", stub::answer);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String request = exchange.getRequestURI().getPath() + " " + body;
        received.add(request);
        System.out.println("report server got " + request);
        boolean json = body.startsWith("{") && body.endsWith("}");
        byte[] reply = ("{\"code\":" + (json ? 0 : 1) + ",\"msg\":\"" + (json ? "ok" : "not JSON") + "\",\"data\":{}}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
    }
}
