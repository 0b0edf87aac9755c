/*
 * Models one moving object or short effect in the level, chosen by type. Each frame, draw(g) moves
 * and paints it, marks it hidden once it leaves the view, and then calls checkCollision. Types 0
 * and 1 are projectiles that hit enemies and the hero. Types 2 and 3 are platforms that swing back
 * and forth and carry the hero. Types 4 and 5 play a fixed number of frames and then hide. All of
 * them read and write shared state on the MyCanvas: tilePtr, the clip tables, levelTileMap, the
 * enemies and the hero.
 */
import javax.microedition.lcdui.Graphics;

/**
 *
 *This class Prepares Effects Of A Charector
 */

public class Elements {

    private MyCanvas canvas;
    public int xPosition, yPosition, width, height;
    /**
     * Velocities are stored as bytes, so the constructor cuts int values outside -128..127.
     */
    public byte xVel, yVel;
    public byte dir, stage, type;
    public boolean hidden, collided;
    public byte frame=0, frameCnt;
    /**
     * tempX and tempY hold the platform's current offset from its start point. clipPtr indexes the
     * clip tables.
     */
    private int length, clipPtr, tempX, tempY;
    /**
     * isCutterEnd holds the platform's direction: false adds the velocity, true subtracts it.
     */
    private boolean isEnd, isCutterEnd;
    int tileX, tileY, miny = 30, maxy = 30, minlen, maxlen;
    /**
     * These are static, so every Elements shares them, and each constructor resets them to 0. The
     * swing limits are centred on them.
     */
    static int tempX1, tempY1;

    public Elements(int posX, int posY,int w,int h, int vx, int vy, boolean hide, int typ, int tilex, int tiley, MyCanvas cnvs) {
        canvas = cnvs;
        xPosition = posX;
        yPosition = posY;
        tempX1 = tempY1 = 0;
        width = w;
        height = h;
        xVel = (byte)vx;
        yVel = (byte)vy;
        hidden = hide;
        tileX = tilex;
        tileY = tiley;
        type  = (byte)typ;
    }

