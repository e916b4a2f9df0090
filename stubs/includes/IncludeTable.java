// Part of the data-binding runtime stand-in: the table of a layout's included layouts. Row N lists
// the layouts included in binding slot N's view: their names, the slots their bindings fill and
// their layout ids.
package includes;

public final class IncludeTable {
    // Room for the binding slots of the app's layouts.
    private static final int SLOTS = 16;

    public final String[][] layouts = new String[SLOTS][];
    public final int[][] indexes = new int[SLOTS][];
    public final int[][] layoutIds = new int[SLOTS][];
}
