/*
 * These integer codes are stored in People.status and matched by PeopleAdapter when it binds a
 * row.
 */
package org.dalmelix.circulo.next.main.now

object Status {
    const val SAFE: Int = 0
    const val UNCERTAIN: Int = 1
    const val NOT_SAFE: Int = 2
}
