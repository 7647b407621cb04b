/*
 * Runs the HeroTower activity through its lifecycle under Robolectric and checks that billing was
 * set up: HeroTower.MMpurchase must be the Purchase singleton, and the IAPListener tag must have
 * logged init finishing with INIT_OK.
 */
package zzy.HeroTower;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startCreatesHeroTowerAndInitialisesBilling() {
		// setup() drives create, start and resume, so onCreate has run before any assertion.
		HeroTower activity = Robolectric.buildActivity(HeroTower.class).setup().get();
		assertSame(Purchase.getInstance(), HeroTower.MMpurchase);
		assertTrue(ShadowLog.getLogsForTag("IAPListener").stream()
				.anyMatch(log -> log.msg.equals("Init finish, status code = " + PurchaseCode.INIT_OK)));
		System.out.println("HeroTower created: " + activity);
	}
}
