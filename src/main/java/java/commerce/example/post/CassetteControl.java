/*
 * Declares the "post" cassette at version 1, 1, which depends on the "gencc" cassette at version
 * 1, 1, and registers PostProtocol under the name "Post" when installed; the remaining lifecycle
 * hooks do nothing or return false or null.
 */
package java.commerce.example.post;

import java.commerce.cassette.Cassette;
import java.commerce.cassette.CassetteIdentifier;

/**
 * Public control, capability, and status information for a cassette.
 *
 *
 */
public final class CassetteControl extends Cassette {
  private final static CassetteIdentifier myCassetteIdentifier
    = new CassetteIdentifier("post", 1, 1);

  private final static CassetteIdentifier[] dependencyIdentifiers = {
    new CassetteIdentifier("gencc", 1, 1)
  };

  protected CassetteIdentifier getCurrentVersionIdentifier() {
    return myCassetteIdentifier;
  }

  protected CassetteIdentifier[] getDependencyIdentifiers() {
    return dependencyIdentifiers;
  }

  protected void install() {
    registerProtocol("Post", "java.commerce.example.post.PostProtocol");
  }

  protected void uninstall() {

  }

  protected void init() {

  }

  protected void shutdown() {
    return;
  }

  /**
   * Reports that no update happened by returning false for any date.
   */
  protected boolean doUpdate(java.util.Date d) {
    return false;
  }

  protected java.util.Date getExpirationDate() {
    return null;
  }

  protected java.net.URL[] getJCMForLatestVersion() {
    return null;
  }


}
