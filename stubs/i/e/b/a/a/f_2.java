package i.e.b.a.a;

/**
 * Stand-in for the ads SDK's ad size in dp (not served; see README). e is the 300x250 medium rectangle, a_3
 * the 320x50 banner, and i_3 the invalid size; n marks an adaptive size.
 */
public final class f_2 {
    public static final f_2 e = new f_2(300, 250);
    public static final f_2 a_3 = new f_2(320, 50);
    public static final f_2 i_3 = new f_2(0, 0);

    public final int width;
    public final int height;
    public boolean n;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
