/*
 * Computes the runtime class that a Kotlin reflection type or classifier erases to, by reading the
 * descriptors behind the internal KTypeImpl; the file-level suppression is what lets those
 * internal classes be referenced. A class erases to itself, a type parameter to the erasure of one
 * of its upper bounds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

@Suppress("UNCHECKED_CAST")
internal val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // 1. If there is a class in this list of upper bounds, choose it
            (upperBounds.firstOrNull { upperBound ->
                val declarationDescriptor = ((upperBound as KTypeImpl).type.constructor.declarationDescriptor)
                // For T : Comparable<T> no bound is a class, so the first bound gives Comparable;
                // for T : Number it gives Number. A bound that is itself a type parameter is
                // erased in turn, no bounds at all gives Any, and a bound that is not a KTypeImpl
                // makes the cast throw.
                declarationDescriptor is ClassDescriptor &&
                        declarationDescriptor.kind != ClassKind.INTERFACE &&
                        declarationDescriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: run {
                // 2. Otherwise, choose the first upper bound.
                upperBounds.firstOrNull()
            })?.kTypeJvmErasure ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

/**
 * A type without a classifier throws rather than returning a class.
 */
val KType.kTypeJvmErasure: KClass<*>
    get() = classifier?.jvmErasure ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
