/*
 * Stand-in for the app's feedback server (http://www.app-site.example/app_feedback.php), which
 * cannot be had here. It takes the form POST that WebServicePost sends, stores each feedback with
 * its app name as one file in the folder it is given, and answers "true" once it is stored.
 * Tests start it and point the app's fixed host at it with http.proxyHost / http.proxyPort.
 */
package com.dormetor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class FeedbackServer {
    /** Starts the server on a free port of 127.0.0.1; feedback files go into dir. */
    public static HttpServer start(File dir) throws IOException {
        dir.mkdirs();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app_feedback.php", exchange -> store(exchange, dir));
        server.start();
        return server;
    }

    static void store(HttpExchange exchange, File dir) throws IOException {
        String answer = "false";
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = new HashMap<>();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String content = form.get("content");
            if (content != null) {
                File file = File.createTempFile("feedback-", ".txt", dir);
                Files.write(file.toPath(), (form.getOrDefault("appName", "") + "\n" + content).getBytes(StandardCharsets.UTF_8));
                answer = "true";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
