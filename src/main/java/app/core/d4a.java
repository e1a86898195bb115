/*
 * Maps a View to a z47. The nested holder supplies a default implementation that forwards each
 * view to f4a.c, leaving the other arguments null.
 */
package app.core;

import android.view.View;

public interface d4a {
    a a_4 = a.a;

    z47 a(View view);

    final class a {
        public static final a a = new a();

        public static final d4a b = view -> b(view);

        private a() {
        }

        public static final z47 b(View view) {
            return f4a.c(view, null, null, 3, null);
        }

        public final d4a c() {
            return b;
        }
    }
}
