package o;

/**
 * Singleton visibility named "package".
 */
public final class y54 extends ty9 {
    public static final y54 c = new y54();

    private y54() {
        super("package", false);
    }

    @Override
    public ty9 d() {
        return qy9.g.c;
    }

    @Override
    public Integer a(ty9 visibility) {
        i04.i(visibility, "visibility");
        // Returns 0 against itself, 1 when qy9.a.b accepts the other visibility, and -1 otherwise.
        return this == visibility ? 0 : qy9.a.b(visibility) ? 1 : -1;
    }

    @Override
    public String b() {
        return "public/*package*/";
    }
}
