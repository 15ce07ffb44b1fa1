/*
 * Runs the Post payment protocol end to end against an HTTP acquirer started in the same process
 * on loopback. The test class is itself the credit card instrument. Each test builds a 12.50
 * payment aimed at the acquirer's URL. The protocol comes from loading the cassette and
 * instantiating the class it registered under "Post". Request bodies collect in posted, which the
 * assertions read back.
 */
package post;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.commerce.base.*;
import java.commerce.cassette.Cassette;
import java.commerce.example.post.PostProtocol;
import java.commerce.gencc.GenericCreditCard;
import java.math.BigDecimal;
import java.net.*;
import java.util.*;
import org.junit.*;

public class PostCassetteTest implements GenericCreditCard {
  /**
   * JUnit 4 creates a fresh instance per test, so this list starts empty in every test.
   */
  final List<String> posted = new ArrayList<>();
  HttpServer acquirer;
  URL url;
  /**
   * When set, replies are sent with no declared length.
   */
  boolean chunked;

  @Before
  public void startAcquirer() throws Exception {
    // Port 0 lets the system choose a free port, and the URL below reads the real one back.
    acquirer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    acquirer.createContext("/", exchange -> {
      String body = new String(exchange.getRequestBody().readAllBytes());
      posted.add(body);
      // A length of 0 makes the server send the reply chunked. Otherwise the length is the body
      // plus 3 for "OK ", so "AMOUNT=1" gives 11.
      exchange.sendResponseHeaders(200, chunked ? 0 : body.length() + 3);
      exchange.getResponseBody().write(("OK " + body).getBytes());
      exchange.close();
    });
    acquirer.start();
    url = new URL("http://127.0.0.1:" + acquirer.getAddress().getPort() + "/");
  }

  @After
  public void stopAcquirer() {
    acquirer.stop(0);
  }

  public String getType() {
    return "VISA";
  }

  public String getPAN() {
    return "4111111111111111";
  }

  ActionParameter payment() {
    return new ActionParameter(new Seller(url), new Invoice(new BigDecimal("12.50")));
  }

  static PostProtocol registeredProtocol() throws Exception {
    Cassette.load("java.commerce.example.post.CassetteControl");
    return (PostProtocol) Class.forName(Cassette.getProtocol("Post")).getDeclaredConstructor().newInstance();
  }

  @Test
  public void installRegistersPost() throws Exception {
    assertEquals("Post", registeredProtocol().getName());
  }

  @Test
  public void paysWithACreditCard() throws Exception {
    ActionParameter param = payment();
    registeredProtocol().actUpon(this, param);
    assertEquals(List.of("CARD_TYPE=VISA&NUMBER=4111111111111111&AMOUNT=12.50"), posted);
    assertEquals("Transaction Complete", param.getResult().getMessage());
  }

  @Test
  public void httpPostReturnsTheReply() throws Exception {
    assertEquals("OK AMOUNT=1", registeredProtocol().HTTPPost(url, "AMOUNT=1"));
  }

  @Test
  public void readsAReplyWithNoLength() throws Exception {
    chunked = true;
    // Order matters here. The payment test expects posted to hold only its own body, so it must
    // run before the bare post adds "AMOUNT=1".
    paysWithACreditCard();
    httpPostReturnsTheReply();
  }

  @Test
  public void cancelBeforeThePostSendsNothing() throws Exception {
    ActionParameter param = payment();
    new PostProtocol() {
      {
        // The initializer runs after the superclass constructors, so pbar already exists and is
        // canceled before actUpon starts.
        pbar.cancel();
      }
    }.actUpon(this, param);
    assertTrue(param.isCanceled() && posted.isEmpty());
  }

  @Test
  public void refusesOtherInstrumentsAndUnreachableAcquirers() throws Exception {
    PostProtocol protocol = registeredProtocol();
    Instrument cash = new Instrument() {};
    assertFalse(protocol.canUseInstrument(cash));
    assertThrows(TransactionException.class, () -> protocol.actUpon(cash, payment()));
    // With the acquirer down the post fails. actUpon is expected to cancel rather than throw,
    // while HTTPPost itself throws.
    acquirer.stop(0);
    ActionParameter param = payment();
    protocol.actUpon(this, param);
    assertTrue(param.isCanceled() && param.getResult() == null);
    Exception e = assertThrows(Exception.class, () -> protocol.HTTPPost(url, ""));
    assertTrue(e.getMessage().startsWith("ERROR: Could not post to url"));
  }
}
