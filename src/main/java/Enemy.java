/*
 * Runs the enemies of a side-scrolling level on a MyCanvas: one update-and-draw call per enemy per
 * tick. draw first calls update, which runs the behaviour for the enemy's type (0 to 3). Each
 * behaviour tracks the hero's distance, turns to face it and attacks it, pushes the hero out of
 * the enemy's body and takes damage through checkHeroAttack. update then works out framePtr, which
 * indexes the canvas's shared clipping and placement tables that draw uses to cut and position the
 * sprite. initResources must fill the static image array before any enemy is drawn, and all
 * enemies share those images and the static isJump flag.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy {
    // Position & Size
    int xPosition, yPosition, width, height, xDistance, yDistance;
    // Direction, Type & Action
    byte dir;
    byte type;
    byte action;
    
    // State Flags
    boolean hidden;
    boolean isDead = false; // Used for death animation delay
    boolean isAttack;
    boolean isEnd; // Used for movement logic alternations
    /**
     * Static, so one flag is shared by every Enemy; checkHeroAttack sets it when a jump attack
     * lands, and this class never clears it.
     */
    static boolean isJump;
    
    // Movement Vars
    private int tempX, tempY;
    private int xEnd;
    private int yEnd;
    private int rand;
    
    // Combat Vars
    public byte hitCounter = 1;
    /**
     * Damage taken so far, starting at 0; the enemy dies once this reaches hitCounter.
     */
    public byte hits;
    
    // Rendering Vars
    private byte imageNo;
    private byte imageRotation;
    /**
     * Animation frame within the current action; framePtr adds it to the action's base offset, so
     * each type keeps it within its own range (0 to 2 or 0 to 3).
     */
    public byte frame;
    public byte frameCtr;
    /**
     * Index of the current sprite frame: the clipping table holds 4 entries per frame (x, y, w, h)
     * and the placing tables hold 2 (dx, dy), so the reads use framePtr*4 and framePtr*2.
     */
    private byte framePtr;
    /**
     * Counts ticks while an attack pose is held; the attack is released when it passes 10.
     */
    public byte waitCtr;
    private MyCanvas canvas;
    public byte xVel;
    public byte yVel;
    /**
     * Selects the action's base entry in MyCanvas.enemyFramePos; the death branches of types 0 and
     * 2 switch it to their death frames.
     */
    public byte actionFrmPtr;
    /**
     * Set to 1 by checkHeroAttack just before it returns true, then added to hits by the caller.
     */
    private byte damage;
    private byte counter;
    /**
     * After death it rises by 1 every update after the switch; the enemy is hidden once it passes
     * 50, unless the type's own death branch hides it sooner.
     */
    private byte deadCtr;
    
    // Map Vars
    int tileX, tileY;
    char tileType;
    
    /**
     * Sprite sheets indexed by imageNo; loaded once by initResources and shared by all enemies.
     */
    public static Image[] image;
    /**
     * The hits parameter shadows the field, so it sets hitCounter (hits needed to kill) while the
     * field hits starts at 0; tx, ty and tType record the map cell and tile char that are written
     * back when the enemy leaves the view.
     */
    public Enemy(int X, int Y, int W, int H, int direction, int hits, int type, 
                 int src, int action, MyCanvas parent, int tx, int ty, char tType) {
        canvas = parent;
        xPosition = X;
        yPosition = Y;
        width = W;
        height = H;
        dir = (byte) direction;
        this.type = (byte) type;
        this.imageNo = (byte) src;
        this.actionFrmPtr = (byte) action;
        
        this.hitCounter = (byte) hits;
        this.tileX = tx;
        this.tileY = ty;
        this.tileType = tType;
    }
    
    /**
     * Must run before the first draw. If a load throws, the error is printed and the array slots
     * after the failing one stay null.
     */
    public static void initResources() {
        try {
            image = new Image[4];
            image[0] = Image.createImage("/enemy_1.png");
            image[1] = Image.createImage("/enemy_2.png");
            image[2] = Image.createImage("/enemy_3.png");
            image[3] = Image.createImage("/enemy_4.png");
        } catch (Exception e) {
            System.out.println("Error in Enemy Image Creation :" + e.toString());
        }
    }
    
    /**
     * Advances one tick of behaviour and animation; called only from draw, so it runs once per
     * frame drawn. A break inside a case only leaves the switch, so the facing, framePtr and
     * death-timer code after the switch still runs on every tick.
     */
    private void update(Graphics g) {
        try {
            switch (type) {
                case 0:
                    // Horizontal gap between the centres of enemy and hero: positive when the
                    // enemy is to the right of the hero, which is why the code sets dir to -1
                    // (face left) then.
                    xDistance = (xPosition + (width >> 1)) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
                    yDistance = yPosition - canvas.hero.yPosition;
                    
                    // Type 0 dies with frame 2. Because frame += 1 is clamped back to 2, frame
                    // stays 2 and deadCtr gains 2 per update (here and after the switch), so
                    // hidden is set about six updates after the killing hit.
                    if (isDead) {
                        if (deadCtr > 10) {
                            hidden = true;
                        } else if (frame == 2) {
                            deadCtr++;
                        }
                        
                        imageNo = 0;
                        actionFrmPtr = 1;
                        frameCtr++;
                        if (frameCtr > 3) {
                            frameCtr = 0;
                            frame += 1;
                            if (frame >= 1) {
                                frame = 2;
                            }
                        }
                        break;
                    }

                    // Runs before the attack logic so the hero is pushed out of the enemy's body
                    // before the attack box is tested.
                    blockHero();
                    // Engagement zone: within 48 px vertically, and horizontally within the hero's
                    // width plus half the enemy's width of centre-to-centre distance.
                    if (Math.abs(yDistance) < (24 * 2) && Math.abs(xDistance) < (canvas.hero.width + (width / 2))) { 
                        dir = (byte) ((xDistance > 0) ? -1 : 1);
                        // Attack cycle: frame 0 goes to 1 (the strike), then frame 1 is held while
                        // waitCtr counts 1..11, after which frame resets to 0 and the cycle
                        // repeats.
                        if (frame == 1 || waitCtr != 0) {
                            waitCtr++;
                            if (waitCtr > 10) {
                                waitCtr = 0;
                                frame = 0;
                            }
                        } else {
                            frame = (byte) ((frame > 1) ? 0 : (frame + 1));
                            frame = (frame < 0) ? 0 : frame;
                        }
                        // The strike hits only once per hero hit state (isHit must be false). The
                        // enemy's box uses the placement offsets of framePtr from the previous
                        // update, with the hero's doubled width and height as its size.
                        if (frame == 1 && !canvas.hero.isHit && MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width << 1, canvas.hero.height, this.xPosition + ((dir == 1) ? MyCanvas.enemyPlacingRt[framePtr * 2] : MyCanvas.enemyPlacingLf[framePtr * 2]), yPosition + ((dir == 1) ? MyCanvas.enemyPlacingRt[(framePtr * 2) + 1] : MyCanvas.enemyPlacingLf[(framePtr * 2) + 1]), canvas.hero.width << 1, canvas.hero.height)) {
                            waitCtr++;
                            canvas.hero.isHit = true;
                        }
                    } else {
                        // Patrol: while less than 24 px from the turn point, walk 3 px (24>>3) per
                        // tick in dir, alternating frames 0 and 1 through isEnd.
                        if (Math.abs(tempX) < 24 && tempY == 0) {
                            tempX += (24 >> 3) * dir;
                            xPosition += (24 >> 3) * dir;
                            if (isEnd) {
                                frame = (byte) ((frame > 0) ? (frame - 1) : 1);
                                if (frame <= 0) isEnd = false;
                            } else {
                                frame = (byte) ((frame < 1) ? (frame + 1) : 0);
                                if (frame >= 1) isEnd = true;
                            }
                        } else {
                            // Turn pause: one step every second tick, and returning here also
                            // skips checkHeroAttack on those ticks.
                            frameCtr++;
                            if (frameCtr <= 1) break;
                            frameCtr = 0;
                            frame = (byte) ((frame == 1) ? 0 : 1);
                            // tempY cycles 0, 1, 2, 0; when it returns to 0 the enemy reverses and
                            // steps 6 px (24>>2). Example: tempX 24, facing right; after the turn
                            // dir is -1 and tempX is 18, so the enemy walks left in 3 px steps to
                            // -24 and then turns again.
                            tempY = (tempY > 1) ? 0 : (tempY + 1);
                            if (tempY == 0) {
                                dir *= -1;
                                tempX += (24 >> 2) * dir;
                                xPosition += (24 >> 2) * dir;
                            }
                        }
                    }
                    
                    // Type 0 spawns the hit effect on every landed hit, not only the fatal one.
                    if (checkHeroAttack()) {
                        hits += damage;
                        if (hits >= hitCounter) {
                            isDead = true;
                            frame = 2;
                            frameCtr = 2;
                            canvas.playSound(3);
                        }
                        canvas.addTopLayerElement(new Elements(xPosition + 20, yPosition, 0, 0, 0, 0, false, 5, 0, 0, canvas));
                    }
                    break;

                case 1:
                    xDistance = (xPosition + (width >> 1)) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
                    yDistance = yPosition - canvas.hero.yPosition;
                    // Type 1's death sets frameCtr to 2, so the counter passes 8 and hides the
                    // enemy on the seventh update afterwards.
                    if (isDead) { // Normal Death Delay
                        frame = 2;
                        frameCtr++;
                        if (frameCtr > 8) {
                            hidden = true;
                        }
                        break;
                    }
                    
                    blockHero();
                    // Wider zone than type 0: hero width plus one and a half enemy widths.
                    if (Math.abs(yDistance) < (24 * 2) && Math.abs(xDistance) < (canvas.hero.width + (width * 3 / 2))) {
                        dir = (byte) ((xDistance > 0) ? -1 : 1);
                        if (frame == 1 || waitCtr != 0) {
                            waitCtr++;
                            if (waitCtr > 10) {
                                waitCtr = 0;
                                frame = 0;
                            }
                        } else {
                            frame = (byte) ((frame > 1) ? 0 : (frame + 1));
                            frame = (frame < 0) ? 0 : frame;
                        }
                        if (frame == 1 && !canvas.hero.isHit && MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width << 1, canvas.hero.height, this.xPosition + ((dir == 1) ? MyCanvas.enemyPlacingRt[framePtr * 2] : MyCanvas.enemyPlacingLf[framePtr * 2]), yPosition + ((dir == 1) ? MyCanvas.enemyPlacingRt[(framePtr * 2) + 1] : MyCanvas.enemyPlacingLf[(framePtr * 2) + 1]), canvas.hero.width << 1, canvas.hero.height)) {
                            waitCtr++;
                            canvas.hero.isHit = true;
                        }
                    }
                    
                    // While the hero is not hit, frame resets to 0 every third tick and the damage
                    // check below runs only on that tick. While the hero is hit, frame toggles
                    // between 0 and 1 every third tick.
                    if (!canvas.hero.isHit) {
                        frameCtr++;
                        if (frameCtr <= 2) break;
                        frameCtr = 0;
                        frame = 0;
                    } else {
                        System.out.println("t");
                        frameCtr++;
                        if (frameCtr > 2) {
                            frame = (byte) ((frame == 1) ? 0 : 1);
                            frameCtr = 0;
                        }
                    }
                    
                    if (checkHeroAttack()) {
                        hits += damage;
                        if (hits >= hitCounter) {
                            isDead = true;
                            frame = 2;
                            frameCtr = 2;
                            canvas.playSound(3);
                            canvas.addTopLayerElement(new Elements(xPosition + 20, yPosition, 0, 0, 0, 0, false, 5, 0, 0, canvas));
                        }
                    }
                    break;

                case 2:
                    xDistance = (xPosition + (width >> 1)) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
                    yDistance = yPosition - canvas.hero.yPosition;
                    
                    if (isDead) {
                        if (deadCtr > 10) {
                            hidden = true;
                        } else if (frame == 3) {
                            deadCtr++;
                        }
                        // Switches to the death frames on sheet 2.
                        imageNo = 2;
                        actionFrmPtr = 3;
                        frameCtr++;
                        if (frameCtr > 3) {
                            frameCtr = 0;
                            frame += 1;
                            if (frame >= 1) {
                                frame = 2;
                            }
                        }
                        break;
                    }
                    
                    blockHero();
                    // Type 2 always faces the hero, in or out of range, so its shots head toward
                    // the hero.
                    dir = (byte) ((xDistance > 0) ? -1 : 1);
                    if (Math.abs(yDistance) < (24 * 2) && Math.abs(xDistance) < (canvas.hero.width + (width * 3 / 2))) {
                        frameCtr++;
                        if (frameCtr > 3) {
                            frameCtr = 0;
                            // Every fourth tick in range it alternates frames 3 and 2; each change
                            // to 2 fires one Elements object from the front side (x+54 when facing
                            // right, x-26 when facing left) with its x speed signed by dir.
                            frame = (byte) ((frame == 3) ? 2 : 3);
                            if (frame == 2) {
                                waitCtr++;
                                frameCtr = 0;
                                canvas.addElementArr(new Elements(xPosition + ((dir > 0) ? 54 : -26), yPosition + 16, 3, 3, (24 * MyCanvas.cos(0) >> 9) * dir, 24 * MyCanvas.sin(0) >> 9, false, 1, 0, 0, canvas));
                            }
                        }
                    } else {
                        frameCtr++;
                        if (frameCtr > 2) {
                            frameCtr = 0;
                            // Out of range it idles on frames 0 and 1. If a shot was fired
                            // (waitCtr non-zero) it counts on, and after 6 such steps it sets
                            // frame 3 so the next in-range toggle fires at once.
                            frame = (byte) ((frame == 0) ? 1 : 0);
                            if (waitCtr != 0) {
                                waitCtr++;
                            }
                            if (waitCtr > 5) {
                                waitCtr = 0;
                                frame = 3;
                            }
                        }
                    }
                    
                    if (checkHeroAttack()) {
                        hits += damage;
                        if (hits >= hitCounter) {
                            isDead = true;
                            frame = 3;
                            frameCtr = 3;
                            canvas.playSound(3);
                        }
                        canvas.addTopLayerElement(new Elements(xPosition + 20, yPosition, 0, 0, 0, 0, false, 5, 0, 0, canvas));
                    }
                    break;
                    
                case 3:
                    xDistance = (xPosition + (width >> 1)) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
                    yDistance = yPosition - canvas.hero.yPosition;
                    
                    // Death sets frameCtr to 3, so the next update already passes 1 and hides the
                    // enemy.
                    if (isDead) {
                        frame = 3;
                        frameCtr++;
                        if (frameCtr > 1) {
                            hidden = true;
                        }
                        break;
                    }
                    
                    blockHero();
                    if (Math.abs(yDistance) < (24 * 2) && Math.abs(xDistance) < (canvas.hero.width + (width * 3 / 2))) {
                        dir = (byte) ((xDistance > 0) ? -1 : 1);
                        if (frame == 3 || waitCtr != 0) {
                            waitCtr++;
                            if (waitCtr > 10) {
                                waitCtr = 0;
                                frame = 0;
                            }
                        } else {
                            // Type 3 has a longer swing: frames 0, 1, 2, then frame 3 is held
                            // through waitCtr; the strike is tested at frame 2.
                            frame = (byte) ((frame > 2) ? 0 : (frame + 1));
                            frame = (frame < 0) ? 0 : frame;
                        }
                        // Unlike types 0 and 1, the attack box here takes its width and height
                        // from the clipping table of the current framePtr.
                        if (frame == 2 && !canvas.hero.isHit && MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width << 1, canvas.hero.height, this.xPosition + ((dir == 1) ? MyCanvas.enemyPlacingRt[framePtr * 2] : MyCanvas.enemyPlacingLf[framePtr * 2]), yPosition + ((dir == 1) ? MyCanvas.enemyPlacingRt[(framePtr * 2) + 1] : MyCanvas.enemyPlacingLf[(framePtr * 2) + 1]), MyCanvas.enemyClipping[(framePtr * 4) + 2], MyCanvas.enemyClipping[(framePtr * 4) + 3])) {
                            waitCtr++;
                            canvas.hero.isHit = true;
                        }
                    }
                    frameCtr++;
                    // From here on the code runs only every third tick: frame steps 0, 1, 2, 0,
                    // overriding the attack frame above, and checkHeroAttack is called.
                    if (frameCtr <= 2) break;
                    
                    frameCtr = 0;
                    frame = (byte) ((frame < 2) ? (frame + 1) : 0);
                    if (checkHeroAttack()) {
                        hits += damage;
                        if (hits >= hitCounter) {
                            isDead = true;
                            frame = 3;
                            frameCtr = 3;
                            canvas.playSound(3);
                            canvas.addTopLayerElement(new Elements(xPosition + 20, yPosition, 0, 0, 0, 0, false, 5, 0, 0, canvas));
                        }
                    }
                    break;
            }
            
            // The sprite art faces left, so facing right (dir 1) is drawn with TRANS_MIRROR.
            imageRotation = (dir == 1) ? (byte) Sprite.TRANS_MIRROR : (byte) Sprite.TRANS_NONE;
            // Example: with action base enemyFramePos[actionFrmPtr] = b and frame 2, draw reads
            // clipping entries (b+2)*4 to (b+2)*4+3.
            framePtr = (byte) (MyCanvas.enemyFramePos[actionFrmPtr] + frame);

            if (isDead) {
                deadCtr++;
                if (deadCtr > 50) {
                    hidden = true;
                }
            }
        } catch (Exception e) {
            // The error is only printed, so the view check below still runs after a failed tick.
            System.out.println("err in Enemy update in " + type + " type>>" + e);
        }
        
        // When a visible enemy leaves the view, it is hidden and its tile char is written back to
        // levelTileMap at (tileY, tileX), so that map cell holds the enemy's tile again.
        if (!hidden && !canvas.isInView(xPosition, yPosition, height, width)) {
            hidden = true;
            canvas.levelTileMap[tileY][tileX] = tileType;
        }
    }
    
    /**
     * Updates before drawing so the picture shows this tick's frame and facing; g is passed on but
     * update does not draw.
     */
    public void draw(Graphics g) {
        try {
            update(g);

            // Cuts the frame's rectangle from the sheet and places it with the facing-specific
            // offset; anchor 0 means top-left in MIDP.
            g.drawRegion(
                    image[imageNo], 
                    MyCanvas.enemyClipping[framePtr * 4], MyCanvas.enemyClipping[(framePtr * 4) + 1],
                    MyCanvas.enemyClipping[(framePtr * 4) + 2], MyCanvas.enemyClipping[(framePtr * 4) + 3],
                    imageRotation, 
                    xPosition
                    + ((dir == 1) ? MyCanvas.enemyPlacingRt[framePtr * 2] : MyCanvas.enemyPlacingLf[framePtr * 2]), 
                    yPosition
                    + ((dir == 1) ? MyCanvas.enemyPlacingRt[(framePtr * 2) + 1] : MyCanvas.enemyPlacingLf[(framePtr * 2) + 1]), 
                    0);
        } catch (Exception e) {
            System.out.println("err in Enemy in type>>" + type + " frame>>" + frame + " draw>>" + e);
        }
    }
    
    /**
     * Returns true when the hero's current attack frame touches this enemy, and sets damage. Only
     * a falling (jump) attack on hero frame 1 and the SWORD_1 swing on hero frame 2 count; all
     * other actions return false.
     */
    public boolean checkHeroAttack() {
        switch (canvas.hero.action) {
            case Hero.FALL: // Jump Attack
                if (canvas.hero.frame == 1) {
                    // Overlap test: touching x edges count (>=, <=), but the y ranges must overlap
                    // strictly.
                    if (canvas.hero.xPosition + canvas.hero.width >= xPosition && canvas.hero.xPosition <= xPosition + width && canvas.hero.yPosition + canvas.hero.height > yPosition && canvas.hero.yPosition < yPosition + height) {
                        damage = 1;
                        isJump = true;
                        return true;
                    }
                }
                break;
                
            case Hero.SWORD_1:
                if (canvas.hero.frame == 2) {
                    // The sword box is twice the hero's width and the hero's height, lifted 12 px.
                    // It sits just right of the hero when dir > 0, or 2*width to its left
                    // otherwise.
                    if (MyCanvas.intersectsOfSprites((canvas.hero.dir > 0) ? canvas.hero.xPosition + canvas.hero.width : canvas.hero.xPosition - (canvas.hero.width << 1), canvas.hero.yPosition - 12, canvas.hero.width << 1, canvas.hero.height, xPosition, yPosition, width, height)) {
                        damage = 1;
                        return true;
                    }
                }
                break;
        }
        return false;
    }
    
    /**
     * Keeps the hero from walking through the enemy: on overlap the hero is moved flush against
     * the enemy's side nearer to the hero's x. A falling hero is exempt, so a jump can land on the
     * enemy.
     */
    private void blockHero() {
        if (canvas.hero.action != Hero.FALL) { // Don't block if jumping on enemy
            if (MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height, xPosition, yPosition, width, height)) {
                if (canvas.hero.xPosition < xPosition) {
                    canvas.hero.xPosition = xPosition - canvas.hero.width;
                } else {
                    canvas.hero.xPosition = xPosition + width;
                }
            }
        }
    }

    /**
     * Equal to the table's last entry, tan(89) in the same x256 scale.
     */
    public static int TangentMax = 14666;
    /**
     * Fixed point with 8 fractional bits, for trigonometry in integers: index 45 holds 256, that
     * is tan 45 = 1.0.
     */
    static final int[] TangentPrecalc = {
        0, 4, 8, 13, // tan(n degrees) * 256, n = 0..89
        17, 22, 26, 31,
        35, 40, 45, 49,
        54, 59, 63, 68,
        73, 78, 83, 88,
        93, 98, 103, 108,
        113, 119, 124, 130,
        136, 141, 147, 153,
        159, 166, 172, 179,
        185, 192, 200, 207,
        214, 222, 230, 238,
        247, 256, 265, 274,
        284, 294, 305, 316,
        327, 339, 352, 365,
        379, 394, 409, 426,
        443, 461, 481, 502,
        524, 548, 574, 603,
        633, 666, 703, 743,
        787, 837, 892, 955,
        1026, 1108, 1204, 1317,
        1451, 1616, 1821, 2084,
        2435, 2926, 3660, 4884,
        7330, 14666
    };
    
    public static int tBase;
    public static int tLen;
    public static int tang;
    
    /**
     * Same x256 scale, and index 90 holds 256 (1.0). Example: index 30 is 127, about 0.5*256.
     */
    static final short[] SinusPrecalc = new short[]{
        0, 4, 8, 13,  // sin(n degrees) * 256, n = 0..90
        17, 22, 26, 31,
        35, 40, 44, 48,
        53, 57, 61, 66,
        70, 74, 79, 83,
        87, 91, 95, 100,
        104, 108, 112, 116,
        120, 124, 127, 131,
        135, 139, 143, 146,
        150, 154, 157, 161,
        164, 167, 171, 174,
        177, 181, 184, 187,
        190, 193, 196, 198,
        201, 204, 207, 209,
        212, 214, 217, 219,
        221, 223, 226, 228,
        230, 232, 233, 235,
        237, 238, 240, 242,
        243, 244, 246, 247,
        248, 249, 250, 251,
        252, 252, 253, 254,
        254, 255, 255, 255,
        255, 255, 256
    };
}
