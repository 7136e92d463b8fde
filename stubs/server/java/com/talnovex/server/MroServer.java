/*
 * Stand-in for the app's real back end (the MRO server, which cannot be had): a small HTTP server
 * on 127.0.0.1 that answers every endpoint of CommonKtApi and WorkServiceApi from the in-memory
 * state kept by MroStore, seeded from mro-server-seed.json on the class path.
 * Used by the tests (start/getBaseUrl/reset/stop) and started by hand through main().
 */
package com.talnovex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class MroServer {
    private final HttpServer http;
    private final MroStore store = new MroStore();

    private MroServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed data loaded. */
    public static MroServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            MroServer server = new MroServer(http);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. "http://127.0.0.1:PORT" */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Puts all data back to the seed; tokens already issued stay valid. */
    public void reset() {
        store.reset();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        MroServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String out;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!"POST".equals(ex.getRequestMethod())) {
                throw new MroStore.Fail("405", "只支持POST请求");
            }
            JSONObject body;
            try {
                body = text.isBlank() ? new JSONObject() : JSON.parseObject(text, Feature.OrderedField);
            } catch (RuntimeException e) {
                throw new MroStore.Fail("500", "请求数据格式错误");
            }
            Object data = store.call(ex.getRequestURI().getPath(), ex.getRequestHeaders().getFirst("appToken"),
                    body == null ? new JSONObject() : body);
            out = envelope("200", true, "", data);
        } catch (MroStore.Fail e) {
            if ("404".equals(e.status) || "405".equals(e.status)) code = Integer.parseInt(e.status);
            out = envelope(e.status, false, e.getMessage(), null);
        } catch (RuntimeException e) {
            out = envelope("500", false, "服务器错误：" + e, null);
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // {"status":"200","success":true,"message":"","data":…}, data written as null when absent
    private static String envelope(String status, boolean success, String message, Object data) {
        return "{\"status\":" + JSON.toJSONString(status) + ",\"success\":" + success + ",\"message\":"
                + JSON.toJSONString(message) + ",\"data\":" + (data == null ? "null" : JSON.toJSONString(data)) + "}";
    }
}
