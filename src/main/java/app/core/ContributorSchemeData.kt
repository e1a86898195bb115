package app.core

/** A string in the app's own image scheme, as ShutterstockUriParser finds it. */
class ContributorSchemeData(data: String) : ShutterstockUri(data)
