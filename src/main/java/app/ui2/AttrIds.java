/*
 * Holds fixed tables of integer identifiers, one public static array per group, in an abstract
 * class with no methods. Within each array the values run in ascending numeric order, with the
 * eight-digit values before the ten-digit ones. Many values recur across arrays, so the same
 * identifier can sit at different positions in different tables. A value's position in an array is
 * its index there, so inserting or removing an entry shifts every later index in that array and no
 * other.
 */
package app.ui2;

public abstract class AttrIds {
    /**
     * 24 entries. The last two, 2130969565 and 2130969573, also close dividerAttrs and frameAttrs
     * and appear in viewAttrs, textAttrs, scrollAttrs and dialogAttrs.
     */
    public static final int[] layoutAttrs =
            new int[] {
                    16843039,
                    16843040,
                    16843840,
                    2130968695,
                    2130968720,
                    2130968721,
                    2130968722,
                    2130968723,
                    2130968724,
                    2130968726,
                    2130968727,
                    2130968728,
                    2130968729,
                    2130969142,
                    2130969338,
                    2130969339,
                    2130969340,
                    2130969483,
                    2130969485,
                    2130969486,
                    2130969490,
                    2130969565,
                    2130969573,
                    2130969577
            };

    /**
     * 11 consecutive values from 2130968778 to 2130968788, so entry i is 2130968778 + i; for
     * example index 4 holds 2130968782.
     */
    public static final int[] popupAttrs =
            new int[] {
                    2130968778,
                    2130968779,
                    2130968780,
                    2130968781,
                    2130968782,
                    2130968783,
                    2130968784,
                    2130968785,
                    2130968786,
                    2130968787,
                    2130968788,
            };

    /**
     * 42 entries: seven eight-digit values, then 35 ten-digit ones. 16843237 and 2130969545 also
     * appear in textAttrs, and 16842804 in switchAttrs and sheetAttrs.
     */
    public static final int[] viewAttrs =
            new int[] {
                    16842804,
                    16842901,
                    16842904,
                    16842923,
                    16843039,
                    16843087,
                    16843237,
                    2130968797,
                    2130968798,
                    2130968802,
                    2130968803,
                    2130968806,
                    2130968807,
                    2130968808,
                    2130968810,
                    2130968811,
                    2130968812,
                    2130968813,
                    2130968814,
                    2130968815,
                    2130968816,
                    2130968821,
                    2130968822,
                    2130968823,
                    2130968825,
                    2130968840,
                    2130968841,
                    2130968842,
                    2130968843,
                    2130968844,
                    2130968845,
                    2130968846,
                    2130969046,
                    2130969154,
                    2130969168,
                    2130969172,
                    2130969545,
                    2130969565,
                    2130969573,
                    2130969582,
                    2130969732,
                    2130969747,
            };

    /**
     * Two entries, and neither appears in any other array here.
     */
    public static final int[] gridAttrs =
            new int[] {
                    2130968836,
                    2130968839,
            };

    /**
     * Three entries; 2130969369 at index 1 is also the single entry of hintAttrs.
     */
    public static final int[] listAttrs =
            new int[] {
                    2130968837,
                    2130969369,
                    2130969563,
            };

    /**
     * Two entries; the first, 2130968718, is also the single entry of tabItemAttrs, so it sits at
     * index 0 in both.
     */
    public static final int[] tabAttrs =
            new int[] {
                    2130968718,
                    2130968719};

    public static final int[] tabItemAttrs =
            new int[] {
                    2130968718};

    /**
     * Three entries, none shared with another array here.
     */
    public static final int[] checkAttrs =
            new int[] {
                    16843017,
                    16843264,
                    2130969139
            };

    /**
     * Five entries; the last, 2130968695, is also in layoutAttrs, textAttrs, sliderAttrs,
     * frameAttrs and scrollAttrs, at a different index in each.
     */
    public static final int[] buttonAttrs =
            new int[] {
                    2130968688,
                    2130968689,
                    2130968690,
                    2130968691,
                    2130968695
            };

    /**
     * Seven entries: two eight-digit values, then five ten-digit ones, the last four running
     * consecutively from 2130969589 to 2130969592.
     */
    public static final int[] progressAttrs =
            new int[] {
                    16843296,
                    16843916,
                    2130969022,
                    2130969589,
                    2130969590,
                    2130969591,
                    2130969592,
            };

    /**
     * 22 entries. Indexes 1 to 4 hold the consecutive run 16843191 to 16843194, the same run that
     * fills indexes 0 to 3 of spinnerAttrs.
     */
    public static final int[] textAttrs =
            new int[] {
                    16842964,
                    16843191,
                    16843192,
                    16843193,
                    16843194,
                    16843237,
                    2130968695,
                    2130968696,
                    2130968955,
                    2130969030,
                    2130969167,
                    2130969169,
                    2130969170,
                    2130969171,
                    2130969173,
                    2130969174,
                    2130969545,
                    2130969565,
                    2130969573,
                    2130969633,
                    2130969634,
                    2130969793,
            };

    /**
     * Four entries; 16842766 at index 0 is also the first entry of dialogAttrs.
     */
    public static final int[] toolbarAttrs =
            new int[] {
                    16842766,
                    2130968795,
                    2130969562,
                    2130969595,
            };

    /**
     * 11 entries; indexes 2 to 5 run from 2130968982 to 2130968985, and the last three run from
     * 2130969859 to 2130969861.
     */
    public static final int[] sliderAttrs =
            new int[] {
                    16843277,
                    2130968695,
                    2130968982,
                    2130968983,
                    2130968984,
                    2130968985,
                    2130969469,
                    2130969530,
                    2130969859,
                    2130969860,
                    2130969861,
            };

