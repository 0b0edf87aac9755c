/*
 * Runs one side-scrolling level on a full-screen MIDP canvas. run() asks for a repaint every 80
 * ms, and each paint both advances and draws one frame. A frame latches the keys gathered by
 * keyPressed and keyReleased, eases the camera, draws the tiles in view and turns spawn letters
 * into enemies and platforms, updates the hero and corrects him against the tile map in checkHero,
 * then draws enemies, effects and the status line. The character grid built from levels is live
 * world state: spawned and collected tiles are rewritten in place, and loadLevel rebuilds it on
 * restart or level change.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;

/**
 *
 *This class is the game's screen: it holds the level, runs the frame loop and draws it
 */

public class MyCanvas extends Canvas implements Runnable {

    /**
     * Filled once in the constructor from the full-screen size; camera limits, culling and the
     * shutter all use them.
     */
    static int canvasWidth, canvasHeight;
    /**
     * 1-based, since loadLevel reads levels[gameLevel - 1]; after level 3 it wraps back to 1.
     */
    static int gameLevel = 1;

    /**
     * Set each frame by checkHero from a one-pixel strip under the hero's feet, and held true
     * while the level-clear page runs.
     */
    static boolean isGroundTouched;
    /**
     * checkHero sets isReadyToClimb when a ledge top lies in the column 4 px ahead at head height;
     * the two rope flags report a rope tile at his mid-height or under his feet.
     */
    static boolean isReadyToClimb;
    static boolean isReadyToClimbOnRope;
    static boolean isReadyToGetDown;

    /**
     * A failed load is only logged and skips the remaining loads in the try, leaving those fields
     * null.
     */
    static Image herohitImg, EnemyEffImg, levelTileImg, bottleEffImg, effectsImg;

    //key bits: 1 up, 2 up-right, 4 right, 16 down, 64 left, 128 up-left, 256 fire
    private static int keyPress, keyHold, keyRelease;
    /**
     * Copies taken at the start of paint, so every check within one frame sees the same presses
     * and releases.
     */
    private static int currKeyPress, currKeyRelease;

    Hero hero;
    Enemy[] enemyArr;
    Vector elementArr = new Vector();
    Vector topLayerArr = new Vector();

    /**
     * A mutable copy of the level strings: spawned letters become lower case and a taken bottle
     * becomes a space, so only loadLevel restores them.
     */
    char[][] levelTileMap;
    /**
     * Index into "#.|.O" for the tile last drawn; -1 means the tile has no image.
     */
    int tilePtr;
    /**
     * Written as a side effect of isTileIn and read by checkHero right after a true result.
     */
    private int hitCol, hitRow;

    int currPage;  //0 play, 9 game over, 18 level clear
    int life;
    /**
     * shutterY grows 2 a frame up to shutterMaxY; checkHero sets the maximum to 48 when a level is
     * cleared.
     */
    int shutterY, shutterMaxY;
    /**
     * Positions checkHero works out for hanging on or dropping from a ledge, and for lining the
     * hero up on a rope.
     */
    int edgeOffX, edgeOffY, ladderOffX;
    /**
     * The vertical target that paint eases camY toward; checkHero keeps it inside the map.
     */
    int moveCamToY;
    int HeroXposOnScr;
    /**
     * Top-left corner of the view, in level pixels.
     */
    private int camX, camY;

    /**
     * Screen size and the shared sprite resources must be ready before loadLevel, which builds the
     * hero and places the camera from canvasHeight.
     */
    public MyCanvas() {
        setFullScreenMode(true);
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        Hero.initResources();
        Enemy.initResources();
        try {
            herohitImg = Image.createImage("/hero_hit.png");
            EnemyEffImg = Image.createImage("/enemy_eff.png");
            levelTileImg = Image.createImage("/level_tile.png");
            bottleEffImg = Image.createImage("/bottle_eff.png");
            effectsImg = Image.createImage("/effects.png");
        } catch (Exception e) {
            System.out.println("Error in Canvas Image Creation :" + e.toString());
        }
        loadLevel();
    }

