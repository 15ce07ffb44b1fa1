// Stand-in for the commerce host: a transaction that can't be done.
package java.commerce.base;

public class TransactionException extends Exception {
  public TransactionException(String message) {
    super(message);
  }
}
