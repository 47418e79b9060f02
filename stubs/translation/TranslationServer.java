// Stand-in for the translation web service (no machine here reaches it): a small local HTTP server
// that answers GET /translate_a/single?sl=auto&tl=ru|en&q=text in the service's nested-array JSON,
// [[["translation","text",null,null,1], ...],null,"source language"], one segment for each sentence
// of the text, as the service answers. Each word is looked up in its own small table, English to
// Russian for tl=ru and back for tl=en; unknown words, spaces and punctuation stay.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
      JsonArray segments = new JsonArray();
      Matcher sentence = Pattern.compile("[^.!?]+[.!?]*\\s*").matcher(text);
      while (sentence.find()) {
         Matcher word = Pattern.compile("\\p{L}+").matcher(sentence.group());
         StringBuilder translation = new StringBuilder();
         while (word.find()) {
            word.appendReplacement(translation, Matcher.quoteReplacement(lookUp(word.group(), toRussian)));
         }
         JsonArray segment = new JsonArray();
         segment.add(word.appendTail(translation).toString());
         segment.add(sentence.group());
         segment.add(JsonNull.INSTANCE);
         segment.add(JsonNull.INSTANCE);
         segment.add(1);
         segments.add(segment);
      }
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
