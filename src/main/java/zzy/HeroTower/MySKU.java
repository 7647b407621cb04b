/*
 * Lists the in-app product SKUs, each with a quantity of 1, and offers a lookup from a SKU string
 * back to its constant.
 */
package zzy.HeroTower;

import java.util.HashSet;
import java.util.Set;

public enum MySKU {
	
	IAP1("com.rhino.trinitywaren.20000coins", 1),
	IAP2("com.rhino.trinitywaren.115000coins", 1),
	IAP3("com.rhino.trinitywaren.260000coins", 1),
	IAP4("com.rhino.trinitywaren.800000coins", 1),
	IAP5("com.rhino.trinitywaren.unlimited", 1),
	IAP6("com.rhino.trinitywaren.300re", 1);

	private static Set<String> SKUS = new HashSet<String>();
	
	static {
		// Enum constants are built before this block runs, so values() already holds all six.
		for (MySKU iap : MySKU.values())
			SKUS.add(iap.getSku());
	}

	public static Set<String> getAll() {
		return SKUS;
	}

	/**
	 * Returns null for an unknown or null SKU, since equals on a null argument is false.
	 */
	public static  MySKU valueForSKU(String sku) {
		if (IAP1.getSku().equals(sku))
			return IAP1;
		if (IAP2.getSku().equals(sku))
			return IAP2;
		if (IAP3.getSku().equals(sku))
			return IAP3;
		if (IAP4.getSku().equals(sku))
			return IAP4;
		if (IAP5.getSku().equals(sku))
			return IAP5;
		if (IAP6.getSku().equals(sku))
			return IAP6;
		return null;
	}

	MySKU(String sku, int quantity) {
		this.sku = sku;
		this.quantity = quantity;
	}

	private int quantity;
	private String sku;

	public int getQuantity() {
		return quantity;
	}

	public String getSku() {
		return sku;
	}
}
