/*
 * Gathers view and layout resource ids as public static ints on an abstract class, so callers use
 * them as ViewIds.name with no instance. The first block holds fixed integer literals, one base
 * field per letter group with numbered siblings. The second block copies values from the imported
 * R class, some from R.layout and some from R.id. The first read or write of any field initializes
 * the class, assigning every literal and running every R read in textual order. Being non-final,
 * each field can be reassigned, and every later reader gets the new value.
 */
package app.resources4;

import cl.wom.transformacion.appwommobile.R;

/**
 * abstract only blocks direct construction. All members are static fields with initializers, so
 * there is no constructor logic and no per-object state.
 */
public abstract class ViewIds {
    /**
     * Single-letter groups A through Z each have a base field and siblings 0 to 7. In group A the
     * values rise from 2131558458 for viewIdA to 2131559279 for viewIdA7, a spread of 821.
     */
    public static int viewIdA = 2131558458;

    /**
     * No field is computed from another, and suffixes carry no fixed offset. viewIdA0 − viewIdA is
     * 2131558570 − 2131558458 = 112, and viewIdB0 − viewIdB is also 112, but viewIdC0 − viewIdC is
     * 2131558574 − 2131558460 = 114.
     */
    public static int viewIdA0 = 2131558570;

    public static int viewIdA1 = 2131558709;

    public static int viewIdA2 = 2131558790;

    public static int viewIdA3 = 2131558848;

    public static int viewIdA4 = 2131558925;

    public static int viewIdA5 = 2131559009;

    public static int viewIdA6 = 2131559089;

    /**
     * Because the field is not final, each use reads it at run time instead of copying it into the
     * caller at compile time. A new value typed here reaches callers without recompiling them, and
     * so does a runtime assignment.
     */
    public static int viewIdA7 = 2131559279;

    /**
     * Base fields mostly rise by one per letter, as in viewIdA 2131558458, viewIdB 2131558459 and
     * viewIdC 2131558460. Yet viewIdM is 2131558471 right after viewIdL at 2131558469, so a
     * letter's position cannot be turned into its value.
     */
    public static int viewIdB = 2131558459;

    public static int viewIdB0 = 2131558571;

    public static int viewIdB1 = 2131558714;

    public static int viewIdB2 = 2131558791;

    public static int viewIdB3 = 2131558849;

    public static int viewIdB4 = 2131558926;

    public static int viewIdB5 = 2131559011;

    public static int viewIdB6 = 2131559090;

    public static int viewIdB7 = 2131559282;

    /**
     * These fields are not compile-time constants, so none of them can be a case label in a
     * switch. Code that branches on one of these ids has to compare with if and else instead.
     */
    public static int viewIdC = 2131558460;

    public static int viewIdC0 = 2131558574;

    public static int viewIdC1 = 2131558715;

    public static int viewIdC2 = 2131558792;

    public static int viewIdC3 = 2131558850;

    public static int viewIdC4 = 2131558927;

    public static int viewIdC5 = 2131559012;

    public static int viewIdC6 = 2131559091;

    public static int viewIdC7 = 2131559283;

    /**
     * Assigning to one field changes only that name. Its letter group and numbered siblings keep
     * their values, since nothing here ties them together.
     */
    public static int viewIdD = 2131558461;

    public static int viewIdD0 = 2131558576;

    public static int viewIdD1 = 2131558716;

    public static int viewIdD2 = 2131558793;

    public static int viewIdD3 = 2131558851;

    public static int viewIdD4 = 2131558930;

    public static int viewIdD5 = 2131559013;

    public static int viewIdD6 = 2131559092;

    public static int viewIdD7 = 2131559284;

    /**
     * Group E climbs from 2131558462 for viewIdE to 2131559285 for viewIdE7. Its largest step is
     * the last one, 2131559285 − 2131559095 = 190.
     */
    public static int viewIdE = 2131558462;

    public static int viewIdE0 = 2131558582;

    public static int viewIdE1 = 2131558717;

    public static int viewIdE2 = 2131558794;

    public static int viewIdE3 = 2131558852;

    public static int viewIdE4 = 2131558931;

    public static int viewIdE5 = 2131559014;

    public static int viewIdE6 = 2131559095;

    /**
     * viewIdE7 is a literal and a different field from VIEW_ID_E_7 in the R block below, which
     * reads R.layout. Changing either one leaves the other as it is.
     */
    public static int viewIdE7 = 2131559285;

    public static int viewIdF = 2131558463;

    public static int viewIdF0 = 2131558583;

    public static int viewIdF1 = 2131558718;

    public static int viewIdF2 = 2131558795;

    public static int viewIdF3 = 2131558853;

    public static int viewIdF4 = 2131558936;

    public static int viewIdF5 = 2131559015;

    public static int viewIdF6 = 2131559096;

    public static int viewIdF7 = 2131559286;

    /**
     * The fields are neither final nor volatile. A runtime write on one thread is only certain to
     * be seen by another thread after the two synchronize.
     */
    public static int viewIdG = 2131558464;

    public static int viewIdG0 = 2131558584;

    public static int viewIdG1 = 2131558720;

    public static int viewIdG2 = 2131558796;

    public static int viewIdG3 = 2131558854;

    public static int viewIdG4 = 2131558937;

    public static int viewIdG5 = 2131559016;

    public static int viewIdG6 = 2131559097;

    public static int viewIdG7 = 2131559287;

    /**
     * Steps inside a group vary. viewIdH runs from 2131558465 up to viewIdH7 at 2131559289, and
     * the step from viewIdH2 to viewIdH3 alone is 2131558857 − 2131558797 = 60.
     */
    public static int viewIdH = 2131558465;

    public static int viewIdH0 = 2131558585;

    public static int viewIdH1 = 2131558721;

    public static int viewIdH2 = 2131558797;

    public static int viewIdH3 = 2131558857;

    public static int viewIdH4 = 2131558938;

    public static int viewIdH5 = 2131559017;

    public static int viewIdH6 = 2131559098;

    public static int viewIdH7 = 2131559289;

    /**
     * Groups interleave by value: viewIdI0 at 2131558601 is lower than viewIdA1 at 2131558709.
     * Sorting the fields by value therefore mixes letters and suffixes.
     */
    public static int viewIdI = 2131558466;

    public static int viewIdI0 = 2131558601;

    public static int viewIdI1 = 2131558722;

    public static int viewIdI2 = 2131558798;

    public static int viewIdI3 = 2131558859;

    public static int viewIdI4 = 2131558939;

    public static int viewIdI5 = 2131559018;

    public static int viewIdI6 = 2131559100;

    public static int viewIdI7 = 2131559290;

    /**
     * Nothing in this class links a letter group to a screen or a layout; the grouping exists only
     * in the names.
     */
    public static int viewIdJ = 2131558467;

    public static int viewIdJ0 = 2131558602;

    public static int viewIdJ1 = 2131558723;

    public static int viewIdJ2 = 2131558799;

    public static int viewIdJ3 = 2131558864;

    public static int viewIdJ4 = 2131558941;

    public static int viewIdJ5 = 2131559020;

    public static int viewIdJ6 = 2131559101;

    public static int viewIdJ7 = 2131559293;

    /**
     * All literals are assigned together during class initialization. It runs once and finishes
     * before the first access to any field of this class completes.
     */
    public static int viewIdK = 2131558468;

    public static int viewIdK0 = 2131558603;

    public static int viewIdK1 = 2131558724;

    public static int viewIdK2 = 2131558800;

    public static int viewIdK3 = 2131558865;

    public static int viewIdK4 = 2131558942;

    public static int viewIdK5 = 2131559021;

