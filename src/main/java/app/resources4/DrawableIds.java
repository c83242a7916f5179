package app.resources4;

/**
 * The class holds two name series, drawableUpper* and drawable*, and each rises strictly in
 * declaration order. In value order the series interleave by suffix block, with each lower-case
 * block sitting below the upper-case block of the same suffix, so no value repeats anywhere in the
 * class. The upper series is declared first, but it does not hold the lowest values. The fields
 * are non-final, so callers read them at runtime instead of inlining them, and none can serve as a
 * switch case label or annotation value.
 */
public abstract class DrawableIds {

    /**
     * The upper-case series has 204 names: A..Z, A0..Z0 through A5..Z5, then only A6..V6. Its
     * unsuffixed block spans 2131232137 to 2131232248, and drawableUpperA is drawableZ plus one
     * (2131232136 + 1).
     */
    public static int drawableUpperA = 2131232137;
    public static int drawableUpperB = 2131232138;
    public static int drawableUpperC = 2131232139;
    public static int drawableUpperD = 2131232151;
    public static int drawableUpperE = 2131232153;
    public static int drawableUpperF = 2131232155;
    public static int drawableUpperG = 2131232156;
    public static int drawableUpperH = 2131232157;
    public static int drawableUpperI = 2131232160;
    public static int drawableUpperJ = 2131232161;
    public static int drawableUpperK = 2131232162;
    public static int drawableUpperL = 2131232184;
    public static int drawableUpperM = 2131232187;
    public static int drawableUpperN = 2131232188;
    public static int drawableUpperO = 2131232189;
    public static int drawableUpperP = 2131232190;
    public static int drawableUpperQ = 2131232199;
    public static int drawableUpperR = 2131232202;
    public static int drawableUpperS = 2131232217;
    public static int drawableUpperT = 2131232218;
    public static int drawableUpperU = 2131232219;
    public static int drawableUpperV = 2131232220;
    public static int drawableUpperW = 2131232229;
    public static int drawableUpperX = 2131232236;
    public static int drawableUpperY = 2131232245;
    public static int drawableUpperZ = 2131232248;
    /**
     * The suffix 0 block spans 2131232555 to 2131232653. It starts above drawableZ0 (2131232550),
     * so 2131232551 to 2131232554 appear nowhere in the class.
     */
    public static int drawableUpperA0 = 2131232555;
    public static int drawableUpperB0 = 2131232556;
    public static int drawableUpperC0 = 2131232557;
    public static int drawableUpperD0 = 2131232558;
    public static int drawableUpperE0 = 2131232560;
    public static int drawableUpperF0 = 2131232561;
    public static int drawableUpperG0 = 2131232563;
    public static int drawableUpperH0 = 2131232567;
    public static int drawableUpperI0 = 2131232568;
    public static int drawableUpperJ0 = 2131232570;
    public static int drawableUpperK0 = 2131232572;
    public static int drawableUpperL0 = 2131232583;
    public static int drawableUpperM0 = 2131232584;
    public static int drawableUpperN0 = 2131232585;
    public static int drawableUpperO0 = 2131232588;
    public static int drawableUpperP0 = 2131232598;
    public static int drawableUpperQ0 = 2131232602;
    public static int drawableUpperR0 = 2131232606;
    public static int drawableUpperS0 = 2131232609;
    public static int drawableUpperT0 = 2131232613;
    public static int drawableUpperU0 = 2131232639;
    public static int drawableUpperV0 = 2131232646;
    public static int drawableUpperW0 = 2131232648;
    public static int drawableUpperX0 = 2131232650;
    public static int drawableUpperY0 = 2131232652;
    public static int drawableUpperZ0 = 2131232653;
    /**
     * The suffix 1 block spans 2131232746 to 2131232828; drawableUpperA1 is drawableZ1
     * (2131232745) plus one.
     */
    public static int drawableUpperA1 = 2131232746;
    public static int drawableUpperB1 = 2131232747;
    public static int drawableUpperC1 = 2131232748;
    public static int drawableUpperD1 = 2131232750;
    public static int drawableUpperE1 = 2131232752;
    public static int drawableUpperF1 = 2131232758;
    public static int drawableUpperG1 = 2131232762;
    public static int drawableUpperH1 = 2131232769;
    public static int drawableUpperI1 = 2131232772;
    public static int drawableUpperJ1 = 2131232788;
    public static int drawableUpperK1 = 2131232792;
    public static int drawableUpperL1 = 2131232793;
    public static int drawableUpperM1 = 2131232794;
    public static int drawableUpperN1 = 2131232798;
    public static int drawableUpperO1 = 2131232799;
    public static int drawableUpperP1 = 2131232800;
    public static int drawableUpperQ1 = 2131232808;
    public static int drawableUpperR1 = 2131232809;
    public static int drawableUpperS1 = 2131232818;
    public static int drawableUpperT1 = 2131232820;
    public static int drawableUpperU1 = 2131232821;
    public static int drawableUpperV1 = 2131232824;
    public static int drawableUpperW1 = 2131232825;
    public static int drawableUpperX1 = 2131232826;
    public static int drawableUpperY1 = 2131232827;
    public static int drawableUpperZ1 = 2131232828;
    /**
     * The suffix 2 block spans 2131232927 to 2131233004; drawableA3 follows it at 2131233005.
     */
    public static int drawableUpperA2 = 2131232927;
    public static int drawableUpperB2 = 2131232928;
    public static int drawableUpperC2 = 2131232940;
    public static int drawableUpperD2 = 2131232943;
    public static int drawableUpperE2 = 2131232944;
    public static int drawableUpperF2 = 2131232946;
    public static int drawableUpperG2 = 2131232954;
    public static int drawableUpperH2 = 2131232956;
    public static int drawableUpperI2 = 2131232957;
    public static int drawableUpperJ2 = 2131232959;
    public static int drawableUpperK2 = 2131232960;
    public static int drawableUpperL2 = 2131232961;
    public static int drawableUpperM2 = 2131232962;
    public static int drawableUpperN2 = 2131232972;
    public static int drawableUpperO2 = 2131232973;
    public static int drawableUpperP2 = 2131232975;
    public static int drawableUpperQ2 = 2131232983;
    public static int drawableUpperR2 = 2131232984;
    public static int drawableUpperS2 = 2131232986;
    public static int drawableUpperT2 = 2131232987;
    public static int drawableUpperU2 = 2131232991;
    public static int drawableUpperV2 = 2131232994;
    public static int drawableUpperW2 = 2131232995;
    public static int drawableUpperX2 = 2131232996;
    public static int drawableUpperY2 = 2131232999;
    public static int drawableUpperZ2 = 2131233004;
    /**
     * The suffix 3 block spans 2131233133 to 2131233176; drawableA4 follows it at 2131233177.
     */
    public static int drawableUpperA3 = 2131233133;
    public static int drawableUpperB3 = 2131233134;
    public static int drawableUpperC3 = 2131233135;
    public static int drawableUpperD3 = 2131233136;
    public static int drawableUpperE3 = 2131233137;
    public static int drawableUpperF3 = 2131233140;
    public static int drawableUpperG3 = 2131233142;
    public static int drawableUpperH3 = 2131233143;
    public static int drawableUpperI3 = 2131233144;
    public static int drawableUpperJ3 = 2131233146;
    public static int drawableUpperK3 = 2131233147;
    public static int drawableUpperL3 = 2131233148;
    public static int drawableUpperM3 = 2131233149;
    public static int drawableUpperN3 = 2131233150;
    public static int drawableUpperO3 = 2131233151;
    public static int drawableUpperP3 = 2131233152;
    public static int drawableUpperQ3 = 2131233154;
    public static int drawableUpperR3 = 2131233155;
    public static int drawableUpperS3 = 2131233156;
    public static int drawableUpperT3 = 2131233158;
    public static int drawableUpperU3 = 2131233159;
    public static int drawableUpperV3 = 2131233160;
    public static int drawableUpperW3 = 2131233161;
    public static int drawableUpperX3 = 2131233164;
    public static int drawableUpperY3 = 2131233174;
    public static int drawableUpperZ3 = 2131233176;

