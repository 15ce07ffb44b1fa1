// Stand-in for the commerce host.
package java.commerce.base;

public interface PurchaseProtocol {
  String getName();

  ActionResult actUpon(Instrument inst, ActionParameter param) throws TransactionException;

  boolean canUseInstrument(Instrument inst);
}
