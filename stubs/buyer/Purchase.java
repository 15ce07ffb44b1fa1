// The host's part: loads the cassette, finds "Post", pays by card.
package buyer;

import java.commerce.base.ActionParameter;
import java.commerce.base.Invoice;
import java.commerce.base.PurchaseProtocol;
import java.commerce.base.Seller;
import java.commerce.cassette.Cassette;
import java.commerce.gencc.GenericCreditCard;
import java.math.BigDecimal;
import java.net.URL;

public class Purchase {
  public static void main(String[] args) throws Exception {
    Cassette.load("java.commerce.example.post.CassetteControl");
    PurchaseProtocol protocol = (PurchaseProtocol) Class.forName(Cassette.getProtocol("Post")).getDeclaredConstructor().newInstance();
    GenericCreditCard card = new GenericCreditCard() {
      public String getType() {
        return args[1];
      }

      public String getPAN() {
        return args[2];
      }
    };
    if (protocol.canUseInstrument(card)) {
      ActionParameter param = new ActionParameter(new Seller(new URL(args[0])), new Invoice(new BigDecimal(args[3])));
      protocol.actUpon(card, param);
      System.out.println(param.isCanceled() ? "canceled" : param.getResult().getMessage());
    }
  }
}