    /**
     * The suffix 4 block spans 2131233357 to 2131233458; drawableA5 continues at 2131233459.
     */
    public static int drawableUpperA4 = 2131233357;
    public static int drawableUpperB4 = 2131233364;
    public static int drawableUpperC4 = 2131233367;
    public static int drawableUpperD4 = 2131233369;
    public static int drawableUpperE4 = 2131233373;
    public static int drawableUpperF4 = 2131233375;
    public static int drawableUpperG4 = 2131233378;
    public static int drawableUpperH4 = 2131233389;
    public static int drawableUpperI4 = 2131233395;
    public static int drawableUpperJ4 = 2131233396;
    public static int drawableUpperK4 = 2131233399;
    public static int drawableUpperL4 = 2131233411;
    public static int drawableUpperM4 = 2131233422;
    public static int drawableUpperN4 = 2131233425;
    public static int drawableUpperO4 = 2131233429;
    public static int drawableUpperP4 = 2131233439;
    public static int drawableUpperQ4 = 2131233449;
    public static int drawableUpperR4 = 2131233450;
    public static int drawableUpperS4 = 2131233451;
    public static int drawableUpperT4 = 2131233452;
    public static int drawableUpperU4 = 2131233453;
    public static int drawableUpperV4 = 2131233454;
    public static int drawableUpperW4 = 2131233455;
    public static int drawableUpperX4 = 2131233456;
    public static int drawableUpperY4 = 2131233457;
    public static int drawableUpperZ4 = 2131233458;
    /**
     * The suffix 5 block spans 2131233559 to 2131233686; drawableUpperA5 is drawableZ5
     * (2131233558) plus one.
     */
    public static int drawableUpperA5 = 2131233559;
    public static int drawableUpperB5 = 2131233560;
    public static int drawableUpperC5 = 2131233561;
    public static int drawableUpperD5 = 2131233563;
    public static int drawableUpperE5 = 2131233578;
    public static int drawableUpperF5 = 2131233579;
    public static int drawableUpperG5 = 2131233584;
    public static int drawableUpperH5 = 2131233593;
    public static int drawableUpperI5 = 2131233617;
    public static int drawableUpperJ5 = 2131233618;
    public static int drawableUpperK5 = 2131233619;
    public static int drawableUpperL5 = 2131233620;
    public static int drawableUpperM5 = 2131233623;
    public static int drawableUpperN5 = 2131233625;
    public static int drawableUpperO5 = 2131233627;
    public static int drawableUpperP5 = 2131233642;
    public static int drawableUpperQ5 = 2131233643;
    public static int drawableUpperR5 = 2131233656;
    public static int drawableUpperS5 = 2131233659;
    public static int drawableUpperT5 = 2131233661;
    public static int drawableUpperU5 = 2131233663;
    public static int drawableUpperV5 = 2131233665;
    public static int drawableUpperW5 = 2131233675;
    public static int drawableUpperX5 = 2131233676;
    public static int drawableUpperY5 = 2131233685;
    public static int drawableUpperZ5 = 2131233686;
    /**
     * The suffix 6 block stops at V6 and holds 22 names, from 2131233866 to 2131234038. Its last
     * value, 2131234038, is the largest in the class.
     */
    public static int drawableUpperA6 = 2131233866;
    public static int drawableUpperB6 = 2131233867;
    public static int drawableUpperC6 = 2131233869;
    public static int drawableUpperD6 = 2131233888;
    public static int drawableUpperE6 = 2131233890;
    public static int drawableUpperF6 = 2131233908;
    public static int drawableUpperG6 = 2131233909;
    public static int drawableUpperH6 = 2131233910;
    public static int drawableUpperI6 = 2131233911;
    public static int drawableUpperJ6 = 2131233912;
    public static int drawableUpperK6 = 2131233922;
    public static int drawableUpperL6 = 2131233955;
    public static int drawableUpperM6 = 2131233971;
    public static int drawableUpperN6 = 2131233972;
    public static int drawableUpperO6 = 2131233973;
    public static int drawableUpperP6 = 2131233974;
    public static int drawableUpperQ6 = 2131233975;
    public static int drawableUpperR6 = 2131233978;
    public static int drawableUpperS6 = 2131233980;
    public static int drawableUpperT6 = 2131233981;
    public static int drawableUpperU6 = 2131233983;
    public static int drawableUpperV6 = 2131234038;

