package app.core

import javax.inject.Provider

/** A provider of one dependency, as the generated injectors take it. */
fun interface DependencyProvider<T> : Provider<T>
