package app.resources4;

/**
 * Holds only static int fields. It is abstract, so it can't be instantiated directly, and fields
 * are read through the class name. The fields are not final, so they are not compile-time
 * constants. They cannot serve as switch case labels, and every read sees the current value,
 * including any reassignment made at runtime.
 */
public abstract class ViewIds {
    /**
     * The values are not contiguous, so never derive one field from another by adding an offset.
     * For example, viewIdLz is 2131558456, but the next value up, viewIdA, is 2131558458.
     */
    public static int viewIdA = 2131558458;

    /**
     * Within each letter group the value rises with the suffix digit. viewIdA is 2131558458,
     * viewIdA0 is 2131558570, viewIdA1 is 2131558709, and so on up to viewIdA7 at 2131559279.
     */
    public static int viewIdA0 = 2131558570;

    public static int viewIdA1 = 2131558709;

    public static int viewIdA2 = 2131558790;

    public static int viewIdA3 = 2131558848;

    public static int viewIdA4 = 2131558925;

    public static int viewIdA5 = 2131559009;

    public static int viewIdA6 = 2131559089;

    public static int viewIdA7 = 2131559279;

    public static int viewIdB = 2131558459;

    public static int viewIdB0 = 2131558571;

    public static int viewIdB1 = 2131558714;

    public static int viewIdB2 = 2131558791;

    public static int viewIdB3 = 2131558849;

    public static int viewIdB4 = 2131558926;

    public static int viewIdB5 = 2131559011;

    public static int viewIdB6 = 2131559090;

    public static int viewIdB7 = 2131559282;

    public static int viewIdC = 2131558460;

    public static int viewIdC0 = 2131558574;

    public static int viewIdC1 = 2131558715;

    public static int viewIdC2 = 2131558792;

    public static int viewIdC3 = 2131558850;

    public static int viewIdC4 = 2131558927;

    public static int viewIdC5 = 2131559012;

    public static int viewIdC6 = 2131559091;

    public static int viewIdC7 = 2131559283;

    public static int viewIdD = 2131558461;

    public static int viewIdD0 = 2131558576;

    public static int viewIdD1 = 2131558716;

    public static int viewIdD2 = 2131558793;

    public static int viewIdD3 = 2131558851;

    public static int viewIdD4 = 2131558930;

    public static int viewIdD5 = 2131559013;

    public static int viewIdD6 = 2131559092;

    public static int viewIdD7 = 2131559284;

    public static int viewIdE = 2131558462;

    public static int viewIdE0 = 2131558582;

    public static int viewIdE1 = 2131558717;

    public static int viewIdE2 = 2131558794;

    public static int viewIdE3 = 2131558852;

    public static int viewIdE4 = 2131558931;

    public static int viewIdE5 = 2131559014;

    public static int viewIdE6 = 2131559095;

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

    public static int viewIdG = 2131558464;

    public static int viewIdG0 = 2131558584;

    public static int viewIdG1 = 2131558720;

    public static int viewIdG2 = 2131558796;

    public static int viewIdG3 = 2131558854;

    public static int viewIdG4 = 2131558937;

    public static int viewIdG5 = 2131559016;

    public static int viewIdG6 = 2131559097;

    public static int viewIdG7 = 2131559287;

    public static int viewIdH = 2131558465;

    public static int viewIdH0 = 2131558585;

    public static int viewIdH1 = 2131558721;

    public static int viewIdH2 = 2131558797;

    public static int viewIdH3 = 2131558857;

    public static int viewIdH4 = 2131558938;

    public static int viewIdH5 = 2131559017;

    public static int viewIdH6 = 2131559098;

    public static int viewIdH7 = 2131559289;

    public static int viewIdI = 2131558466;

    public static int viewIdI0 = 2131558601;

    public static int viewIdI1 = 2131558722;

    public static int viewIdI2 = 2131558798;

    public static int viewIdI3 = 2131558859;

    public static int viewIdI4 = 2131558939;

    public static int viewIdI5 = 2131559018;

    public static int viewIdI6 = 2131559100;

