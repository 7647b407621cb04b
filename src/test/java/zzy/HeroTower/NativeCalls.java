/*
 * Tests call take once in setup to drop the calls made during startup.
 */
package zzy.HeroTower;

/** What reached the game's native stand-in (stubs/native/game.c) since the last take. */
final class NativeCalls {
	static native String take();
}