    public static int viewIdK6 = 2131559102;

    public static int viewIdK7 = 2131559295;

    /**
     * viewIdL and its siblings L0 to L7 are single-letter fields, unrelated to the L-prefixed
     * groups further down. For example, viewIdL0 is 2131558605 while viewIdLa0 is 2131558487.
     */
    public static int viewIdL = 2131558469;

    public static int viewIdL0 = 2131558605;

    public static int viewIdL1 = 2131558726;

    public static int viewIdL2 = 2131558801;

    public static int viewIdL3 = 2131558867;

    public static int viewIdL4 = 2131558943;

    public static int viewIdL5 = 2131559022;

    public static int viewIdL6 = 2131559103;

    public static int viewIdL7 = 2131559297;

    public static int viewIdM = 2131558471;

    public static int viewIdM0 = 2131558606;

    public static int viewIdM1 = 2131558727;

    public static int viewIdM2 = 2131558805;

    public static int viewIdM3 = 2131558868;

    public static int viewIdM4 = 2131558944;

    public static int viewIdM5 = 2131559024;

    public static int viewIdM6 = 2131559104;

    public static int viewIdM7 = 2131559299;

    /**
     * Group N has its largest step at the end: viewIdN6 is 2131559105 and viewIdN7 is 2131559318,
     * a gap of 213.
     */
    public static int viewIdN = 2131558472;

    public static int viewIdN0 = 2131558610;

    public static int viewIdN1 = 2131558728;

    public static int viewIdN2 = 2131558807;

    public static int viewIdN3 = 2131558869;

    public static int viewIdN4 = 2131558945;

    public static int viewIdN5 = 2131559027;

    public static int viewIdN6 = 2131559105;

    public static int viewIdN7 = 2131559318;

    public static int viewIdO = 2131558473;

    public static int viewIdO0 = 2131558611;

    public static int viewIdO1 = 2131558729;

    public static int viewIdO2 = 2131558808;

    public static int viewIdO3 = 2131558871;

    public static int viewIdO4 = 2131558946;

    public static int viewIdO5 = 2131559028;

    public static int viewIdO6 = 2131559106;

    public static int viewIdO7 = 2131559319;

    public static int viewIdP = 2131558474;

    public static int viewIdP0 = 2131558612;

    public static int viewIdP1 = 2131558733;

    public static int viewIdP2 = 2131558809;

    public static int viewIdP3 = 2131558873;

    public static int viewIdP4 = 2131558947;

    public static int viewIdP5 = 2131559030;

    public static int viewIdP6 = 2131559107;

    public static int viewIdP7 = 2131559320;

    /**
     * Each use of a field is a fresh static read. A caller that keeps the value in a local
     * variable holds on to the old number if the field is later reassigned.
     */
    public static int viewIdQ = 2131558475;

    public static int viewIdQ0 = 2131558615;

    public static int viewIdQ1 = 2131558734;

    public static int viewIdQ2 = 2131558810;

    public static int viewIdQ3 = 2131558874;

    public static int viewIdQ4 = 2131558948;

    public static int viewIdQ5 = 2131559031;

    public static int viewIdQ6 = 2131559108;

    public static int viewIdQ7 = 2131559321;

    public static int viewIdR = 2131558477;

    public static int viewIdR0 = 2131558616;

    public static int viewIdR1 = 2131558735;

    public static int viewIdR2 = 2131558811;

    public static int viewIdR3 = 2131558875;

    public static int viewIdR4 = 2131558949;

    /**
     * viewIdR5 is a literal unrelated to VIEW_ID_R_5 in the R block. The two names differ only in
     * case and underscores, so pick by the exact spelling the caller uses.
     */
    public static int viewIdR5 = 2131559032;

    public static int viewIdR6 = 2131559109;

    public static int viewIdR7 = 2131559322;

    public static int viewIdS = 2131558478;

    public static int viewIdS0 = 2131558618;

    public static int viewIdS1 = 2131558736;

    public static int viewIdS2 = 2131558812;

    public static int viewIdS3 = 2131558876;

    public static int viewIdS4 = 2131558950;

    public static int viewIdS5 = 2131559033;

    public static int viewIdS6 = 2131559110;

    public static int viewIdS7 = 2131559323;

    public static int viewIdT = 2131558479;

    public static int viewIdT0 = 2131558621;

    public static int viewIdT1 = 2131558737;

    public static int viewIdT2 = 2131558813;

    public static int viewIdT3 = 2131558877;

    public static int viewIdT4 = 2131558951;

    public static int viewIdT5 = 2131559034;

    public static int viewIdT6 = 2131559111;

    public static int viewIdT7 = 2131559324;

    /**
     * Group U ends with its largest step: viewIdU6 is 2131559112 and viewIdU7 is 2131559349, a gap
     * of 237. The earlier steps in this group range from 64 to 143.
     */
    public static int viewIdU = 2131558480;

    public static int viewIdU0 = 2131558623;

    public static int viewIdU1 = 2131558738;

    public static int viewIdU2 = 2131558814;

    public static int viewIdU3 = 2131558878;

    public static int viewIdU4 = 2131558952;

    public static int viewIdU5 = 2131559037;

    public static int viewIdU6 = 2131559112;

    public static int viewIdU7 = 2131559349;

    /**
     * In groups U, V and W the seventh suffixes sit side by side at 2131559349, 2131559350 and
     * 2131559351. Their bases also differ by one, running from 2131558480 to 2131558482.
     */
    public static int viewIdV = 2131558481;

    public static int viewIdV0 = 2131558624;

    public static int viewIdV1 = 2131558739;

    public static int viewIdV2 = 2131558815;

    public static int viewIdV3 = 2131558879;

    public static int viewIdV4 = 2131558953;

    public static int viewIdV5 = 2131559040;

    public static int viewIdV6 = 2131559113;

    public static int viewIdV7 = 2131559350;

    public static int viewIdW = 2131558482;

    public static int viewIdW0 = 2131558625;

    public static int viewIdW1 = 2131558743;

    public static int viewIdW2 = 2131558816;

    public static int viewIdW3 = 2131558881;

    public static int viewIdW4 = 2131558954;

    public static int viewIdW5 = 2131559041;

    public static int viewIdW6 = 2131559114;

    public static int viewIdW7 = 2131559351;

    public static int viewIdX = 2131558483;

    public static int viewIdX0 = 2131558630;

    public static int viewIdX1 = 2131558755;

    public static int viewIdX2 = 2131558817;

    public static int viewIdX3 = 2131558882;

    public static int viewIdX4 = 2131558955;

    public static int viewIdX5 = 2131559043;

    public static int viewIdX6 = 2131559115;

    public static int viewIdX7 = 2131559364;

    /**
     * viewIdY is 2131558485, two above viewIdX at 2131558483, another place where base values
     * skip.
     */
    public static int viewIdY = 2131558485;

    public static int viewIdY0 = 2131558632;

    public static int viewIdY1 = 2131558756;

    public static int viewIdY2 = 2131558818;

    public static int viewIdY3 = 2131558884;

    public static int viewIdY4 = 2131558957;

    public static int viewIdY5 = 2131559045;

    public static int viewIdY6 = 2131559116;

    public static int viewIdY7 = 2131559367;

    /**
     * viewIdZ at 2131558486 is the last single-letter base. The L groups that follow restart
     * lower, from 2131558428, so textual order and value order part here.
     */
    public static int viewIdZ = 2131558486;

    public static int viewIdZ0 = 2131558633;

    public static int viewIdZ1 = 2131558757;

    public static int viewIdZ2 = 2131558820;

