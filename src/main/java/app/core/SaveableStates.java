/*
 * Builds saveable state holders. createStateHolder makes a fresh SaveableStateHolderImpl.
 * rememberSaveableStateHolder obtains a holder from RememberSaveableKt.e, with an empty inputs
 * array, the holder's saver and a factory that calls createStateHolder. It then passes the holder
 * the SaveableStateRegistry read from the composer.
 */
package app.core;

public abstract class SaveableStates {
    public static final SaveableStateHolderImpl createStateHolder() {
        return new SaveableStateHolderImpl(null, 1, null);
    }

    public static final SaveableStateHolder rememberSaveableStateHolder(Composer composer, int i) {
        if (ComposerKt.P()) {
            ComposerKt.Y(15454635, i, -1, "androidx.compose.runtime.saveable.rememberSaveableStateHolder (SaveableStateHolder.kt:57)");
        }
        composer.X(1967008021);
        Object[] inputs = new Object[0];
        StateSaver saver = SaveableStateHolderImpl.Companion.a();
        Object remembered = composer.f();
        Object factory = remembered;
        // When composer.f() returns the same object as Composer.Companion.a(), a new factory
        // lambda is built, handed to composer.N and used. Otherwise the returned object itself is
        // cast and used as the factory.
        if (remembered == Composer.Companion.a()) {
            Function0 newFactory = (Function0) () -> createStateHolder();
            composer.N(newFactory);
            factory = newFactory;
        }
        SaveableStateHolderImpl holder = (SaveableStateHolderImpl) RememberSaveableKt.e(inputs, saver, (Function0) factory, composer, 384);
        holder.s((SaveableStateRegistry) composer.J(SaveableStateRegistryKt.g()));
        composer.L();
        if (ComposerKt.P()) {
            ComposerKt.X();
        }
        return holder;
    }
}
