/*
 * Stand-in for the cocos2d-x engine's base activity, which is not part of this project.
 * A plain Activity, so that HeroTower's onCreate runs; it starts no engine and draws nothing.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
