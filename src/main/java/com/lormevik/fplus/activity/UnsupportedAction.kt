/*
 * Callback object that throws a RuntimeException every time it is invoked.
 */
package com.lormevik.fplus.activity

object UnsupportedAction : () -> Unit {
    override fun invoke() {
        throw RuntimeException("测试!")
    }
}
