/*
 * Holds twenty-seven constant int arrays, all filled once by the static initializer when the class
 * is first initialized. The class is abstract and has no other members, so it is used only through
 * these static fields. Every array lists its values in ascending order, and many values appear in
 * more than one array. Nothing here records what an array or a position means, so a value is known
 * only by its array and index, and inserting or removing a value shifts the index of every later
 * value in that array.
 */
package app.styles;

public abstract class StyleableAttrs {
  public static final int[] attrsA;
  public static final int[] attrsB;
  public static final int[] attrsC;
  public static final int[] attrsD;
  public static final int[] attrsE;
  public static final int[] attrsF;
  public static final int[] attrsG;
  public static final int[] attrsH;
  public static final int[] textViewAttrs;
  public static final int[] attrsJ;
  public static final int[] attrsK;
  public static final int[] attrsL;
  public static final int[] attrsM;
  public static final int[] attrsN;
  public static final int[] attrsO;
  public static final int[] attrsP;
  public static final int[] attrsQ;
  public static final int[] attrsR;
  public static final int[] attrsS;
  public static final int[] attrsT;
  public static final int[] attrsU;
  public static final int[] attrsV;
  public static final int[] attrsW;
  public static final int[] attrsX;
  public static final int[] attrsY;
  public static final int[] attrsZ;
  public static final int[] attrsAa;
  static {

    // 29 values. Five of them also appear in attrsD: the first two plus 2130969148, 2130969645 and
    // 2130969792. Ten appear in attrsX, among them the whole run from 2130968932 to 2130968937.
    attrsA = new int[]{
      2130968686, 
      2130968693, 
      2130968694, 
      2130968932, 
      2130968933, 
      2130968934, 
      2130968935, 
      2130968936, 
      2130968937, 
      2130968978, 
      2130968997, 
      2130968998, 
      2130969030, 
      2130969148, 
      2130969156, 
      2130969162, 
      2130969163, 
      2130969167, 
      2130969186, 
      2130969208, 
      2130969333, 
      2130969464, 
      2130969514, 
      2130969521, 
      2130969522, 
      2130969641, 
      2130969645, 
      2130969778, 
      2130969792
    };

    // attrsB, attrsC and attrsK each hold a single value, so index 0 is their only valid position.
    attrsB = new int[]{
      16842931
    };

    attrsC = new int[]{
      16843071
    };

    // Six values, and 2130968847 is the only one not also found in attrsA.
    attrsD = new int[]{
      2130968686, 
      2130968693, 
      2130968847, 
      2130969148, 
      2130969645, 
      2130969792
    };

    // Eight values. The one value under two billion comes first, because ascending order puts
    // every smaller value ahead of the rest.
    attrsE = new int[]{
      16842994, 
      2130968761, 
      2130968764, 
      2130969322, 
      2130969323, 
      2130969460, 
      2130969585, 
      2130969593
    };

    attrsF = new int[]{
      16843033, 
      2130969611, 
      2130969775, 
      2130969776
    };

    attrsG = new int[]{
      16843074, 
      2130969769, 
      2130969770, 
      2130969771
    };

    // Seven values, all under two billion. Its first value, 16842804, is also the first entry of
    // textViewAttrs and attrsU.
    attrsH = new int[]{
      16842804, 
      16843117, 
      16843118, 
      16843119, 
      16843120, 
      16843666, 
      16843667
    };

    // 22 values: 16842804 first, then 21 larger values. It ends with the same four values
    // (2130969126, 2130969135, 2130969687, 2130969742) that close attrsW, in the same order.
    textViewAttrs = new int[]{
      16842804, 
      2130968679, 
      2130968680, 
      2130968681, 
      2130968682, 
      2130968683, 
      2130969010, 
      2130969011, 
      2130969012, 
      2130969013, 
      2130969015, 
      2130969016, 
      2130969017, 
      2130969018, 
      2130969034, 
      2130969090, 
      2130969126, 
      2130969135, 
      2130969236, 
      2130969315, 
      2130969687, 
      2130969742
    };

    // The largest array, with 127 values: two under two billion, then long runs of consecutive
    // values such as 2130968578 through 2130968590. Some gaps in these runs hold values found
    // elsewhere; for example, 2130968591 is missing here but appears in attrsQ.
    attrsJ = new int[]{
      16842839, 
      16842926, 
      2130968578, 
      2130968579, 
      2130968580, 
      2130968581, 
      2130968582, 
      2130968583, 
      2130968584, 
      2130968585, 
      2130968586, 
      2130968587, 
      2130968588, 
      2130968589, 
      2130968590, 
      2130968592, 
      2130968593, 
      2130968594, 
      2130968595, 
      2130968596, 
      2130968597, 
      2130968598, 
      2130968599, 
      2130968600, 
      2130968601, 
      2130968602, 
      2130968603, 
      2130968604, 
      2130968605, 
      2130968606, 
      2130968607, 
      2130968608, 
      2130968609, 
      2130968610, 
      2130968615, 
      2130968656, 
      2130968657, 
      2130968658, 
      2130968659, 
      2130968677, 
      2130968734, 
      2130968753, 
      2130968754, 
      2130968755, 
      2130968756, 
      2130968757, 
      2130968766, 
      2130968767, 
      2130968794, 
      2130968805, 
      2130968860, 
      2130968861, 
      2130968862, 
      2130968864, 
      2130968865, 
      2130968866, 
      2130968867, 
      2130968892, 
      2130968894, 
      2130968916, 
      2130968947, 
      2130968994, 
      2130968995, 
      2130968996, 
      2130969000, 
      2130969005, 
      2130969023, 
      2130969024, 
      2130969027, 
      2130969028, 
      2130969029, 
      2130969162, 
      2130969180, 
      2130969318, 
      2130969319, 
      2130969320, 
      2130969321, 
      2130969324, 
      2130969325, 
      2130969326, 
      2130969327, 
      2130969328, 
      2130969329, 
      2130969330, 
      2130969331, 
      2130969332, 
      2130969491, 
      2130969492, 
      2130969493, 
      2130969513, 
      2130969515, 
      2130969529, 
      2130969531, 
      2130969532, 
      2130969533, 
      2130969558, 
      2130969559, 
      2130969560, 
      2130969561, 
      2130969603, 
      2130969604, 
      2130969652, 
      2130969710, 
      2130969712, 
      2130969713, 
      2130969714, 
      2130969716, 
      2130969717, 
      2130969718, 
      2130969719, 
      2130969730, 
      2130969731, 
      2130969795, 
      2130969796, 
      2130969798, 
      2130969799, 
      2130969835, 
      2130969849, 
      2130969850, 
      2130969851, 
      2130969852, 
      2130969853, 
      2130969854, 
      2130969855, 
      2130969856, 
      2130969857, 
      2130969858
    };

    attrsK = new int[]{
      2130968660
    };

    // attrsL and attrsM have the same shape, one value under two billion followed by three larger
    // ones, but they share no value.
    attrsL = new int[]{
      16843016, 
      2130968791, 
      2130968792, 
      2130968793
    };

    attrsM = new int[]{
      16843015, 
      2130968758, 
      2130968768, 
      2130968769
    };

    // Nine values, five of them under two billion. 2130968998 is shared with attrsA.
    attrsN = new int[]{
      16842927, 
      16842948, 
      16843046, 
      16843047, 
      16843048, 
      2130968998, 
      2130969003, 
      2130969398, 
      2130969581
    };

    attrsO = new int[]{
      16843436, 
      16843437
    };

    // All six values are under two billion. The first five reappear in attrsQ, but the last,
    // 16843232, does not.
    attrsP = new int[]{
      16842766, 
      16842960, 
      16843156, 
      16843230, 
      16843231, 
      16843232
    };

    // 23 values: thirteen under two billion, then ten larger ones.
    attrsQ = new int[]{
      16842754, 
      16842766, 
      16842960, 
      16843014, 
      16843156, 
      16843230, 
      16843231, 
      16843233, 
      16843234, 
      16843235, 
      16843236, 
      16843237, 
      16843375, 
      2130968591, 
      2130968611, 
      2130968613, 
      2130968662, 
      2130968931, 
      2130969173, 
      2130969174, 
      2130969471, 
      2130969579, 
      2130969801
    };

    attrsR = new int[]{
      16842926, 
      16843052, 
      16843053, 
      16843054, 
      16843055, 
      16843056, 
      16843057, 
      2130969519, 
      2130969635
    };

    attrsS = new int[]{
      16843126, 
      16843465, 
      2130969480
    };

    attrsT = new int[]{
      2130969482, 
      2130969489
    };

    // 29 values: seven under two billion, then 22 larger ones. 2130968695 is shared with attrsZ.
    attrsU = new int[]{
      16842804, 
      16842970, 
      16843039, 
      16843087, 
      16843088, 
      16843296, 
      16843364, 
      2130968665, 
      2130968666, 
      2130968678, 
      2130968685, 
      2130968695, 
      2130968840, 
      2130968921, 
      2130968988, 
      2130969143, 
      2130969147, 
      2130969155, 
      2130969175, 
      2130969238, 
      2130969526, 
      2130969527, 
      2130969555, 
      2130969556, 
      2130969557, 
      2130969640, 
      2130969649, 
      2130969830, 
      2130969841
    };

    // Five values. 16843126 also appears in attrsS, and 2130969514 appears in both attrsA and
    // attrsX.
    attrsV = new int[]{
      16842930, 
      16843126, 
      16843131, 
      16843362, 
      2130969514
    };

    // 16 values: twelve under two billion, then the four that also end textViewAttrs.
    attrsW = new int[]{
      16842901, 
      16842902, 
      16842903, 
      16842904, 
      16842906, 
      16842907, 
      16843105, 
      16843106, 
      16843107, 
      16843108, 
      16843692, 
      16844165, 
      2130969126, 
      2130969135, 
      2130969687, 
      2130969742
    };

    // 30 values. It shares the run 2130968932 to 2130968937 with attrsA, and it also contains the
    // run 2130969782 to 2130969787.
    attrsX = new int[]{
      16842927, 
      16843072, 
      2130968759, 
      2130968848, 
      2130968849, 
      2130968932, 
      2130968933, 
      2130968934, 
      2130968935, 
      2130968936, 
      2130968937, 
      2130969333, 
      2130969335, 
      2130969390, 
      2130969399, 
      2130969461, 
      2130969462, 
      2130969514, 
      2130969641, 
      2130969643, 
      2130969644, 
      2130969778, 
      2130969782, 
      2130969783, 
      2130969784, 
      2130969785, 
      2130969786, 
      2130969787, 
      2130969789, 
      2130969790
    };

    attrsY = new int[]{
      16842752, 
      16842970, 
      2130969484, 
      2130969487, 
      2130969752
    };

    attrsZ = new int[]{
      16842964, 
      2130968695, 
      2130968696
    };

    // Three values, all under two billion. 16842960 also appears in attrsP and attrsQ.
    attrsAa = new int[]{
      16842960, 
      16842994, 
      16842995
    };
  }

}
