package F

// Leftover names of material3 used by the first commit's compiled code, pointed at the real members.

/** SurfaceKt: Surface under its compiled parameter list (a), contentColor pruned. */
typealias a1_2 = app.render.CompiledSurface
