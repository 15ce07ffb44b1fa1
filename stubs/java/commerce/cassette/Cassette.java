// Stand-in for the commerce host.
package java.commerce.cassette;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class Cassette {
  private static final Map<String, String> protocols = new HashMap<>();

  protected abstract CassetteIdentifier getCurrentVersionIdentifier();

  protected abstract CassetteIdentifier[] getDependencyIdentifiers();

  protected abstract void install();

  protected abstract void init();

  protected abstract Date getExpirationDate();

  protected void registerProtocol(String name, String className) {
    protocols.put(name, className);
  }

  public static Cassette load(String controlClassName) throws Exception {
    Cassette cassette = (Cassette) Class.forName(controlClassName).getDeclaredConstructor().newInstance();
    Date expiration = cassette.getExpirationDate();
    if (expiration != null && expiration.before(new Date())) {
      throw new IllegalStateException("expired " + expiration);
    }
    cassette.install();
    cassette.init();
    System.out.println("installed " + cassette.getCurrentVersionIdentifier() + ", needs " + Arrays.asList(cassette.getDependencyIdentifiers()));
    return cassette;
  }

  public static String getProtocol(String name) {
    return protocols.get(name);
  }
}
