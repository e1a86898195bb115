package app.core

import app.core.ad3
import app.core.ff3
import app.core.og8
import app.core.sc3
import app.core.xc3

class FunctionClassSupertypes(
    storageManager: og8,
    containingClass: sc3
) : ff3(
    storageManager, containingClass
) {
    // Two of the class kinds yield a single generated member; any other kind yields none.
    override fun j(): List<Any> {
        // m() is cast to sc3 on every call, so any other value throws ClassCastException.
        val kind = (m() as sc3).R0()
        return if (kind == ad3.a.e) listOf(
            xc3.d0.a(m() as sc3, false)
        )
        else if (kind == ad3.d.e) listOf(
            xc3.d0.a(m() as sc3, true)
        )
        else listOf()
    }
}
