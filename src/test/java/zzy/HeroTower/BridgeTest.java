/*
 * Drives the static SMSTest bridge the way the game calls it and checks what each call produces.
 * Alerts appear as dialogs whose button clicks reach native code as AndroidAlert(id, index). The
 * portal link opens as a VIEW intent. Ad, banner, wall, score and analytics calls arrive as
 * message codes on a handler. Each test starts a fresh HeroTower and drains NativeCalls first, and
 * must idle the main looper after a bridge call, because the queued work is not handled inside the
 * call.
 */
package zzy.HeroTower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
	private HeroTower activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(HeroTower.class).setup().get();
		// Discards whatever native calls the activity's startup made, so that later takes hold
		// only what the test caused.
		NativeCalls.take();
	}

	/**
	 * Runs every message queued on the main looper; dialogs, clicks and handler messages only take
	 * effect once this runs.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Presses one button of the newest alert, idles so that the click's work reaches native code,
	 * and returns exactly those native calls.
	 */
	private static String click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
		return NativeCalls.take();
	}

	@Test
	public void oneButtonAlertAnswersTheGame() {
		SMSTest.SetAndroidAlert("提示", "金币不足", 7);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("金币不足", shadowOf(dialog).getMessage().toString());
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// The only button of a one-button alert answers index 1, with the id 7 passed in.
		assertEquals("AndroidAlert(7, 1)\n", click(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void twoButtonAlertAnswersWithTheButtonIndex() {
		SMSTest.SetAndroidAlertEx("退出", "是否退出游戏", "是", "否", 8);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏", shadowOf(dialog).getMessage().toString());
		assertEquals("否", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// With two buttons the positive one answers 0 and the negative one 1, unlike the
		// one-button alert, whose positive button answers 1.
		assertEquals("AndroidAlert(8, 0)\n", click(DialogInterface.BUTTON_POSITIVE));

		// A second alert with the same id is opened to check the negative button.
		SMSTest.SetAndroidAlertEx("退出", "是否退出游戏", "是", "否", 8);
		idle();
		assertEquals("AndroidAlert(8, 1)\n", click(DialogInterface.BUTTON_NEGATIVE));
	}

	@Test
	public void openUrlViewsThePortalAndDoesNothingBeforeInit() {
		SMSTest.openUrl();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://wapgame.189.cn/c/index.html", intent.getDataString());

		// After init with a null handler and context, openUrl starts nothing, whereas the setup
		// left by the activity's start was enough for the first call.
		SMSTest.init(null, null);
		SMSTest.openUrl();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void bridgeCallsQueueTheirCodes() {
		final List<String> handled = new ArrayList<String>();
		// Records each message as its what code, then ":arg1:arg2" when arg1 is nonzero, then
		// ":Event" when the bundle carries one; SubmitScore(3, 1500) thus becomes "104:3:1500".
		SMSTest.init(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				String event = msg.getData().getString("Event");
				handled.add(msg.what + (msg.arg1 != 0 ? ":" + msg.arg1 + ":" + msg.arg2 : "")
						+ (event != null ? ":" + event : ""));
			}
		}, RuntimeEnvironment.getApplication());
		List<String> expected = new ArrayList<String>();
		// Codes are 200+id for ShowAd, 210+id for ShowBanner, 220+id for HideBanner and 300+id for
		// ShowWall; id 4 gives 204, 214, 224 and 304, and for ids 0 to 9 the ranges never overlap.
		for (int id = 0; id <= 9; id++) {
			SMSTest.ShowAd(id);
			SMSTest.ShowBanner(id);
			SMSTest.HideBanner(id);
			SMSTest.ShowWall(id);
			expected.add(String.valueOf(200 + id));
			expected.add(String.valueOf(210 + id));
			expected.add(String.valueOf(220 + id));
			expected.add(String.valueOf(300 + id));
		}
		SMSTest.SubmitScore(3, 1500);
		SMSTest.OpenLeaderboard();
		SMSTest.OpenAchievement();
		SMSTest.UmengClick("buy_coins");
		SMSTest.buyguan();
		expected.add("104:3:1500");
		expected.add("102");
		expected.add("101");
		expected.add("400:buy_coins");
		expected.add("20");
		// An empty list before idling shows the calls only send messages, and the later comparison
		// shows they are handled in call order.
		assertEquals("queued, not yet handled", 0, handled.size());
		idle();
		assertEquals(expected, handled);
	}
}