    /**
     * 10 entries; after the run shared with textAttrs at indexes 0 to 3, the remaining six are
     * ten-digit values.
     */
    public static final int[] spinnerAttrs =
            new int[] {
                    16843191,
                    16843192,
                    16843193,
                    16843194,
                    2130969200,
                    2130969212,
                    2130969213,
                    2130969220,
                    2130969221,
                    2130969226,
            };

    /**
     * 11 entries; 2130968768 at index 5 and 2130969831 at index 10 make up all of badgeAttrs, in
     * the same order.
     */
    public static final int[] imageAttrs =
            new int[] {
                    16843015,
                    2130968758,
                    2130968760,
                    2130968762,
                    2130968763,
                    2130968768,
                    2130968789,
                    2130968804,
                    2130969047,
                    2130969054,
                    2130969831,
            };

    public static final int[] badgeAttrs =
            new int[] {
                    2130968768,
                    2130969831,
            };

    /**
     * The same two values as the last two entries of frameAttrs, in the same order.
     */
    public static final int[] dividerAttrs =
            new int[] {
                    2130969565,
                    2130969573,
            };

    /**
     * Three entries; the last two, 16844159 and 2130969315, are also the last two of switchAttrs,
     * which differs only at index 0.
     */
    public static final int[] chipAttrs =
            new int[] {
                    16843958,
                    16844159,
                    2130969315,
            };

    public static final int[] switchAttrs =
            new int[] {
                    16842804,
                    16844159,
                    2130969315,
            };

    public static final int[] cardAttrs =
            new int[] {
                    2130969334,
                    2130969336,
                    2130969463,
                    2130969642,
                    2130969779,
            };

    public static final int[] hintAttrs =
            new int[] {
                    2130969369,
            };

    public static final int[] iconAttrs =
            new int[] {
                    2130968725,
            };

    /**
     * 10 entries covering 2130968950 to 2130968960 with 2130968955 left out; that value appears in
     * textAttrs instead.
     */
    public static final int[] rippleAttrs =
            new int[] {
                    2130968950,
                    2130968951,
                    2130968952,
                    2130968953,
                    2130968954,
                    2130968956,
                    2130968957,
                    2130968958,
                    2130968959,
                    2130968960,
            };

    /**
     * Eight entries. The first five equal the first five of layoutAttrs, 2130968949 at index 5
     * appears only here, and the pair 2130969565 and 2130969573 ends the array.
     */
    public static final int[] frameAttrs =
            new int[] {
                    16843039,
                    16843040,
                    16843840,
                    2130968695,
                    2130968720,
                    2130968949,
                    2130969565,
                    2130969573,
            };

    /**
     * 10 entries; 16843039 at index 0 is shared with layoutAttrs, viewAttrs, frameAttrs and
     * dialogAttrs.
     */
    public static final int[] scrollAttrs =
            new int[] {
                    16843039,
                    2130968612,
                    2130968668,
                    2130968692,
                    2130968695,
                    2130968696,
                    2130969030,
                    2130969389,
                    2130969565,
                    2130969573,
            };

    /**
     * 16 entries: twelve eight-digit values, then four ten-digit ones. 16842901 and 16842904 also
     * appear in viewAttrs, and 16842906 in dialogAttrs.
     */
    public static final int[] menuAttrs =
            new int[] {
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
                    2130969742,
            };

    public static final int[] pagerAttrs =
            new int[] {
                    2130969737,
            };

    /**
     * 74 entries, the longest table here: seven eight-digit values, then 67 ten-digit ones, mostly
     * in consecutive runs such as 2130968741 to 2130968751 at indexes 7 to 17.
     */
    public static final int[] dialogAttrs =
            new int[] {
                    16842766,
                    16842906,
                    16843039,
                    16843071,
                    16843088,
                    16843095,
                    16843098,
                    2130968741,
                    2130968742,
                    2130968743,
                    2130968744,
                    2130968745,
                    2130968746,
                    2130968747,
                    2130968748,
                    2130968749,
                    2130968750,
                    2130968751,
                    2130968961,
                    2130968962,
                    2130968963,
                    2130968964,
                    2130968965,
                    2130968966,
                    2130968969,
                    2130968970,
                    2130969036,
                    2130969037,
                    2130969038,
                    2130969039,
                    2130969040,
                    2130969041,
                    2130969042,
                    2130969043,
                    2130969048,
                    2130969049,
                    2130969050,
                    2130969051,
                    2130969052,
                    2130969053,
                    2130969055,
                    2130969056,
                    2130969059,
                    2130969149,
                    2130969150,
                    2130969151,
                    2130969152,
                    2130969158,
                    2130969159,
                    2130969160,
                    2130969161,
                    2130969494,
                    2130969495,
                    2130969496,
                    2130969497,
                    2130969498,
                    2130969507,
                    2130969508,
                    2130969509,
                    2130969516,
                    2130969517,
                    2130969518,
                    2130969565,
                    2130969573,
                    2130969614,
                    2130969615,
                    2130969616,
                    2130969617,
                    2130969618,
                    2130969619,
                    2130969620,
                    2130969646,
                    2130969647,
                    2130969648,
            };

    /**
     * Three entries; 16842804 at index 0 is also in viewAttrs and switchAttrs.
     */
    public static final int[] sheetAttrs =
            new int[] {
                    16842804,
                    2130969044,
                    2130969045,
            };
}
