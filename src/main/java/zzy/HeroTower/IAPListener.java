/*
 * Receives the purchase SDK's callbacks for HeroTower. After a billing attempt it builds a result
 * text from the status code and the returned fields. It maps a successful paycode's last two
 * digits back to the message code that ordered it and passes that code to SMSTest.SetSaveBuy.
 * Query and unsubscribe results are only described. Every result is printed, and the activity's
 * progress dialog is closed.
 */
package zzy.HeroTower;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	private Handler iapHandler;
	private HeroTower context;

	public IAPListener(Context context,Handler iapHandler) {
		// The cast requires the given context to be a HeroTower, because its dismissProgressDialog
		// is called after each result.
		this.context = (HeroTower)context;
		this.iapHandler = iapHandler;
	}

	/**
	 * The download and apply hooks are required by the listener interface and do nothing here.
	 */
	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onAfterDownload() {
		
	}

	@Override
	public void onBeforeApply() {
		
	}

	@Override
	public void onBeforeDownload() {
		
	}

	//订购接口回调，订购之后在onBillingFinish中处理获得的交易信息
	@Override
	public void onBillingFinish(int code, HashMap arg1) { 
        Log.d(TAG, "billing finish, status code = " + code);
		
		String result = "订购结果：订购成功";
       iapHandler.obtainMessage(HeroTower.BILL_FINISH);
		
		// Any code other than ORDER_OK or AUTH_OK replaces the success text with the SDK's reason,
		// and no fields are read.
		if (code != PurchaseCode.ORDER_OK && code != PurchaseCode.AUTH_OK) {
			result = "订购结果：" + Purchase.getReason(code);
		} else if (arg1 != null) {

			String tradeID = (String) arg1.get("TradeID");
			String orderID = (String) arg1.get("OrderId");
			String paycode = (String) arg1.get("Paycode");
			String leftday = (String) arg1.get("LeftDay");
			String ordertype = (String) arg1.get("OrderType");

			if (leftday != null && leftday.trim().length() != 0) {
				result += ",剩余时间 ： " + leftday;
			}

			if (orderID != null && orderID.trim().length() != 0) {
				result += ",OrderID ： " + orderID;
			}
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
				// 计费码最后两位为商品序号
				int i=Integer.parseInt(paycode.substring(12));
				switch (i) {
				case 1:
					SMSTest.SetSaveBuy(9);
					break;
				case 2:
					SMSTest.SetSaveBuy(7);
					break;
				case 3:
					SMSTest.SetSaveBuy(5);
					break;
				case 4:
					SMSTest.SetSaveBuy(3);
					break;
				}
			}
			
			if (tradeID != null && tradeID.trim().length() != 0) {
				result += ",tradeID:" + tradeID;
			}
			if (ordertype != null && ordertype.trim().length() != 0) {
				result += ",ORDERTYPE:" + ordertype;
			}					
		}
		context.dismissProgressDialog();
		System.out.println(result);
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
	}

	//查询接口回调，在onQueryFinish中处理查询到的订购交易数据
	@Override
	public void onQueryFinish(int code, HashMap arg1) {
			Log.d(TAG,"license finish, status code = " + code);
		    iapHandler.obtainMessage(HeroTower.QUERY_FINISH);
			String result = "查询成功,该商品已购买";
	        //状态码为101时，表明商品已经购买 
			if (code != 101) {
				result = "查询结果：" + Purchase.getReason(code);
			} else {
				String orderID = (String) arg1.get("OrderId");
				String paycode = (String) arg1.get("Paycode");
				String leftDay = (String) arg1.get("LeftDay");
				if (leftDay != null && leftDay.trim().length() != 0) {
					result += ",剩余时间 ： " + leftDay;
				}

				if (orderID != null && orderID.trim().length() != 0) {
					result += ",OrderID ： " + orderID;
				}
				if (paycode != null && paycode.trim().length() != 0) {
					result += ",Paycode:" + paycode;
				}
			}
			System.out.println(result);
			context.dismissProgressDialog();
	}

	//退订回调   在onUnsubscribeFinish中处理退订结果
	@Override
	public void onUnsubscribeFinish(int code) {
	     String result="退订结果："+ Purchase.getReason(code);
	     System.out.println(result);
	     context.dismissProgressDialog();
	}
}
