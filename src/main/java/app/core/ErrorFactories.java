/*
 * Defines compiler diagnostic factories as static fields and registers them with the Kotlin
 * diagnostics framework. The static initializer first creates every factory, each with a fixed
 * severity. It then passes this class and an ErrorMessageExtension to Errors.Initializer, which
 * reads the fields to assign names and default messages. That call must stay after the last
 * assignment, or it would see unassigned fields. The number in each factory type is how many
 * arguments a reported diagnostic carries.
 */
package app.core;

import org.jetbrains.kotlin.diagnostics.DiagnosticFactory0;
import org.jetbrains.kotlin.diagnostics.DiagnosticFactory1;
import org.jetbrains.kotlin.diagnostics.DiagnosticFactory2;
import org.jetbrains.kotlin.diagnostics.DiagnosticFactory3;
import org.jetbrains.kotlin.diagnostics.Errors;
import org.jetbrains.kotlin.diagnostics.PositioningStrategies;
import org.jetbrains.kotlin.diagnostics.Severity;
import org.jetbrains.kotlin.diagnostics.rendering.DefaultErrorMessages;

public final class ErrorFactories {
    /**
     * Singleton instance; every factory field is static, and the private constructor blocks other
     * instances.
     */
    public static final ErrorFactories INSTANCE = new ErrorFactories();
    // The initializer below reads these field names reflectively as the diagnostic names.
    public static final DiagnosticFactory0 b;
    public static final DiagnosticFactory0 c;
    public static final DiagnosticFactory0 d;
    public static final DiagnosticFactory0 e;
    public static final DiagnosticFactory0 f;
    public static final DiagnosticFactory0 g;
    public static final DiagnosticFactory0 h;
    public static final DiagnosticFactory0 i;
    /**
     * j, p, q and r take two arguments and l takes three; k and n take one, and the rest take
     * none.
     */
    public static final DiagnosticFactory2 j;
    public static final DiagnosticFactory1 k;
    public static final DiagnosticFactory3 l;
    public static final DiagnosticFactory0 m;
    public static final DiagnosticFactory1 n;
    public static final DiagnosticFactory0 o;
    public static final DiagnosticFactory2 p;
    public static final DiagnosticFactory2 q;
    public static final DiagnosticFactory2 r;
    public static final DiagnosticFactory0 s;
    public static final DiagnosticFactory0 t;
    public static final DiagnosticFactory0 u;
    public static final DiagnosticFactory0 v;
    public static final DiagnosticFactory0 w;

    static {
        // Seventeen of the twenty-two factories report errors; q, r, s, u and w report warnings.
        DiagnosticFactory0 create0 = DiagnosticFactory0.create(Severity.ERROR);
        b = create0;
        DiagnosticFactory0 create02 = DiagnosticFactory0.create(Severity.ERROR);
        c = create02;
        DiagnosticFactory0 create03 = DiagnosticFactory0.create(Severity.ERROR);
        d = create03;
        DiagnosticFactory0 create04 = DiagnosticFactory0.create(Severity.ERROR);
        e = create04;
        DiagnosticFactory0 create05 = DiagnosticFactory0.create(Severity.ERROR);
        f = create05;
        DiagnosticFactory0 create06 = DiagnosticFactory0.create(Severity.ERROR);
        g = create06;
        DiagnosticFactory0 create07 = DiagnosticFactory0.create(Severity.ERROR);
        h = create07;
        DiagnosticFactory0 create08 = DiagnosticFactory0.create(Severity.ERROR);
        i = create08;
        DiagnosticFactory2 create2 = DiagnosticFactory2.create(Severity.ERROR);
        j = create2;
        DiagnosticFactory1 create1 = DiagnosticFactory1.create(Severity.ERROR);
        k = create1;
        DiagnosticFactory3 create3 = DiagnosticFactory3.create(Severity.ERROR);
        l = create3;
        DiagnosticFactory0 create09 = DiagnosticFactory0.create(Severity.ERROR);
        m = create09;
        // Only n sets a positioning strategy, which marks the declaration signature when there is
        // one; the others use the default position.
        DiagnosticFactory1 create1WithStrategy =
                DiagnosticFactory1.create(Severity.ERROR, PositioningStrategies.DECLARATION_SIGNATURE_OR_DEFAULT);
        n = create1WithStrategy;
        DiagnosticFactory0 create010 = DiagnosticFactory0.create(Severity.ERROR);
        o = create010;
        DiagnosticFactory2 create2WithError = DiagnosticFactory2.create(Severity.ERROR);
        p = create2WithError;
        DiagnosticFactory2 create2WithWarning = DiagnosticFactory2.create(Severity.WARNING);
        q = create2WithWarning;
        DiagnosticFactory2 create2WithWarning2 = DiagnosticFactory2.create(Severity.WARNING);
        r = create2WithWarning2;
        DiagnosticFactory0 create011 = DiagnosticFactory0.create(Severity.WARNING);
        s = create011;
        DiagnosticFactory0 create012 = DiagnosticFactory0.create(Severity.ERROR);
        t = create012;
        DiagnosticFactory0 create013 = DiagnosticFactory0.create(Severity.WARNING);
        u = create013;
        DiagnosticFactory0 create014 = DiagnosticFactory0.create(Severity.ERROR);
        v = create014;
        DiagnosticFactory0 create015 = DiagnosticFactory0.create(Severity.WARNING);
        w = create015;

        // Runs once per class load; the extension supplies the message text for each factory.
        Errors.Initializer.initializeFactoryNamesAndDefaultErrorMessages(ErrorFactories.class,
                (DefaultErrorMessages.Extension) new ErrorMessageExtension());
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private ErrorFactories() {
    }
}
