package results

/** What an ActionCallback returns: nothing. */
object NoResult