    public static int viewIdI7 = 2131559290;

    public static int viewIdJ = 2131558467;

    public static int viewIdJ0 = 2131558602;

    public static int viewIdJ1 = 2131558723;

    public static int viewIdJ2 = 2131558799;

    public static int viewIdJ3 = 2131558864;

    public static int viewIdJ4 = 2131558941;

    public static int viewIdJ5 = 2131559020;

    public static int viewIdJ6 = 2131559101;

    public static int viewIdJ7 = 2131559293;

    public static int viewIdK = 2131558468;

    public static int viewIdK0 = 2131558603;

    public static int viewIdK1 = 2131558724;

    public static int viewIdK2 = 2131558800;

    public static int viewIdK3 = 2131558865;

    public static int viewIdK4 = 2131558942;

    public static int viewIdK5 = 2131559021;

    public static int viewIdK6 = 2131559102;

    public static int viewIdK7 = 2131559295;

    public static int viewIdL = 2131558469;

    public static int viewIdL0 = 2131558605;

    public static int viewIdL1 = 2131558726;

    public static int viewIdL2 = 2131558801;

    public static int viewIdL3 = 2131558867;

    public static int viewIdL4 = 2131558943;

    public static int viewIdL5 = 2131559022;

    public static int viewIdL6 = 2131559103;

    public static int viewIdL7 = 2131559297;

    /**
     * The base fields viewIdA through viewIdZ run from 2131558458 to 2131558486 with gaps. One gap
     * falls here: viewIdL is 2131558469 and viewIdM is 2131558471, and no field holds 2131558470.
     */
    public static int viewIdM = 2131558471;

    public static int viewIdM0 = 2131558606;

    public static int viewIdM1 = 2131558727;

    public static int viewIdM2 = 2131558805;

    public static int viewIdM3 = 2131558868;

    public static int viewIdM4 = 2131558944;

    public static int viewIdM5 = 2131559024;

    public static int viewIdM6 = 2131559104;

    public static int viewIdM7 = 2131559299;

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

    public static int viewIdU = 2131558480;

    public static int viewIdU0 = 2131558623;

    public static int viewIdU1 = 2131558738;

    public static int viewIdU2 = 2131558814;

    public static int viewIdU3 = 2131558878;

    public static int viewIdU4 = 2131558952;

    public static int viewIdU5 = 2131559037;

    public static int viewIdU6 = 2131559112;

    public static int viewIdU7 = 2131559349;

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

    public static int viewIdY = 2131558485;

    public static int viewIdY0 = 2131558632;

    public static int viewIdY1 = 2131558756;

    public static int viewIdY2 = 2131558818;

    public static int viewIdY3 = 2131558884;

    public static int viewIdY4 = 2131558957;

    public static int viewIdY5 = 2131559045;

    public static int viewIdY6 = 2131559116;

    public static int viewIdY7 = 2131559367;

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
     * The L-prefixed groups hold lower values than the single-letter groups declared above them,
     * so declaration order is not numeric order. viewIdLa, at 2131558428, is the smallest value in
     * this class.
     */
    public static int viewIdLa = 2131558428;

    /**
     * Across groups the values interleave by suffix. The order is the L-prefixed base fields, then
     * viewIdA to viewIdZ, then viewIdLa0 to viewIdLz0 (2131558487 to 2131558568), then viewIdA0 to
     * viewIdZ0, then viewIdLa1 onward.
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
     * Only the viewIdLa group reaches suffix 8, and every other group stops at suffix 7. Its value
     * 2131559371 is the largest in this class, one above viewIdZ7.
     */
    public static int viewIdLa8 = 2131559371;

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

    public static int viewIdLz = 2131558456;

    public static int viewIdLz0 = 2131558568;

    public static int viewIdLz1 = 2131558708;

    public static int viewIdLz2 = 2131558788;

    public static int viewIdLz3 = 2131558847;

    public static int viewIdLz4 = 2131558924;

    public static int viewIdLz5 = 2131559008;

    public static int viewIdLz6 = 2131559088;

    public static int viewIdLz7 = 2131559278;

}
