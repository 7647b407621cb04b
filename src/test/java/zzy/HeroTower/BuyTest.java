package zzy.HeroTower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {
	/**
	 * Keeps the real stream so that restore can put it back after the test swaps in the buffer.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private HeroTower activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(HeroTower.class).setup().get();
		NativeCalls.take();
		// Autoflush makes each println land in printed before the test reads it.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void restore() {
		System.setOut(console);
		Purchase.setPaid(false);
	}

	/**
	 * Idles after the buy so that posted billing callbacks have printed, then returns all output
	 * since setup.
	 */
	private String buy(int id) {
		SMSTest.buyshop(id);
		shadowOf(Looper.getMainLooper()).idle();
		return printed.toString();
	}

	/**
	 * A buy shows a ProgressDialog that the billing callback dismisses; this asserts that the
	 * latest dialog is one and is no longer showing.
	 */
	private ProgressDialog dismissedProgressDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog);
		assertFalse(dialog.isShowing());
		return (ProgressDialog) dialog;
	}

	@Test
	public void paidBuyReachesTheGame() {
		Purchase.setPaid(true);
		String result = buy(7);
		assertEquals("SetSaveBuy(7)\n", NativeCalls.take());
		assertTrue(result, result.startsWith("订购结果：订购成功,OrderID ： "));
		assertTrue(result, result.contains(",Paycode:30000833664102,tradeID:"));
		dismissedProgressDialog();
	}

	@Test
	public void unpaidBuyNamesTheReason() {
		String result = buy(5);
		assertEquals("订购结果：" + Purchase.getReason(PurchaseCode.BILL_UNPAID) + "\n", result);
		assertEquals("", NativeCalls.take());
		dismissedProgressDialog();
	}

	@Test
	public void idWithoutPaycodePlacesNoOrder() {
		Purchase.setPaid(true);
		// Id 4 has no paycode: nothing is printed, no dialog is shown and no native call is made.
		assertEquals("", buy(4));
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("", NativeCalls.take());
	}

	@Test
	public void queryAndUnsubscribeCallbacksPrintAndDismiss() {
		// This buy only serves to obtain the progress dialog, which each case below re-shows to
		// prove that the callback dismisses it.
		buy(3);
		ProgressDialog dialog = dismissedProgressDialog();
		IAPListener listener = new IAPListener(activity, new Handler(Looper.getMainLooper()));
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("OrderId", "42");
		info.put("Paycode", "30000833664101");
		info.put("LeftDay", "3");

		printed.reset();
		dialog.show();
		// With code 101 the listener prints the remaining time, OrderID and Paycode from info; the
		// next case shows that other codes print only the reason and accept a null info.
		listener.onQueryFinish(101, info);
		assertEquals("查询成功,该商品已购买,剩余时间 ： 3,OrderID ： 42,Paycode:30000833664101\n", printed.toString());
		assertFalse(dialog.isShowing());

		printed.reset();
		dialog.show();
		listener.onQueryFinish(PurchaseCode.BILL_UNPAID, null);
		assertEquals("查询结果：" + Purchase.getReason(PurchaseCode.BILL_UNPAID) + "\n", printed.toString());
		assertFalse(dialog.isShowing());

		printed.reset();
		dialog.show();
		listener.onUnsubscribeFinish(PurchaseCode.ORDER_OK);
		assertEquals("退订结果：" + Purchase.getReason(PurchaseCode.ORDER_OK) + "\n", printed.toString());
		assertFalse(dialog.isShowing());
	}
}