    /**
     * Rebuilds the map from the untouched strings, so enemies and bottles come back. It also
     * empties all enemy slots and effect lists, refills life and returns to the play page.
     */
    void loadLevel() {
        String[] level = levels[gameLevel - 1];
        levelTileMap = new char[level.length][];
        for (int i = 0; i < level.length; i++) {
            levelTileMap[i] = level[i].toCharArray();
        }
        // Eight slots cap the enemies alive at once; a spawn letter that finds no free slot stays
        // upper case and is tried again on a later frame.
        enemyArr = new Enemy[8];
        elementArr.removeAllElements();
        topLayerArr.removeAllElements();
        int row = 0;
        // The hero starts on the first row whose column 1 is ground. In level 1 that is row 18,
        // giving y = 18 * 24 - 60 = 372.
        while (levelTileMap[row][1] != '#') {
            row++;
        }
        hero = new Hero(24, row * 24 - 60, 24, 60, 1, false, this);
        life = 100;
        currPage = 0;
        // The camera starts at the bottom of the map: 20 rows (480 px) on a 320 px screen give
        // camY 160.
        camY = moveCamToY = level.length * 24 - canvasHeight;
    }

    /**
     * Only requests repaints. The game steps once per serviced paint, so all game logic runs on
     * the painting thread.
     */
    public void run() {
        while (true) {
            try {
                repaint();
                Thread.sleep(80);
            } catch (Exception e) {
                System.out.println("err in run" + e);
            }
        }
    }

    protected void paint(Graphics g) {
        try {
            //a release that comes with its press is kept for the next frame
            currKeyPress = keyPress;
            // A tap between frames leaves keyPress = keyRelease = 4. This frame reports the press
            // and no release, keyRelease keeps 4, and the next frame reports the release.
            currKeyRelease = keyRelease & ~keyPress;
            keyRelease &= keyPress;
            // Presses are edge events, cleared so that each counts for a single frame.
            keyPress = 0;

            // hero.xPosition minus HeroXposOnScr, clamped to map width minus screen width.
            // Math.max is applied last, so a map narrower than the screen pins camX at 0.
            camX = Math.max(0, Math.min(hero.xPosition - HeroXposOnScr, levelTileMap[0].length * 24 - canvasWidth));
            // Moves at most 12 px a frame toward the target; going from 160 to 100 takes five
            // frames.
            camY += Math.max(-12, Math.min(12, moveCamToY - camY));

            g.setColor(0x102050);
            g.fillRect(0, 0, canvasWidth, canvasHeight);
            // From here to the translate back, drawing uses level coordinates.
            g.translate(-camX, -camY);
            drawTiles(g);
            // On the game-over page the hero is drawn but not updated, and elements and enemies
            // are neither drawn nor updated.
            if (currPage == 9) {
                hero.draw(g);
            } else {
                // Removing at i and then decrementing i keeps the element that slides into i from
                // being skipped.
                for (int i = 0; i < elementArr.size(); i++) {
                    Elements element = (Elements) elementArr.elementAt(i);
                    element.draw(g);
                    if (element.hidden) {
                        elementArr.removeElementAt(i--);
                    }
                }
                if (currPage == 18) {
                    // checkHero does not run on this page, so the ground flag is held true here
                    // before hero.update reads it.
                    isGroundTouched = true;
                }
                // The old position lets checkHero tell falling from rising and resolve floors at
                // the old x.
                int oldX = hero.xPosition;
                int oldY = hero.yPosition;
                hero.update();
                if (currPage != 18) {
                    checkHero(oldX, oldY);
                }
                hero.draw(g);
                // A hidden enemy's slot is freed here, which lets drawTiles reuse it for another
                // spawn letter.
                for (int i = 0; i < enemyArr.length; i++) {
                    if (enemyArr[i] != null) {
                        enemyArr[i].draw(g);
                        if (enemyArr[i].hidden) {
                            enemyArr[i] = null;
                        }
                    }
                }
                // Drawn last in world space, so these effects appear above the tiles, hero and
                // enemies.
                for (int i = 0; i < topLayerArr.size(); i++) {
                    Elements element = (Elements) topLayerArr.elementAt(i);
                    element.draw(g);
                    if (element.hidden) {
                        topLayerArr.removeElementAt(i--);
                    }
                }
                // When life runs out a fall begins; checkHero then drops the dead hero 12 px a
                // frame.
                if (life <= 0 && !hero.isDead) {
                    hero.isDead = true;
                    hero.action = Hero.FALL;
                }
            }
            g.translate(camX, camY);

            g.setColor(0xFFFFFF);
            // Drawn in screen coordinates; a negative life is shown as 0.
            g.drawString("LIFE " + Math.max(life, 0), 4, 2, Graphics.TOP | Graphics.LEFT);
            g.drawString("LEVEL " + gameLevel, canvasWidth - 4, 2, Graphics.TOP | Graphics.RIGHT);
            if (currPage == 9 || currPage == 18) {
                //the shutter closes from the top and the bottom
                shutterY = Math.min(shutterY + 2, shutterMaxY);
                // Each bar reaches half the screen when shutterY equals shutterMaxY, so the bars
                // meet in the middle. With max 48, shutterY 24 and a 320 px screen, each bar is 80
                // px.
                int shutterH = shutterY * canvasHeight / (shutterMaxY * 2);
                g.setColor(0);
                g.fillRect(0, 0, canvasWidth, shutterH);
                g.fillRect(0, canvasHeight - shutterH, canvasWidth, shutterH);
                g.setColor(0xFFFFFF);
                g.drawString((currPage == 9) ? "GAME OVER" : "LEVEL CLEAR", canvasWidth / 2, canvasHeight / 2, Graphics.BASELINE | Graphics.HCENTER);
                // Fire on game over reloads the same level.
                if (currPage == 9 && haveKeyPressed(256)) {
                    loadLevel();
                } else if (currPage == 18 && shutterY == shutterMaxY) {
                    // Steps 1 to 2, 2 to 3, and 3 back to 1.
                    gameLevel = gameLevel % 3 + 1;
                    loadLevel();
                }
            }
        } catch (Exception e) {
            System.out.println("err in paint" + e);
        }
    }