    public void draw(Graphics g) {
        try {
            switch(type)
            {
                case 0:
                    xPosition += xVel;
                    yPosition += yVel;
                    // The position advances first and the sprite is drawn two velocity steps
                    // behind it. For example, x 96 with xVel 4 moves to 100 and is drawn at 92.
                    g.drawRegion(MyCanvas.herohitImg, 0,0,7,7, 0, xPosition - 2 * xVel, yPosition - 2 * yVel, 0);
                    break;
                case 1:
                    xPosition += xVel;
                    yPosition += yVel;
                    g.drawRegion(MyCanvas.EnemyEffImg, 0,0,16,12, 0, xPosition - 2 * xVel, yPosition - 2 * yVel, 0);
                    break;
                case 2:
                    switch(MyCanvas.gameLevel) {
                        case 3:
                            // tileClip holds four ints per tile (x, y, w, h), hence the index
                            // tilePtr<<2. Tile 1 is drawn its own width to the left and tile 3 at
                            // the point, so the two meet at xPosition+tempX. Only level 3 draws
                            // anything, but every level still moves the platform.
                            canvas.tilePtr = 1;
                            g.drawRegion(MyCanvas.levelTileImg, canvas.tileClip[canvas.tilePtr <<2],
                                             canvas.tileClip[(canvas.tilePtr<<2)+1],
                                             canvas.tileClip[(canvas.tilePtr<<2)+2],
                                             canvas.tileClip[(canvas.tilePtr<<2)+3], 0,
                                             xPosition + tempX - canvas.tileClip[(canvas.tilePtr<<2)+2], yPosition, 0);
                            canvas.tilePtr = 3;
                            g.drawRegion(MyCanvas.levelTileImg, canvas.tileClip[canvas.tilePtr <<2],
                                             canvas.tileClip[(canvas.tilePtr<<2)+1],
                                             canvas.tileClip[(canvas.tilePtr<<2)+2],
                                             canvas.tileClip[(canvas.tilePtr<<2)+3], 0,
                                             xPosition + tempX,yPosition, 0);
                            break;
                    }
                    // With tempX1 0 the limits are -30 and 30. With xVel 4, tempX climbs 0, 4,
                    // ..., 28, 32, then turns back at 32 because 32 >= 30, and descends to -32
                    // before turning again. The overshoot can reach one step.
                    minlen = tempX1 - miny;
                    maxlen = tempX1 + maxy;
                    if(!isCutterEnd) {
                        if(tempX >= maxlen) {
                            isCutterEnd = true;
                        }else
                            tempX+=xVel;
                    }else if(isCutterEnd) {
                        if(tempX <= minlen) {
                            isCutterEnd = false;
                        }else
                            tempX-=xVel;
                    }
                   break;
                case 3:
                    switch(MyCanvas.gameLevel) {
                        case 3:
                            canvas.tilePtr = 1;
                            g.drawRegion(MyCanvas.levelTileImg, canvas.tileClip[canvas.tilePtr <<2],
                                             canvas.tileClip[(canvas.tilePtr<<2)+1],
                                             canvas.tileClip[(canvas.tilePtr<<2)+2],
                                             canvas.tileClip[(canvas.tilePtr<<2)+3], 0,
                                             xPosition - canvas.tileClip[(canvas.tilePtr<<2)+2], yPosition + tempY, 0);
                            canvas.tilePtr = 3;
                            g.drawRegion(MyCanvas.levelTileImg, canvas.tileClip[canvas.tilePtr <<2],
                                             canvas.tileClip[(canvas.tilePtr<<2)+1],
                                             canvas.tileClip[(canvas.tilePtr<<2)+2],
                                             canvas.tileClip[(canvas.tilePtr<<2)+3], 0,
                                             xPosition,yPosition + tempY, 0);
                            break;
                    }
                    // This is the same swing on the vertical axis, driven by yVel around tempY1.
                    minlen = tempY1 - miny;
                    maxlen = tempY1 + maxy;
                    if(!isCutterEnd) {
                        if(tempY >= maxlen) {
                             isCutterEnd = true;
                        }else
                            tempY+=yVel;
                    }else if(isCutterEnd) {
                        if(tempY <= minlen) {
                            isCutterEnd = false;
                        }else
                            tempY-=yVel;
                    }
                    break;
                case 4:
                    // effClip uses six entries per frame, of which only the first four (x, y, w,
                    // h) are read. The frame is drawn with its right edge at xPosition and centred
                    // vertically on yPosition.
                    clipPtr = frame *6;
                    g.drawRegion(MyCanvas.bottleEffImg, canvas.effClip[clipPtr+0],
                                 canvas.effClip[clipPtr+1],
                                 canvas.effClip[clipPtr+2],
                                 canvas.effClip[clipPtr+3], 0,
                                 xPosition - canvas.effClip[clipPtr+2], yPosition - (canvas.effClip[clipPtr+3] >>1), 0);
                    frame += 1;
                    // frame grows after each draw, so frames 0 to 5 are shown and the effect hides
                    // when frame reaches 6.
                    if(frame > 5)
                        hidden = true;
                    break;
                case 5:
                    // This starts two frames into effectClip, so frames 0 to 3 use entries 2 to 5.
                    clipPtr = (2 + frame) * 6;
                    g.drawRegion(MyCanvas.effectsImg, canvas.effectClip[clipPtr+0],
                                 canvas.effectClip[clipPtr+1],
                                 canvas.effectClip[clipPtr+2],
                                 canvas.effectClip[clipPtr+3], 0,
                                 xPosition - canvas.effectClip[clipPtr+2], yPosition - (canvas.effectClip[clipPtr+3] >>1), 0);
                    frame += 1;
                    if(frame > 3)
                        hidden = true;
                    break;
            }
        } catch (Exception e) {
                System.out.println(frame+"err in Elements draw "+type+" type>>"+e);
        }
        // The off-view test hides every type except 11. Types 2, 3, 8, 9 and 10 also take 32 off
        // their cell in levelTileMap.
        if(!canvas.isInView(xPosition, yPosition, width, height) && (type != 11)) {
            hidden = true;
            if(type == 8 || type == 9 || type == 10 || type == 2 || type == 3)
                canvas.levelTileMap[tileY][tileX] -= 32;
        }
        // Collision runs after the move, so it tests this frame's position.
        checkCollision();
    }

