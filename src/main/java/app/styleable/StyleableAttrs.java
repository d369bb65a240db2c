/*
 * Constant tables of attribute resource IDs, each meant to be passed as the attrs array to
 * obtainStyledAttributes, where an ID's position in its array becomes its index in the returned
 * TypedArray. Each array is in ascending numeric order. The same ID often sits in several arrays
 * at different positions, so an index is only meaningful for the array it was read with. Inserting
 * or removing an entry shifts the index of every later entry, and any reader that uses fixed
 * indices must change with it. In the code shown here, only LineHeightTextView reads one of these
 * arrays.
 */
package app.styleable;

public abstract class StyleableAttrs {

    /**
     * Shares five IDs with compactAttrSet, including its first two, but from the third entry on
     * the two arrays give the same ID different indices.
     */
    public static final int[] largeAttrSet = new int[]{
            2130903111, 2130903118, 2130903119, 2130903358, 2130903359, 2130903360, 2130903361,
            2130903362, 2130903363, 2130903404, 2130903423, 2130903424, 2130903456, 2130903585, 2130903593, 2130903599,
            2130903600, 2130903604, 2130903621, 2130903644, 2130903769, 2130903924, 2130903974, 2130903981, 2130903982,
            2130904102, 2130904106, 2130904243, 2130904257
    };

    /**
     * A single entry, so a TypedArray read with it has only index 0.
     */
    public static final int[] androidBaseAttr = new int[]{
            16842931
    };

    /**
     * Also a single entry; a read with it has only index 0.
     */
    public static final int[] androidOptionAttr = new int[]{
            16843071
    };

    /**
     * The third entry, index 2, is the only ID here that largeAttrSet lacks.
     */
    public static final int[] compactAttrSet = new int[]{
            2130903111,
            2130903118,
            2130903274,
            2130903585,
            2130904106,
            2130904257
    };

    /**
     * Its first ID is index 0 here but index 1 in listAttrSet.
     */
    public static final int[] extendedAttrSet = new int[]{
            16842994,
            2130903186,
            2130903189,
            2130903758,
            2130903759,
            2130903920,
            2130904045,
            2130904053
    };

    public static final int[] quickAttrSet = new int[]{
            16843033,
            2130904071,
            2130904240,
            2130904241
    };

    public static final int[] fourAttrSet = new int[]{
            16843074,
            2130904234,
            2130904235,
            2130904236
    };

    /**
     * Index 0 holds the same ID as index 0 of wideAttrSet.
     */
    public static final int[] androidFrameAttrs = new int[]{
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };

    /**
     * The last two entries also close layoutAttrSet, and 2130903751 is the same ID that
     * lineHeightAttrSet holds at index 2.
     */
    public static final int[] wideAttrSet = new int[]{
            16842804, 2130903104, 2130903105, 2130903106, 2130903107, 2130903108, 2130903436,
            2130903437, 2130903438, 2130903439, 2130903441, 2130903442, 2130903443, 2130903444, 2130903460, 2130903516,
            2130903552, 2130903561, 2130903672, 2130903751, 2130904149, 2130904204
    };

    /**
     * Index 1 holds the same ID that scrollAttrSet has at index 0.
     */
    public static final int[] fullAttrSet = new int[]{
            16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
            2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
            2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
            2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074,
            2130903079, 2130903081, 2130903082, 2130903083, 2130903084, 2130903102, 2130903159, 2130903178, 2130903179,
            2130903180, 2130903181, 2130903182, 2130903190, 2130903191, 2130903218, 2130903229, 2130903287, 2130903288,
            2130903289, 2130903291, 2130903292, 2130903293, 2130903294, 2130903319, 2130903321, 2130903342, 2130903373,
            2130903420, 2130903421, 2130903422, 2130903426, 2130903431, 2130903449, 2130903450, 2130903453, 2130903454,
            2130903455, 2130903599, 2130903615, 2130903754, 2130903755, 2130903756, 2130903757, 2130903760, 2130903761,
            2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903951, 2130903952,
            2130903953, 2130903973, 2130903975, 2130903989, 2130903991, 2130903992, 2130903993, 2130904017, 2130904018,
            2130904019, 2130904020, 2130904063, 2130904064, 2130904114, 2130904172, 2130904174, 2130904175, 2130904176,
            2130904178, 2130904179, 2130904180, 2130904181, 2130904192, 2130904193, 2130904260, 2130904261, 2130904263,
            2130904264, 2130904302, 2130904316, 2130904317, 2130904318, 2130904319, 2130904320, 2130904321, 2130904322,
            2130904323, 2130904324, 2130904325
    };