    /*
     * Draws the tiles in view, and makes the objects of the upper-case spawn tiles it meets.
     */
    private void drawTiles(Graphics g) {
        // Rows are clipped to the map. Columns start at camX / 24, which is never negative because
        // camX is clamped at 0.
        for (int row = Math.max(0, camY / 24); row <= (camY + canvasHeight) / 24 && row < levelTileMap.length; row++) {
            for (int col = camX / 24; col <= (camX + canvasWidth) / 24 && col < levelTileMap[row].length; col++) {
                char tile = levelTileMap[row][col];
                if (tile >= 'A' && tile <= 'D') {
                    for (int i = 0; i < enemyArr.length; i++) {
                        if (enemyArr[i] == null) {
                            // For 'C', p = 8 reads width 30, height 48, 4 hits and block 2, and y
                            // = row * 24 - 24 puts the enemy's feet on the tile's bottom.
                            int p = (tile - 'A') * 4;
                            enemyArr[i] = new Enemy(col * 24, row * 24 + 24 - enemyData[p + 1], enemyData[p], enemyData[p + 1],
                                    -1, enemyData[p + 2], tile - 'A', tile - 'A', enemyData[p + 3], this, col, row, tile);
                            // Adding 32 turns 'A'..'D' into 'a'..'d', so the letter spawns only
                            // once; the break keeps one letter from filling several slots.
                            levelTileMap[row][col] += 32;
                            break;
                        }
                    }
                } else if ((tile == 'H' || tile == 'V') && isInView(col * 24 + 24, row * 24, 24, 24)) {
                    addElementArr(new Elements(col * 24 + 24, row * 24, 24, 24, (tile == 'H') ? 3 : 0, (tile == 'V') ? 3 : 0,
                            false, (tile == 'H') ? 2 : 3, col, row, this));
                    levelTileMap[row][col] += 32;
                }
                //tileClip order: 0 ground, 1 platform left, 2 rope, 3 platform right, 4 bottle
                tilePtr = "#.|.O".indexOf(tile);
                if (tilePtr >= 0) {
                    // The clip starts at tilePtr * 4 in tileClip. Anchoring at the cell's bottom
                    // centre keeps the 4 px rope centred and sets the 18 px bottle on the cell
                    // floor.
                    g.drawRegion(levelTileImg, tileClip[tilePtr << 2], tileClip[(tilePtr << 2) + 1],
                            tileClip[(tilePtr << 2) + 2], tileClip[(tilePtr << 2) + 3], 0,
                            col * 24 + 12, row * 24 + 24, Graphics.HCENTER | Graphics.BOTTOM);
                }
            }
        }
    }

