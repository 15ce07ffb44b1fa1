// Stand-in for the commerce host.
package java.commerce.base;

public class ActionResult {
  private final String message;

  public ActionResult(int status, String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
