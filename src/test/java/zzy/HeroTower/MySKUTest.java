/*
 * Checks that MySKU's catalogue lists every constant, that each sku string maps back to its own
 * constant, and that unknown or null skus give null.
 */
package zzy.HeroTower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MySKUTest {

	@Test
	public void catalogueFindsEachSkuAndNoOther() {
		assertEquals(MySKU.values().length, MySKU.getAll().size());
		for (MySKU iap : MySKU.values()) {
			assertSame(iap, MySKU.valueForSKU(iap.getSku()));
		}
		assertEquals(1, MySKU.IAP5.getQuantity());
		assertNull(MySKU.valueForSKU("com.rhino.trinitywaren.unknown"));
		assertNull(MySKU.valueForSKU(null));
	}
}
