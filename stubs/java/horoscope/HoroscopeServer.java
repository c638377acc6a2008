/*
 * Stand-in for the horoscope server, which can't be had here. GET <base><period>/<sign> answers
 * {"sunsign": ..., "date": ..., "horoscope": ...} with the text for that sign and period from
 * horoscope/texts.properties and a date text computed from today; an unknown sign or period
 * answers 404. Run on its own: java -cp target/classes horoscope.HoroscopeServer [port]
 */
package horoscope;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class HoroscopeServer {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);

    /** The path of every request received, oldest first. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Properties texts = new Properties();
    private final HttpServer server;

    public static HoroscopeServer start(int port) throws IOException {
        return new HoroscopeServer(port);
    }

    private HoroscopeServer(int port) throws IOException {
        try (InputStream in = HoroscopeServer.class.getResourceAsStream("texts.properties")) {
            texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/horoscope/", this::answer);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        String[] parts = path.substring("/horoscope/".length()).split("/");
        String period = parts[0];
        String sign = parts.length == 2 ? parts[1].toLowerCase(Locale.ENGLISH) : "";
        String text = texts.getProperty(period + "." + sign);
        byte[] body = new byte[0];
        int status = 404;
        if (text != null) {
            body = ("{\"sunsign\": " + quote(parts[1]) + ", \"date\": " + quote(dateText(period, LocalDate.now()))
                    + ", \"horoscope\": " + quote(text) + "}").getBytes(StandardCharsets.UTF_8);
            status = 200;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static String dateText(String period, LocalDate today) {
        switch (period) {
            case "today":
                return DAY.format(today);
            case "week":
                LocalDate monday = today.with(DayOfWeek.MONDAY);
                return DAY.format(monday) + " - " + DAY.format(monday.plusDays(6));
            case "month":
                return MONTH.format(today);
            default:
                return String.valueOf(today.getYear());
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Horoscope server stand-in on http://localhost:" + port + "/horoscope/");
    }
}