    public static int viewIdZ3 = 2131558885;

    public static int viewIdZ4 = 2131558958;

    public static int viewIdZ5 = 2131559047;

    public static int viewIdZ6 = 2131559117;

    public static int viewIdZ7 = 2131559370;

    /**
     * The L-prefixed groups La through Lz follow the single-letter pattern, but only La has nine
     * numbered siblings, viewIdLa0 through viewIdLa8. Every other L group stops at 7, so a loop
     * over suffixes cannot assume one count.
     */
    public static int viewIdLa = 2131558428;

    /**
     * viewIdLa0 at 2131558487 is one above viewIdZ at 2131558486. By value La0 directly follows Z,
     * although the text puts them far apart.
     */
    public static int viewIdLa0 = 2131558487;

    public static int viewIdLa1 = 2131558634;

    public static int viewIdLa2 = 2131558759;

    public static int viewIdLa3 = 2131558821;

    public static int viewIdLa4 = 2131558886;

    public static int viewIdLa5 = 2131558960;

    public static int viewIdLa6 = 2131559048;

    public static int viewIdLa7 = 2131559118;

    /**
     * viewIdLa8, at 2131559371, is the largest literal here, and viewIdLa, at 2131558428, is the
     * smallest. The span is 943, far below Integer.MAX_VALUE of 2147483647, so every literal is a
     * positive int.
     */
    public static int viewIdLa8 = 2131559371;

    /**
     * L base values mostly step by one from viewIdLa 2131558428 to viewIdLz 2131558456. There are
     * skips, such as viewIdLj 2131558437 to viewIdLk 2131558439.
     */
    public static int viewIdLb = 2131558429;

    public static int viewIdLb0 = 2131558488;

    public static int viewIdLb1 = 2131558637;

    public static int viewIdLb2 = 2131558761;

    public static int viewIdLb3 = 2131558822;

    public static int viewIdLb4 = 2131558887;

    public static int viewIdLb5 = 2131558962;

    public static int viewIdLb6 = 2131559049;

    public static int viewIdLb7 = 2131559119;

    public static int viewIdLc = 2131558430;

    public static int viewIdLc0 = 2131558489;

    public static int viewIdLc1 = 2131558639;

    public static int viewIdLc2 = 2131558763;

    public static int viewIdLc3 = 2131558823;

    public static int viewIdLc4 = 2131558888;

    public static int viewIdLc5 = 2131558963;

    public static int viewIdLc6 = 2131559050;

    public static int viewIdLc7 = 2131559124;

    public static int viewIdLd = 2131558431;

    public static int viewIdLd0 = 2131558490;

    public static int viewIdLd1 = 2131558640;

    public static int viewIdLd2 = 2131558764;

    public static int viewIdLd3 = 2131558824;

    public static int viewIdLd4 = 2131558890;

    public static int viewIdLd5 = 2131558966;

    public static int viewIdLd6 = 2131559051;

    /**
     * viewIdLd7 is a literal. VIEW_ID_LD_7 in the R block is a separate field filled from
     * R.layout, and the two can hold different numbers.
     */
    public static int viewIdLd7 = 2131559125;

    public static int viewIdLe = 2131558432;

    public static int viewIdLe0 = 2131558491;

    public static int viewIdLe1 = 2131558641;

    public static int viewIdLe2 = 2131558765;

    public static int viewIdLe3 = 2131558825;

    public static int viewIdLe4 = 2131558893;

    public static int viewIdLe5 = 2131558967;

    public static int viewIdLe6 = 2131559055;

    public static int viewIdLe7 = 2131559134;

    public static int viewIdLf = 2131558433;

    public static int viewIdLf0 = 2131558492;

    public static int viewIdLf1 = 2131558642;

    public static int viewIdLf2 = 2131558766;

    public static int viewIdLf3 = 2131558827;

    public static int viewIdLf4 = 2131558894;

    public static int viewIdLf5 = 2131558968;

    public static int viewIdLf6 = 2131559056;

    public static int viewIdLf7 = 2131559140;

    public static int viewIdLg = 2131558434;

    public static int viewIdLg0 = 2131558493;

    public static int viewIdLg1 = 2131558643;

    public static int viewIdLg2 = 2131558767;

    public static int viewIdLg3 = 2131558828;

    public static int viewIdLg4 = 2131558895;

    public static int viewIdLg5 = 2131558969;

    public static int viewIdLg6 = 2131559057;

    public static int viewIdLg7 = 2131559144;

    public static int viewIdLh = 2131558435;

    public static int viewIdLh0 = 2131558494;

    public static int viewIdLh1 = 2131558644;

    public static int viewIdLh2 = 2131558768;

    public static int viewIdLh3 = 2131558829;

    public static int viewIdLh4 = 2131558899;

    public static int viewIdLh5 = 2131558970;

    public static int viewIdLh6 = 2131559058;

    public static int viewIdLh7 = 2131559146;

    public static int viewIdLi = 2131558436;

    public static int viewIdLi0 = 2131558495;

    public static int viewIdLi1 = 2131558646;

    public static int viewIdLi2 = 2131558770;

    public static int viewIdLi3 = 2131558830;

    public static int viewIdLi4 = 2131558900;

    public static int viewIdLi5 = 2131558971;

    public static int viewIdLi6 = 2131559061;

    public static int viewIdLi7 = 2131559147;

    public static int viewIdLj = 2131558437;

    public static int viewIdLj0 = 2131558496;

    public static int viewIdLj1 = 2131558651;

    public static int viewIdLj2 = 2131558771;

    public static int viewIdLj3 = 2131558831;

    public static int viewIdLj4 = 2131558901;

    public static int viewIdLj5 = 2131558972;

    public static int viewIdLj6 = 2131559062;

    public static int viewIdLj7 = 2131559166;

    /**
     * Zero-suffixed L fields rise by one from La0 at 2131558487 to Lj0 at 2131558496. They then
     * jump by eight to viewIdLk0 at 2131558504.
     */
    public static int viewIdLk = 2131558439;

    public static int viewIdLk0 = 2131558504;

    public static int viewIdLk1 = 2131558652;

    public static int viewIdLk2 = 2131558772;

    public static int viewIdLk3 = 2131558832;

    public static int viewIdLk4 = 2131558902;

    public static int viewIdLk5 = 2131558973;

    public static int viewIdLk6 = 2131559064;

    public static int viewIdLk7 = 2131559170;

    public static int viewIdLl = 2131558440;

    public static int viewIdLl0 = 2131558505;

    public static int viewIdLl1 = 2131558653;

    public static int viewIdLl2 = 2131558773;

    public static int viewIdLl3 = 2131558833;

    public static int viewIdLl4 = 2131558904;

    public static int viewIdLl5 = 2131558977;

    public static int viewIdLl6 = 2131559067;

    public static int viewIdLl7 = 2131559171;

    public static int viewIdLm = 2131558441;

    public static int viewIdLm0 = 2131558507;

    public static int viewIdLm1 = 2131558654;

    public static int viewIdLm2 = 2131558774;

    public static int viewIdLm3 = 2131558834;

    public static int viewIdLm4 = 2131558905;

    public static int viewIdLm5 = 2131558979;

    public static int viewIdLm6 = 2131559069;

    public static int viewIdLm7 = 2131559173;

    public static int viewIdLn = 2131558442;

    public static int viewIdLn0 = 2131558508;

    public static int viewIdLn1 = 2131558655;

    public static int viewIdLn2 = 2131558775;

    public static int viewIdLn3 = 2131558835;

    public static int viewIdLn4 = 2131558910;

    public static int viewIdLn5 = 2131558981;

