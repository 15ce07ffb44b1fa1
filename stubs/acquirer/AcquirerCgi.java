// Stand-in for the acquirer's payment CGI: echoes each POST, charges nothing.
package acquirer;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class AcquirerCgi {
  public static void main(String[] args) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
    server.createContext("/", exchange -> {
      byte[] reply = ("RECEIVED " + new String(exchange.getRequestBody().readAllBytes()) + " - nothing charged").getBytes();
      exchange.sendResponseHeaders(200, reply.length);
      exchange.getResponseBody().write(reply);
      exchange.close();
    });
    server.start();
    System.out.println("listening on http://127.0.0.1:" + args[0]);
  }
}
