package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's wallpaper server, which cannot be had here: an HTTP server on the loopback address that
 * answers each GET with the file at that path under its root folder (the config, the categories, the image list of a
 * content key, the image and video files), and 404 when it holds none. stubs/server/data is the root the start
 * command uses; tests give their own.
 */
public final class WallpaperServer implements AutoCloseable {
  private final HttpServer server;

  public WallpaperServer(final File root) throws IOException {
    final File base = root.getCanonicalFile();
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      final File file = new File(base, exchange.getRequestURI().getPath()).getCanonicalFile();
      if ("GET".equals(exchange.getRequestMethod()) && file.isFile() && file.toPath().startsWith(base.toPath())) {
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream body = exchange.getResponseBody()) {
          Files.copy(file.toPath(), body);
        }
      } else {
        exchange.sendResponseHeaders(404, -1);
      }
      exchange.close();
    });
    server.start();
  }

  /** The base URL that NativeObject.baseUrl() is to answer, ending in '/'. */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  @Override
  public void close() {
    server.stop(0);
  }
}
