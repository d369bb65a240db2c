/*
 * A single table of attribute resource IDs in ascending order for obtainStyledAttributes, where
 * each position is the TypedArray index.
 */
package app.theme;

public abstract class CommonAttrs {

    public static final int[] styleIds = {
            16842948,
            16842987,
            16842993,
            2130903511,
            2130903512,
            2130903513,
            2130903514,
            2130903515,
            2130903677,
            2130904004,
            2130904061,
            2130904072
    };
}
