package app.core;

/**
 * Adds nothing to its supertype, and Factory adds nothing to its base.
 */
public interface AndroidInjectorFactory extends dagger.android.a {

    public interface Factory extends dagger.android.a.a_2 {
    }

}
