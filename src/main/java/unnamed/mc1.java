package unnamed;

/** The session config: width, height, fps (each <= 0: the display's) and controller profile (0: detect). */
public final class mc1 {
    public final int a;
    public final int b;
    public final int c;
    public final int controllerProfile;

    public mc1(int width, int height, int fps, int controllerProfile) {
        this.a = width;
        this.b = height;
        this.c = fps;
        this.controllerProfile = controllerProfile;
    }
}