    /**
     * The lower-case series has 208 names: A..Z, then A0..Z0 through A6..Z6. Its unsuffixed block,
     * 2131231992 to 2131232136, holds the smallest values in the class.
     */
    public static int drawableA = 2131231992;
    public static int drawableB = 2131231995;
    public static int drawableC = 2131232012;
    public static int drawableD = 2131232015;
    public static int drawableE = 2131232016;
    public static int drawableF = 2131232025;
    public static int drawableG = 2131232033;
    public static int drawableH = 2131232035;
    public static int drawableI = 2131232037;
    public static int drawableJ = 2131232038;
    public static int drawableK = 2131232039;
    public static int drawableL = 2131232040;
    public static int drawableM = 2131232044;
    public static int drawableN = 2131232046;
    public static int drawableO = 2131232052;
    public static int drawableP = 2131232053;
    public static int drawableQ = 2131232056;
    public static int drawableR = 2131232058;
    public static int drawableS = 2131232072;
    public static int drawableT = 2131232074;
    public static int drawableU = 2131232091;
    public static int drawableV = 2131232093;
    public static int drawableW = 2131232110;
    public static int drawableX = 2131232114;
    public static int drawableY = 2131232135;
    public static int drawableZ = 2131232136;
    /**
     * The suffix 0 block spans 2131232249 to 2131232550; drawableA0 is drawableUpperZ (2131232248)
     * plus one.
     */
    public static int drawableA0 = 2131232249;
    public static int drawableB0 = 2131232253;
    public static int drawableC0 = 2131232254;
    public static int drawableD0 = 2131232256;
    public static int drawableE0 = 2131232259;
    public static int drawableF0 = 2131232260;
    public static int drawableG0 = 2131232272;
    public static int drawableH0 = 2131232274;
    public static int drawableI0 = 2131232275;
    public static int drawableJ0 = 2131232276;
    public static int drawableK0 = 2131232290;
    public static int drawableL0 = 2131232301;
    public static int drawableM0 = 2131232302;
    public static int drawableN0 = 2131232342;
    public static int drawableO0 = 2131232368;
    public static int drawableP0 = 2131232369;
    public static int drawableQ0 = 2131232370;
    public static int drawableR0 = 2131232504;
    public static int drawableS0 = 2131232522;
    public static int drawableT0 = 2131232526;
    public static int drawableU0 = 2131232528;
    public static int drawableV0 = 2131232529;
    public static int drawableW0 = 2131232530;
    public static int drawableX0 = 2131232532;
    public static int drawableY0 = 2131232541;
    public static int drawableZ0 = 2131232550;
    /**
     * The suffix 1 block spans 2131232655 to 2131232745, which falls between drawableUpperZ0
     * (2131232653) and drawableUpperA1 (2131232746).
     */
    public static int drawableA1 = 2131232655;
    public static int drawableB1 = 2131232657;
    public static int drawableC1 = 2131232662;
    public static int drawableD1 = 2131232667;
    public static int drawableE1 = 2131232668;
    public static int drawableF1 = 2131232669;
    public static int drawableG1 = 2131232686;
    public static int drawableH1 = 2131232688;
    public static int drawableI1 = 2131232691;
    public static int drawableJ1 = 2131232701;
    public static int drawableK1 = 2131232702;
    public static int drawableL1 = 2131232703;
    public static int drawableM1 = 2131232704;
    public static int drawableN1 = 2131232707;
    public static int drawableO1 = 2131232713;
    public static int drawableP1 = 2131232718;
    public static int drawableQ1 = 2131232722;
    public static int drawableR1 = 2131232723;
    public static int drawableS1 = 2131232724;
    public static int drawableT1 = 2131232731;
    public static int drawableU1 = 2131232732;
    public static int drawableV1 = 2131232733;
    public static int drawableW1 = 2131232734;
    public static int drawableX1 = 2131232741;
    public static int drawableY1 = 2131232744;
    public static int drawableZ1 = 2131232745;
    /**
     * The suffix 2 block spans 2131232829 to 2131232906; drawableA2 is drawableUpperZ1
     * (2131232828) plus one.
     */
    public static int drawableA2 = 2131232829;
    public static int drawableB2 = 2131232830;
    public static int drawableC2 = 2131232831;
    public static int drawableD2 = 2131232832;
    public static int drawableE2 = 2131232835;
    public static int drawableF2 = 2131232842;
    public static int drawableG2 = 2131232846;
    public static int drawableH2 = 2131232847;
    public static int drawableI2 = 2131232849;
    public static int drawableJ2 = 2131232854;
    public static int drawableK2 = 2131232856;
    public static int drawableL2 = 2131232865;
    public static int drawableM2 = 2131232868;
    public static int drawableN2 = 2131232869;
    public static int drawableO2 = 2131232871;
    public static int drawableP2 = 2131232872;
    public static int drawableQ2 = 2131232876;
    public static int drawableR2 = 2131232884;
    public static int drawableS2 = 2131232892;
    public static int drawableT2 = 2131232897;
    public static int drawableU2 = 2131232898;
    public static int drawableV2 = 2131232899;
    public static int drawableW2 = 2131232901;
    public static int drawableX2 = 2131232904;
    public static int drawableY2 = 2131232905;
    public static int drawableZ2 = 2131232906;
    /**
     * The suffix 3 block spans 2131233005 to 2131233130; drawableA3 is drawableUpperZ2
     * (2131233004) plus one.
     */
    public static int drawableA3 = 2131233005;
    public static int drawableB3 = 2131233012;
    public static int drawableC3 = 2131233021;
    public static int drawableD3 = 2131233030;
    public static int drawableE3 = 2131233031;
    public static int drawableF3 = 2131233035;
    public static int drawableG3 = 2131233047;
    public static int drawableH3 = 2131233051;
    public static int drawableI3 = 2131233061;
    public static int drawableJ3 = 2131233063;
    public static int drawableK3 = 2131233070;
    public static int drawableL3 = 2131233071;
    public static int drawableM3 = 2131233076;
    public static int drawableN3 = 2131233089;
    public static int drawableO3 = 2131233090;
    public static int drawableP3 = 2131233107;
    public static int drawableQ3 = 2131233114;
    public static int drawableR3 = 2131233119;
    public static int drawableS3 = 2131233120;
    public static int drawableT3 = 2131233121;
    public static int drawableU3 = 2131233122;
    public static int drawableV3 = 2131233123;
    public static int drawableW3 = 2131233124;
    public static int drawableX3 = 2131233125;
    public static int drawableY3 = 2131233129;
    public static int drawableZ3 = 2131233130;

