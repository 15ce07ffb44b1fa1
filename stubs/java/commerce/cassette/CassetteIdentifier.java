// Stand-in for the commerce host: a cassette's name and version.
package java.commerce.cassette;

public class CassetteIdentifier {
  private final String name;
  private final int major;
  private final int minor;

  public CassetteIdentifier(String name, int major, int minor) {
    this.name = name;
    this.major = major;
    this.minor = minor;
  }

  public String toString() {
    return name + " " + major + "." + minor;
  }
}
