/*
 * Holds two kinds of public static int data: int arrays whose entries are read by position, and
 * index fields holding small integers from 0 to 34 that serve as those positions. Java runs the
 * array initializers first and then the static block, in textual order, so every value is in place
 * once the class initializes. No method here reads them. Callers pair an array with an index
 * field, and nothing in the code ties one to the other, so that pairing rests with the caller. No
 * field is final, so any code can reassign a field or overwrite an array entry, and every later
 * reader sees the change.
 */
package app.resources3;

public abstract class Styleable {
    /**
     * Index fields start at Java's default 0, and the static block sets most of them. indexD,
     * indexY, indexLowerG0, indexLowerN0, indexLowerS and indexLowerT1 are never assigned there,
     * so they read 0, the first position of any non-empty array.
     */
    public static int indexA0;
    public static int indexA1;
    public static int indexB0;
    public static int indexB1;
    public static int indexC0;
    public static int indexC1;
    public static int indexD;
    public static int indexD0;
    public static int indexE;
    public static int indexE0;
    public static int indexE1;
    public static int indexF;
    public static int indexF0;
    public static int indexF1;
    public static int indexG;
    public static int indexG0;
    public static int indexG1;
    public static int indexH;
    public static int indexH0;
    public static int indexH1;
    public static int indexI;
    public static int indexI0;
    public static int indexI1;
    public static int indexJ;
    public static int indexJ0;
    public static int indexJ1;
    public static int indexK;
    public static int indexK0;
    public static int indexK1;
    public static int indexL;
    public static int indexL0;
    public static int indexL1;
    public static int indexM;
    public static int indexM0;
    public static int indexM1;
    public static int indexN;
    public static int indexN0;
    public static int indexN1;
    public static int indexO;
    public static int indexO0;
    public static int indexP0;
    public static int indexQ0;
    public static int indexR0;
    public static int indexS0;
    public static int indexT0;
    public static int indexU0;
    public static int indexV0;
    public static int indexY;
    public static int indexZ;
    public static int indexZ0;
    public static int indexLowerA0;
    public static int indexLowerA1;
    public static int indexLowerB0;
    public static int indexLowerC1;
    public static int indexLowerD1;
    public static int indexLowerG0;
    public static int indexLowerH0;
    public static int indexLowerI0;
    public static int indexLowerJ0;
    public static int indexLowerJ1;
    public static int indexLowerK1;
    public static int indexLowerL1;
    public static int indexLowerM1;
    public static int indexLowerN0;
    public static int indexLowerN1;
    public static int indexLowerO0;
    public static int indexLowerP0;
    public static int indexLowerQ0;
    public static int indexLowerR0;
    public static int indexLowerS;
    public static int indexLowerS0;
    public static int indexLowerT;
    public static int indexLowerT0;
    public static int indexLowerT1;
    public static int indexLowerU;
    public static int indexLowerU0;
    public static int indexLowerU1;
    public static int indexLowerV;
    public static int indexLowerV0;
    public static int indexLowerV1;
    public static int indexLowerW;
    public static int indexLowerW0;
    public static int indexLowerW1;
    public static int indexLowerX;
    public static int indexLowerX0;
    public static int indexLowerX1;
    public static int indexLowerY0;
    public static int indexLowerY1;
    public static int indexLowerZ0;
    public static int indexLowerZ1;
    /**
     * A reader takes entry i as styleableA[i], which is valid only for 0 <= i < 29, this array's
     * length. Every non-empty array here lists its entries in ascending numeric order, so position
     * order and value order agree within each array.
     */
    public static int[] styleableA = {2130968667, 2130968674, 2130968675, 2130968930, 2130968931, 2130968932, 2130968933,
            2130968934, 2130968935, 2130969019, 2130969052, 2130969053, 2130969090, 2130969221, 2130969230, 2130969238,
            2130969239, 2130969243, 2130969263, 2130969291, 2130969449, 2130969607, 2130969673, 2130969697, 2130969698,
            2130969924, 2130969928, 2130970076, 2130970090};
    /**
     * With a single entry, position 0 is the only valid index. styleableUpperB and styleableUpperV
     * begin with this same value, at their own position 0.
     */
    public static int[] styleableB = {16842931};
    public static int[] styleableC = {16843071};
    /**
     * Empty array, so any index, even 0, throws ArrayIndexOutOfBoundsException, and a reader has
     * to check length before indexing it.
     */
    public static int[] styleableD = new int[0];
    /**
     * Five of its six entries also appear in styleableA, but at other positions. For example,
     * 2130970090 is last in both: position 5 here and position 28 there. An index that fits one
     * array does not pick the same value in the other.
     */
    public static int[] styleableE = {2130968667, 2130968674, 2130968845, 2130969221, 2130969928, 2130970090};
    public static int[] styleableF = {2130969122, 2130969270};
    public static int[] styleableG = {16842994, 2130968748, 2130968751, 2130969437, 2130969438, 2130969602, 2130969820,
            2130969839};
    /**
     * Same contents as styleableP1, but a separate array object, so writing an entry into one
     * leaves the other unchanged.
     */
    public static int[] styleableH = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleableI = {16842960, 16843161};
    public static int[] styleableJ = {16843161, 16843849, 16843850, 16843851};
    public static int[] styleableK = {16843033, 2130969863, 2130970073, 2130970074};
    public static int[] styleableL = {16843074, 2130970066, 2130970067, 2130970068};
    public static int[] styleableM = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] styleableN = {16842804, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130969068,
            2130969069, 2130969070, 2130969071, 2130969073, 2130969074, 2130969075, 2130969076, 2130969094, 2130969157,
            2130969195, 2130969204, 2130969324, 2130969429, 2130969980, 2130970036};
    /**
     * Longest array in the class, with room for every index value assigned below, up to 34.
     */
    public static int[] styleableO = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617,
            2130968623, 2130968624, 2130968625, 2130968626, 2130968657, 2130968720, 2130968740, 2130968741, 2130968742,
            2130968743, 2130968744, 2130968753, 2130968754, 2130968790, 2130968801, 2130968858, 2130968859, 2130968860,
            2130968862, 2130968863, 2130968864, 2130968865, 2130968890, 2130968892, 2130968914, 2130968945, 2130969042,
            2130969047, 2130969048, 2130969058, 2130969063, 2130969081, 2130969082, 2130969086, 2130969087, 2130969089,
            2130969238, 2130969257, 2130969433, 2130969434, 2130969435, 2130969436, 2130969439, 2130969440, 2130969441,
            2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969639, 2130969640, 2130969641,
            2130969672, 2130969674, 2130969706, 2130969708, 2130969709, 2130969710, 2130969757, 2130969762, 2130969764,
            2130969765, 2130969851, 2130969852, 2130969942, 2130970004, 2130970006, 2130970007, 2130970008, 2130970010,
            2130970011, 2130970012, 2130970013, 2130970024, 2130970025, 2130970093, 2130970094, 2130970096, 2130970097,
            2130970149, 2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172,
            2130970173, 2130970174};
    public static int[] styleableP = {16843534, 2130969764};
    public static int[] styleableQ = {2130968632};
    /**
     * All six entries also appear in styleableS1 and styleableUpperD1. They sit at positions 0 to
     * 2 and 5 to 7 there, because those arrays insert two extra values after the third.
     */
    public static int[] styleableR = {16843247, 16843248, 16843249, 2130969050, 2130969934, 2130969935};
    public static int[] styleableY = {16843173, 16843551, 16844359, 2130968633, 2130969319};
    public static int[] styleableZ = {16843015, 2130968745, 2130968755, 2130968756};
    public static int[] styleableUpperA = {2130969318, 2130969883};
    public static int[] styleableUpperB = {16842931, 2130969336, 2130969337, 2130969339, 2130969388, 2130969402, 2130969403};
    public static int[] styleableUpperC = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969043, 2130969044,
            2130969045, 2130969049, 2130969610, 2130969675};
    public static int[] styleableUpperP = {2130968649, 2130968651, 2130968695, 2130968857, 2130969072, 2130969212, 2130969850,
            2130970047};
    public static int[] styleableUpperQ = {2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202};
    public static int[] styleableUpperR = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203, 2130969204,
            2130969205, 2130970128};
    public static int[] styleableUpperS = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] styleableUpperT = {16843173, 16844052};
    public static int[] styleableUpperU = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969053, 2130969061, 2130969537,
            2130969814};
    public static int[] styleableUpperV = {16842931, 16842996, 16842997, 16843137};
    public static int[] styleableUpperW = {16843436, 16843437};
    public static int[] styleableUpperX = {16842930, 16843256, 2130969109, 2130969110};
    public static int[] styleableC0 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] styleableD0 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968634, 2130968929,
            2130969250, 2130969251, 2130969616, 2130969809, 2130970099};
    public static int[] styleableE0 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969694,
            2130969918};
    /**
     * Same contents as styleableUpperX but a distinct array, so the two can drift apart if either
     * is written to.
     */
    public static int[] styleableF0 = {16842930, 16843256, 2130969109, 2130969110};
    public static int[] styleableK0 = {16843126, 16843465, 2130969627};
    public static int[] styleableL0 = {2130969874};
    /**
     * Has 35 entries, positions 0 to 34. Besides styleableO, it is the only array here long enough
     * for the largest assigned index value, 34 in indexV0.
     */
    public static int[] styleableM0 = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242,
            16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968629, 2130968631, 2130969035,
            2130969039, 2130969096, 2130969209, 2130969243, 2130969248, 2130969278, 2130969315, 2130969331, 2130969625,
            2130969654, 2130969763, 2130969806, 2130969841, 2130969933, 2130970076, 2130970164};
    public static int[] styleableUpperW0 = {16842994, 16843049, 16843050, 2130968630};
    /**
     * Same values as styleableUpperW0, held in its own array object.
     */
    public static int[] styleableUpperX0 = {16842994, 16843049, 16843050, 2130968630};
    public static int[] styleableUpperY0 = {16843239, 2130969271, 2130969626};
    public static int[] styleableB1 = {16843039, 16843040, 2130969527, 2130969535};
    /**
     * ThemeAttrIds holds copies of ten of these 23 entries. themeAttrIdA matches position 0,
     * themeAttrIdE position 5 and themeAttrIdJ position 21. The copies are plain ints, so changing
     * an entry here does not update those fields, or the reverse.
     */
    public static int[] styleableE1 = {2130968786, 2130969046, 2130969083, 2130969088, 2130969677, 2130969678, 2130969679,
            2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688,
            2130969689, 2130969690, 2130969725, 2130969761, 2130969940, 2130969941, 2130970178};
    public static int[] styleableF1 = {2130969629, 2130969636};
    public static int[] styleableG1 = {16842948, 16842987, 16842993, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
            2130969334, 2130969724, 2130969849, 2130969864};
    public static int[] styleableH1 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639,
            2130968640, 2130968658, 2130968666, 2130968676, 2130968838, 2130968919, 2130969032, 2130969215, 2130969220,
            2130969229, 2130969252, 2130969331, 2130969703, 2130969704, 2130969754, 2130969755, 2130969756, 2130969923,
            2130969932, 2130970141, 2130970156};
    public static int[] styleableI1 = {16842994, 16843062, 2130968622, 2130969543, 2130969760, 2130969818};
    public static int[] styleableO1 = {16842930, 16843126, 16843131, 16843362, 2130969673};
    public static int[] styleableP1 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its only entry also appears as the first value of styleableJ and the second of styleableI.
     */
    public static int[] styleableQ1 = {16843161};
    public static int[] styleableR1 = {16843044, 16843045, 16843074, 2130969819, 2130969857, 2130969938, 2130969939, 2130969943,
            2130970058, 2130970059, 2130970060, 2130970105, 2130970117, 2130970118};
    public static int[] styleableS1 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969050, 2130969934, 2130969935,
            2130969944, 2130969945};
    /**
     * Identical to styleableS1, entry for entry, yet a separate array, so each can be changed
     * without affecting the other.
     */
    public static int[] styleableUpperD1 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969050, 2130969934, 2130969935,
            2130969944, 2130969945};
    public static int[] styleableUpperO1 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969195, 2130969204, 2130969980, 2130970036};
    public static int[] styleableUpperP1 = {16842927, 16843072, 2130968746, 2130968846, 2130968847, 2130968930, 2130968931,
            2130968932, 2130968933, 2130968934, 2130968935, 2130969449, 2130969451, 2130969525, 2130969538, 2130969604,
            2130969605, 2130969673, 2130969924, 2130969926, 2130969927, 2130970076, 2130970080, 2130970081, 2130970082,
            2130970083, 2130970084, 2130970085, 2130970087, 2130970088};
    public static int[] styleableUpperQ1 = {16842752, 16842970, 2130969631, 2130969634, 2130970046};
    public static int[] styleableUpperR1 = {16842964, 2130968676, 2130968677};
    public static int[] styleableUpperS1 = {16842960, 16842994, 16842995};

    static {
        // Assignments are interleaved by letter rather than grouped, but the values form
        // consecutive runs: indexA0 through indexV0 cover 13 to 34 with no gaps. No statement
        // assigns 0, so position 0 is reached only through the fields left at their default.
        indexA0 = 13;
        // indexA1, indexB1 and indexC1 get 7, 8 and 9, the same values as indexL1, indexM1 and
        // indexN1. Two different fields can therefore name the same position.
        indexA1 = 7;
        indexB0 = 14;
        indexB1 = 8;
        indexC0 = 15;
        indexC1 = 9;
        indexD0 = 16;
        // indexE through indexO run 1 to 11, one step per letter. For example, indexE = 1 and
        // indexO = 11 pick the second and twelfth entries.
        indexE = 1;
        indexE0 = 17;
        indexF = 2;
        indexF0 = 18;
        // indexF1 through indexN1 run 1 to 9 and are interleaved with the other two runs above.
        indexF1 = 1;
        indexG = 3;
        indexG0 = 19;
        indexG1 = 2;
        indexH = 4;
        indexH0 = 20;
        indexH1 = 3;
        indexI = 5;
        indexI0 = 21;
        indexI1 = 4;
        indexJ = 6;
        indexJ0 = 22;
        indexJ1 = 5;
        indexK = 7;
        indexK0 = 23;
        indexK1 = 6;
        indexL = 8;
        indexL0 = 24;
        indexL1 = 7;
        indexM = 9;
        indexM0 = 25;
        indexM1 = 8;
        indexN = 10;
        indexN0 = 26;
        indexN1 = 9;
        indexO = 11;
        indexO0 = 27;
        indexP0 = 28;
        indexQ0 = 29;
        indexR0 = 30;
        indexS0 = 31;
        indexT0 = 32;
        indexU0 = 33;
        indexV0 = 34;
        // indexZ and indexZ0 both hold 1, and the lower-case fields next repeat 2 and 3, so many
        // names collapse onto a few small positions.
        indexZ = 1;
        indexZ0 = 1;
        indexLowerA0 = 2;
        indexLowerA1 = 2;
        indexLowerB0 = 3;
        indexLowerC1 = 2;
        indexLowerD1 = 3;
        indexLowerH0 = 1;
        indexLowerI0 = 2;
        indexLowerJ0 = 3;
        // indexLowerJ1 through indexLowerN1 run 1 to 5.
        indexLowerJ1 = 1;
        indexLowerK1 = 2;
        indexLowerL1 = 3;
        indexLowerM1 = 4;
        indexLowerN1 = 5;
        // indexLowerO0 through indexLowerZ0 run 1 to 12, interleaved below with two shorter runs.
        indexLowerO0 = 1;
        indexLowerP0 = 2;
        indexLowerQ0 = 3;
        indexLowerR0 = 4;
        indexLowerS0 = 5;
        // indexLowerT through indexLowerX run 1 to 5, and indexLowerU1 through indexLowerZ1 run 1
        // to 6. Each is set alongside the matching 0-suffixed field, e.g. indexLowerU = 2 next to
        // indexLowerU0 = 7.
        indexLowerT = 1;
        indexLowerT0 = 6;
        indexLowerU = 2;
        indexLowerU0 = 7;
        indexLowerU1 = 1;
        indexLowerV = 3;
        indexLowerV0 = 8;
        indexLowerV1 = 2;
        indexLowerW = 4;
        indexLowerW0 = 9;
        indexLowerW1 = 3;
        indexLowerX = 5;
        indexLowerX0 = 10;
        indexLowerX1 = 4;
        indexLowerY0 = 11;
        indexLowerY1 = 5;
        indexLowerZ0 = 12;
        indexLowerZ1 = 6;
    }
}
