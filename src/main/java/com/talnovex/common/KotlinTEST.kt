/*
 * Declares an empty class and an empty main function, and neither does any work.
 */
package com.talnovex.common

class KotlinTEST

fun main() {

}
