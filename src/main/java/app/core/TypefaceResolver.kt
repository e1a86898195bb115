/*
 * Maps a font request to a typeface result by the kind of font family it names, using a cache
 * built by the loader factory. Every handled case returns an immutable result at once.
 */
package app.core

class TypefaceResolver {
    private val typefaceCache = TypefaceLoaderFactory.create()

    fun resolve(
        request: FontRequest,
        fontMatcher: FontMatcher,
        onAsyncCompletion: (TypefaceRequest) -> Unit,
        onError: (TypefaceRequest) -> Unit
    ): TypefaceResult? {
        return when (val fontFamily = request.fontFamily) {
            is GenericFontFamily, null -> {
                TypefaceResult.Immutable(
                    typefaceCache.loadDefaultTypeface(request.weight, request.style)
                )
            }
            is ResourceFont -> {
                TypefaceResult.Immutable(
                    typefaceCache.loadTypeface(fontFamily, request.weight, request.style)
                )
            }
            is PlatformFontFamily -> TypefaceResult.Immutable(fontFamily.typeface)
            else -> null
        }
    }
}
