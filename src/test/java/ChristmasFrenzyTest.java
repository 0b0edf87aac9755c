/*
 * Plays the game end to end inside MicroEmulator. The MIDlet is started once headless; each test
 * then repositions the hero or edits the tile map through onCanvas, feeds key events straight into
 * the shared MyCanvas, and polls its fields until the expected state shows. All tests share the
 * one running canvas, so play reloads a level and waits for the hero to stand before each
 * scenario. Waits poll for up to 20 seconds rather than counting frames, because frames come from
 * the canvas's own repaint loop.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/*
 * Starts the real MIDlet once in MicroEmulator, headless, and plays it through the canvas's own
 * keys. Methods run in name order: aStart... comes first, zExit... ends the MIDlet last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChristmasFrenzyTest {
    /**
     * The one canvas the MIDlet shows; every test acts on it.
     */
    static MyCanvas canvas;

    interface Check {
        boolean ok();
    }

    @BeforeClass
    public static void startMidlet() throws Exception {
        // "--appclassloader system" loads the MIDlet with the test's classes, so the statics read
        // below are the game's own.
        Headless.main(new String[] {"--appclassloader", "system", "--device", "org/microemu/device/large/device.xml", "ChristmasFrenzy"});
        waitFor(() -> ChristmasFrenzy.canvas != null && ChristmasFrenzy.canvas.isShown());
        canvas = ChristmasFrenzy.canvas;
    }

    static void waitFor(Check check) throws InterruptedException {
        // The deadline is 20 seconds, checked every 5 ms, and it fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!check.ok()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    /* runs r between two frames, on the thread that paints */
    static void onCanvas(Runnable r) throws InterruptedException {
        // The array gives the lambda a flag it can set.
        boolean[] done = {false};
        // callSerially runs r after pending repaints are serviced, so r never runs in the middle
        // of a paint.
        Display.getDisplay(ChristmasFrenzy.instance).callSerially(() -> {
            r.run();
            done[0] = true;
        });
        waitFor(() -> done[0]);
    }

    /* the level from its start, the hero standing at col on the ground whose top is row */
    static void play(int level, int col, int row) throws InterruptedException {
        // All setup happens in one serial call, so no frame sees a half-placed hero.
        onCanvas(() -> {
            MyCanvas.gameLevel = level;
            canvas.loadLevel();
            canvas.hero.xPosition = col * 24;
            canvas.hero.yPosition = row * 24 - 60;
            // Cleared so that the wait below passes only after checkHero has run at the new place.
            MyCanvas.isGroundTouched = false;
        });
        waitFor(() -> canvas.hero.action == Hero.STAND && MyCanvas.isGroundTouched);
    }

    static int key(int gameAction) {
        // Gives the device key code for a game action, which exercises the getGameAction branch of
        // getKeyBit.
        return canvas.getKeyCode(gameAction);
    }

    static void tap(int keyCode) {
        // Both happen before the next frame; the canvas holds the release back one frame, so the
        // press still counts.
        canvas.keyPressed(keyCode);
        canvas.keyReleased(keyCode);
    }

    static Enemy enemyOfType(int type) {
        for (int i = 0; i < canvas.enemyArr.length; i++) {
            if (canvas.enemyArr[i] != null && canvas.enemyArr[i].type == type) {
                return canvas.enemyArr[i];
            }
        }
        return null;
    }

    static boolean hasElement(java.util.Vector list, int type) {
        for (int i = 0; i < list.size(); i++) {
            if (((Elements) list.elementAt(i)).type == type) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aStartOpensLevelOneWithTheHero() throws Exception {
        assertTrue(VservManager.startMainApp);
        assertEquals(1, MyCanvas.gameLevel);
        assertEquals(100, canvas.life);
        // Level 1 starts on row 18: y = 372 and x = 24.
        waitFor(() -> canvas.hero.yPosition == 18 * 24 - 60 && MyCanvas.isGroundTouched);
        assertEquals(24, canvas.hero.xPosition);
    }

    @Test
    public void runStopsOnReleaseAtWallsAndScrollsTheView() throws Exception {
        play(1, 5, 18);
        // This point is off-screen at the start and comes into view once running right scrolls the
        // camera.
        assertFalse(canvas.isInView(340, 400, 0, 0));
        canvas.keyPressed(Canvas.KEY_NUM6);
        // The ground at cols 8 and 9 of row 17 stops him at 8 * 24 - 24.
        waitFor(() -> canvas.hero.xPosition == 7 * 24 && canvas.hero.action == Hero.RUN);  // the step at col 8
        assertTrue(canvas.isInView(340, 400, 0, 0));
        canvas.keyReleased(Canvas.KEY_NUM6);
        waitFor(() -> canvas.hero.action == Hero.STAND);
        canvas.keyPressed(Canvas.KEY_NUM4);
        waitFor(() -> canvas.hero.xPosition < 6 * 24);
        canvas.keyReleased(Canvas.KEY_NUM4);
        waitFor(() -> canvas.hero.action == Hero.STAND);
        // a tap, released before the next frame, still runs a step and stops
        int x = canvas.hero.xPosition;
        tap(Canvas.KEY_NUM6);
        waitFor(() -> canvas.hero.action == Hero.RUN);
        waitFor(() -> canvas.hero.action == Hero.STAND);
        assertTrue(canvas.hero.xPosition > x);
    }

    @Test
    public void jumpsLandAndHoldingUpJumpsHigher() throws Exception {
        play(1, 1, 18);
        tap(Canvas.KEY_NUM2);
        waitFor(() -> canvas.hero.action == Hero.FALL);
        waitFor(() -> canvas.hero.action == Hero.STAND);
        assertEquals(2, canvas.hero.jumpLimit);
        assertEquals(18 * 24 - 60, canvas.hero.yPosition);
        canvas.keyPressed(key(Canvas.UP));
        waitFor(() -> canvas.hero.action == Hero.FALL);
        canvas.keyReleased(key(Canvas.UP));
        waitFor(() -> canvas.hero.action == Hero.STAND);
        assertEquals(3, canvas.hero.jumpLimit);
        // a ceiling over his head ends the jump; it does not push him aside
        play(1, 1, 18);
        // Row 14 becomes four ground tiles over cols 0..3, with its underside 36 px above the
        // standing hero's head; the rest of the row reads as space.
        onCanvas(() -> canvas.levelTileMap[14] = "####".toCharArray());
        tap(Canvas.KEY_NUM2);
        waitFor(() -> canvas.hero.action == Hero.FALL);
        waitFor(() -> canvas.hero.action == Hero.STAND);
        assertEquals(24 + 3 * 12, canvas.hero.xPosition);
        // up-right onto the step at col 8, up-left back down
        play(1, 6, 18);
        tap(Canvas.KEY_NUM3);
        // Standing on the step, whose top is row 17, means y = 17 * 24 - 60.
        waitFor(() -> canvas.hero.action == Hero.STAND && canvas.hero.yPosition == 17 * 24 - 60);
        tap(Canvas.KEY_NUM1);
        waitFor(() -> canvas.hero.action == Hero.STAND && canvas.hero.yPosition == 18 * 24 - 60);
        assertEquals(-1, canvas.hero.dir);
    }

    @Test
    public void swordSwingAndSlashHurtEnemies() throws Exception {
        // Enemy 'A' at col 33 of level 1 spawns once its tile comes into view.
        play(1, 28, 18);
        waitFor(() -> enemyOfType(0) != null);
        Enemy enemy = enemyOfType(0);
        onCanvas(() -> {
            canvas.hero.xPosition = enemy.xPosition - 24;
            canvas.hero.dir = 1;
        });
        tap(Canvas.KEY_NUM5);
        waitFor(() -> hasElement(canvas.topLayerArr, 5));
        assertTrue(enemy.hits >= 1);
        // the slash flies down and forward from the swing
        onCanvas(() -> {
            canvas.hero.xPosition = enemy.xPosition - 70;
            canvas.hero.action = Hero.STAND;
        });
        tap(key(Canvas.FIRE));
        waitFor(() -> enemy.isDead);
        assertTrue(enemy.hits >= 10);
    }

    @Test
    public void stompHurtsTheEnemyBelow() throws Exception {
        play(1, 28, 18);
        waitFor(() -> enemyOfType(0) != null);
        Enemy enemy = enemyOfType(0);
        onCanvas(() -> {
            canvas.hero.xPosition = enemy.xPosition;
            // He is placed 72 px above the enemy's top and set falling onto it.
            canvas.hero.yPosition = enemy.yPosition - 72;
            canvas.hero.action = Hero.FALL;
        });
        waitFor(() -> enemy.hits >= 1);
    }

    @Test
    public void enemiesStrikeShootAndComeBackUnlessKilled() throws Exception {
        // type 2 at col 12 of level 2 shoots; a hit takes 7 life and the hero blinks
        play(2, 10, 12);
        waitFor(() -> hasElement(canvas.elementArr, 1));
        waitFor(() -> canvas.hero.isHit);
        // 7 life below the full 100.
        waitFor(() -> canvas.life <= 93);
        // out of view it goes back to its tile, and comes again when seen
        lookAway();
        // The slot is empty and the tile at row 11, col 12 is upper case again.
        waitFor(() -> enemyOfType(2) == null && canvas.levelTileMap[11][12] == 'C');
        lookBack();
        // Seen again, the enemy is back and its tile is lower case.
        assertTrue(enemyOfType(2) != null && canvas.levelTileMap[11][12] == 'c');
        // killed by the swing, it plays its dying frames and stays gone
        Enemy enemy = enemyOfType(2);
        onCanvas(() -> canvas.hero.xPosition = enemy.xPosition - 24);
        // Each tap waits for SWORD_1 and then STAND, so the swings do not overlap.
        while (!enemy.isDead) {
            tap(Canvas.KEY_NUM5);
            waitFor(() -> canvas.hero.action == Hero.SWORD_1);
            waitFor(() -> canvas.hero.action == Hero.STAND);
        }
        waitFor(() -> enemyOfType(2) == null);
        lookAway();
        lookBack();
        // After a kill the tile stays lower case, so no respawn happens.
        assertEquals('c', canvas.levelTileMap[11][12]);
        assertEquals(null, enemyOfType(2));
    }

    static void lookAway() throws InterruptedException {
        onCanvas(() -> canvas.hero.xPosition = 30 * 24);
        // 216 is the top of row 9. The wait lasts until the camera has moved that point out of
        // view.
        waitFor(() -> !canvas.isInView(12 * 24, 216, 0, 0));
    }

    static void lookBack() throws InterruptedException {
        onCanvas(() -> canvas.hero.xPosition = 10 * 24);
        waitFor(() -> canvas.isInView(12 * 24, 216, 0, 0));
        // One more serial call waits for a pending repaint, so drawTiles has spawned the enemy
        // before callers assert.
        onCanvas(() -> { });
    }

    @Test
    public void movingPlatformsCarryTheHero() throws Exception {
        // Level 3 has 'H' at col 11, row 11 and 'V' at col 25, row 10.
        play(3, 7, 12);
        onCanvas(() -> {
            canvas.hero.xPosition = 11 * 24 + 12;
            canvas.hero.yPosition = 11 * 24 - 66;
            canvas.hero.action = Hero.FALL;
        });
        // Standing at a steady y while x shifts at least 9 px shows that the platform carries him.
        waitFor(() -> canvas.hero.action == Hero.STAND && canvas.hero.yPosition == 11 * 24 - 57);
        int x = canvas.hero.xPosition;
        waitFor(() -> Math.abs(canvas.hero.xPosition - x) >= 9);
        assertEquals(11 * 24 - 57, canvas.hero.yPosition);
        // the vertical one at col 25
        onCanvas(() -> {
            canvas.hero.xPosition = 25 * 24 + 12;
            canvas.hero.yPosition = 4 * 24;
            canvas.hero.action = Hero.FALL;
        });
        waitFor(() -> canvas.hero.action == Hero.STAND);
        int y = canvas.hero.yPosition;
        waitFor(() -> Math.abs(canvas.hero.yPosition - y) >= 9);
        assertEquals(Hero.STAND, canvas.hero.action);
    }

    @Test
    public void deathShowsGameOverAndFireRestarts() throws Exception {
        play(1, 1, 18);
        // paint then marks him dead and falling.
        onCanvas(() -> canvas.life = 0);
        waitFor(() -> canvas.hero.action == Hero.DIE);
        // Waits until the shutter has fully closed.
        waitFor(() -> canvas.currPage == 9 && canvas.shutterY == canvas.shutterMaxY);
        tap(Canvas.KEY_NUM5);
        waitFor(() -> canvas.currPage == 0);
        assertEquals(100, canvas.life);
        assertFalse(canvas.hero.isDead);
        // a fall out of the map: the pit at col 44
        onCanvas(() -> canvas.hero.xPosition = 44 * 24);
        waitFor(() -> canvas.hero.action == Hero.DIE && canvas.life == 0);
        waitFor(() -> canvas.currPage == 9);
        tap(Canvas.KEY_NUM5);
        waitFor(() -> canvas.currPage == 0);
    }

    @Test
    public void levelClearLeadsToTheNextLevelAndBackToOne() throws Exception {
        // Level 1 has 64 columns; running right from col 61 reaches x = 63 * 24 and the clear
        // page.
        play(1, 61, 18);
        canvas.keyPressed(Canvas.KEY_NUM6);
        waitFor(() -> canvas.currPage == 18);
        canvas.keyReleased(Canvas.KEY_NUM6);
        waitFor(() -> MyCanvas.gameLevel == 2 && canvas.currPage == 0);
        assertEquals(100, canvas.life);
        // Level 3 is 72 columns wide; clearing it wraps back to level 1.
        play(3, 69, 12);
        canvas.keyPressed(Canvas.KEY_NUM6);
        waitFor(() -> canvas.currPage == 18);
        canvas.keyReleased(Canvas.KEY_NUM6);
        waitFor(() -> MyCanvas.gameLevel == 1 && canvas.currPage == 0);
    }

    @Test
    public void pauseFromTheHostStopsTheRunningHero() throws Exception {
        play(1, 1, 18);
        canvas.keyPressed(Canvas.KEY_NUM6);
        waitFor(() -> canvas.hero.action == Hero.RUN);
        canvas.keyReleased(Canvas.KEY_NUM6);
        byte[] action = new byte[1];
        onCanvas(() -> {
            canvas.hero.action = Hero.RUN;
            // pauseApp runs between frames, and the action is read in the same call, before any
            // frame can change it.
            MIDletBridge.getMIDletAccess(ChristmasFrenzy.instance).pauseApp();
            action[0] = canvas.hero.action;
        });
        assertEquals(Hero.STAND, action[0]);
    }

    @Test
    public void ledgeHangClimbAndLetGo() throws Exception {
        // the block at cols 12..16 has its top at row 15
        play(1, 10, 18);
        canvas.keyPressed(Canvas.KEY_NUM3);
        // The up-right jump from col 10 grabs the top of the block.
        waitFor(() -> canvas.hero.action == Hero.EDGE_HANG);
        canvas.keyReleased(Canvas.KEY_NUM3);
        onCanvas(() -> { });
        assertEquals(12, canvas.hero.framePtr);  // the hang frame
        // Flush with the block's left side, 12 * 24 - 24, at the top of row 15.
        assertEquals(11 * 24, canvas.hero.xPosition);
        assertEquals(15 * 24, canvas.hero.yPosition);
        // Down lets go, and he lands back on row 18.
        tap(key(Canvas.DOWN));
        waitFor(() -> canvas.hero.action == Hero.STAND);
        assertEquals(18 * 24 - 60, canvas.hero.yPosition);
        canvas.keyPressed(Canvas.KEY_NUM3);
        waitFor(() -> canvas.hero.action == Hero.EDGE_HANG);
        canvas.keyReleased(Canvas.KEY_NUM3);
        // Up climbs over onto the block's top.
        tap(key(Canvas.UP));
        waitFor(() -> canvas.hero.action == Hero.TOP_EDGE_CLIMB);
        waitFor(() -> canvas.hero.action == Hero.STAND);
        assertEquals(12 * 24, canvas.hero.xPosition);
        assertEquals(15 * 24 - 60, canvas.hero.yPosition);
    }

    @Test
    public void downAtALedgesEdgeHangsFromIt() throws Exception {
        // He stands at col 16, the block's last column; the shift puts his leading foot over col
        // 17's drop.
        play(1, 16, 15);
        onCanvas(() -> canvas.hero.xPosition += 12);  // his leading foot over the drop
        tap(Canvas.KEY_NUM8);
        waitFor(() -> canvas.hero.action == Hero.TOP_EDGE_GETDOWN);
        waitFor(() -> canvas.hero.action == Hero.EDGE_HANG);
        // edgeOffX = 16 * 24 + 24, facing left toward the block.
        assertEquals(17 * 24, canvas.hero.xPosition);
        assertEquals(15 * 24, canvas.hero.yPosition);
        assertEquals(-1, canvas.hero.dir);
    }

    @Test
    public void ropeClimbThenLedgeAndJumpFromItsTopEnd() throws Exception {
        // the rope hangs at col 22 from the shelf whose top is row 11
        play(1, 22, 18);
        // The camera target before climbing, for comparison.
        int camY = canvas.moveCamToY;
        canvas.keyPressed(key(Canvas.UP));
        waitFor(() -> canvas.hero.action == Hero.ROPE_HANG);
        assertEquals(22 * 24, canvas.hero.xPosition);
        canvas.keyPressed(key(Canvas.RIGHT));
        waitFor(() -> canvas.hero.yPosition < 15 * 24);
        // Climbing lowered the target, so the camera scrolls up.
        assertTrue(canvas.moveCamToY < camY);
        // past the rope's top end he falls, and holding right grabs the shelf's ledge
        waitFor(() -> canvas.hero.action == Hero.EDGE_HANG);
        canvas.keyReleased(key(Canvas.UP));
        canvas.keyReleased(key(Canvas.RIGHT));
        // He hangs at the shelf top, row 11.
        assertEquals(11 * 24, canvas.hero.yPosition);
        tap(key(Canvas.UP));
        waitFor(() -> canvas.hero.action == Hero.STAND && canvas.hero.yPosition == 11 * 24 - 60);
        // on the rope's top end up jumps
        onCanvas(() -> canvas.hero.xPosition = 22 * 24 - 8);
        waitFor(() -> MyCanvas.isReadyToGetDown);
        tap(key(Canvas.UP));
        waitFor(() -> canvas.hero.action == Hero.JUMP);
    }

    @Test
    public void bottleBreaksAndFillsLife() throws Exception {
        // Level 1 has its bottle 'O' at col 4, row 17, in his running path.
        play(1, 1, 18);
        onCanvas(() -> canvas.life = 30);
        canvas.keyPressed(Canvas.KEY_NUM6);
        waitFor(() -> canvas.hero.action == Hero.POWERUP_BREAK);
        canvas.keyReleased(Canvas.KEY_NUM6);
        assertEquals(100, canvas.life);
        // The tile is cleared so the bottle cannot be taken twice.
        assertEquals(' ', canvas.levelTileMap[17][4]);
        assertTrue(hasElement(canvas.elementArr, 4));
    }

    @Test
    public void sinAndCosCoverEveryQuadrant() {
        // The table's scale puts sin(90) at 256.
        assertEquals(256, MyCanvas.sin(90));
        assertEquals(127, MyCanvas.sin(150));
        assertEquals(-127, MyCanvas.sin(210));
        assertEquals(-221, MyCanvas.sin(300));
        // sin(300) = -table[60] = -221.
        assertEquals(-256, MyCanvas.sin(-90));
        assertEquals(256, MyCanvas.sin(450));
        assertEquals(127, MyCanvas.cos(300));
        assertEquals(-256, MyCanvas.cos(180));
    }

    @Test
    public void zExitFromTheHostEndsTheMidlet() throws Exception {
        // The host ends the MIDlet the way a device would.
        MIDletBridge.getMIDletAccess(ChristmasFrenzy.instance).destroyApp(true);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != ChristmasFrenzy.instance);
        assertTrue(ChristmasFrenzy.isEndInstanceRunning);
    }
}