    public static int viewIdLn6 = 2131559070;

    public static int viewIdLn7 = 2131559174;

    public static int viewIdLo = 2131558444;

    public static int viewIdLo0 = 2131558509;

    public static int viewIdLo1 = 2131558657;

    public static int viewIdLo2 = 2131558776;

    public static int viewIdLo3 = 2131558836;

    public static int viewIdLo4 = 2131558911;

    public static int viewIdLo5 = 2131558982;

    public static int viewIdLo6 = 2131559071;

    public static int viewIdLo7 = 2131559189;

    public static int viewIdLp = 2131558446;

    public static int viewIdLp0 = 2131558514;

    public static int viewIdLp1 = 2131558658;

    public static int viewIdLp2 = 2131558777;

    public static int viewIdLp3 = 2131558837;

    public static int viewIdLp4 = 2131558912;

    public static int viewIdLp5 = 2131558984;

    public static int viewIdLp6 = 2131559072;

    public static int viewIdLp7 = 2131559197;

    public static int viewIdLq = 2131558447;

    public static int viewIdLq0 = 2131558527;

    public static int viewIdLq1 = 2131558659;

    public static int viewIdLq2 = 2131558779;

    public static int viewIdLq3 = 2131558838;

    public static int viewIdLq4 = 2131558913;

    public static int viewIdLq5 = 2131558985;

    public static int viewIdLq6 = 2131559074;

    public static int viewIdLq7 = 2131559198;

    public static int viewIdLr = 2131558448;

    public static int viewIdLr0 = 2131558536;

    public static int viewIdLr1 = 2131558662;

    public static int viewIdLr2 = 2131558780;

    public static int viewIdLr3 = 2131558839;

    public static int viewIdLr4 = 2131558914;

    public static int viewIdLr5 = 2131558986;

    public static int viewIdLr6 = 2131559075;

    public static int viewIdLr7 = 2131559207;

    /**
     * Lr0 at 2131558536 and Ls0 at 2131558538 differ by two, while Lt0 jumps to 2131558552,
     * fourteen above Ls0.
     */
    public static int viewIdLs = 2131558449;

    public static int viewIdLs0 = 2131558538;

    public static int viewIdLs1 = 2131558663;

    public static int viewIdLs2 = 2131558781;

    public static int viewIdLs3 = 2131558840;

    public static int viewIdLs4 = 2131558915;

    public static int viewIdLs5 = 2131558987;

    public static int viewIdLs6 = 2131559076;

    public static int viewIdLs7 = 2131559208;

    public static int viewIdLt = 2131558450;

    public static int viewIdLt0 = 2131558552;

    public static int viewIdLt1 = 2131558665;

    public static int viewIdLt2 = 2131558782;

    public static int viewIdLt3 = 2131558841;

    public static int viewIdLt4 = 2131558916;

    public static int viewIdLt5 = 2131558988;

    public static int viewIdLt6 = 2131559079;

    public static int viewIdLt7 = 2131559233;

    public static int viewIdLu = 2131558451;

    public static int viewIdLu0 = 2131558553;

    public static int viewIdLu1 = 2131558666;

    public static int viewIdLu2 = 2131558783;

    public static int viewIdLu3 = 2131558842;

    public static int viewIdLu4 = 2131558918;

    public static int viewIdLu5 = 2131558990;

    public static int viewIdLu6 = 2131559081;

    public static int viewIdLu7 = 2131559236;

    public static int viewIdLv = 2131558452;

    public static int viewIdLv0 = 2131558554;

    public static int viewIdLv1 = 2131558667;

    public static int viewIdLv2 = 2131558784;

    public static int viewIdLv3 = 2131558843;

    public static int viewIdLv4 = 2131558920;

    public static int viewIdLv5 = 2131558991;

    public static int viewIdLv6 = 2131559083;

    public static int viewIdLv7 = 2131559273;

    /**
     * The seventh suffixes of Lw, Lx, Ly and Lz run from 2131559275 to 2131559278 in steps of one.
     */
    public static int viewIdLw = 2131558453;

    public static int viewIdLw0 = 2131558564;

    public static int viewIdLw1 = 2131558672;

    public static int viewIdLw2 = 2131558785;

    public static int viewIdLw3 = 2131558844;

    public static int viewIdLw4 = 2131558921;

    public static int viewIdLw5 = 2131558998;

    public static int viewIdLw6 = 2131559084;

    public static int viewIdLw7 = 2131559275;

    public static int viewIdLx = 2131558454;

    public static int viewIdLx0 = 2131558565;

    public static int viewIdLx1 = 2131558676;

    public static int viewIdLx2 = 2131558786;

    public static int viewIdLx3 = 2131558845;

    public static int viewIdLx4 = 2131558922;

    public static int viewIdLx5 = 2131559002;

    public static int viewIdLx6 = 2131559085;

    public static int viewIdLx7 = 2131559276;

    public static int viewIdLy = 2131558455;

    public static int viewIdLy0 = 2131558567;

    public static int viewIdLy1 = 2131558693;

    public static int viewIdLy2 = 2131558787;

    public static int viewIdLy3 = 2131558846;

    public static int viewIdLy4 = 2131558923;

    public static int viewIdLy5 = 2131559007;

    public static int viewIdLy6 = 2131559087;

    public static int viewIdLy7 = 2131559277;

    /**
     * viewIdLz is 2131558456, two below viewIdA at 2131558458, so the whole L base run sits just
     * under the single-letter bases.
     */
    public static int viewIdLz = 2131558456;

    public static int viewIdLz0 = 2131558568;

    public static int viewIdLz1 = 2131558708;

    public static int viewIdLz2 = 2131558788;

    public static int viewIdLz3 = 2131558847;

    public static int viewIdLz4 = 2131558924;

    public static int viewIdLz5 = 2131559008;

    public static int viewIdLz6 = 2131559088;

    /**
     * This is the last literal field. From the next line on, every value is taken from the R class
     * at initialization, so those fields follow whatever R holds in the build, while the literals
     * above never change with it.
     */
    public static int viewIdLz7 = 2131559278;

