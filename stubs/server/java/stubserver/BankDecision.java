/*
 * Stand-in for the bank behind the app's payment page (tours/booking/ActBank2.kt,
 * https://travel-agency.example/payment/tour-payment-zar.php): decides whether a payment sent to the
 * stand-in bank page is paid. The stand-in server's default answers unpaid; only code among the tests
 * may supply another decision through StubServer.setBankDecision. No HTTP request can change it.
 */
package stubserver;

public interface BankDecision {
    /** Answers whether the payment payId of the given amount is paid. */
    boolean pay(int payId, double amount);

    /** The default: every payment stays unpaid. */
    BankDecision UNPAID = (payId, amount) -> false;
}