    private void checkCollision() {
        try {
            switch(type) {
                case 0:
                    for(int i = 0 ; i < canvas.enemyArr.length ; i++) {
                        if(canvas.enemyArr[i] != null && !canvas.enemyArr[i].isDead) {
                            if(MyCanvas.intersectsOfSprites(xPosition, yPosition, width, height,
                                    canvas.enemyArr[i].xPosition, canvas.enemyArr[i].yPosition, canvas.enemyArr[i].width, canvas.enemyArr[i].height)) {
                                // Each hit adds 10, so an enemy with hitCounter 30 dies on the
                                // third hit. On death, types 0 and 1 restart at frame 0 and type 3
                                // at frame 4. The break means one projectile damages only the
                                // first live enemy it overlaps.
                                canvas.enemyArr[i].hits += 10;
                                if(canvas.enemyArr[i].hits >= canvas.enemyArr[i].hitCounter) {
                                    canvas.enemyArr[i].isDead = true;
                                    if(canvas.enemyArr[i].type < 2)
                                        canvas.enemyArr[i].frame = 0;
                                    else if(canvas.enemyArr[i].type == 3)
                                        canvas.enemyArr[i].frame = 4;
                                    canvas.enemyArr[i].frameCtr = 0;
                                }
                                hidden = true;
                                break;
                            }
                        }
                    }
                    break;
                case 1:
                    if(!canvas.hero.isHit && !hidden && !collided) {
                        // The test box is shifted against the motion: with xVel -3 it starts at
                        // x+6, and with xVel 3 at x-3, where the hero's box is also moved by 3.
                        // Because isHit must be false, a hero already hit is not hit again.
                        if(MyCanvas.intersectsOfSprites(xPosition - (xVel < 0 ? xVel << 1 : xVel), yPosition, width, height,
                                             xVel < 0 ? canvas.hero.xPosition : canvas.hero.xPosition + xVel , canvas.hero.yPosition, canvas.hero.width, canvas.hero.height)) {
                            canvas.hero.isHit = true;
                            hidden = true;
                        }
                    }
                    break;
                case 2:
                    //collision with hero
                    if(MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height,
                            xPosition + tempX - 24, yPosition, 24 * 2, 24)) {
                        canvas.hero.xPosition = xPosition + tempX;
                        canvas.hero.yPosition = yPosition - (canvas.hero.height - 3);
                        canvas.isGroundTouched = true;
                    }
                    break;
                case 3:
                    //collision with hero
                    if(MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height,
                            xPosition - 24, yPosition + tempY, 24 * 2, 24 - 2)) {
                        canvas.hero.yPosition = (yPosition + tempY) - (canvas.hero.height - 3);
                        canvas.isGroundTouched = true;
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception is printed with the type and then ignored, so the element stays in
            // play.
            System.out.println("err in elements type "+type+" checkCollision>>"+e);
        }
    }

    private boolean checkHeroAttack() {
        switch(canvas.hero.action) {
            case Hero.SWORD_1:
                if(canvas.hero.frame == 2) {
                    if( MyCanvas.intersectsOfSprites((canvas.hero.dir > 0 ?
                                           canvas.hero.xPosition + canvas.hero.width :
                                           canvas.hero.xPosition - (canvas.hero.width << 1)),
                                           (canvas.hero.yPosition - 12), (canvas.hero.width << 1), canvas.hero.height,
                                           xPosition, yPosition, width, height) )
                    return true;
            }
            break;
        }
        return false;
    }
}
