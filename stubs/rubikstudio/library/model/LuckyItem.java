// Stand-in for the lucky wheel library's slice model, which no registry here serves: written from
// WheelFreeFireActivity, its only caller.
package rubikstudio.library.model;

/**
 * One slice of the wheel: its label and its fill colour.
 */
public class LuckyItem {
    public String text;
    public int color;
}
