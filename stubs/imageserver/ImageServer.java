// Stand-in for the app's image server (images.example, collage-api.example): a static file server
// on the loopback address serving data/<URL path> whatever the host. Run alone with
// `java stubs/imageserver/ImageServer.java [port]` and point http.proxyHost/http.proxyPort at it.
package imageserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ImageServer {
	HttpServer mServer;

	public static ImageServer start(final File dataDir, int port) throws IOException {
		ImageServer mImageServer = new ImageServer();
		mImageServer.mServer = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mImageServer.mServer.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// A proxy request carries an absolute URI: only its path counts.
				File mFile = new File(dataDir, exchange.getRequestURI().getPath());
				if (!mFile.isFile()) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					byte[] body = Files.readAllBytes(mFile.toPath());
					exchange.getResponseHeaders().set("Content-Type",
							mFile.getName().endsWith(".png") ? "image/png" : "application/json");
					exchange.sendResponseHeaders(200, body.length);
					exchange.getResponseBody().write(body);
				}
				exchange.close();
			}
		});
		mImageServer.mServer.start();
		return mImageServer;
	}

	public int getPort() {
		return mServer.getAddress().getPort();
	}

	public void stop() {
		mServer.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		ImageServer mImageServer = start(new File("stubs/imageserver/data"), port);
		System.out.println("Image server on port " + mImageServer.getPort());
	}
}
