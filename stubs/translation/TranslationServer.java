// Stand-in for the translation web service (no machine here reaches it): a small local HTTP server
// that answers GET /translate_a/single?sl=auto&tl=ru|en&q=text in the service's nested-array JSON,
// [[["translation","text",null,null,1]],null,"source language"]. Each word of the text is looked up
// in its own small table, English to Russian for tl=ru and back for tl=en; unknown words stay.
// The start and the tests run it in their own process on a free port and point the app at it with
// the system property translate.url.
package translation;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TranslationServer {
   private static final String[][] WORDS = {
      {"hello", "привет"}, {"world", "мир"}, {"book", "книга"}, {"house", "дом"}, {"water", "вода"},
      {"friend", "друг"}, {"love", "любовь"}, {"good", "хороший"}, {"morning", "утро"}, {"cat", "кошка"},
      {"dog", "собака"}, {"thank", "спасибо"}, {"yes", "да"}, {"no", "нет"}, {"i", "я"}, {"you", "ты"},
   };
   private final HttpServer server;

   /** Listens on 127.0.0.1 at the port, or at a free one for port 0. */
   public TranslationServer(int port) throws IOException {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
      server.createContext("/translate_a/single", this::answer);
      server.start();
   }

   public String url() {
      return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
   }

   public void stop() {
      server.stop(0);
   }

   private void answer(HttpExchange exchange) throws IOException {
      Map<String, String> query = new HashMap<>();
      for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
         String[] keyValue = pair.split("=", 2);
         query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
      }
      boolean toRussian = "ru".equals(query.get("tl"));
      String text = query.getOrDefault("q", "");
      StringBuilder translation = new StringBuilder();
      for (String word : text.trim().split("\\s+")) {
         if (translation.length() > 0) {
            translation.append(' ');
         }
         translation.append(lookUp(word, toRussian));
      }
      JsonArray segment = new JsonArray();
      segment.add(translation.toString());
      segment.add(text);
      segment.add(JsonNull.INSTANCE);
      segment.add(JsonNull.INSTANCE);
      segment.add(1);
      JsonArray segments = new JsonArray();
      segments.add(segment);
      JsonArray body = new JsonArray();
      body.add(segments);
      body.add(JsonNull.INSTANCE);
      body.add(toRussian ? "en" : "ru");
      byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(200, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(bytes);
      }
   }

   private static String lookUp(String word, boolean toRussian) {
      for (String[] pair : WORDS) {
         if (pair[toRussian ? 0 : 1].equals(word.toLowerCase(Locale.ROOT))) {
            return pair[toRussian ? 1 : 0];
         }
      }
      return word;
   }
}
