import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the game's highscore CGI, on this machine only:
 * java stubs/HighscoreServer.java PORT TABLEFILE. "?get" answers the ten rows of the table, three
 * lines each (name, score, level); "?set&name&score&level..." stores the ten rows it is given. The
 * table lives in TABLEFILE, so it outlasts a restart; a new table has ten empty rows with score 0.
 */
public class HighscoreServer {

	public static void main(String[] args) throws Exception {
		Path table = Path.of(args[1]);
		if (!Files.exists(table)) Files.writeString(table, "\n0\n0\n".repeat(10));

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> answer(exchange, table));
		server.start();
		System.out.println("highscore stand-in on http://127.0.0.1:" + args[0] + "/");
	}

	static void answer(HttpExchange exchange, Path table) throws java.io.IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String[] parts = query == null ? new String[] { "" } : query.split("&", -1);
		int status = 200;
		if (parts[0].equals("set") && parts.length == 31) {
			StringBuilder rows = new StringBuilder();
			for (int i = 1; i < parts.length; i += 3)
				rows.append(URLDecoder.decode(parts[i], StandardCharsets.UTF_8)).append('\n')
					.append(Integer.parseInt(parts[i + 1])).append('\n')
					.append(Integer.parseInt(parts[i + 2])).append('\n');
			Files.writeString(table, rows);
		} else if (!parts[0].equals("get")) status = 400;

		byte[] reply = status == 200 ? Files.readAllBytes(table) : new byte[0];
		exchange.getResponseHeaders().set("Content-Type", "text/plain");
		exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
		try (OutputStream out = exchange.getResponseBody()) { out.write(reply); }
	}
}