    /**
     * This block is sorted by ASCII name, which puts upper-case names like SCREEN_LANDING, V1 and
     * VIEW_ID_A ahead of every lower-case one, up to yapaRecycler. The four fields after
     * yapaRecycler fall outside that order.
     */
    public static int SCREEN_LANDING = R.layout.SCREEN_LANDING;
    public static int V1 = R.layout.V1;
    /**
     * VIEW_ID_A reads R.layout, while viewIdA above is a literal. The names look related, but the
     * fields share no value and only this one tracks the resources.
     */
    public static int VIEW_ID_A = R.layout.VIEW_ID_A;
    public static int VIEW_ID_E_7 = R.layout.VIEW_ID_E_7;
    public static int VIEW_ID_LD_7 = R.layout.VIEW_ID_LD_7;
    public static int VIEW_ID_R_5 = R.layout.VIEW_ID_R_5;
    public static int Y2 = R.layout.Y2;
    /**
     * The right-hand side, R.layout or R.id, decides what a field holds, not its name. Layout
     * values go to inflation or setContentView; id values go to findViewById on an inflated tree.
     */
    public static int accountFragment = R.layout.accountFragment;
    /**
     * findViewById returns null when no view in the searched tree carries the id. Using an R.id
     * field against a layout that lacks that view gives null, not an exception.
     */
    public static int aceptarButton = R.id.aceptarButton;
    public static int actionButtonsLayout = R.layout.actionButtonsLayout;
    public static int actionRow = R.layout.actionRow;
    public static int action_button = R.id.action_button;
    /**
     * A layout field must reach inflation. An R.id field passed there names no layout file, so
     * inflating it fails at run time rather than at compile time, since both kinds are plain ints.
     */
    public static int activityCompraBolsaMultilinea = R.layout.activityCompraBolsaMultilinea;
    public static int activityConsumoMultilinea = R.layout.activityConsumoMultilinea;
    public static int activityGallaVexMultilinea = R.layout.activityGallaVexMultilinea;
    public static int activityNewsInternas = R.layout.activityNewsInternas;
    public static int activityPromocionesVideo = R.layout.activityPromocionesVideo;
    public static int activitySpotify = R.layout.activitySpotify;
    public static int activityTerminosCondiciones = R.layout.activityTerminosCondiciones;
    public static int activityYoutube = R.layout.activityYoutube;
    public static int addressForm = R.layout.addressForm;
    public static int airplaneModePage = R.layout.airplaneModePage;
    public static int apnPage = R.layout.apnPage;
    public static int articleCard = R.layout.articleCard;
    /**
     * Snake-case and camel-case names sit side by side because each field copies its R entry's
     * spelling. Search R with the field's exact spelling, except where a field reads a differently
     * named resource.
     */
    public static int badge_layout = R.id.badge_layout;
    public static int badge_text = R.id.badge_text;
    /**
     * The four bagError ids are looked up independently, so a layout missing one of them makes
     * only that lookup return null.
     */
    public static int bagErrorButton = R.id.bagErrorButton;
    public static int bagErrorImage = R.id.bagErrorImage;
    public static int bagErrorMessageText = R.id.bagErrorMessageText;
    public static int bagErrorTitleText = R.id.bagErrorTitleText;
    public static int bagsListContainer = R.id.bagsListContainer;
    public static int bagsListView = R.id.bagsListView;
    public static int bagsTitleText = R.id.bagsTitleText;
    public static int body_layout = R.id.body_layout;
    public static int bottom_space = R.id.bottom_space;
    /**
     * Each R reference binds to a resource name at compile time. Renaming a view id or layout
     * without changing its R reference here stops this class from compiling.
     */
    public static int btnActualizarAviso = R.id.btnActualizarAviso;
    public static int btnCerrarAviso = R.id.btnCerrarAviso;
    public static int btnEntendidoError = R.id.btnEntendidoError;
    public static int btnEntendidoSinInternet = R.id.btnEntendidoSinInternet;
    public static int btnOmitirAviso = R.id.btnOmitirAviso;
    public static int buttonCardLayout = R.layout.buttonCardLayout;
    public static int buttonPair = R.layout.buttonPair;
    public static int buttonPanel = R.layout.buttonPanel;
    public static int buttonRow = R.layout.buttonRow;
    public static int buttonRowLayout = R.layout.buttonRowLayout;
    public static int buttonScreen = R.layout.buttonScreen;
    public static int buttonThreeText = R.layout.buttonThreeText;
    public static int buttonsTextLayout = R.layout.buttonsTextLayout;
    public static int caption_text = R.id.caption_text;
    public static int cardAction = R.layout.cardAction;
    public static int cardButtonText = R.layout.cardButtonText;
    public static int cardDataFragment = R.layout.cardDataFragment;
    public static int cardEnrollmentFragment = R.layout.cardEnrollmentFragment;
    public static int cardFrame = R.layout.cardFrame;
    public static int cardItem = R.layout.cardItem;
    public static int cardMethodsFragment = R.layout.cardMethodsFragment;
    public static int cardSummary = R.layout.cardSummary;
    public static int cardTiles = R.layout.cardTiles;
    public static int card_subtitle_text = R.id.card_subtitle_text;
    public static int card_title_text = R.id.card_title_text;
    public static int card_view = R.id.card_view;
    public static int category_text = R.id.category_text;
    public static int cerrarButton = R.id.cerrarButton;
    public static int channelCard = R.layout.channelCard;
    public static int checkoutForm = R.layout.checkoutForm;
    /**
     * checkoutForm and checkout_form read two separate R.layout entries whose names differ only by
     * case and an underscore. Neither is derived from the other.
     */
    public static int checkout_form = R.layout.checkout_form;
    public static int chip_row = R.id.chip_row;
    public static int chip_row_two = R.id.chip_row_two;
    public static int claimLinkText = R.id.claimLinkText;
    public static int claimSection = R.id.claimSection;
    public static int claimView = R.id.claimView;
    public static int confirmDialog = R.layout.confirmDialog;
    /**
     * Short names such as container, dialog, form and frame copy R.layout entries of exactly the
     * same name.
     */
    public static int container = R.layout.container;
    public static int contentCard = R.layout.contentCard;
    /**
     * contentView is an R.id, while contentCard just above is an R.layout, so neighbouring names
     * do not share a resource type.
     */
    public static int contentView = R.id.contentView;
    public static int counterCard = R.layout.counterCard;
    public static int countryList = R.id.countryList;
    public static int countrySearch = R.id.countrySearch;
    public static int dashboard = R.layout.dashboard;
    public static int date_text = R.id.date_text;
    /**
     * The datos and minutos ids form two parallel sets of indicator, tab and tab text. All six are
     * separate R.id values, matched only by name.
     */
    public static int datosIndicator = R.id.datosIndicator;
    public static int datosTab = R.id.datosTab;
    public static int datosTabText = R.id.datosTabText;
    /**
     * The snake-case text ids, such as date_text, description_text, discount_text and
     * distance_text, are each separate R.id values.
     */
    public static int description_text = R.id.description_text;
    public static int detailCard = R.layout.detailCard;
    public static int detailCardLayout = R.layout.detailCardLayout;
    public static int detailDialog = R.layout.detailDialog;
    public static int detailForm = R.layout.detailForm;
    public static int detailHeader = R.layout.detailHeader;
    public static int detailLayout = R.layout.detailLayout;
    public static int detailPanel = R.layout.detailPanel;
    public static int detailScreen = R.layout.detailScreen;
    /**
     * detail_layout is an R.id, unlike the eight detail layouts above it. It names a view inside
     * some inflated layout rather than a layout itself.
     */
    public static int detail_layout = R.id.detail_layout;
    public static int dialog = R.layout.dialog;
    public static int dialogButtons = R.layout.dialogButtons;
    public static int dialogLoading = R.layout.dialogLoading;
    public static int dialogSolteTia = R.layout.dialogSolteTia;
    public static int discount_layout = R.id.discount_layout;
    public static int discount_text = R.id.discount_text;
    public static int distance_text = R.id.distance_text;
    public static int divider_view = R.id.divider_view;
    public static int dropdownItem = R.layout.dropdownItem;
    public static int dualCard = R.layout.dualCard;
    public static int emptyMessageText = R.id.emptyMessageText;
    public static int emptyTitleText = R.id.emptyTitleText;
    public static int emptyView = R.id.emptyView;
    public static int errorCard = R.layout.errorCard;
    public static int errorMessageText = R.id.errorMessageText;
    public static int errorTitleText = R.id.errorTitleText;
    public static int errorView = R.id.errorView;
    public static int fenvoZaLoadingDialog = R.layout.fenvoZaLoadingDialog;
    /**
     * first_animation and second_animation, like intro_animation and outro_animation, are R.id
     * values to be found inside an inflated view, not layouts to inflate.
     */
    public static int first_animation = R.id.first_animation;
    public static int first_card = R.id.first_card;
    public static int focusAnchor = R.id.focusAnchor;
    public static int footer_layout = R.id.footer_layout;
    public static int form = R.layout.form;
    public static int formDialog = R.layout.formDialog;
    public static int formLayout = R.layout.formLayout;
    public static int formScreen = R.layout.formScreen;
    public static int formScroll = R.layout.formScroll;
    public static int formStep = R.layout.formStep;
    public static int formWithFooter = R.layout.formWithFooter;
    public static int fragmentCompraBolsa = R.layout.fragmentCompraBolsa;
    /**
     * fragmentContainer is an R.id and fragmentContainerLayout on the next line is an R.layout;
     * the shared prefix says nothing about the resource type.
     */
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int fragmentContainerLayout = R.layout.fragmentContainerLayout;
    public static int fragmentEditAvatar = R.layout.fragmentEditAvatar;
    public static int fragmentHome = R.layout.fragmentHome;
    public static int fragmentHost = R.layout.fragmentHost;
    public static int fragmentIngresarPerfil = R.layout.fragmentIngresarPerfil;
    public static int fragmentPhoneNumber = R.layout.fragmentPhoneNumber;
    public static int fragmentSolteTiaNumero = R.layout.fragmentSolteTiaNumero;
    public static int fragmentSolteTiaOpciones = R.layout.fragmentSolteTiaOpciones;
    public static int fragmentSolteTiaPasoTres = R.layout.fragmentSolteTiaPasoTres;
    public static int fragmentSolteTiaPasoUno = R.layout.fragmentSolteTiaPasoUno;
    public static int fragmentStore = R.layout.fragmentStore;
    public static int frame = R.layout.frame;
    public static int frameCard = R.layout.frameCard;
    public static int frameItemLayout = R.layout.frameItemLayout;
    public static int frameListItem = R.layout.frameListItem;
    public static int frame_panel = R.layout.frame_panel;
    public static int goToStoreButton = R.id.goToStoreButton;
    public static int gridCard = R.layout.gridCard;
    public static int guidelineList = R.layout.guidelineList;
    /**
     * header is an R.id, header5 and headerSection are R.layout entries, and headerText and
     * header_layout are R.id again.
     */
    public static int header = R.id.header;
    public static int header5 = R.layout.header5;
    public static int headerSection = R.layout.headerSection;
    public static int headerText = R.id.headerText;
    public static int header_layout = R.id.header_layout;
    /**
     * historyView, like loadingView, errorView and emptyView, is an R.id. newItemSignView, by
     * contrast, reads R.layout, so a View ending does not mark an id.
     */
    public static int historyView = R.id.historyView;
    public static int home_screen = R.layout.home_screen;
    public static int ibBack = R.id.ibBack;
    public static int iconLabel = R.layout.iconLabel;
    public static int iconRow = R.layout.iconRow;
    /**
     * The icon ids appear in alphabetical order, so icon_three sits between icon_one and icon_two.
     * The separator and slot sets below are ordered the same way.
     */
    public static int icon_one = R.id.icon_one;
    public static int icon_three = R.id.icon_three;
    public static int icon_two = R.id.icon_two;
    public static int imageLabel = R.layout.imageLabel;
    public static int imageOnly = R.layout.imageOnly;
    public static int imageOverlay = R.layout.imageOverlay;
    public static int imageText = R.layout.imageText;
    public static int image_layout = R.id.image_layout;
    public static int included_card = R.id.included_card;
    public static int included_footer = R.id.included_footer;
    public static int info_row = R.id.info_row;
    public static int informativeComponent = R.layout.informativeComponent;
    /**
     * The four insurance ids, for the button, duration, monthly cost and total cost, are separate
     * R.id lookups. Nothing here computes one cost from another.
     */
    public static int insuranceButton = R.id.insuranceButton;
    public static int insuranceDuration = R.id.insuranceDuration;
    public static int insuranceMonthlyCost = R.id.insuranceMonthlyCost;
    public static int insuranceTotalCost = R.id.insuranceTotalCost;
    public static int intro_animation = R.id.intro_animation;
    public static int itemBadge = R.layout.itemBadge;
    public static int itemBalance = R.layout.itemBalance;
    public static int itemBundle = R.layout.itemBundle;
    public static int itemCarouselIndicator = R.layout.itemCarouselIndicator;
    public static int itemDevice = R.layout.itemDevice;
    public static int itemIndicator = R.layout.itemIndicator;
    public static int itemMetodoPago = R.layout.itemMetodoPago;
    public static int itemPlanBundle = R.layout.itemPlanBundle;
    public static int itemPrice = R.layout.itemPrice;
    public static int itemQuestion = R.layout.itemQuestion;
    public static int itemRollOverBundle = R.layout.itemRollOverBundle;
    /**
     * itemSummary reads R.layout.itemSummary, a different layout from item_summary_row, which
     * itemSummaryRow reads near the end of the class.
     */
    public static int itemSummary = R.layout.itemSummary;
    public static int itemTerminoCondicion = R.layout.itemTerminoCondicion;
    public static int item_bag = R.layout.item_bag;
    public static int item_shopping_history = R.layout.item_shopping_history;
    public static int ivFlecha = R.id.ivFlecha;
    public static int k5 = R.layout.k5;
    public static int left_column = R.id.left_column;
    public static int left_icon = R.id.left_icon;
    public static int left_row = R.id.left_row;
    public static int linearCard = R.layout.linearCard;
    public static int linearRoot = R.layout.linearRoot;
    /**
     * listItem, listRow and listScreen are layouts, while list_layout below is an R.id.
     */
    public static int listItem = R.layout.listItem;
    public static int listRow = R.layout.listRow;
    public static int listScreen = R.layout.listScreen;
    /**
     * The field name and the resource name differ here, with list_screen_history read under
     * listScreenHistory, so a resource search by the field name finds nothing.
     */
    public static int listScreenHistory = R.layout.list_screen_history; // the Spotify purchase history (ListScreenHistoryBinding); Mi plan and Mi prepago keep list_screen
    public static int list_layout = R.id.list_layout;
    public static int llContenidoTermino = R.id.llContenidoTermino;
    public static int llContenidoTerminosCondiciones = R.id.llContenidoTerminosCondiciones;
    public static int loadingView = R.id.loadingView;
    public static int localizationItem = R.layout.localizationItem;
    public static int location_text = R.id.location_text;
    public static int loginForm = R.layout.loginForm;
    public static int lyAviso = R.id.lyAviso;
    public static int mainScreen = R.layout.mainScreen;
    public static int materialCardLayout = R.layout.materialCardLayout;
    public static int mediaItem = R.layout.mediaItem;
    public static int meta_row = R.id.meta_row;
    /**
     * The five metodo fields pair camel-case field names with snake-case layouts; for example,
     * metodoWebPay reads metodo_web_pay. Most other fields here reuse the resource name as it is.
     */
    public static int metodoContraFactura = R.layout.metodo_contra_factura;
    public static int metodoContraSaldo = R.layout.metodo_contra_saldo;
    public static int metodoRecarga = R.layout.metodo_recarga;
    public static int metodoWebPay = R.layout.metodo_web_pay;
    public static int metodoWomPay = R.layout.metodo_wom_pay;
    public static int minutosIndicator = R.id.minutosIndicator;
    public static int minutosTab = R.id.minutosTab;
    public static int minutosTabText = R.id.minutosTabText;
    public static int mobileDataPage = R.layout.mobileDataPage;
    /**
     * The multilineError ids (button, detail, message, title) and the webpay error ids near the
     * end are distinct R.id entries, even where the role in the name matches.
     */
    public static int multilineErrorButton = R.id.multilineErrorButton;
    public static int multilineErrorDetail = R.id.multilineErrorDetail;
    public static int multilineErrorMessage = R.id.multilineErrorMessage;
    public static int multilineErrorTitle = R.id.multilineErrorTitle;
    public static int n4 = R.layout.n4;
    public static int networkRefreshPage = R.layout.networkRefreshPage;
    public static int newItemSignView = R.layout.newItemSignView;
    public static int noCountriesText = R.id.noCountriesText;
    /**
     * noResultsLayout is an R.id despite its Layout ending. Like countryList and countrySearch, it
     * names a view, not a layout file.
     */
    public static int noResultsLayout = R.id.noResultsLayout;
    public static int old_price_text = R.id.old_price_text;
    public static int optionsPanelLayout = R.layout.optionsPanelLayout;
    public static int orderForm = R.layout.orderForm;
    public static int outro_animation = R.id.outro_animation;
    public static int pagerTabs = R.layout.pagerTabs;
    public static int paymentErrorSheet = R.layout.paymentErrorSheet;
    public static int photoItem = R.layout.photoItem;
    public static int planPanel = R.layout.planPanel;
    public static int prepaidPanel = R.layout.prepaidPanel;
    public static int price_layout = R.id.price_layout;
    public static int price_text = R.id.price_text;
    public static int primary_button = R.id.primary_button;
    /**
     * profile, profileCardLayout, profileEdit, profileHeader and profileScreen are five distinct
     * R.layout entries. viewIdProfile and viewIdProfileScreen further down are separate fields
     * again.
     */
    public static int profile = R.layout.profile;
    public static int profileCardLayout = R.layout.profileCardLayout;
    public static int profileEdit = R.layout.profileEdit;
    public static int profileHeader = R.layout.profileHeader;
    public static int profileScreen = R.layout.profileScreen;
    public static int progressBarAviso = R.id.progressBarAviso;
    public static int progressCard = R.layout.progressCard;
    public static int progressItemLayout = R.layout.progressItemLayout;
    public static int quaviLiaOfferItem = R.layout.quaviLiaOfferItem;
    public static int radioOptions = R.layout.radioOptions;
    public static int rating_text = R.id.rating_text;
    public static int recyclerContainer = R.layout.recyclerContainer;
    public static int recyclerHome = R.layout.recyclerHome;
    public static int recyclerListLayout = R.layout.recyclerListLayout;
    public static int recyclerPanel = R.layout.recyclerPanel;
    public static int recyclerScreen = R.layout.recyclerScreen;
    public static int registrationForm = R.layout.registrationForm;
    public static int relativeButtonsLayout = R.layout.relativeButtonsLayout;
    public static int relativeContainer = R.layout.relativeContainer;
    /**
     * The res ids come as label and input pairs for card number, nombre, vigencia and email, with
     * an indicator each for nombre, numero and vigencia, plus hints and buttons. Each one is its
     * own R.id.
     */
    public static int resBackButton = R.id.resBackButton;
    public static int resCardBrandImage = R.id.resCardBrandImage;
    public static int resCardDataHint = R.id.resCardDataHint;
    public static int resCardNumberInput = R.id.resCardNumberInput;
    public static int resCardNumberLabel = R.id.resCardNumberLabel;
    public static int resClearButton = R.id.resClearButton;
    public static int resDimmableContainer = R.id.resDimmableContainer;
    public static int resEmailHint = R.id.resEmailHint;
    public static int resEmailInput = R.id.resEmailInput;
    public static int resEmailLabel = R.id.resEmailLabel;
    public static int resEmailStepContainer = R.id.resEmailStepContainer;
    public static int resEmailStepHidden = R.id.resEmailStepHidden;
    public static int resFooterText = R.id.resFooterText;
    public static int resIndicatorNombre = R.id.resIndicatorNombre;
    public static int resIndicatorNumero = R.id.resIndicatorNumero;
    public static int resIndicatorVigencia = R.id.resIndicatorVigencia;
    public static int resNextButton = R.id.resNextButton;
    public static int resNombreInput = R.id.resNombreInput;
    public static int resNombreLabel = R.id.resNombreLabel;
    public static int resVigenciaInput = R.id.resVigenciaInput;
    public static int resVigenciaLabel = R.id.resVigenciaLabel;
    /**
     * retryButton here and webpayRetryButton near the end are separate R.id values, so a view
     * carrying one is not found through the other.
     */
    public static int retryButton = R.id.retryButton;
    public static int review_count_text = R.id.review_count_text;
    public static int right_column = R.id.right_column;
    public static int right_icon = R.id.right_icon;
    public static int right_row = R.id.right_row;
    /**
     * rlContenedorTerminoCondicion, llContenidoTermino, llContenidoTerminosCondiciones and
     * txtTituloTermino are R.id values. itemTerminoCondicion and viewIdItemTermino are layouts.
     */
    public static int rlContenedorTerminoCondicion = R.id.rlContenedorTerminoCondicion;
    /**
     * The four roaming ids, for the back layout, close button, description and title, are all R.id
     * values despite the Layout ending on the first.
     */
    public static int roamingBackLayout = R.id.roamingBackLayout;
    public static int roamingCloseButton = R.id.roamingCloseButton;
    public static int roamingDescription = R.id.roamingDescription;
    public static int roamingTitle = R.id.roamingTitle;
    public static int rootOnly = R.layout.rootOnly;
    /**
     * saldoContainer and saldoText are R.id values, and so are sortContainer and sortSpinner
     * below, while container itself is an R.layout.
     */
    public static int saldoContainer = R.id.saldoContainer;
    public static int saldoText = R.id.saldoText;
    /**
     * scrollContent and scrollView are R.id values, while scrollDetail, scrollFormLayout,
     * scrollList and scrollPanel are R.layout entries.
     */
    public static int scrollContent = R.id.scrollContent;
    public static int scrollDetail = R.layout.scrollDetail;
    public static int scrollFormLayout = R.layout.scrollFormLayout;
    public static int scrollList = R.layout.scrollList;
    public static int scrollPanel = R.layout.scrollPanel;
    public static int scrollView = R.id.scrollView;
    public static int search = R.layout.search;
    public static int searchForm = R.layout.searchForm;
    public static int second_animation = R.id.second_animation;
    public static int second_card = R.id.second_card;
    public static int secondary_button = R.id.secondary_button;
    public static int sectionBolsas = R.layout.sectionBolsas;
    public static int sectionCyneRix = R.layout.sectionCyneRix;
    public static int sectionPromotion = R.layout.sectionPromotion;
    public static int sectionServices = R.layout.sectionServices;
    public static int sectionShortcuts = R.layout.sectionShortcuts;
    public static int seller_text = R.id.seller_text;
    public static int separatorRow = R.layout.separatorRow;
    /**
     * The nine separator ids, one to nine, are in alphabetical order starting with eight. Code
     * needing numeric order has to list them itself rather than follow this text.
     */
    public static int separator_eight = R.id.separator_eight;
    public static int separator_five = R.id.separator_five;
    public static int separator_four = R.id.separator_four;
    public static int separator_nine = R.id.separator_nine;
    public static int separator_one = R.id.separator_one;
    public static int separator_seven = R.id.separator_seven;
    public static int separator_six = R.id.separator_six;
    public static int separator_three = R.id.separator_three;
    public static int separator_two = R.id.separator_two;
    public static int shimmerCard = R.layout.shimmerCard;
    /**
     * shimmerCardLayout and shimmerCardsLayout differ by one letter and read two different
     * layouts.
     */
    public static int shimmerCardLayout = R.layout.shimmerCardLayout;
    public static int shimmerCardsLayout = R.layout.shimmerCardsLayout;
    public static int shimmerList = R.layout.shimmerList;
    public static int shimmerListItem = R.layout.shimmerListItem;
    public static int shimmerListLayout = R.layout.shimmerListLayout;
    public static int shimmer_layout = R.id.shimmer_layout;
    public static int shipping_text = R.id.shipping_text;
    /**
     * The nine slot ids use the same alphabetical order, so slot_one is fifth in the set and
     * slot_two is last.
     */
    public static int slot_eight = R.id.slot_eight;
    public static int slot_five = R.id.slot_five;
    public static int slot_four = R.id.slot_four;
    public static int slot_nine = R.id.slot_nine;
    public static int slot_one = R.id.slot_one;
    public static int slot_seven = R.id.slot_seven;
    public static int slot_six = R.id.slot_six;
    public static int slot_three = R.id.slot_three;
    public static int slot_two = R.id.slot_two;
    public static int sortContainer = R.id.sortContainer;
    public static int sortSpinner = R.id.sortSpinner;
    /**
     * spinnerItem, spinnerItemLayoutId and spinner_item are three separate R.layout entries.
     * spinnerItemLayoutId holds a layout like the others despite its name.
     */
    public static int spinnerItem = R.layout.spinnerItem;
    public static int spinnerItemLayoutId = R.layout.spinnerItemLayoutId;
    public static int spinner_item = R.layout.spinner_item;
    public static int status_layout = R.id.status_layout;
    public static int stepperForm = R.layout.stepperForm;
    public static int stepperFormLayout = R.layout.stepperFormLayout;
    public static int stepperScreen = R.layout.stepperScreen;
    public static int stock_text = R.id.stock_text;
    /**
     * submit reads R.layout, so it names a layout file, not a button inside one.
     */
    public static int submit = R.layout.submit;
    public static int subtitle_text = R.id.subtitle_text;
    public static int tabPager = R.layout.tabPager;
    public static int tabbedScreen = R.layout.tabbedScreen;
    public static int tabsView = R.id.tabsView;
    public static int tag_layout = R.id.tag_layout;
    public static int textItem = R.layout.textItem;
    public static int thumbnailRowLayout = R.layout.thumbnailRowLayout;
    public static int time_text = R.id.time_text;
    public static int title_layout = R.id.title_layout;
    public static int title_text = R.id.title_text;
    public static int top_space = R.id.top_space;
    /**
     * twoButton and twoButtons are separate layouts whose names are one letter apart.
     */
    public static int twoButton = R.layout.twoButton;
    public static int twoButtons = R.layout.twoButtons;
    public static int two_label = R.layout.two_label;
    /**
     * The txt ids, like the Aviso ones (lyAviso, progressBarAviso, btnActualizarAviso,
     * btnCerrarAviso, btnOmitirAviso), are plain R.id values matched to views only by name.
     */
    public static int txtAviso = R.id.txtAviso;
    public static int txtDescripcion = R.id.txtDescripcion;
    public static int txtMensajeError = R.id.txtMensajeError;
    public static int txtSubtitulo = R.id.txtSubtitulo;
    public static int txtTitulo = R.id.txtTitulo;
    public static int txtTituloAviso = R.id.txtTituloAviso;
    public static int txtTituloError = R.id.txtTituloError;
    public static int txtTituloTermino = R.id.txtTituloTermino;
    public static int validityConfirmButton = R.id.validityConfirmButton;
    public static int viewFileLoader = R.layout.viewFileLoader;
    /**
     * Despite the viewId prefix, every field from viewIdButtonText through viewIdWebPage reads
     * R.layout. Each is a layout to inflate, not a view id to find.
     */
    public static int viewIdButtonText = R.layout.viewIdButtonText;
    public static int viewIdCardItem = R.layout.viewIdCardItem;
    public static int viewIdCardList = R.layout.viewIdCardList;
    public static int viewIdCompactRow = R.layout.viewIdCompactRow;
    public static int viewIdConstraintProfile = R.layout.viewIdConstraintProfile;
    public static int viewIdDetail = R.layout.viewIdDetail;
    public static int viewIdDetailScreen = R.layout.viewIdDetailScreen;
    public static int viewIdForm = R.layout.viewIdForm;
    public static int viewIdFragmentHost = R.layout.viewIdFragmentHost;
    public static int viewIdFragmentList = R.layout.viewIdFragmentList;
    public static int viewIdGooglePlay = R.layout.viewIdGooglePlay;
    public static int viewIdHistorialGooglePlay = R.layout.viewIdHistorialGooglePlay;
    public static int viewIdImageLabel = R.layout.viewIdImageLabel;
    public static int viewIdInfoPanel = R.layout.viewIdInfoPanel;
    public static int viewIdItemSummary = R.layout.viewIdItemSummary;
    public static int viewIdItemTermino = R.layout.viewIdItemTermino;
    public static int viewIdMainPanel = R.layout.viewIdMainPanel;
    public static int viewIdMaterialCard = R.layout.viewIdMaterialCard;
    public static int viewIdProfile = R.layout.viewIdProfile;
    public static int viewIdProfileCard = R.layout.viewIdProfileCard;
    public static int viewIdProfileItem = R.layout.viewIdProfileItem;
    public static int viewIdProfileScreen = R.layout.viewIdProfileScreen;
    public static int viewIdRecyclerList = R.layout.viewIdRecyclerList;
    public static int viewIdRelativeBody = R.layout.viewIdRelativeBody;
    public static int viewIdScrollForm = R.layout.viewIdScrollForm;
    public static int viewIdScrollLayout = R.layout.viewIdScrollLayout;
    public static int viewIdSearchForm = R.layout.viewIdSearchForm;
    public static int viewIdSearchScreen = R.layout.viewIdSearchScreen;
    public static int viewIdShimmerLoading = R.layout.viewIdShimmerLoading;
    public static int viewIdStatsPanel = R.layout.viewIdStatsPanel;
    public static int viewIdTerminos = R.layout.viewIdTerminos;
    public static int viewIdTextRow = R.layout.viewIdTextRow;
    public static int viewIdWebPage = R.layout.viewIdWebPage;
    /**
     * webPage, webViewLayout and webViewScreen are three more R.layout entries, separate from
     * viewIdWebPage above.
     */
    public static int webPage = R.layout.webPage;
    public static int webViewLayout = R.layout.webViewLayout;
    public static int webViewScreen = R.layout.webViewScreen;
    public static int webpayErrorMessage = R.id.webpayErrorMessage;
    public static int webpayErrorTitle = R.id.webpayErrorTitle;
    public static int webpayRetryButton = R.id.webpayRetryButton;
    public static int wifiPage = R.layout.wifiPage;
    /**
     * yapaRecycler ends the sorted run and is an R.id, unlike recyclerContainer and the other
     * recycler layouts, which are R.layout.
     */
    public static int yapaRecycler = R.id.yapaRecycler;
    /**
     * The last four fields lie outside the ASCII order kept above. Each pairs a camel-case field
     * name with a snake-case layout; for example, cardMenu reads card_menu.
     */
    public static int cardMenu = R.layout.card_menu;
    /**
     * The resource behind itemPhoto is item_photo_benefit, not item_photo. Renaming that layout
     * changes its R name, and this line stops compiling until it matches.
     */
    public static int itemPhoto = R.layout.item_photo_benefit; // a plan benefit row (ItemPhotoBinding2); ItemPhotoBinding keeps item_photo
    public static int itemSummaryRow = R.layout.item_summary_row; // the call/SMS history row (ItemSummaryRowBinding, ConstraintLayout root); ItemTermBinding keeps itemSummary
    public static int activityMigracion = R.layout.activity_migracion; // MigracionActivity (ActivityMigracionBinding); ProfileHeaderBinding keeps profile_header
}