    /**
     * The suffix 4 block spans 2131233177 to 2131233351; drawableA4 is drawableUpperZ3
     * (2131233176) plus one.
     */
    public static int drawableA4 = 2131233177;
    public static int drawableB4 = 2131233180;
    public static int drawableC4 = 2131233195;
    public static int drawableD4 = 2131233207;
    public static int drawableE4 = 2131233231;
    public static int drawableF4 = 2131233240;
    public static int drawableG4 = 2131233243;
    public static int drawableH4 = 2131233251;
    public static int drawableI4 = 2131233259;
    public static int drawableJ4 = 2131233263;
    public static int drawableK4 = 2131233265;
    public static int drawableL4 = 2131233271;
    public static int drawableM4 = 2131233272;
    public static int drawableN4 = 2131233274;
    public static int drawableO4 = 2131233295;
    public static int drawableP4 = 2131233296;
    public static int drawableQ4 = 2131233297;
    public static int drawableR4 = 2131233310;
    public static int drawableS4 = 2131233314;
    public static int drawableT4 = 2131233327;
    public static int drawableU4 = 2131233332;
    public static int drawableV4 = 2131233333;
    public static int drawableW4 = 2131233344;
    public static int drawableX4 = 2131233345;
    public static int drawableY4 = 2131233350;
    public static int drawableZ4 = 2131233351;
    /**
     * The suffix 5 block spans 2131233459 to 2131233558; drawableA5 is drawableUpperZ4
     * (2131233458) plus one.
     */
    public static int drawableA5 = 2131233459;
    public static int drawableB5 = 2131233460;
    public static int drawableC5 = 2131233463;
    public static int drawableD5 = 2131233465;
    public static int drawableE5 = 2131233477;
    public static int drawableF5 = 2131233479;
    public static int drawableG5 = 2131233480;
    public static int drawableH5 = 2131233492;
    public static int drawableI5 = 2131233493;
    public static int drawableJ5 = 2131233496;
    public static int drawableK5 = 2131233497;
    public static int drawableL5 = 2131233500;
    public static int drawableM5 = 2131233501;
    public static int drawableN5 = 2131233502;
    public static int drawableO5 = 2131233509;
    public static int drawableP5 = 2131233510;
    public static int drawableQ5 = 2131233512;
    public static int drawableR5 = 2131233514;
    public static int drawableS5 = 2131233519;
    public static int drawableT5 = 2131233524;
    public static int drawableU5 = 2131233527;
    public static int drawableV5 = 2131233546;
    public static int drawableW5 = 2131233547;
    public static int drawableX5 = 2131233548;
    public static int drawableY5 = 2131233549;
    public static int drawableZ5 = 2131233558;
    /**
     * The suffix 6 block spans 2131233688 to 2131233838 and starts two above drawableUpperZ5
     * (2131233686). Unlike the upper-case series, it runs the full A6..Z6.
     */
    public static int drawableA6 = 2131233688;
    public static int drawableB6 = 2131233690;
    public static int drawableC6 = 2131233691;
    public static int drawableD6 = 2131233693;
    public static int drawableE6 = 2131233694;
    public static int drawableF6 = 2131233696;
    public static int drawableG6 = 2131233697;
    public static int drawableH6 = 2131233723;
    public static int drawableI6 = 2131233725;
    public static int drawableJ6 = 2131233726;
    public static int drawableK6 = 2131233727;
    public static int drawableL6 = 2131233728;
    public static int drawableM6 = 2131233729;
    public static int drawableN6 = 2131233730;
    public static int drawableO6 = 2131233731;
    public static int drawableP6 = 2131233732;
    public static int drawableQ6 = 2131233737;
    public static int drawableR6 = 2131233745;
    public static int drawableS6 = 2131233746;
    public static int drawableT6 = 2131233747;
    public static int drawableU6 = 2131233748;
    public static int drawableV6 = 2131233749;
    public static int drawableW6 = 2131233750;
    public static int drawableX6 = 2131233751;
    public static int drawableY6 = 2131233752;
    public static int drawableZ6 = 2131233838;
}
