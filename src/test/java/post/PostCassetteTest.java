package post;

import static org.junit.Assert.*;

import java.commerce.cassette.Cassette;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class PostCassetteTest {
  static String printed(ThrowingRunnable run) throws Throwable {
    PrintStream console = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      run.run();
    } finally {
      System.setOut(console);
    }
    return out.toString();
  }

  @Test
  public void installsThePostProtocol() throws Throwable {
    String out = printed(() -> Cassette.load("java.commerce.example.post.CassetteControl"));
    assertTrue(out, out.contains("installed post 1.1, needs gencc 1.1"));
    assertEquals("java.commerce.example.post.PostProtocol", Cassette.getProtocol("Post"));
  }
}
