package app.home

/** Progress callback of a catalogue refresh started from the login screen, which shows no progress (kind 0). */
class RefreshCallback(private val kind: Int) : (Int, String) -> Unit {
    override fun invoke(percent: Int, status: String) {}
}
