package unnamed;

/** Width, height and fps each <= 0 take the display's; controller profile 0 detects. */
public final class ConnectionConfig {
    public final int width;
    public final int height;
    public final int fps;
    public final int controllerProfile;

    public ConnectionConfig(int width, int height, int fps, int controllerProfile) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.controllerProfile = controllerProfile;
    }
}
