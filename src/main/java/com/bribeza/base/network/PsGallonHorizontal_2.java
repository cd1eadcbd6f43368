/*
 * Runs each request on one background thread, in call order. It posts the body as JSON to SERVER
 * plus the path and reads the reply into ListsBiggerIntersects_2, with data converted to the
 * caller's class. It then posts the callback through the main-thread Handler. Any failure gives
 * the callback a default reply with code -1, so callers only need to test the check method.
 */
package com.bribeza.base.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.bribeza.base.AtopLegibleTranslates.ListsBiggerIntersects_2;
import com.bribeza.base.network.SeedEquallyReversing.LastPanningGateways_2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/** Posts requests as JSON off the main thread; calls back on the main thread. */
public class PsGallonHorizontal_2 {
    private static final PsGallonHorizontal_2 INSTANCE = new PsGallonHorizontal_2();
    private final Gson gson = new Gson();
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static PsGallonHorizontal_2 AloneWeightDictionaries() {
        return INSTANCE;
    }

    /** Reads the reply's data as dataClass; an I/O error or a bad reply gives a reply whose check fails. */
    public <T> void LoseWriterSmallest(String path, BaseRequest body, Class<T> dataClass,
                                       Consumer<ListsBiggerIntersects_2> callback) {
        executor.execute(() -> {
            ListsBiggerIntersects_2 response;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(LastPanningGateways_2.SERVER + path).openConnection();
                // Enabling output makes HttpURLConnection send a POST.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(gson.toJson(body).getBytes(UTF_8));
                }
                // Reading the input performs the exchange; a status of 400 or more throws
                // IOException, which is handled below.
                try (Reader in = new InputStreamReader(connection.getInputStream(), UTF_8)) {
                    JsonObject reply = gson.fromJson(in, JsonObject.class);
                    // The reply is parsed to a tree first, so that data can then be read again as
                    // dataClass, for example Object.class for feedback.
                    response = gson.fromJson(reply, ListsBiggerIntersects_2.class);
                    response.data = gson.fromJson(reply.get("data"), dataClass);
                }
            } catch (Exception e) {
                // A refused connection when no server listens, as in the failed-feedback test,
                // ends up here.
                response = new ListsBiggerIntersects_2();
            }
            // Copied into a final local because the lambda can't capture the reassigned response.
            ListsBiggerIntersects_2 result = response;
            com.bribeza.base.util.ListsBiggerIntersects_2.SdItalianRemoving().post(() -> callback.accept(result));
        });
    }
}
