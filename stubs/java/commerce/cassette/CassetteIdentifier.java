// Stand-in for the commerce host.
package java.commerce.cassette;

public class CassetteIdentifier {
  private final String identifier;

  public CassetteIdentifier(String name, int major, int minor) {
    identifier = name + " " + major + "." + minor;
  }

  public String toString() {
    return identifier;
  }
}
