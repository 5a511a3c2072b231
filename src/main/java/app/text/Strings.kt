package app.text

/** Texts joined from parts. */
object Strings {
    /** The parts' texts one after another: concat("(", 12, ")") is "(12)". */
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