    /*
     * Keeps the hero out of the ground tiles after his move from oldX, oldY, and sets
     * the flags that Hero reads from the tiles around him.
     */
    private void checkHero(int oldX, int oldY) {
        try {
            int w = hero.width;
            int h = hero.height;
            if (hero.isDead && hero.action == Hero.FALL) {
                hero.yPosition += 24 / 2;
            }
            // Only the left map edge is a wall; reaching the right edge clears the level instead.
            if (hero.xPosition < 0) {
                hero.xPosition = 0;
            }
            // While hanging from or climbing over an edge, the hero is placed by the edge offsets,
            // so he is not pushed out of the ground.
            if (hero.action != Hero.EDGE_HANG && hero.action != Hero.TOP_EDGE_CLIMB && hero.action != Hero.TOP_EDGE_GETDOWN) {
                //ground and ceilings, where he stood before his move
                if (isTileIn('#', oldX, hero.yPosition, w, h)) {
                    // Moving down or standing still, he is set on the tile's top: falling into row
                    // 18 with h = 60 gives y = 372. Moving up, he is put under the tile and the
                    // jump is marked as peaked. Testing at oldX keeps a wall he walked into from
                    // being read as floor.
                    if (hero.yPosition >= oldY) {
                        hero.yPosition = hitRow * 24 - h;
                    } else {
                        hero.yPosition = hitRow * 24 + 24;
                        hero.JumpHtReached = true;
                    }
                }
                //walls
                if (isTileIn('#', hero.xPosition, hero.yPosition, w, h)) {
                    // He is pushed out on the side nearer his centre. With w = 24 and x = 180, the
                    // hit is col 8; his centre 192 is less than 204, so x = 168.
                    hero.xPosition = (hero.xPosition + (w >> 1) < hitCol * 24 + 12) ? hitCol * 24 - w : hitCol * 24 + 24;
                }
            }
            isGroundTouched = isTileIn('#', hero.xPosition, hero.yPosition + h, w, 1);

            //a ledge top within reach beside him
            int col = (hero.dir > 0) ? (hero.xPosition + w + 4) / 24 : (hero.xPosition - 4) / 24;
            isReadyToClimb = false;
            for (int row = (hero.yPosition + 11) / 24; row <= (hero.yPosition + 23) / 24; row++) {
                if (isLedge(col, row)) {
                    isReadyToClimb = true;
                    // Sets him flush against the ledge tile's near side, at its top. A block at
                    // col 12 with top row 15, reached facing right with w = 24, gives x 264 and y
                    // 360.
                    edgeOffX = (hero.dir > 0) ? col * 24 - w : col * 24 + 24;
                    edgeOffY = row * 24;
                }
            }

            // The rope tests use his centre column, and ladderOffX centres him on it; col 22 with
            // w = 24 gives 528.
            col = (hero.xPosition + (w >> 1)) / 24;
            isReadyToClimbOnRope = tileAt(col, (hero.yPosition + (h >> 1)) / 24) == '|';
            isReadyToGetDown = tileAt(col, (hero.yPosition + h) / 24) == '|';
            ladderOffX = col * 24 + 12 - (w >> 1);

            //down at a ledge's edge: he turns and hangs from it
            col = (hero.dir > 0) ? (hero.xPosition + w - 1) / 24 : hero.xPosition / 24;
            int row = (hero.yPosition + h) / 24;
            if (tileAt(col, row) != '#') {
                col -= hero.dir;
            }
            if (haveKeyPressed(16) && hero.action == Hero.STAND && isGroundTouched && isLedge(col, row)
                    && tileAt(col + hero.dir, row) != '#') {
                edgeOffX = (hero.dir > 0) ? col * 24 + 24 : col * 24 - w;
                edgeOffY = row * 24;
                // He turns to face the tile he will hang from.
                hero.dir = (byte) -hero.dir;
                hero.action = Hero.TOP_EDGE_GETDOWN;
                hero.frame = 4;
            }

            if (!hero.isDead && isTileIn('O', hero.xPosition, hero.yPosition, w, h)) {
                // Clearing the tile makes the bottle break only once. The type 4 burst element is
                // created with x one tile right of it and y half a tile down.
                levelTileMap[hitRow][hitCol] = ' ';
                addElementArr(new Elements(hitCol * 24 + 24, hitRow * 24 + 12, 24, 24, 0, 0, false, 4, hitCol, hitRow, this));
                hero.action = Hero.POWERUP_BREAK;
                hero.frame = 0;
                hero.frameCtr = 0;
                life = 100;
            }

            // Below the map tileAt returns spaces, so nothing stops the fall; this death sets life
            // to 0.
            if (hero.yPosition > levelTileMap.length * 24 && !hero.isDead) {
                life = 0;
                hero.isDead = true;
                hero.action = Hero.DIE;
                hero.frame = 0;
            }
            // Reaching the last column starts the clear page; level 1 has 64 columns, so this
            // happens at x of 1512 or more.
            if (hero.xPosition >= (levelTileMap[0].length - 1) * 24 && !hero.isDead) {
                currPage = 18;
                hero.action = Hero.RUN;
                hero.dir = 1;
                shutterY = 0;
                shutterMaxY = 24 * 2;
            }

            //the camera keeps the hero on screen
            moveCamToY = Math.max(moveCamToY, hero.yPosition + h + 48 - canvasHeight);
            moveCamToY = Math.min(moveCamToY, hero.yPosition - 72);
            moveCamToY = Math.max(0, Math.min(moveCamToY, levelTileMap.length * 24 - canvasHeight));
        } catch (Exception e) {
            System.out.println("err in checkHero" + e);
        }
    }

