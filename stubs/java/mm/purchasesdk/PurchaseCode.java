/*
 * Stand-in for the MM in-app billing SDK's result codes, which are not part of this project.
 * The values are this stand-in's own.
 */
package mm.purchasesdk;

public final class PurchaseCode {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int AUTH_OK = 104;
	public static final int BILL_UNPAID = 401;

	private PurchaseCode() {
	}
}
