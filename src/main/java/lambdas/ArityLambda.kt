package lambdas

import kotlin.jvm.internal.Lambda

/** A compiled lambda of the given arity whose result is left untyped. */
abstract class ArityLambda(arity: Int) : Lambda<Any?>(arity)
