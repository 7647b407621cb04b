/*
 * Stand-in for the MM in-app billing SDK, which is not part of this project: it charges no one.
 * init answers onInitFinish(INIT_OK). order answers unpaid, onBillingFinish(BILL_UNPAID), unless a
 * test's own call to setPaid(true) switches it; then order answers ORDER_OK with the ordered
 * paycode and an OrderId and TradeID of its own.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static final Purchase INSTANCE = new Purchase();
	private static boolean paid = false;
	private int orders = 0;
	private String appId;

	public static Purchase getInstance() {
		return INSTANCE;
	}

	/** For tests only: whether order answers paid. */
	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public static String getReason(int code) {
		switch (code) {
		case PurchaseCode.INIT_OK:
			return "init ok";
		case PurchaseCode.ORDER_OK:
			return "order ok";
		case PurchaseCode.AUTH_OK:
			return "already authorised";
		case PurchaseCode.BILL_UNPAID:
			return "not paid: billing stand-in";
		default:
			return "unknown code " + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(PurchaseCode.INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		if (!paid) {
			listener.onBillingFinish(PurchaseCode.BILL_UNPAID, null);
			return;
		}
		orders++;
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", paycode);
		info.put("OrderId", appId + "-" + orders);
		info.put("TradeID", Long.toHexString(System.nanoTime()) + "-" + orders);
		listener.onBillingFinish(PurchaseCode.ORDER_OK, info);
	}
}