    /**
     * Any cell off the map reads as a space, so callers need no bounds checks.
     */
    private char tileAt(int col, int row) {
        if (row < 0 || row >= levelTileMap.length || col < 0 || col >= levelTileMap[row].length) {
            return ' ';
        }
        return levelTileMap[row][col];
    }

    /**
     * A ledge is ground with no ground directly above it.
     */
    private boolean isLedge(int col, int row) {
        return tileAt(col, row) == '#' && tileAt(col, row - 1) != '#';
    }

    /*
     * True when a tile of that kind lies in the rectangle; hitCol, hitRow say which.
     */
    private boolean isTileIn(char tile, int x, int y, int w, int h) {
        // Covers x..x+w-1 by y..y+h-1 and scans the top row first, left to right, so hitRow and
        // hitCol name the first match.
        for (hitRow = y / 24; hitRow <= (y + h - 1) / 24; hitRow++) {
            for (hitCol = x / 24; hitCol <= (x + w - 1) / 24; hitCol++) {
                if (tileAt(hitCol, hitRow) == tile) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Edges count as visible, so a zero-size point on the view border is in view.
     */
    boolean isInView(int x, int y, int w, int h) {
        return x + w >= camX && x <= camX + canvasWidth && y + h >= camY && y <= camY + canvasHeight;
    }

    /**
     * The comparisons are strict, so boxes that only touch do not intersect.
     */
    static boolean intersectsOfSprites(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    /**
     * Normalises any int, negatives included, to 0..359, then folds each quadrant onto the 0..90
     * table, where 90 gives 256; for example, sin(210) = -table[30] = -127.
     */
    static int sin(int deg) {
        deg = ((deg % 360) + 360) % 360;
        if (deg <= 90) {
            return Enemy.SinusPrecalc[deg];
        } else if (deg <= 180) {
            return Enemy.SinusPrecalc[180 - deg];
        } else if (deg <= 270) {
            return -Enemy.SinusPrecalc[deg - 180];
        }
        return -Enemy.SinusPrecalc[360 - deg];
    }

    /**
     * For example, cos(180) = sin(270) = -table[90] = -256.
     */
    static int cos(int deg) {
        return sin(deg + 90);
    }

    void addElementArr(Elements element) {
        elementArr.addElement(element);
    }

    void addTopLayerElement(Elements element) {
        topLayerArr.addElement(element);
    }

    void playSound(int sound) {
        try {
            // Plays MIDI note 60 plus 4 per sound step, for 150 ms at volume 80; a failure is only
            // logged.
            Manager.playTone(60 + sound * 4, 150, 80);
        } catch (Exception e) {
            System.out.println("err in playSound" + e);
        }
    }

    /**
     * Reads the per-frame latch, so it is true only in the frame after a press.
     */
    static boolean haveKeyPressed(int key) {
        return (currKeyPress & key) != 0;
    }

    /**
     * Reads the live state, which stays set from press until release, including between frames.
     */
    static boolean haveKeyHold(int key) {
        return (keyHold & key) != 0;
    }

    /**
     * A release that arrives together with its press reports true one frame later.
     */
    static boolean haveKeyReleased(int key) {
        return (currKeyRelease & key) != 0;
    }

    /**
     * Only ORs bits; paint consumes them at the start of the next frame.
     */
    protected void keyPressed(int keyCode) {
        int key = getKeyBit(keyCode);
        keyPress |= key;
        keyHold |= key;
    }

    protected void keyReleased(int keyCode) {
        int key = getKeyBit(keyCode);
        keyHold &= ~key;
        keyRelease |= key;
    }

    /**
     * Number keys are matched first, then game actions. Unknown codes, or a throwing
     * getGameAction, give 0, which sets no bits. Diagonals come only from keys 1 and 3.
     */
    private int getKeyBit(int keyCode) {
        switch (keyCode) {
            case KEY_NUM2: return 1;
            case KEY_NUM3: return 2;
            case KEY_NUM6: return 4;
            case KEY_NUM8: return 16;
            case KEY_NUM4: return 64;
            case KEY_NUM1: return 128;
            case KEY_NUM5: return 256;
        }
        try {
            switch (getGameAction(keyCode)) {
                case UP: return 1;
                case RIGHT: return 4;
                case DOWN: return 16;
                case LEFT: return 64;
                case FIRE: return 256;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /*
     * tileClip array contains x,y,width,height of each tile of levelTileImg.
     */
    short tileClip[] = {
        0, 0, 24, 24,   //0 ground
        24, 0, 24, 12,  //1 platform left
        48, 0, 4, 24,   //2 rope
        72, 0, 24, 12,  //3 platform right
        96, 0, 12, 18,  //4 bottle
    };
    /*
     * effClip (bottle burst) and effectClip (frames 2..5 the hit sparkle) hold
     * x,y,width,height and two unused values a frame.
     */
    short effClip[] = {
        0, 0, 8, 8, 0, 0,
        0, 0, 12, 12, 0, 0,
        0, 0, 16, 16, 0, 0,
        0, 0, 20, 20, 0, 0,
        0, 0, 24, 24, 0, 0,
        0, 0, 28, 28, 0, 0,
    };
    short effectClip[] = {
        0, 0, 4, 4, 0, 0,
        0, 0, 6, 6, 0, 0,
        0, 0, 8, 8, 0, 0,
        0, 0, 12, 12, 0, 0,
        0, 0, 16, 16, 0, 0,
        0, 0, 10, 10, 0, 0,
    };
    /*
     * Enemy frames, x,y,width,height, in blocks: 0 type 0, 1 type 0 dying,
     * 2 type 2, 3 type 2 dying, 4 type 1, 5 type 3.
     */
    static short enemyClipping[] = {
        0, 0, 30, 48, 0, 0, 36, 48, 0, 0, 36, 48,
        0, 0, 36, 36, 0, 0, 40, 24, 0, 0, 44, 12,
        0, 0, 30, 48, 0, 0, 30, 46, 0, 0, 36, 48, 0, 0, 40, 48,
        0, 0, 36, 36, 0, 0, 40, 30, 0, 0, 44, 18, 0, 0, 44, 10,
        0, 0, 30, 40, 0, 0, 38, 40, 0, 0, 44, 12,
        0, 0, 36, 48, 0, 0, 40, 48, 0, 0, 46, 48, 0, 0, 46, 14, 0, 0, 46, 14,
    };
    /**
     * X,Y offset pairs, one per frame, in the same frame order as enemyClipping; the Lf table is
     * for facing left.
     */
    static byte enemyPlacingRt[] = {//X,Y;
        0, 0, 0, 0, 0, 0,
        0, 12, 0, 24, 0, 36,
        0, 0, 0, 2, 0, 0, 0, 0,
        0, 12, 0, 18, 0, 30, 0, 38,
        0, 0, 0, 0, 0, 28,
        0, 0, 0, 0, 0, 0, 0, 34, 0, 34,
    };
    static byte enemyPlacingLf[] = {//X,Y;
        0, 0, -6, 0, -6, 0,
        -6, 12, -10, 24, -14, 36,
        0, 0, 0, 2, -6, 0, -10, 0,
        -6, 12, -10, 18, -14, 30, -14, 38,
        0, 0, -8, 0, -14, 28,
        0, 0, -4, 0, -10, 0, -10, 34, -10, 34,
    };
    /**
     * The first frame of each block; the values are running totals of the block frame counts 3, 3,
     * 4, 4, 3 and 5.
     */
    static byte enemyFramePos[] = {0, 3, 6, 10, 14, 17};
    /*
     * width, height, hits it can take and frame block of each enemy type.
     */
    private static byte enemyData[] = {
        30, 48, 3, 0,
        30, 40, 2, 4,
        30, 48, 4, 2,
        36, 48, 5, 5,
    };

    /*
     * One String[] a level, rows of 24-pixel tiles: # ground, | rope, A..D enemy types 0..3,
     * H and V moving platforms, O bottle.
     */
    private static final String[][] levels = {
        {   // level 1
            "                                                                ",
            "                                                                ",
            "                                                                ",
            "                                                                ",
            "                                                                ",
            "                                                                ",
            "                                                                ",
            "                                                                ",
            "                                                                ",
            "                                                                ",
            "                                                                ",
            "                   ###|#####                                    ",
            "                      |                                         ",
            "                      |                                         ",
            "                      |                                         ",
            "            #####     |                                         ",
            "            #####     |                                         ",
            "    O   ##  #####     |         A       B                       ",
            "############################################  ##################",
            "############################################  ##################"
        },
        {   // level 2
            "                                                                        ",
            "                                                                        ",
            "                                                                        ",
            "                                                                        ",
            "                                                                        ",
            "                                                                        ",
            "                                                                        ",
            "                                                                        ",
            "                                                                        ",
            "                  ###                                                   ",
            "                  ###                           C                       ",
            "            C     ###     D           A   O #######     B   ##    D     ",
            "###############################  #######################################",
            "###############################  #######################################"
        },
        {   // level 3
            "                                                                        ",
            "                                                                        ",
            "                                                                        ",
            "                                                                        ",
            "                                                                        ",
            "                                                                        ",
            "                                                                        ",
            "                               C                                        ",
            "                            ######                                      ",
            "                            ######                                      ",
            "                         V  ######                                      ",
            "           H        D       ######     H        A   O     B     C       ",
            "##########     #######################     #############################",
            "##########     #######################     #############################"
        }
    };
}
