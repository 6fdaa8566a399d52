package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/** For tests: the backend stand-in answering as a broken server or network would, until restore(). */
public class Faults {

	/** Each request gets `body` with status 200 (an error page, say), or, with null, a connection closed unanswered. */
	public static void answerEvery(final String body) {
		serve(ex -> {
			if (body != null) {
				byte[] b = body.getBytes(StandardCharsets.UTF_8);
				ex.sendResponseHeaders(200, b.length);
				ex.getResponseBody().write(b);
			}
			ex.close();
		});
	}

	public static void restore() {
		try {
			final Method handle = BackendServer.class.getDeclaredMethod("handle", HttpExchange.class);
			handle.setAccessible(true);
			serve(ex -> {
				try { handle.invoke(null, ex); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
			});
		} catch (NoSuchMethodException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void serve(HttpHandler handler) {
		try {
			Field f = BackendServer.class.getDeclaredField("server");
			f.setAccessible(true);
			HttpServer s = (HttpServer) f.get(null);
			s.removeContext("/");
			s.createContext("/", handler);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
