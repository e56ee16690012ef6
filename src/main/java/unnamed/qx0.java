/*
 * Four padding values in dp, in the order jo passes them to setPadding.
 */
package unnamed;

/** Padding in dp: start, top, end, bottom. */
public final class qx0 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public qx0(float start, float top, float end, float bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}
