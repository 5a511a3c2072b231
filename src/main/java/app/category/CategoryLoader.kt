package app.category

/** What ResourceDisposer's default kind cancels when it is disposed. */
interface CategoryLoader {
    fun cancel()
}
