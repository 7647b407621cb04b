/*
 * Game activity that sets up the purchase SDK in onCreate and owns a main-thread handler. The
 * handler starts orders for message codes 3, 5, 7 and 9 and builds alert dialogs from bundle data.
 * The handler and the activity go to SMSTest.init, and the same handler goes to IAPListener. Each
 * order first shows a shared progress dialog, which IAPListener's callbacks close again through
 * dismissProgressDialog.
 */
package zzy.HeroTower;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HeroTower extends Cocos2dxActivity{

	private IAPListener MMListener;
	private static final String MM_ID = "YOUR_MM_APP_ID";
	private static final String MM_KEY = "YOUR_MM_APP_KEY";
	public static Purchase MMpurchase;
	public static final int ALERT_TIP=1001;//提示
	public static final int ALERT_TIPEX=1002;//提示扩展
	public static final int BILL_FINISH=10001;
	public static final int QUERY_FINISH=10002;
	public static final int UNSUB_FINISH=10003;
	/**
	 * Created with the activity on the main thread, so handleMessage runs there, where dialogs may
	 * be built; the order cases need onCreate to have set MMpurchase and MMListener first.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 消息码对应不同的计费码
			case 3:
				showProgressDialog();
				MMpurchase.order(HeroTower.this, "30000833664104", MMListener);
				break;
			case 5:
				showProgressDialog();
				MMpurchase.order(HeroTower.this, "30000833664103", MMListener);
				break;
			case 7:
				showProgressDialog();
				MMpurchase.order(HeroTower.this, "30000833664102", MMListener);
				break;
			case 9:
				showProgressDialog();
				MMpurchase.order(HeroTower.this, "30000833664101", MMListener);
				break;
			case ALERT_TIP:
				Bundle bundle = msg.getData();
				int iAlertTag=bundle.getInt("Tag");
				String title=bundle.getString("Title");
				String content=bundle.getString("Content");
				AlertDialog adDialog = new AlertDialog.Builder(HeroTower.this)
				.setTitle(title)
				.setMessage(content)
				.create(); 
				// The only button reports index 1, the same index the two-button dialog gives its
				// negative button.
				adDialog.setButton(AlertDialog.BUTTON_POSITIVE,"确定", new AlertClickListener(iAlertTag,1));
				adDialog.show();
				adDialog.setCancelable(false); 
				break;
			case ALERT_TIPEX:
				Bundle bundleex = msg.getData();
				int iAlertTagex=bundleex.getInt("Tag");
				String titleex=bundleex.getString("Title");
				String contentex=bundleex.getString("Content");
				String Button1=bundleex.getString("Button1");
				String Button2=bundleex.getString("Button2");
				// The positive button reports index 0 and the negative button index 1, both with
				// the tag read from the bundle.
				AlertDialog adDialogex = new AlertDialog.Builder(HeroTower.this)
				.setTitle(titleex)
				.setMessage(contentex)
				.setPositiveButton(Button1,new AlertClickListener(iAlertTagex,0))
				.setNegativeButton(Button2,new AlertClickListener(iAlertTagex,1))
				.create(); 
				adDialogex.show();
				adDialogex.setCancelable(false); 
				break;
			case BILL_FINISH:
				break;
		   }
		}
		};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SMSTest.init(mHandler,this);
		MMListener = new IAPListener(this, mHandler);
		MMpurchase = Purchase.getInstance();
		// setAppInfo and init each have their own try, so a failure in the first still lets init
		// run; exceptions are only printed.
		try {
			MMpurchase.setAppInfo(MM_ID, MM_KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			MMpurchase.init(this, MMListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public static native void openShareMessage();
	
	static {
        // Loaded when the class loads, so it is in place before any call to the native
        // openShareMessage.
        System.loadLibrary("game");
    }
	

    private ProgressDialog mProgressDialog;
    /** 显示请稍候对话框，阻止用户操作 */
    private void showProgressDialog() {
            // Built once and reused; the isShowing check keeps a second order request from showing
            // it twice.
            if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(this);
                    mProgressDialog.setIndeterminate(true);
                    mProgressDialog.setMessage("请稍候.....");
            }
            if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
            }
    }

    /** 关闭请稍候对话框 */
    public void dismissProgressDialog() {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
            }
    }

}
