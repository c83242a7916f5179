/*
 * Groups int identifiers as public static fields on an abstract holder. The nine fields named
 * attrA through attrI hold fixed literals, and five more copy the imported class's anim entries
 * when the class initializes.
 */
package app.resources4;

import cl.wom.transformacion.appwommobile.R;

public abstract class AttrIds {

    public static int attrA = 2130771980;
    public static int attrB = 2130771981;
    public static int attrC = 2130771998;
    public static int attrD = 2130771999;
    public static int attrE = 2130772000;
    public static int attrF = 2130772001;
    public static int attrG = 2130772002;
    public static int attrH = 2130772004;
    public static int attrI = 2130772026;

    public static int animationRes = R.anim.animationRes;
    public static int badgeAnimation = R.anim.badgeAnimation;
    public static int enterAnim = R.anim.enterAnim;
    public static int exitAnim = R.anim.exitAnim;
    public static int shake = R.anim.shake;
}
