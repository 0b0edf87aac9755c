/*
 * Drives the player character as a per-tick state machine: updateHero reads key state from
 * MyCanvas and picks the next action with its starting jump or attack values, and update then
 * applies that action's movement, animation, falling and damage. Both methods read shared MyCanvas
 * flags such as isGroundTouched, isReadyToClimb and isReadyToClimbOnRope, and write back to the
 * canvas its screen X, camera target, life and page. update ends by computing framePtr, which draw
 * uses as a row index into the clipping and placement tables. initResources fills the static image
 * array, which draw reads.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Hero {

    /**
     * Owning canvas: read for ladderOffX, edgeOffX, edgeOffY and currPage, and written for
     * HeroXposOnScr, moveCamToY, life, the shutter fields and added Elements.
     */
    private MyCanvas canvas;
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    /**
     * Facing, either 1 or -1 in every assignment here; it multiplies horizontal steps and picks
     * the mirror transform and the placement table.
     */
    public byte dir = 1;

    /**
     * Offset within the current action's block of clipping rows; actions that increment before use
     * start it at -1, so their first shown frame is 0.
     */
    public byte frame; //for indicating which part of image to be displayed
    public byte bowPos = 1;
    private byte heroOffY = 0;

    /**
     * Tick counter that slows animation steps and rope climbing, and times the DIE and
     * POWERUP_BREAK frames.
     */
    public byte frameCtr;
    /**
     * Row of heroClipping drawn this tick, equal to framePos[actionFrmPtr] + frame.
     */
    public byte framePtr;
    public byte xVel;
    public byte yVel;

    /**
     * jumpCtr counts rising ticks, each of 12 px; jumpLimit caps them, and JumpHtReached switches
     * the jump to FALL on the next tick.
     */
    public int jumpCtr;
    public int jumpLimit;
    public boolean JumpHtReached;

    /**
     * Index into framePos, picking the first clipping row of the current animation.
     */
    public byte actionFrmPtr = 0;

    /**
     * isHit starts a damage window; hitCounter counts its ticks, and odd values hide the sprite in
     * draw.
     */
    public boolean isHit = false;
    private byte hitCounter = 0;

    public boolean receiveKeypressed = false;
    public boolean swordLock = false;
    public byte weapon = 0;
    public boolean fireArrow;
    private byte waitCtr;
    public boolean isDead;
    private boolean isEnd;

    /**
     * Current state, one of the constants below; updateHero and update both switch on it.
     */
    public byte action = 0;
    public static final byte STAND = 0;
    public static final byte RUN = 1;
    public static final byte JUMP = 2;
    public static final byte EDGE_HANG = 3;
    public static final byte EDGE_CLIMB = 4;
    public static final byte DIE = 5;
    public static final byte FALL = 6;
    public static final byte POWERUP_BREAK = 7;
    public static final byte SLIDE = 9;
    public static final byte SWORD_1 = 10;

    public static final byte SLIDE_DUCK = 13;
    public static final byte TOP_EDGE_CLIMB = 16;
    public static final byte TOP_EDGE_GETDOWN = 17;
    public static final byte ROPE_HANG = 26;

    /**
     * Index into image; the shown code uses 0, 1, 3, 4, 5 and 6, and only those slots are loaded.
     */
    public byte imageNo;
    /**
     * Sprite transform passed to drawRegion: TRANS_NONE when dir is 1, TRANS_MIRROR otherwise.
     */
    private byte imageRotation;
    /**
     * Shared by every Hero, so initResources runs once and draw depends on it.
     */
    public static Image image[];

    /**
     * Creates a new instance of Hero
     */
    public Hero(int x, int y, int width, int height, int direction, boolean fire, MyCanvas canvas) {
        this.canvas = canvas;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        // Narrowed to byte; update treats any value other than 1 as facing left.
        this.dir = (byte) direction;

    }

    /**
     * Loads the sprite sheets into fixed slots; a failed load prints the error and leaves that
     * slot and later ones null.
     */
    public static void initResources() {
        try {

            image = new Image[7];
            //h=height,v=velocity,rt=right,lf=left.
            image[0] = Image.createImage("/h_st_run.png");//run and stand
            image[5] = Image.createImage("/h_die.png");
            image[1] = Image.createImage("/h_jump.png");

            image[3] = Image.createImage("/h_eg_hang.png");
            image[4] = Image.createImage("/h_sword.png");
image[6] = Image.createImage("/h_ropeMove.png");

       } catch (Exception e) {
            System.out.println("Error in Hero Image Creation :" + e.toString());
        }
    }

    /**
     * Input step: it changes only action and the values each new action starts with, while update
     * applies the motion afterwards in the same tick.
     */
    void updateHero() {
        try {
            switch (action) {
                case STAND:
                    // Clearing this while standing means FALL's extra push-back only happens when
                    // the flag is set after the hero leaves the ground.
                    Enemy.isJump = false;
                    if (MyCanvas.haveKeyPressed(4) || MyCanvas.haveKeyHold(4)) {
                        action = RUN;
                        dir = 1;
                    } else if (MyCanvas.haveKeyPressed(64) || MyCanvas.haveKeyHold(64)) {
                        action = RUN;
                        dir = -1;
                    }

                    // Key 1 jumps, unless the rope can be climbed and getting down isn't ready;
                    // then the hero snaps to the ladder X and hangs.
                    if (MyCanvas.haveKeyPressed(1)) {
                        if (!MyCanvas.isReadyToClimbOnRope || MyCanvas.isReadyToGetDown) {
                            action = JUMP;
                            frame = -1;
                            // A limit of 2 rises gives 2 × 12 = 24 px of climb, with xVel 12 px
                            // sideways per tick.
                            jumpLimit = 2;
                            jumpCtr = 0;
                           xVel = 24 / 2;
                            JumpHtReached = false;
                        }
                        else
                        {
                            xPosition = canvas.ladderOffX;
                            action = ROPE_HANG;
                            frame = 0;

                        }
                    } else if (MyCanvas.haveKeyPressed(256)) {
                        action = SWORD_1;
                        frame = -1;
                        frameCtr = 0;
                     
                    } else if (MyCanvas.haveKeyPressed(128)) {

                            // Key 128 does a longer jump to the left: 3 rises (36 px) at xVel 12 +
                            // 6 = 18 px per tick.
                            action = JUMP;
                            frame = -1;
                            jumpLimit = 3;
                            jumpCtr = 0;
                            JumpHtReached = false;
                            dir = -1;
							xVel=(24/2)+(24/4);

                    } else if(MyCanvas.haveKeyPressed(2)) {

                            // Mirror of the key 128 case, jumping toward dir 1 with the same 36 px
                            // height and 18 px speed.
                            action = JUMP;
                            frame = -1;
                            jumpLimit = 3;
                            jumpCtr = 0;
                            JumpHtReached = false;
                            dir = 1;
							xVel=(24/2)+(24/4);

                    }
                    break;
                case RUN:
                    // A release drops to STAND, but a hold seen just below puts the hero back into
                    // RUN in the same tick.
                    if (MyCanvas.haveKeyReleased(4) ||
                            MyCanvas.haveKeyReleased(64)) {
                        action = STAND;
                        frame = 0;
                        frameCtr = 0;
                    }
                    if (MyCanvas.haveKeyHold(4)) {
                        action = RUN;
                        dir = 1;
                    } else if (MyCanvas.haveKeyHold(64)) {
                        action = RUN;
                        dir = -1;
                    } else if (MyCanvas.haveKeyPressed(256)) {
                        action = SWORD_1;
                        frame = -1;
                        frameCtr = 0;
                    }
                    // Checked after the sword, so pressing key 1 in the same tick overrides a
                    // sword start with a 24 px jump.
                    if (MyCanvas.haveKeyPressed(1)) {

                        action = JUMP;
                        frame = -1;
                        jumpLimit = 2;
                        jumpCtr = 0;
                        JumpHtReached = false;
                        xVel = 24 / 2;

                    }
                    break;
                case JUMP:
                        // Holding key 1 stretches a jump to at most 3 rises. For example, a jump
                        // from standing starts with limit 2, and a hold on the next tick raises it
                        // to 3, for 36 px.
                        if (MyCanvas.haveKeyHold(1) && jumpLimit < 3) {

                            jumpLimit++;
                        }

                    break;
                case EDGE_HANG:
                    // If isReadyToClimb is set, the hero snaps to the edge offsets and climbs onto
                    // the top; otherwise the short EDGE_CLIMB plays.
                    if (MyCanvas.haveKeyPressed(1)) {
                        if (MyCanvas.isReadyToClimb) {
                            action = TOP_EDGE_CLIMB;
                            xPosition = canvas.edgeOffX;
                            yPosition = canvas.edgeOffY;
                        } else {
                            action = EDGE_CLIMB;
                            frame = 0;
                        }
                    } else if (MyCanvas.haveKeyPressed(16)) {
                        action = FALL;
                        yPosition += 24 / 4;
                    } else if (dir > 0 && ((MyCanvas.haveKeyPressed(64)) || (MyCanvas.haveKeyPressed(128)))) {

                        action = JUMP;
                        dir = -1;
                        frame = -1;
                        jumpLimit = 2;
                        jumpCtr = 0;
                        xVel = 24 / 2;
                        JumpHtReached = false;
                    } else if (dir < 0 && (MyCanvas.haveKeyPressed(4) || (MyCanvas.haveKeyPressed(2)))) {

                        action = JUMP;
                        dir = 1;
                        frame = -1;
                        jumpLimit = 2;
                        jumpCtr = 0;
                        xVel = 24 / 2;
                        JumpHtReached = false;
                    }
                     break;
                case FALL:
                    // Zeroed on each tick, so sideways drift of 6 px per tick lasts only while a
                    // direction key is held; with isReadyToClimb set, that same key grabs the
                    // edge.
                    xVel = 0;
                    if (MyCanvas.haveKeyHold(4) || MyCanvas.haveKeyHold(2)) {
                        if (MyCanvas.isReadyToClimb) {
                            action = EDGE_HANG;
                            xPosition = canvas.edgeOffX;
                            yPosition = canvas.edgeOffY;
                            frame = 0;
                        }
                        dir = 1;
                        xVel = 6;
                    } else if (MyCanvas.haveKeyHold(64) || MyCanvas.haveKeyHold(128)) {
                        if (MyCanvas.isReadyToClimb) {
                            action = EDGE_HANG;
                            xPosition = canvas.edgeOffX;
                            yPosition = canvas.edgeOffY;
                            frame = 0;
                        }
                        dir = -1;
                        xVel = 6;
                    }
                    break;
                case SLIDE:
                    // A jump out of a slide has a limit of 1, so it rises only 12 px.
                    if (MyCanvas.haveKeyPressed(1)) {
                        action = JUMP;
                        frame = -1;
                        jumpLimit = 1;
                        jumpCtr = 0;
                        xVel = 24 / 2;
                        JumpHtReached = false;
                    } else if (MyCanvas.haveKeyPressed(16)) {

                        action = SLIDE_DUCK;
                    }
                    break;
              case SLIDE_DUCK:
                    // The duck ends on release of key 16, or on key 1, which returns to SLIDE
                    // first so a later press can jump.
                    if (MyCanvas.haveKeyReleased(16) || MyCanvas.haveKeyPressed(1)) {
                        action = SLIDE;
                    }
                    break;
                // No input is read in these states; update alone moves them along.
                case TOP_EDGE_CLIMB:
                    break;
                case TOP_EDGE_GETDOWN:
                    break;
                case ROPE_HANG:
                    // Each tick key 1 is held, the hero climbs 3 px and the camera target moves 6
                    // px. frame steps once every 3 ticks (frameCtr 0,1,2, then 3 > 2) and wraps
                    // after 2.
                    if (MyCanvas.haveKeyHold(1) )
                    {
                      canvas.moveCamToY -= 6;
                      yPosition -= 3;

                        frameCtr++;
                            if(frameCtr > 2)
                            {
                            frame++;
                            frameCtr = 0;
                            }
                        if(frame > 2)
                                {
                                    frame = 0;
                                }
                    }

                   // Releasing the key shows the still rope frame 0.
                   if (MyCanvas.haveKeyReleased(1) )
                    {
                        frame = 0;
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println("err in updateHero>>" + e);
        }
    }

    /**
     * Per-tick step; draw relies on the framePtr it computes.
     */
    void update() {
        try {
            // On page 18, input is skipped but gravity, animation and hit timing still run.
            if ((canvas.currPage != 18)) {
                updateHero();
            }
            // Sets the screen X from the facing. For example, with canvasWidth 240 and width 30,
            // the hero is drawn at 60 - 30 = 30 facing right and at 60 facing left.
            if (dir == 1) {
                imageRotation = Sprite.TRANS_NONE;
                canvas.HeroXposOnScr = (MyCanvas.canvasWidth >> 2) - width;
            } else {
                imageRotation = Sprite.TRANS_MIRROR;
                canvas.HeroXposOnScr = MyCanvas.canvasWidth >> 2;
            }
            switch (action) {
                case STAND:
                    receiveKeypressed = true;
                    xVel = 0;
                    weapon = 0;
                    actionFrmPtr = 0;
                    // Idle animation: frame toggles between 0 and 1 every 4 ticks, since frameCtr
                    // must pass 3.
                    frameCtr++;
                    if (frameCtr > 3) {
                        frame++;
                        frameCtr = 0;
                    }
                    imageNo = 0;//run and stand
                    if (frame > 1) {
                        frame = 0;
                    }
                            
                       // Losing the ground turns STAND into FALL with jump-sheet frame 1 (row 11).
                       if (!MyCanvas.isGroundTouched) {

                        imageNo = 1;//jump
                        frame = 1;
                        action = FALL;
                        actionFrmPtr = 2;
                    }
                    break;
                case RUN:
                    // Run steps one of 8 frames each tick (rows 2 to 9) and moves 10 px in the
                    // facing direction.
                    actionFrmPtr = 1;
                    frame++;
                    imageNo = 0;//run and stand
                    if (frame > 7) {
                        frame = 0;
                    }
                    xPosition += 10 * dir;
                    if (!MyCanvas.isGroundTouched) {

                        imageNo = 1;//jump
                        frame = 1;
                        action = FALL;
                        actionFrmPtr = 2;
                    }
                    break;
                case JUMP:
                    // Horizontal motion runs on every jump tick, while rising stops once jumpCtr
                    // reaches jumpLimit. In either ground state the next tick switches to FALL
                    // with a 6 px drop.
                    actionFrmPtr = 2;
                    imageNo = 1;
                    xPosition += (xVel * dir);
                    if (JumpHtReached){
                        if(!MyCanvas.isGroundTouched){

                            frame = 0;
                            action = FALL;
                            yPosition += (24 / 4);
                        }
                        else
                        {
                            frame = 0;
                            action = FALL;
                            yPosition += (24 / 4);
                        }
                    }
                      else
                    if (jumpCtr < jumpLimit) {
                         frame = 0;
                        yPosition -= (24 / 2);
                        jumpCtr++;
                        if (jumpCtr >= jumpLimit) {
                            JumpHtReached = true;
                        }
                    }
                    break;
                case EDGE_HANG:
                    actionFrmPtr = 3;
                    imageNo = 3;
                    break;
                // frame goes 0, 1, 2; at 2 the hero is lifted 48 px and left to FALL, landing on
                // the ledge if ground is found.
                case EDGE_CLIMB:
                    actionFrmPtr = 3;
                    imageNo = 3;
                    frame++;
                    if (frame == 2) {
                        action = FALL;
                        yPosition -= 2 * 24;

                    }
                    break;
                // frame advances every second tick; once past 3 it stays on row 19 and the canvas
                // moves to page 9 with the shutter reset to close over 48 px.
                case DIE:
                    imageNo = 5;
                    actionFrmPtr = 4;
                    if (frameCtr < 1) {
                        frameCtr++;
                    } else {
                        frame++;
                        frameCtr = 0;
                    }
                    if (frame > 3) {
                        frame = 3;
                         canvas.currPage = 9;
                        canvas.shutterY = 0;
                        canvas.shutterMaxY = 24 * 2;
                    }
                    break;


                case FALL:
                    // A dead hero keeps the first die frame, is pushed 24 px back each tick, and
                    // enters DIE on touching ground.
                    if (isDead) {
                        imageNo = 5;
                        actionFrmPtr = 4;
                        frame = 0;
                        xPosition -= 24;
                        if (MyCanvas.isGroundTouched) {
                            action = DIE;
                        }
                        break;
                    } else {
                        actionFrmPtr = 2;
                        // Landing clears jump state and xVel so the next jump starts fresh from
                        // STAND.
                        if (MyCanvas.isGroundTouched) {
                            frameCtr++;
                            JumpHtReached = false;
                            xVel = 0;
                            action = STAND;
                            frame = 0;
                            actionFrmPtr = 0;
                            imageNo = 0;
                            frameCtr = 0;
                        } else {
                        // Airborne: the hero drifts by xVel and drops 12 px per tick; if an enemy
                        // set Enemy.isJump, the hero is also knocked 24 px against its facing once
                        // and the flag is cleared.
                        xPosition += (xVel * dir);
                        frameCtr = 0;
                        actionFrmPtr = 2;
                        imageNo = 1;
                        frame = 1;

                            
                           if(!Enemy.isJump) yPosition += (24 / 2);
                           else
                           {
                               yPosition += (24 / 2);
                                xPosition -= 24*dir;
                                Enemy.isJump = false;
                           }
                    }
                    }
                    break;

                // Uses the die rows for a short effect: frame runs 0, 1, 2 at one step per two
                // ticks, and the step to 3 sends the hero back to STAND.
                case POWERUP_BREAK:
                    imageNo = 5;
                    actionFrmPtr = 4;
                    if (frameCtr < 1) {
                        frameCtr++;
                    } else {
                        frame++;
                        frameCtr = 0;
                    }
                    if (frame > 2) {
                        frame = 2;
                        action = STAND;
                        frame = 0;
                        frameCtr = 0;
                    }
                    break;

                // The slide moves 6 px forward and 3 px down per tick, and turns into FALL when
                // the ground is lost.
                case SLIDE:
                    actionFrmPtr = 8;
                    imageNo = 1;
                    frame = 0;
                    xPosition += (24 / 4) * dir;
                    yPosition += (24 / 8);

                    if (!MyCanvas.isGroundTouched) {

                        imageNo = 1;//jump
                        frame = 2;
                        action = FALL;
                        actionFrmPtr = 2;
                    }
                    break;
                case SWORD_1:
                    // frame runs 0, 1, 2 over rows 20 to 22; on 2 a projectile is spawned.
                    imageNo = 4;
                    actionFrmPtr = 5;
                    frame++;
                    if (frame == 2) {

                        {
                            // Spawns 74 px ahead when facing right or 50 px behind the origin when
                            // facing left, and 35 px down. Its velocity is 24 times cos and sin of
                            // 300 from MyCanvas, shifted right by 9, with x signed by facing and y
                            // negated.
                            canvas.addElementArr(new Elements((xPosition + ((dir > 0) ? 74 : -50)),
                                    yPosition + 35, 3, 3, ((24 * MyCanvas.cos(300)) >> 9) * dir, -((24 * MyCanvas.sin(300)) >> 9),
                                    false, 0, 0, 0, canvas));
                        }
                    }
                    // The step to frame 3 ends the swing and returns to STAND.
                    if (frame > 2) {
                        action = STAND;
                        imageNo = 0;//run and stand
                        actionFrmPtr = 0;
                        frame = 0;
                    }
                    break;
              case SLIDE_DUCK:
                    actionFrmPtr = 9;
                    imageNo = 1;
                    frame = 0;
                    xPosition += (24 / 4) * dir;
                    yPosition += (24 / 8);

                    if (!MyCanvas.isGroundTouched) {

                        imageNo = 1;//jump
                        frame = 2;
                        action = FALL;
                        actionFrmPtr = 2;
                    }
                    break;
                // frame climbs each tick; past 3 the hero stands on the ledge, moved up by its own
                // height and 24 px forward.
                case TOP_EDGE_CLIMB:
                    actionFrmPtr = 3;
                    imageNo = 3;
                    frame++;
                    if (frame > 3) {
                        action = STAND;
                        frame = 0;
                        actionFrmPtr = 0;
                        imageNo = 0;
                        frameCtr = 0;
                        yPosition -= height;
                        xPosition += 24 * dir;
                    }
                    break;
                // Held at the edge offsets while frame counts down; once below 3 it becomes
                // EDGE_HANG.
                case TOP_EDGE_GETDOWN:
                    actionFrmPtr = 3;
                    imageNo = 3;
                     xPosition = canvas.edgeOffX;
                     yPosition = canvas.edgeOffY;
                    frame--;
                    if(frame<3)
                        action = EDGE_HANG;
                    break;
                case ROPE_HANG:
                    imageNo = 6;
                    actionFrmPtr = 6;
                     // The rope sheet is drawn facing right whatever the previous facing was.
                     dir = 1;
                    // Leaving the rope zone in mid-air drops the hero into FALL.
                    if (!MyCanvas.isReadyToClimbOnRope && !MyCanvas.isGroundTouched) {

                        imageNo = 1;//jump
                        frame = 1;
                        action = FALL;
                        actionFrmPtr = 2;
                    }
                    break;
            }

            // Example: RUN gives actionFrmPtr 1, so framePos gives 2; with frame 5, framePtr is 7,
            // whose clipping entries 28 to 31 are 248, 12, 31, 51.
            framePtr = (byte) (framePos[actionFrmPtr] + frame);

            // Life drops by 7 only on the first hit tick; hitCounter then counts to 16 before the
            // window closes, so a hit lasts 16 updates.
            if (isHit) {
                if (hitCounter == 0) {
                   canvas.life -= 7;
                }
                hitCounter++;
                if (hitCounter > 15) {
                    isHit = false;
                    hitCounter = 0;
                }
            }
        } catch (Exception e) {
            System.out.println("err in hero update>>" + action + " " + e);
        }
    }

    /**
     * Odd hitCounter values skip drawing, which makes the hero blink while hit, except in DIE. The
     * source rectangle is row framePtr of heroClipping, and it is offset by the facing's placement
     * pair, with anchor 0 meaning top-left in MIDP.
     */
    public void draw(Graphics g) {
        try {

            if (hitCounter % 2 == 0 || action == DIE) {

                g.drawRegion(image[imageNo],
                        heroClipping[framePtr * 4], heroClipping[(framePtr * 4) + 1],
                        heroClipping[(framePtr * 4) + 2], heroClipping[(framePtr * 4) + 3],
                        imageRotation, xPosition + ((dir == 1) ? heroPlacingRt[framePtr * 2] : heroPlacingLf[framePtr * 2]),
                        yPosition + ((dir == 1) ? heroPlacingRt[(framePtr * 2) + 1] : heroPlacingLf[(framePtr * 2) + 1]), 0);
                

            }
        } catch (Exception e) {
            System.out.println("err in hero draw>>" + e + "" + action);
        }
    }

    /*
     * heroClipping array contains clipping values for the various sprite frames
     * in the order of x,y,width,height.
     */
    public short heroClipping[] = {
        /*Stand*/
        0, 0, 30, 63, //0
        31, 1, 30, 62, //1
        /*Run*/
        61, 8, 41, 55, //2
        102, 7, 29, 56, //3
        131, 3, 32, 60, //4
        163, 8, 44, 55, //5
        207, 7, 41, 56, //6
        248, 12, 31, 51, //7
        279, 5, 34, 58, //8
        313, 11, 44, 52, //9
        /*Jump*/
        0, 8, 44, 59, //10
        44, 0, 29, 67, //11
        /*EdgeHangClimb*/
        0, 0, 25, 65, //12
        25, 0, 27, 46, //13
        52, 0, 30, 45, //14
        82, 0, 31, 34, //15
        /*Die*/
        0, 0, 45, 57,//16
        45, 0, 54, 57,//17
        99, 19, 54, 38,//18
        153, 37, 67, 20,//19
        /*Sword*/
        0, 0, 41, 59,//20
        42, 0, 38, 59,//21
        80, 0, 50, 59,//22
        /*Rope*/
        0, 0, 23, 75, //23
        23, 0, 30, 63, //24
        54, 0, 27, 54, //25

    };
    /*
     * Hero placing array is used for imposing offset for placing the frames offset,
     * if data placing is not proper.
     */
    private byte heroPlacingRt[] = {//X,Y;
        0, 0,
        0, 1,
        -2, 5,
        2, 4,
        2, 3,
        -4, 6,
        -2, 5,
        2, 6,
        2, 5,
        -3, 6,
        0, 0,
        0, 0,
        8, 0,
        19, 7,
        -8, -19,
        0, -29,
        -8, 4,
        -27, 10,
        -42, 26,
        -55, 42,
        -5, 5,
        -2, 4,
        -2, 4,
        0, 0,
        -3, 5,
        -3, 11,};
    /**
     * Both placement tables hold one X,Y pair per heroClipping row (26 rows); the right-facing
     * table is used when dir is 1 and this one otherwise, because a mirrored region needs
     * different offsets.
     */
    private byte heroPlacingLf[] = {//X,Y;
        0, 0,
        0, 1,
        -9, 5,
        -1, 4,
        -4, 3,
        -10, 6,
        -9, 5,
        -3, 6,
        -6, 5,
        -11, 6,
        0, 0,
        0, 0,
        -12, 0,
        -19, 7,
        -8, -19,
        0, -29,
        -7, 4,
        3, 10,
        19, 26,
        17, 42,
        -5, 5,
        1, 4,
        -8, 4,
        0, 0,
        -3, 5,
        -3, 11,};
    /*
     *Frameptr value indicates the index position of that particular 
     *state frame.
     */
    private byte framePos[] = {0, 2, 10, 12, 16, 20, 23};
}
