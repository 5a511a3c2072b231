package app.category

/** The value ConstantProvider's default variant (defaultProvider) yields; nothing in the app gives it one, so none. */
object DefaultValueHolder {
    val value: Any? = null
}
