package F

// Leftover names of material3 used by the first commit's compiled code, pointed at the real members.

/** TextKt: Text under its compiled parameter list (a). */
typealias h1_2 = app.render.CompiledText
