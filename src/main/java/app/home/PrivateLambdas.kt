package app.home

/**
 * Runs the library's own lambda body [name] (a private method of [owner], the body its compiled
 * callers reach through a synthetic accessor) on [target], or statically when [target] is null.
 */
internal fun callPrivateLambda(owner: Class<*>, name: String, target: Any?, vararg args: Any?): Any? =
    owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        .apply { isAccessible = true }
        .invoke(target, *args)