    /**
     * One entry, read back at index 0.
     */
    public static final int[] singleAttr = new int[]{
            2130903085
    };

    public static final int[] tintAttrSet = new int[]{
            16843016,
            2130903215,
            2130903216,
            2130903217
    };

    /**
     * Four entries, read back at indices 0 to 3.
     */
    public static final int[] marginAttrSet = new int[]{
            16843015,
            2130903183,
            2130903192,
            2130903193
    };

    /**
     * Index 0 matches index 0 of buttonAttrSet, and index 1 matches index 0 of
     * CommonAttrs.styleIds.
     */
    public static final int[] paddingAttrSet = new int[]{
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130903424,
            2130903429,
            2130903858,
            2130904040
    };

    public static final int[] androidSizeAttrs = new int[]{
            16843436,
            16843437
    };

    /**
     * Shares five of its six IDs with textAppearanceAttrs; 16843232 appears only here.
     */
    public static final int[] textAttrSet = new int[]{
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };

    public static final int[] textAppearanceAttrs = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903087,
            2130903357, 2130903610, 2130903611, 2130903931, 2130904038, 2130904266
    };

    /**
     * Read by LineHeightTextView: index 1 is android:lineHeight, index 2 the app's lineHeight.
     */
    public static final int[] lineHeightAttrSet = new int[]{
            16843958,
            16844159,
            2130903751
    };

    /**
     * Nine entries; index 0 matches index 1 of fullAttrSet.
     */
    public static final int[] scrollAttrSet = new int[]{
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130903979,
            2130904096
    };

    /**
     * Index 0 holds the same ID as index 1 of shapeAttrSet.
     */
    public static final int[] iconAttrSet = new int[]{
            16843126,
            16843465,
            2130903940
    };

    public static final int[] badgeAttrSet = new int[]{
            2130903942,
            2130903949
    };

    /**
     * The last entry, 2130903974, also appears in largeAttrSet and buttonAttrSet.
     */
    public static final int[] shapeAttrSet = new int[]{
            16842930,
            16843126,
            16843131,
            16843362,
            2130903974
    };

    /**
     * The last four IDs match the entries that wideAttrSet holds at other positions.
     */
    public static final int[] layoutAttrSet = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130903552, 2130903561, 2130904149, 2130904204
    };

    public static final int[] buttonAttrSet = new int[]{
            16842927, 16843072, 2130903184, 2130903275, 2130903276, 2130903358, 2130903359,
            2130903360, 2130903361, 2130903362, 2130903363, 2130903769, 2130903771, 2130903850, 2130903859, 2130903921,
            2130903922, 2130903974, 2130904102, 2130904104, 2130904105, 2130904243, 2130904247, 2130904248, 2130904249,
            2130904250, 2130904251, 2130904252, 2130904254, 2130904255
    };

    public static final int[] cardAttrSet = new int[]{
            16842752,
            16842970,
            2130903944,
            2130903947,
            2130904214
    };

    public static final int[] dialogAttrSet = new int[]{
            16842964,
            2130903120,
            2130903121
    };

    /**
     * Index 1 here matches index 0 of extendedAttrSet, and index 0 matches index 1 of textAttrSet.
     */
    public static final int[] listAttrSet = new int[]{
            16842960,
            16842994,
            16842995
    };
}
