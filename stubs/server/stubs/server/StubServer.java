package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the app's servers (ApiUrls.baseUrl "https://api.example" and the other *.example
 * hosts). One JDK HTTP server for every host: stubs/hosts maps the hosts to 127.0.0.1 through
 * -Djdk.net.hosts.file, and the server listens on port 80 of the address api.example resolves to.
 * Every request is recorded (method, host, path, query and form parameters) so tests can assert
 * what the server saw.
 *
 * Tests and the start call {@link #start()} (idempotent). Each area adds its endpoints in a class
 * of its own (like {@link StartEndpoints}) and one line in {@link #register(Routes)}.
 *
 * The running server, the request log and the settings live in one object under a system
 * property, so every class loader of the JVM (each Robolectric sandbox, plain JUnit) sees the same
 * server and log.
 */
public final class StubServer {

	public static final int PORT = 80;
	private static final String STATE = "stubs.server.state";

	private StubServer() {
	}

	/** Adds every area's endpoints. Later issues add one line each. */
	private static void register(Routes routes) {
		StartEndpoints.register(routes);
		FlashEndpoints.register(routes);
		CleanEndpoints.register(routes);
		RomEndpoints.register(routes);
		ToolsEndpoints.register(routes);
		StoreEndpoints.register(routes);
		CoreEndpoints.register(routes);
		GameCenterEndpoints.register(routes);
		AccountEndpoints.register(routes);
	}

	/** Starts the server once per JVM; later calls do nothing. */
	public static synchronized void start() {
		if (state() != null) {
			return;
		}
		synchronized (System.getProperties()) {
			if (state() != null) {
				return;
			}
			Routes routes = new Routes();
			register(routes);
			HttpServer server = null;
			InetAddress address = bindAddress();
			// another test JVM on this machine may hold the port for a while: wait for it
			long end = System.currentTimeMillis() + Long.getLong("stubs.server.wait", 60000L);
			while (server == null) {
				try {
					server = HttpServer.create(new InetSocketAddress(address, PORT), 50);
				} catch (IOException e) {
					if (System.currentTimeMillis() > end) {
						throw new IllegalStateException("stub server: cannot listen on " + address.getHostAddress() + ":"
								+ PORT + " (another run uses it: give your copy of stubs/hosts another 127.x address)", e);
					}
					try {
						Thread.sleep(250);
					} catch (InterruptedException stop) {
						throw new IllegalStateException(stop);
					}
				}
			}
			List<String[]> log = Collections.synchronizedList(new ArrayList<String[]>());
			Map<String, String> settings = new ConcurrentHashMap<String, String>();
			server.createContext("/", new Dispatcher(routes, log, settings));
			server.setExecutor(Executors.newCachedThreadPool(new DaemonThreads()));
			server.start();
			System.getProperties().put(STATE, new Object[] { server, log, settings });
		}
	}

	/** The address the app's hosts resolve to (127.0.0.1 without a hosts file). */
	private static InetAddress bindAddress() {
		try {
			InetAddress a = InetAddress.getByName("api.example");
			if (a.isLoopbackAddress()) {
				return a;
			}
		} catch (IOException e) {
		}
		try {
			return InetAddress.getByName("127.0.0.1");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object[] state() {
		return (Object[]) System.getProperties().get(STATE);
	}

	private static Object[] running() {
		Object[] s = state();
		if (s == null) {
			throw new IllegalStateException("stub server not started: call StubServer.start()");
		}
		return s;
	}

	@SuppressWarnings("unchecked")
	private static List<String[]> log() {
		return (List<String[]>) running()[1];
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> settings() {
		return (Map<String, String>) running()[2];
	}

	/** Every request seen since the start (or the last {@link #clearRequests()}), in order. */
	public static List<Request> requests() {
		List<String[]> log = log();
		List<Request> result = new ArrayList<Request>();
		synchronized (log) {
			for (String[] r : log) {
				result.add(new Request(r));
			}
		}
		return result;
	}

	/** The requests for one path, e.g. "/data/lvmenu". */
	public static List<Request> requests(String path) {
		List<Request> result = new ArrayList<Request>();
		for (Request r : requests()) {
			if (r.path.equals(path)) {
				result.add(r);
			}
		}
		return result;
	}

	/** The last request for a path, or null. */
	public static Request lastRequest(String path) {
		List<Request> list = requests(path);
		return list.isEmpty() ? null : list.get(list.size() - 1);
	}

	/** Waits up to timeoutMs for a request to a path, for requests sent from background threads. */
	public static Request awaitRequest(String path, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			Request r = lastRequest(path);
			if (r != null || System.currentTimeMillis() >= end) {
				return r;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return null;
			}
		}
	}

	public static void clearRequests() {
		log().clear();
	}

	/**
	 * Changes the data set while running, as its owner would (e.g. publish a new version with
	 * "update.verCode"). The keys are named where the endpoints read them.
	 */
	public static void set(String key, String value) {
		if (value == null) {
			settings().remove(key);
		} else {
			settings().put(key, value);
		}
	}

	/** Forgets every setting, back to the built-in data set. */
	public static void resetSettings() {
		settings().clear();
	}

	/** The endpoints by path. */
	public static final class Routes {
		private final Map<String, Endpoint> exact = new HashMap<String, Endpoint>();
		private final Map<String, Endpoint> prefixes = new LinkedHashMap<String, Endpoint>();

		/** An endpoint for one path on every host, or for "host/path" on one host. */
		public void add(String path, Endpoint endpoint) {
			exact.put(path, endpoint);
		}

		/** An endpoint for every path under a prefix, e.g. "/files/". */
		public void addPrefix(String prefix, Endpoint endpoint) {
			prefixes.put(prefix, endpoint);
		}

		Endpoint find(String host, String path) {
			Endpoint e = exact.get(host + path);
			if (e == null) {
				e = exact.get(path);
			}
			if (e == null) {
				String best = null;
				for (String p : prefixes.keySet()) {
					if (path.startsWith(p) && (best == null || p.length() > best.length())) {
						best = p;
					}
				}
				if (best != null) {
					e = prefixes.get(best);
				}
			}
			return e;
		}
	}

	private static final class Dispatcher implements HttpHandler {
		private final Routes routes;
		private final List<String[]> log;
		private final Map<String, String> settings;

		Dispatcher(Routes routes, List<String[]> log, Map<String, String> settings) {
			this.routes = routes;
			this.log = log;
			this.settings = settings;
		}

		@Override
		public void handle(HttpExchange exchange) throws IOException {
			try {
				String host = exchange.getRequestHeaders().getFirst("Host");
				if (host == null) {
					host = "";
				}
				int colon = host.indexOf(':');
				if (colon >= 0) {
					host = host.substring(0, colon);
				}
				String path = exchange.getRequestURI().getRawPath();
				String query = exchange.getRequestURI().getRawQuery();
				String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
				String[] record = new String[] { exchange.getRequestMethod(), host, path,
						query == null ? "" : query, body };
				log.add(record);
				Request request = new Request(record);
				Endpoint endpoint = routes.find(host, path);
				Reply reply;
				if (endpoint == null) {
					System.err.println("stub server: no endpoint for " + host + path);
					reply = Reply.notFound();
				} else {
					try {
						reply = endpoint.answer(request, new Settings(settings));
					} catch (RuntimeException e) {
						e.printStackTrace();
						reply = new Reply(500, "text/plain", "error".getBytes("UTF-8"));
					}
				}
				send(exchange, reply);
			} finally {
				exchange.close();
			}
		}

		private static void send(HttpExchange exchange, Reply reply) throws IOException {
			byte[] bytes = reply.body;
			String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
			if (accept != null && accept.toLowerCase().contains("gzip")) {
				ByteArrayOutputStream zipped = new ByteArrayOutputStream();
				GZIPOutputStream gz = new GZIPOutputStream(zipped);
				gz.write(bytes);
				gz.close();
				bytes = zipped.toByteArray();
				exchange.getResponseHeaders().set("Content-Encoding", "gzip");
			}
			exchange.getResponseHeaders().set("Content-Type", reply.contentType);
			if ("HEAD".equals(exchange.getRequestMethod())) {
				exchange.sendResponseHeaders(reply.status, -1);
				return;
			}
			exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
			OutputStream os = exchange.getResponseBody();
			os.write(bytes);
			os.close();
		}

		private static byte[] readAll(InputStream in) throws IOException {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
	}

	private static final class DaemonThreads implements ThreadFactory {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}
	}
}
