package app.core;

public abstract class BasePaginatedPresenter extends ReleaseListHost implements CatalogSetDetailsParams {

    /**
     * Subclasses move to the given position; this class checks no range.
     */
    public abstract void setPosition(int pos);
}
