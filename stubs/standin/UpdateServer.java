package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the plug-in site's update service, not part of the plug-in: on this machine's loopback
 * address, GET /legacy/update.php?resource=N answers the newest version registered for resource N.
 * Started as: UpdateServer PORT N=VERSION ...
 */
public class UpdateServer {

	public static void main(String[] args) throws IOException {
		Map<String, String> versions = new ConcurrentHashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			versions.put(pair[0], pair[1]);
		}
		HttpServer http = start(Integer.parseInt(args[0]), versions);
		System.out.println("Update stand-in on port " + http.getAddress().getPort() + " serving " + versions);
	}

	/** Port 0 takes a free one; the versions may be changed while it runs. */
	public static HttpServer start(int port, Map<String, String> versions) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/legacy/update.php", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String version = query == null || !query.startsWith("resource=") ? null : versions.get(query.substring(9));
			byte[] body = (version == null ? "unknown resource" : version).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		return http;
	}
}
